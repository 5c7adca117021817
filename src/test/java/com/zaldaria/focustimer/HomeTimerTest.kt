/*
 * Drives the home screen's countdown end to end through openHome's short settings: 1-minute focus,
 * 2- and 3-minute breaks, 2 intervals. Time moves by advancing the main looper in exact
 * milliseconds. Tests press views, then read the time text, session counter, progress ring and
 * interval dots through small helpers. An alarm is checked by taking the fragment's current
 * MediaPlayer before a phase ends and asserting it started once the phase is over. The tests cover
 * auto-start, stop and resume, reset, Next with its dialog, the notification permission, hour
 * display, recreation and the header actions.
 */
package com.zaldaria.focustimer

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.focustimer.activity.CustomizeTimerActivity
import com.zaldaria.focustimer.activity.TimeCompletionActivity
import com.zaldaria.focustimer.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer.State.STARTED

@RunWith(RobolectricTestRunner::class)
class HomeTimerTest {

    /**
     * Ring as remaining seconds over the phase's length in seconds, e.g. 59/60 one second into the
     * 1-minute focus.
     */
    private val Activity.ring get() = findViewById<ProgressBar>(R.id.progressBarCircle)!!.let { "${it.progress}/${it.max}" }

    /** Adapter positions of the dots, and the one whose selector shows. */
    private val Activity.dots: String
        get() {
            val dots = findViewById<RecyclerView>(R.id.dotsRecycler)!!
            // Only bound children are visited. With two dots both are on screen, so the list holds
            // the positions whose selector is visible.
            val selected = (0 until dots.childCount).map { dots.getChildAt(it) }
                .filter { it.findViewById<View>(R.id.selector)!!.visibility == View.VISIBLE }
                .map { dots.getChildAdapterPosition(it) }
            return "${dots.adapter!!.itemCount} dots, selected $selected"
        }

