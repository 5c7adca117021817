package com.zaldaria.focustimer

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zaldaria.focustimer.fragment.HomeFragment
import com.zaldaria.focustimer.utils.PrefManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The device's part, for the tests and the start: the launcher's intent, the activity that an
 * intent names, the sounds' lengths for Robolectric's media player, and the clock.
 */
object Device {

    /** The placeholder sounds in res/raw are all shorter than this. */
    private const val SOUND_LENGTH_MS = 400

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Gives Robolectric's media player the sounds' lengths; call it before anything plays one. The
     * countdown loops R.raw.sillence, and Robolectric's player doubles a looping sound's events at
     * each loop: a day-long silence never loops within a test.
     */
    fun sounds() {
        val silence = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.sillence}")
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(if (it == silence) 86_400_000 else SOUND_LENGTH_MS, 0)
        }
    }

    fun start(intent: Intent): ActivityController<Activity> {
        sounds()
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup()
    }

    /** Starts whatever the activity started last, as the system does. */
    fun startNext(from: Activity): ActivityController<Activity> = start(shadowOf(from).nextStartedActivity)

    /** The home screen, reached from the launcher through the splash. */
    fun home(): ActivityController<Activity> {
        val splash = launch().get()
        advance(1500)
        return startNext(splash)
    }

    fun launch(): ActivityController<Activity> =
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
}

/** The text that a TextView of this screen shows. */
fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** Short settings (work 1 min, breaks 2 and 3, 2 intervals, no notifications) and the given ones, then launcher, splash, home. */
internal fun openHome(settings: PrefManager.() -> Unit = {}): ActivityController<Activity> {
    // Robolectric moves the clock a frame's delay at each frame the views ask for; with none only
    // Device.advance moves it. Animations are off, as on a test device, or the Snackbar's never ends.
    ShadowChoreographer.setFrameDelay(Duration.ZERO)
    ValueAnimator.setDurationScale(0f)
    PrefManager(Device.app).apply {
        workTime = 1; shortBreakTime = 2; longBreakTime = 3; totalIntervals = 2; isNotificationsEnabled = false
        settings()
    }
    return Device.home()
}

internal fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
internal fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE
/** The countdown as shown, e.g. "01:59" or "00:01:00". */
internal val Activity.time get() = text(R.id.txtHm) + text(R.id.txtSeconds)
internal val Activity.homeFragment
    get() = ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.fragments.single() as HomeFragment
