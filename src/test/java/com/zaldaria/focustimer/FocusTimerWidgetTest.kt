/*
 * Tests the home-screen widget through Robolectric's AppWidgetManager shadow. Each test places one
 * widget, presses its buttons, lets looper time pass and compares a one-line summary of what the
 * widget shows. Settings are 1-minute focus and short break, a 2-minute long break and 2
 * intervals. WidgetData.setToDefault is raised before placing, because the widget's state lives in
 * process-wide fields that outlast one test. Every read through shown() also asserts the
 * label-colour and Start/Stop rules, so a broken highlight fails even where the summary would
 * match.
 */
package com.zaldaria.focustimer

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldaria.focustimer.utils.PrefManager
import com.zaldaria.focustimer.widget.FocusTimerWidget
import com.zaldaria.focustimer.widget.WidgetData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The home-screen widget as a launcher shows it: placed through the host, pressed, read back. */
@RunWith(RobolectricTestRunner::class)
class FocusTimerWidgetTest {

    private val host get() = shadowOf(AppWidgetManager.getInstance(Device.app))
    /**
     * Id of the widget placed in placeWidget. Every view lookup goes through it.
     */
    private var id = 0
    /**
     * Every MediaPlayer created during the test, in creation order, so the alarm can be picked out
     * by its source resource.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun placeWidget() {
        // Sound lengths must be known before any player is created.
        Device.sounds()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        PrefManager(Device.app).apply { workTime = 1; shortBreakTime = 1; longBreakTime = 2; totalIntervals = 2 }
        WidgetData.setToDefault = true // how the app itself resets the process-wide widget state
        // Placing the widget draws it from the settings stored just above.
        id = host.createWidget(FocusTimerWidget::class.java, R.layout.focustimer_widget)
    }

    /**
     * Looked up on the host's current view for the widget, so each call sees the latest
     * RemoteViews applied.
     */
    private fun view(viewId: Int): View = host.getViewFor(id).findViewById(viewId)!!

    private fun press(button: Int) {
        // performClick fires even on a hidden view, so this check keeps a test from pressing a
        // button the user could not see.
        assertEquals("button shown", View.VISIBLE, view(button).visibility)
        view(button).performClick()
        // Runs the work that the click queued before the caller reads the widget.
        Device.advance(0)
    }

    /** Time, session line, bar as progress/max, running (Stop shown) and the highlighted phase. */
    private fun shown(): String {
        val text = { v: Int -> (view(v) as TextView).text.toString() }
        val bar = view(R.id.pRed) as ProgressBar
        val red = ContextCompat.getColor(Device.app, R.color.red_200)
        val labels = listOf(R.id.txtPomodoro, R.id.txtShort, R.id.txtLong)
        // The active phase is the label drawn white. joinToString yields its entry name, e.g.
        // txtPomodoro, and would list two names if two labels were white.
        val phase = labels.filter { (view(it) as TextView).currentTextColor == Color.WHITE }
            .joinToString { Device.app.resources.getResourceEntryName(it) }
        // Exactly two of the three labels must be in red_200, so only one is highlighted.
        assertEquals("the other labels in the app colour", 2, labels.count { (view(it) as TextView).currentTextColor == red })
        val running = view(R.id.btnStop).visibility == View.VISIBLE
        // Stop being visible must coincide with Start being gone.
        assertEquals("Start xor Stop", running, view(R.id.btnStart).visibility == View.GONE)
        // One second into focus the summary reads "00:59 1 of 2 Session 59/60 running
        // txtPomodoro". The bar's progress is the seconds left out of the phase's length in
        // seconds.
        return "${text(R.id.txtHm)}${text(R.id.txtSeconds)} ${text(R.id.txtSessions)} ${bar.progress}/${bar.max}" +
            " ${if (running) "running" else "stopped"} $phase"
    }

    @Test
    fun startCountsDownEachSecondThenRingsAndStopsInTheShortBreak() {
        assertEquals("01:00 1 of 2 Session 60/60 stopped txtPomodoro", shown())
        press(R.id.btnStart)
        Device.advance(1000)
        assertEquals("00:59 1 of 2 Session 59/60 running txtPomodoro", shown())
        // Cleared so only players made during the last 59 s remain. The alarm is the one whose
        // source is R.raw.announce.
        players.clear()
        Device.advance(59_000)
        // At zero the widget rings and moves to the short break at its full minute, stopped, still
        // in session 1 of 2.
        assertEquals("01:00 1 of 2 Session 60/60 stopped txtShort", shown())
        val alarm = players.single { shadowOf(it).sourceResId == R.raw.announce }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(alarm).state)
    }

    @Test
    fun stopPausesStartResumesAndResetRestartsThePhase() {
        press(R.id.btnStart)
        Device.advance(3000)
        press(R.id.btnStop)
        // Five seconds while stopped change nothing: 3 s elapsed leaves 00:57, 57/60.
        Device.advance(5000)
        assertEquals("00:57 1 of 2 Session 57/60 stopped txtPomodoro", shown())
        press(R.id.btnStart)
        Device.advance(1000)
        assertEquals("00:56 1 of 2 Session 56/60 running txtPomodoro", shown())
        // Reset returns the focus phase to 60/60, stopped, and the next 5 s leave it there.
        press(R.id.btnReset)
        Device.advance(5000)
        assertEquals("01:00 1 of 2 Session 60/60 stopped txtPomodoro", shown())
    }

    @Test
    fun nextOnlyWhileRunningWalksFocusShortFocusLongThenBackToDefaults() {
        // Next while stopped changes nothing. The phase only advances when Next is pressed during
        // a run.
        press(R.id.btnNext)
        assertEquals("01:00 1 of 2 Session 60/60 stopped txtPomodoro", shown())
        // Order for 2 intervals: short break, focus of session 2, the 2-minute long break, then
        // focus of session 1 again.
        val phases = listOf(
            "01:00 1 of 2 Session 60/60 stopped txtShort",
            "01:00 2 of 2 Session 60/60 stopped txtPomodoro",
            "02:00 2 of 2 Session 120/120 stopped txtLong",
            "01:00 1 of 2 Session 60/60 stopped txtPomodoro",
        )
        for (expected in phases) {
            press(R.id.btnStart)
            Device.advance(1000)
            press(R.id.btnNext)
            assertEquals(expected, shown())
            if (expected.endsWith("txtLong")) { // Reset restarts a break with the break's length
                press(R.id.btnStart)
                // Two seconds of the 120 s long break run before Reset, and the summary must
                // return to 02:00 and 120/120, stopped.
                Device.advance(2000)
                press(R.id.btnReset)
                assertEquals(expected, shown())
            }
        }
    }

    @Test
    fun settingsChangeResetsToTheNewDurationsOnTheNextDraw() {
        press(R.id.btnStart)
        // Next during a run moves to the short break; Start then runs it for 2 s.
        press(R.id.btnNext)
        press(R.id.btnStart)
        Device.advance(2000)
        // New settings alone do not touch a widget mid-break. Raising setToDefault and updating
        // makes the next draw reset to focus with 3 minutes (180 s) and 3 sessions, stopped.
        PrefManager(Device.app).apply { workTime = 3; totalIntervals = 3 }
        WidgetData.setToDefault = true
        FocusTimerWidget().updateWidget(Device.app)
        Device.advance(5000)
        assertEquals("03:00 1 of 3 Session 180/180 stopped txtPomodoro", shown())
    }
}