    /**
     * Depth-first search for the first TextView whose text starts with prefix, so a message can be
     * found anywhere in the window.
     */
    private fun View.textStartingWith(prefix: String): TextView? = when {
        this is TextView && text.startsWith(prefix) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textStartingWith(prefix) }
        else -> null
    }

    @Test
    fun startCountsDownThenAlarmRingsAndTheBreakWaitsForStart() {
        val main = openHome().get()
        // openHome's settings: a one-minute focus phase, session 1 of 2.
        assertEquals("01:00 1/2", "${main.time} ${main.text(R.id.txtSessions)}")

        main.click(R.id.btnStart)
        Device.advance(1000)
        assertEquals("00:59", main.time)
        assertEquals("59/60", main.ring)
        assertEquals("2 dots, selected [0]", main.dots)
        assertTrue(main.shown(R.id.btnStop) && !main.shown(R.id.btnStart))

        // The fragment's player at this point is the one checked as started once the phase ends.
        val alarm = main.homeFragment.mMediaPlayer!!
        Device.advance(59_000)
        assertEquals(STARTED, shadowOf(alarm).state)
        // At 60 s the focus phase ends, and the short break shows its full 2 minutes in session
        // 1/2. With auto-start off, Start is shown, and five more seconds leave it at 02:00.
        assertEquals("02:00 1/2", "${main.time} ${main.text(R.id.txtSessions)}")
        assertTrue(main.shown(R.id.btnStart))
        Device.advance(5000)
        assertEquals("02:00", main.time)
    }

    @Test
    fun autoStartRunsWorkShortWorkLongWithAnAlarmAtEachEndThenCompletionAndAFreshSession() {
        val main = openHome { autoStartSb = true; autoStartPd = true }.get()
        main.click(R.id.btnStart)
        val seen = mutableListOf<String>()
        // Traced: 60 s ends focus, and 1 s into the auto-started short break reads 01:59. Another
        // 119 s ends that 120 s break, and 1 s into focus 2 reads 00:59 2/2. Another 59 s ends
        // focus 2, and 1 s into the 180 s long break reads 02:59.
        for (phaseMillis in listOf(60_000L, 119_000L, 59_000L)) {
            val alarm = main.homeFragment.mMediaPlayer!!
            Device.advance(phaseMillis)
            assertEquals(STARTED, shadowOf(alarm).state)
            Device.advance(1000)
            seen += "${main.time} ${main.text(R.id.txtSessions)} ${main.dots}"
        }
        assertEquals(
            listOf("01:59 1/2 2 dots, selected [0]", "00:59 2/2 2 dots, selected [1]", "02:59 2/2 2 dots, selected [1]"),
            seen
        )
        // No completion screen while the long break still runs.
        assertNull(shadowOf(main).peekNextStartedActivity())

        val alarm = main.homeFragment.mMediaPlayer!!
        // With 1 s already spent, 179 s more ends the 180 s long break: the alarm rings and
        // TimeCompletionActivity starts. Two seconds later home is back at session 1 focus,
        // stopped, with the first dot selected.
        Device.advance(179_000)
        assertEquals(STARTED, shadowOf(alarm).state)
        assertEquals(TimeCompletionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Device.advance(2000)
        assertEquals("01:00 1/2 2 dots, selected [0]", "${main.time} ${main.text(R.id.txtSessions)} ${main.dots}")
        assertTrue(main.shown(R.id.btnStart))
    }

    @Test
    fun completionScreenTakesTheThemeColourAndBackClosesIt() {
        // One interval with auto-started breaks: 60 s of focus, then a 1-minute long break, run
        // straight through. So 120 s reaches the completion screen.
        val main = openHome { totalIntervals = 1; longBreakTime = 1; autoStartSb = true; selectedTheme = 6 }.get()
        main.click(R.id.btnStart)
        Device.advance(120_000)
        val done = Device.startNext(main).get()
        assertTrue(done is TimeCompletionActivity)

        val color = Constants.THEMES[6].themeColor
        assertEquals(color, done.window.statusBarColor)
        assertEquals(color, (done.findViewById<View>(R.id.rootView)!!.background as ColorDrawable).color)
        // The back arrow is tinted white with SRC_ATOP, like both texts, against theme 6's
        // background.
        assertEquals(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), done.findViewById<ImageView>(R.id.imgBack)!!.colorFilter)
        assertEquals(Color.WHITE, done.findViewById<TextView>(R.id.txt1)!!.currentTextColor)
        assertEquals(Color.WHITE, done.findViewById<TextView>(R.id.txt2)!!.currentTextColor)

        done.click(R.id.btnBack)
        assertTrue(done.isFinishing)
    }

    @Test
    fun stopKeepsTheRemainingTimeAndStartResumesFromIt() {
        val main = openHome().get()
        main.click(R.id.btnStart)
        // 20 s running and then 30 s stopped leaves 00:40. After Start, 39 s more gives 00:01, and
        // the last second ends focus with the 2-minute short break shown.
        Device.advance(20_000)
        main.click(R.id.btnStop)
        Device.advance(30_000)
        assertEquals("00:40", main.time)

        main.click(R.id.btnStart)
        Device.advance(39_000)
        assertEquals("00:01 1/2", "${main.time} ${main.text(R.id.txtSessions)}")
        Device.advance(1000)
        assertEquals("02:00", main.time)
    }

    @Test
    fun resetRestartsTheCurrentBreakAtFullLengthAndStopped() {
        val main = openHome().get()
        main.click(R.id.btnStart)
        // 60 s ends focus. The second Start runs the short break, and 30 s of it leaves 01:30.
        Device.advance(60_000)
        main.click(R.id.btnStart)
        Device.advance(30_000)
        assertEquals("01:30", main.time)

        main.click(R.id.btnReset)
        // Reset puts the break back at its full 120 s and stops it, so 5 s later it still reads
        // 02:00.
        assertEquals("02:00 1/2 120/120", "${main.time} ${main.text(R.id.txtSessions)} ${main.ring}")
        Device.advance(5000)
        assertEquals("02:00", main.time)
    }

    @Test
    fun nextPausesAndAsksNoResumesYesMovesToTheNextPhase() {
        val main = openHome().get()
        main.click(R.id.btnStart)
        Device.advance(10_000)

        // Next pauses the countdown while its dialog is up: 5 s pass and 00:50 stays. No resumes
        // the countdown, so 10 s later it reads 00:40. Yes skips to the short break, 02:00,
        // session still 1/2.
        main.click(R.id.btnNext)
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        Device.advance(5000)
        assertEquals("00:50", main.time)
        dialog.findViewById<View>(R.id.btnNo)!!.performClick()
        assertFalse(dialog.isShowing)
        Device.advance(10_000)
        assertEquals("00:40", main.time)

        main.click(R.id.btnNext)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnYes)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("02:00 1/2", "${main.time} ${main.text(R.id.txtSessions)}")
    }

    @Test
    fun startAsksForTheNotificationPermissionADenialLeavesItStoppedAGrantStartsIt() {
        val main = openHome { isNotificationsEnabled = true }.get()
        // Each call presses Start and checks that exactly the notification permission was
        // requested. It then delivers the given answer to the activity's callback with the
        // recorded request code. A grant also updates the shadow, so later permission checks pass.
        fun startAnswering(result: Int) {
            main.click(R.id.btnStart)
            val request = shadowOf(main).lastRequestedPermission
            assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
            if (result == PERMISSION_GRANTED) shadowOf(Device.app).grantPermissions(POST_NOTIFICATIONS)
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            Device.advance(1000)
        }

        startAnswering(PERMISSION_DENIED)
        assertEquals("01:00", main.time)
        assertTrue(main.shown(R.id.btnStart))
        // A denial leaves 01:00 with Start shown and a message in the window asking for the
        // permission.
        assertNotNull(main.window.decorView.textStartingWith("Please grant notification permission"))

        startAnswering(PERMISSION_GRANTED)
        assertEquals("00:59", main.time)
        assertTrue(main.shown(R.id.btnStop))
    }

    @Test
    fun anyPhaseOverFiftyNineMinutesShowsHours() {
        // The 60-minute long break is not the current phase, yet the one-minute focus already
        // shows an hour field, 00:01:00.
        val main = openHome { longBreakTime = 60 }.get()
        assertEquals("00:01:00", main.time)
        main.click(R.id.btnStart)
        Device.advance(1000)
        assertEquals("00:00:59", main.time)
    }

    @Test
    fun recreationKeepsTheLongBreakOfTheLastIntervalItsRemainingTimeAndKeepsCounting() {
        val controller = openHome()
        // 60 s of focus, 120 s of short break, 60 s of focus 2, then 30 s into the 180 s long
        // break. Each phase is started by hand, since auto-start is off.
        for (phaseMillis in listOf(60_000L, 120_000L, 60_000L, 30_000L)) {
            controller.get().click(R.id.btnStart)
            Device.advance(phaseMillis)
        }

        // recreate destroys and rebuilds the activity. The long break must come back at 150 of 180
        // seconds, still running, and count on to 02:20 after 10 s with the second dot selected.
        controller.recreate()
        val main = controller.get()
        assertEquals("02:30 2/2 150/180", "${main.time} ${main.text(R.id.txtSessions)} ${main.ring}")
        assertTrue(main.shown(R.id.btnStop))
        Device.advance(10_000)
        assertEquals("02:20 2 dots, selected [1]", "${main.time} ${main.dots}")
    }

    @Test
    fun fullScreenHidesTheHeaderUntilExitAndSettingsOpensCustomizeTimer() {
        val main = openHome().get()
        // The first tap switches the label and hides the header; the second restores both.
        main.click(R.id.txtFullscreen)
        assertEquals("Exit Full Screen", main.text(R.id.txtFullscreen))
        assertFalse(main.shown(R.id.header))
        main.click(R.id.txtFullscreen)
        assertEquals("Full Screen", main.text(R.id.txtFullscreen))
        assertTrue(main.shown(R.id.header))

        main.click(R.id.iconSettings)
        assertEquals(CustomizeTimerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
