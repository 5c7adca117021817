/*
 * Sends the home fragment's receiver each of three boolean extras while a one-minute focus
 * countdown runs with its notification posted. The @Before grants the notification permission and
 * opens home with notifications on. It then runs the timer for 5 s, so notification 1 is in the
 * shade. Each test sends one extra and checks the countdown, the shade or the notification's
 * colours.
 */
package com.zaldaria.focustimer

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.zaldaria.focustimer.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The broadcast that HomeFragment.taskClickReceiver takes, while the timer runs with its notification. */
@RunWith(RobolectricTestRunner::class)
class BroadcastTest {
    private lateinit var main: Activity
    private val shade get() = shadowOf(Device.app.getSystemService(NotificationManager::class.java))

    /** The colour of the title in the notification as the shade would draw it. */
    private val notificationTitleColor
        get() = shade.getNotification(1).contentView.apply(Device.app, FrameLayout(Device.app))
            .findViewById<TextView>(R.id.nTitle)!!.currentTextColor

    private fun send(extra: String) {
        // The extra is set to true, and the receiver tells the cases apart by which one it
        // carries. advance(0) delivers the broadcast queued on the main looper before the asserts
        // run.
        Device.app.sendBroadcast(Intent("com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED").putExtra(extra, true))
        Device.advance(0)
    }

    @Before
    fun runTimerWithNotification() {
        // Granted up front, so pressing Start runs the timer instead of stopping at a permission
        // request.
        shadowOf(Device.app).grantPermissions(POST_NOTIFICATIONS)
        main = openHome { isNotificationsEnabled = true }.get()
        main.click(R.id.btnStart)
        Device.advance(5000)
        // Five seconds in, exactly one notification is posted.
        assertEquals(1, shade.allNotifications.size)
    }

    @Test
    fun shouldStopStopsTheTimerAndClearsItsNotification() {
        send("shouldStop")
        assertTrue(main.shown(R.id.btnStart))
        assertEquals(0, shade.allNotifications.size)
        // After another 5 s the display still reads 00:55, so the countdown stopped, not only its
        // notification.
        Device.advance(5000)
        assertEquals("00:55", main.time)
    }

    @Test
    fun nDisabledClearsTheNotificationAndTheRunningTimerPostsNoMore() {
        send("nDisabled")
        assertNull(shade.getNotification(1))
        Device.advance(3000)
        // 60 s minus 5 s before the broadcast and 3 s after it gives 00:52. The countdown keeps
        // running while no notification is posted again.
        assertEquals("00:52", main.time)
        assertEquals(0, shade.allNotifications.size)
    }

    @Test
    fun shouldChangeColorsRecoloursTheNotificationInTheStoredTheme() {
        // Under the default theme the title is black. After theme 6 is stored and the broadcast
        // arrives, the rebuilt content view draws it white.
        assertEquals(Color.BLACK, notificationTitleColor)
        PrefManager(Device.app).selectedTheme = 6
        send("shouldChangeColors")
        assertEquals(Color.WHITE, notificationTitleColor)
    }
}
