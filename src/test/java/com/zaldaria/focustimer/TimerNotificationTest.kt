/*
 * Robolectric tests of the timer's ongoing notification, driven from the home screen and from the
 * notification's own buttons. Each test opens the home screen through home(), starts the timer
 * with the start button, and reads notification 1 from the shadow NotificationManager. It inflates
 * that notification's custom content view into a throwaway FrameLayout and checks its texts,
 * visibility and colours. press() clicks a view in that inflated copy and then runs pending work
 * so that the receiver has handled the click before the next assertion. Device.advance moves the
 * clock on by the given milliseconds, and the timer ticks once per second.
 */
package com.zaldaria.focustimer

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zaldaria.focustimer.activity.MainActivity
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TimerNotificationTest {

    /**
     * Looked up on each use, so it always reads the current application's service.
     */
    private val manager get() = Device.app.getSystemService(NotificationManager::class.java)!!
    /**
     * Set only by home(), so a test must call home() before it uses main.
     */
    private lateinit var main: ActivityController<Activity>

    /** Home screen of a 2-interval session of 1 min work, 2 min short and 3 min long breaks. */
    private fun home(): Activity {
        // Granted before the screen opens, so the app is allowed to post notifications from the
        // first start.
        shadowOf(Device.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Turns on the app's notification setting for this session. Without it, starting the timer
        // would post nothing.
        main = openHome { isNotificationsEnabled = true }
        return main.get()
    }

    /**
     * The same button also resumes a paused timer on the home screen.
     */
    private fun Activity.start() = click(R.id.btnStart)

    /** The shade's view of notification 1, or null when it is not posted. */
    private fun shade(): View? = shadowOf(manager).getNotification(1)
        ?.contentView?.apply(Device.app, FrameLayout(Device.app))

    /**
     * A missing id fails the test with a NullPointerException, not with an assertion message.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Presses a button on the posted notification and lets its broadcast arrive. */
    private fun press(id: Int) {
        // Clicking a view in the inflated copy sends that view's click PendingIntent.
        // Device.advance(0) then runs the queued delivery.
        shade()!!.findViewById<View>(id)!!.performClick()
        Device.advance(0)
    }

    @Test
    fun startingTheHomeTimerPostsTheSessionNotificationAndEachTickUpdatesIt() {
        val home = home()
        assertNull(shadowOf(manager).getNotification(1))
        home.start()

        val notification = shadowOf(manager).getNotification(1)!!
        assertEquals("com.zaldaria.focustimer", notification.channelId)
        assertNotNull(manager.getNotificationChannel("com.zaldaria.focustimer"))
        var view = shade()!!
        // The first line is the phase name and the second is the interval count out of the
        // session's total.
        assertEquals("Pomodoro\n1 of 2 Session", view.text(R.id.nMessage))
        // The notification shows hours:minutes:seconds.
        assertEquals("00:01:00", view.text(R.id.nTime))
        assertEquals("00:01:00", view.text(R.id.nTimeTotal))
        assertEquals(true, view.shown(R.id.iconPause))
        assertEquals(false, view.shown(R.id.iconPlay))

        Device.advance(3000)
        view = shade()!!
        // 60 s minus 3 ticks leaves 57 s, shown as "00:00:57". substring(3) drops the hours to
        // give "00:57", which must match the home screen's two fields joined together.
        assertEquals(home.text(R.id.txtHm) + home.text(R.id.txtSeconds), view.text(R.id.nTime).substring(3))
        val bar = view.findViewById<ProgressBar>(R.id.timeSeekbar)!!
        assertEquals(60, bar.max)
        // The progress counts the seconds that remain, not the seconds that have passed.
        assertEquals(57, bar.progress)
    }

    @Test
    fun tappingTheNotificationBringsBackTheRunningMainScreenAtEachTap() {
        home().start()
        val tap = shadowOf(manager).getNotification(1)!!.contentIntent!!
        // Sent twice, to show that a second tap also reuses the running screen.
        repeat(2) {
            tap.send()
            val started = shadowOf(Device.app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // Single top: the running main screen gets the intent, not a fresh one in its place.
            val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Masking with flags lets any other flags on the intent pass.
            assertEquals(flags, started.flags and flags)
        }
    }

    @Test
    fun pauseAndPlayButtonsStopAndResumeTheHomeTimer() {
        val home = home()
        home.start()
        Device.advance(2000)

        press(R.id.iconPause)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnStart)!!.visibility)
        var view = shade()!!
        assertEquals(true, view.shown(R.id.iconPlay))
        assertEquals(false, view.shown(R.id.iconPause))
        // 3 s while paused still leaves the 00:58 reached after 2 s, which proves the timer
        // stopped.
        Device.advance(3000)
        assertEquals("00:58", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))

        press(R.id.iconPlay)
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnStart)!!.visibility)
        view = shade()!!
        assertEquals(true, view.shown(R.id.iconPause))
        Device.advance(3000)
        // Resumed at 00:58, so 3 more ticks give 00:55.
        assertEquals("00:55", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))
    }

    @Test
    fun nextWalksThePhasesRefreshRestartsTheBreakAndTheEndClearsTheNotification() {
        val home = home()
        home.start()

        // Next leaves the work phase and enters the short break paused, with play shown and the
        // full 2 minutes on the home screen.
        press(R.id.iconNext)
        var view = shade()!!
        assertEquals("Short Break\n1 of 2 Session", view.text(R.id.nMessage))
        assertEquals("00:02:00", view.text(R.id.nTimeTotal))
        assertEquals(true, view.shown(R.id.iconPlay))
        assertEquals("02:00", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))

        press(R.id.iconPlay)
        Device.advance(5000)
        // After 5 s of running, refresh puts the break back at its full 2 minutes and pauses it
        // again. The 3 s that follow therefore leave 02:00.
        press(R.id.iconRefresh)
        view = shade()!!
        assertEquals("Short Break\n1 of 2 Session", view.text(R.id.nMessage))
        assertEquals("00:02:00", view.text(R.id.nTime))
        assertEquals(true, view.shown(R.id.iconPlay))
        Device.advance(3000)
        assertEquals("02:00", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))

        press(R.id.iconNext)
        assertEquals("Pomodoro\n2 of 2 Session", shade()!!.text(R.id.nMessage))
        assertEquals("2/2", home.text(R.id.txtSessions))
        press(R.id.iconNext)
        // The long break follows the last interval of the session.
        assertEquals("Long Break\n2 of 2 Session", shade()!!.text(R.id.nMessage))
        assertEquals("00:03:00", shade()!!.text(R.id.nTimeTotal))

        // Next after the long break ends the session. The notification is cancelled and the count
        // returns to 1/2.
        press(R.id.iconNext)
        assertNull(shadowOf(manager).getNotification(1))
        assertEquals("1/2", home.text(R.id.txtSessions))
    }

    @Test
    fun aSettingChangeOrTurningNotificationsOffClearsTheNotification() {
        val home = home()
        home.start()
        PrefManager(Device.app).workTime = 2
        // Pausing and resuming the activity makes the home screen pick up the new work time. It
        // resets to 02:00 and cancels the running notification.
        main.pause().resume()
        assertNull(shadowOf(manager).getNotification(1))
        assertEquals("02:00", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))

        home.start()
        assertEquals("00:02:00", shade()!!.text(R.id.nTimeTotal))
        PrefManager(Device.app).isNotificationsEnabled = false
        // Turning notifications off takes both the preference change and this broadcast.
        // Afterwards the timer keeps running (01:58 after 2 s) without a notification.
        Device.app.sendBroadcast(Intent(CLICKED).putExtra("nDisabled", true))
        Device.advance(2000)
        assertNull(shadowOf(manager).getNotification(1))
        assertEquals("01:58", home.text(R.id.txtHm) + home.text(R.id.txtSeconds))
    }

    @Test
    fun aThemeChangeRecoloursTheNotification() {
        home().start()
        PrefManager(Device.app).selectedTheme = 6
        Device.app.sendBroadcast(Intent(CLICKED).putExtra("shouldChangeColors", true))
        Device.advance(0)

        val view = shade()!!
        val color = Constants.THEMES[6].themeColor
        // The background image is tinted with the chosen theme's colour over its own pixels
        // (SRC_ATOP).
        assertEquals(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), view.findViewById<ImageView>(R.id.bgView)!!.colorFilter)
        assertEquals(Color.WHITE, view.findViewById<TextView>(R.id.nTime)!!.currentTextColor)
    }

    private companion object {
        /**
         * The action of the broadcasts that the tests send with the nDisabled and
         * shouldChangeColors extras.
         */
        const val CLICKED = "com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED"
    }
}
