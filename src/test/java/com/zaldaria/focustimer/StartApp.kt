package com.zaldaria.focustimer

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test (the default run leaves it out): launches the app as a launcher does, lets
 * the splash's 1.5 s pass, prints each screen it shows with its visible texts and writes a PNG of
 * it to target/screens/. With -Dpress=ID (a view id such as btnStart) it then presses that view
 * on the screen it landed on and shows the screen that opens, or else the next three seconds.
 *
 *     mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dpress=btnStart]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val screens = File("target/screens").apply { mkdirs() }
    private var shown = 0

    @Test
    fun start() {
        val splash = Device.launch().get()
        show(splash)
        Device.advance(1500)
        val screen = Device.startNext(splash).get()
        show(screen)

        val press = System.getProperty("press") ?: return
        // The user allows the notifications that the app asks for.
        shadowOf(Device.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.findViewById<View>(screen.resources.getIdentifier(press, "id", screen.packageName))!!.performClick()
        if (shadowOf(screen).peekNextStartedActivity() != null) {
            return show(Device.startNext(screen).get(), "after pressing $press")
        }
        for (second in 1..3) {
            Device.advance(1000)
            show(screen, "after pressing $press, ${second}s")
        }
    }

    private fun show(activity: Activity, moment: String = "") {
        Device.advance(0)
        val root = activity.window.decorView
        println("== Screen: ${activity.javaClass.simpleName} $moment")
        println(texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val name = "%02d-%s.png".format(++shown, activity.javaClass.simpleName)
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
