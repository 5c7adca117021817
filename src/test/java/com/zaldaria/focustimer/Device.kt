package com.zaldaria.focustimer

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import android.widget.TextView
import java.util.concurrent.TimeUnit

/**
 * The device's part, for the tests and the start: the launcher's intent, the activity that an
 * intent names, the sounds' lengths for Robolectric's media player, and the clock.
 */
object Device {

    /** The placeholder sounds in res/raw are all shorter than this. */
    private const val SOUND_LENGTH_MS = 400

    val app get() = RuntimeEnvironment.getApplication()

    /** Gives Robolectric's media player the sounds' lengths; call it before anything plays one. */
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(SOUND_LENGTH_MS, 0) }

    fun start(intent: Intent): ActivityController<Activity> {
        sounds()
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup()
    }

    /** Starts whatever the activity started last, as the system does. */
    fun startNext(from: Activity): ActivityController<Activity> = start(shadowOf(from).nextStartedActivity)

    fun launch(): ActivityController<Activity> =
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
}

/** The text that a TextView of this screen shows. */
fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
