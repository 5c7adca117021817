/*
 * Checks the cold start from the launcher. The splash screen takes the stored theme's colour on
 * its background and status bar and waits 1.5 s of looper time. It then finishes and opens the
 * home timer on untouched settings.
 */
package com.zaldaria.focustimer

import android.graphics.drawable.ColorDrawable
import com.zaldaria.focustimer.activity.MainActivity
import com.zaldaria.focustimer.activity.SplashActivity
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensThemedSplashThenHomeTimerAfterOneAndAHalfSeconds() {
        // Stored before launch so the splash reads theme 6 while it builds its views.
        PrefManager(Device.app).selectedTheme = 6
        val splash = Device.launch().get()
        assertTrue(splash is SplashActivity)
        val color = Constants.THEMES[6].themeColor
        assertEquals(color, (splash.findViewById<android.view.View>(R.id.parent)!!.background as ColorDrawable).color)
        assertEquals(color, splash.window.statusBarColor)

        // At 1000 ms nothing has been started yet. Only after another 500 ms does the splash
        // finish and start the next activity.
        Device.advance(1000)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        Device.advance(500)
        assertTrue(splash.isFinishing)
        val main = Device.startNext(splash).get()

        assertTrue(main is MainActivity)
        // Untouched settings give a 25-minute focus phase, split across txtHm and txtSeconds, in
        // session 1 of 4.
        assertEquals("25:", main.text(R.id.txtHm))
        assertEquals("00", main.text(R.id.txtSeconds))
        assertEquals("1/4", main.text(R.id.txtSessions))
    }
}
