/*
 * Tests the customize-timer screen, both on its own and opened from home: steppers, switches,
 * theme and appearance picks, the alarm sound picker and the link cards. Each test checks what was
 * stored, read through PrefManager, and what other parts saw. Those are the home screen after it
 * resumes, a placed widget, the WidgetData flags, and broadcasts to the home fragment's receiver.
 * openSettings and backTo move the home controller through pause, stop, restart and resume, so
 * home shows stored changes only through its resume path.
 */
package com.zaldaria.focustimer

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.zaldaria.focustimer.activity.CustomizeTimerActivity
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager
import com.zaldaria.focustimer.widget.FocusTimerWidget
import com.zaldaria.focustimer.widget.WidgetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Each access builds a PrefManager on the application context.
     */
    private val prefs get() = PrefManager(Device.app)
    /**
     * Only broadcasts aimed at the home fragment's receiver, in sending order, counted from the
     * start of the test.
     */
    private val broadcasts get() = shadowOf(Device.app).broadcastIntents
        .filter { it.action == "com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED" }

    /** The settings icon on the home screen opens settings; home goes to the background. */
    private fun openSettings(home: ActivityController<Activity>): Activity {
        home.get().findViewById<View>(R.id.iconSettings)!!.performClick()
        // Home is paused and stopped before settings starts, as when the system covers it.
        home.pause().stop()
        // advance(0) runs posted work, so the screen's views are set up before the caller reads
        // them.
        return Device.startNext(home.get()).get().also { Device.advance(0) }
    }

    /** Back on settings, then home comes to the front again. */
    private fun backTo(home: ActivityController<Activity>, settings: Activity) {
        settings.click(R.id.btnBack)
        assertTrue(settings.isFinishing)
        // restart followed by resume runs home's return path, where it picks up stored changes.
        home.restart().resume()
        Device.advance(0)
    }

    /**
     * Opens settings directly, with no home screen behind it.
     */
    private fun settings() =
        Device.start(Intent(Device.app, CustomizeTimerActivity::class.java)).get().also { Device.advance(0) }


    @Test
    fun focusTimeStepOnSettingsIsStoredAndShownByHomeOnResume() {
        val home = Device.home()
        val settings = openSettings(home)
        assertTrue(settings is CustomizeTimerActivity)
        val widgets = shadowOf(AppWidgetManager.getInstance(Device.app))
        val widget = widgets.createWidget(FocusTimerWidget::class.java, R.layout.focustimer_widget)

        // One step up from the default 25 minutes. The label, the stored value and the widget's
        // time all show 26 at once.
        settings.click(R.id.imgFtUp)

        assertEquals("26 min", settings.text(R.id.txtFocusTime))
        assertEquals(26L, prefs.workTime)
        assertEquals("26:", widgets.getViewFor(widget).findViewById<TextView>(R.id.txtHm)!!.text.toString())
        backTo(home, settings)
        // Home shows 26:00 only after resuming.
        assertEquals("26:", home.get().text(R.id.txtHm))
        assertEquals("00", home.get().text(R.id.txtSeconds))
    }

    @Test
    fun steppersStopAtOneAndAtTenOrSixtyWithoutStoringAnything() {
        // Every value starts at 1, so the first press down already tests the lower bound.
        prefs.apply { totalIntervals = 1; workTime = 1; shortBreakTime = 1; longBreakTime = 1 }
        val s = settings()
        // Each stepper's buttons, label, upper bound, unit suffix, and a reader for its stored
        // value as Long.
        class Stepper(val down: Int, val up: Int, val text: Int, val max: Int, val unit: String, val stored: () -> Long)
        val steppers = listOf(
            Stepper(R.id.imgTiDown, R.id.imgTiUp, R.id.txtTotalIntervals, 10, "") { prefs.totalIntervals.toLong() },
            Stepper(R.id.imgFtDown, R.id.imgFtUp, R.id.txtFocusTime, 60, " min") { prefs.workTime },
            Stepper(R.id.imgSbDown, R.id.imgSbUp, R.id.txtShortBreak, 60, " min") { prefs.shortBreakTime },
            Stepper(R.id.imgLbDown, R.id.imgLbUp, R.id.txtLongBreak, 60, " min") { prefs.longBreakTime },
        )
        for (st in steppers) {
            // Cleared before each bound press, so any change that flags the widget for a reset
            // would show.
            WidgetData.setToDefault = false
            s.click(st.down)
            assertEquals(1L, st.stored())
            assertEquals("1${st.unit}", s.text(st.text))
            assertFalse(WidgetData.setToDefault)

            // From 1, max − 1 presses reach max exactly, e.g. 9 presses to 10 intervals or 59 to
            // 60 minutes. The next press must store nothing and leave the flag down.
            repeat(st.max - 1) { s.click(st.up) }
            assertEquals(st.max.toLong(), st.stored())
            WidgetData.setToDefault = false
            s.click(st.up)
            assertEquals(st.max.toLong(), st.stored())
            assertEquals("${st.max}${st.unit}", s.text(st.text))
            assertFalse(WidgetData.setToDefault)
        }
    }

    @Test
    fun switchesAreStoredAndOnlyNotificationsOffIsBroadcast() {
        val s = settings()
        // Both auto-start switches start off, so one click turns each on.
        s.click(R.id.autoStartBreak)
        s.click(R.id.autoStartPomodoro)
        assertTrue(prefs.autoStartSb)
        assertTrue(prefs.autoStartPd)

        // Notifications start on. Turning them off stores false and sends exactly one broadcast,
        // carrying nDisabled.
        s.click(R.id.enableNotifications)
        assertFalse(prefs.isNotificationsEnabled)
        assertEquals(1, broadcasts.size)
        assertTrue(broadcasts[0].getBooleanExtra("nDisabled", false))

        // With notifications off a theme pick is stored but not broadcast; turning them on is not
        // broadcast either.
        s.findViewById<RecyclerView>(R.id.themesRecycler)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, prefs.selectedTheme)
        s.click(R.id.enableNotifications)
        assertTrue(prefs.isNotificationsEnabled)
        // Still one broadcast: neither the theme pick nor turning notifications back on sent
        // another.
        assertEquals(1, broadcasts.size)
    }

    @Test
    fun pickedThemeAndAppearanceRecolourSettingsAndAreTakenByHomeOnResume() {
        val home = Device.home()
        var settings = openSettings(home)
        // Aesthetic mode is stored as on, yet on the default white theme home shows no background
        // image.
        settings.click(R.id.appearance)
        assertTrue(prefs.isAestheticModeEnabled)
        backTo(home, settings)
        assertFalse("no background image on the white theme", home.get().shown(R.id.bgImage))

        settings = openSettings(home)
        // Cleared so the assert below proves that the theme pick raises it.
        WidgetData.changeTheme = false
        // Theme 3 recolours the root and status bar of settings and flags the widget.
        // Notifications are on, so it also sends a single shouldChangeColors broadcast.
        settings.findViewById<RecyclerView>(R.id.themesRecycler)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val color = Constants.THEMES[3].themeColor
        assertEquals(3, prefs.selectedTheme)
        assertEquals(color, (settings.findViewById<View>(R.id.rootView)!!.background as ColorDrawable).color)
        assertEquals(color, settings.window.statusBarColor)
        assertTrue(WidgetData.changeTheme)
        assertTrue(broadcasts.single().getBooleanExtra("shouldChangeColors", false))

        // After resuming, home takes theme 3's colour on its root, status bar and short-break
        // card. With aesthetic mode on, the background image now shows.
        backTo(home, settings)
        val main = home.get()
        assertEquals(color, (main.findViewById<View>(R.id.root)!!.background as ColorDrawable).color)
        assertEquals(color, main.window.statusBarColor)
        assertEquals(color, main.findViewById<CardView>(R.id.cdShort)!!.cardBackgroundColor.defaultColor)
        assertTrue(main.shown(R.id.bgImage))
    }

    @Test
    fun swipedOrFlungSoundIsStoredShownAndPreviewedAlone() {
        // The picker starts mid-list, so a fling forward has room.
        prefs.soundPosition = 5
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer created, in order; the last one is the current preview.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val screen = Device.start(Intent(Device.app, CustomizeTimerActivity::class.java))
        val s = screen.get().also { Device.advance(0) }
        // Tapping the row expands the picker and swaps the arrows.
        s.click(R.id.alarmSoundsLayout)
        assertTrue(s.shown(R.id.alarmSoundHiddenLayout))
        assertTrue(s.shown(R.id.asArrowUp))
        assertFalse(s.shown(R.id.asArrowDown))
        Device.advance(0)
        val picker = s.findViewById<DiscreteScrollView>(R.id.alarmSoundsRecycler)!!

        // Checks the stored position and the shown name. Also checks that the newest player holds
        // the picked sound and has started or finished, and that all earlier players are released.
        fun assertPicked(position: Int) {
            assertEquals(position, prefs.soundPosition)
            assertEquals(Constants.ALARM_SOUNDS[position].name, s.text(R.id.txtAlarmSound))
            assertEquals(Constants.ALARM_SOUNDS[position].sound, shadowOf(players.last()).sourceResId)
            // Started (and perhaps already over), and every earlier preview released.
            assertTrue(shadowOf(players.last()).state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED))
            assertTrue(players.dropLast(1).all { shadowOf(it).state == ShadowMediaPlayer.State.END })
        }
        assertPicked(5)
        val opening = players.last()

        // A fling while the opening preview still plays: that preview is stopped and released.
        picker.fling(3000, 0)
        Device.advance(1000)
        val flung = prefs.soundPosition
        assertTrue(flung > 5)
        assertPicked(flung)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(opening).state)

        // A slow swipe back by one item, too slow for a fling.
        val item = picker.getChildAt(0).width.toFloat()
        val t0 = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            picker.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, x, 30f, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..30) { Device.advance(100); touch(MotionEvent.ACTION_MOVE, 10f + item * i / 30) }
        // Dragging right by one item width moves the pick back one position.
        touch(MotionEvent.ACTION_UP, 10f + item)
        Device.advance(1000)
        assertPicked(flung - 1)

        // Tapping the row again collapses it and swaps the arrows back.
        s.click(R.id.alarmSoundsLayout)
        assertFalse(s.shown(R.id.alarmSoundHiddenLayout))
        assertFalse(s.shown(R.id.asArrowUp))
        assertTrue(s.shown(R.id.asArrowDown))

        // Leaving the screen releases the last preview too.
        screen.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
    }

    @Test
    fun linksOpenInAViewerAppOrToastWhenThereIsNone() {
        val s = settings()
        // With no app to open the link, nothing starts and a toast appears instead.
        s.click(R.id.cdContactUs)
        assertNull(shadowOf(s).nextStartedActivity)
        assertEquals("No app found to open url!", ShadowToast.getTextOfLatestToast())

        val browser = ComponentName("org.example.browser", "org.example.browser.View")
        // Registers a component that accepts https VIEW intents, so each card's intent resolves.
        shadowOf(Device.app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        // Each card then starts a VIEW intent whose data is its URL string resource.
        for ((card, url) in listOf(R.id.cdContactUs to R.string.contact_us_url, R.id.cdPrivacyPolicy to R.string.privacy_policy_url)) {
            s.click(card)
            val started = shadowOf(s).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(s.getString(url), started.dataString)
        }
    }
}
