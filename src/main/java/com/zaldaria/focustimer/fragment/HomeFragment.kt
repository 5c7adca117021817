/*
 * Runs a pomodoro-style countdown on the home screen: a work phase and then a break for each of
 * TOTAL_INTERVALS sessions, with a long break after the last session, after which the completion
 * screen opens. Settings are loaded from PrefManager, and onResume calls reset() whenever a stored
 * timer setting differs from the fields. The on-screen buttons, the confirmation dialog,
 * notification actions through updateFragment and broadcasts through taskClickReceiver all drive
 * the same methods: startClickEvent starts a CountDownTimer, pauseCountDownTimer cancels it, and
 * moveToNext flips isBreakTime and advances CURRENT_INTERVAL. The phase state lives in
 * isBreakTime, CURRENT_INTERVAL and timeCountInMilliSeconds, and it is saved to and restored from
 * the instance Bundle.
 */
package com.zaldaria.focustimer.fragment

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.activity.CustomizeTimerActivity
import com.zaldaria.focustimer.activity.TimeCompletionActivity
import com.zaldaria.focustimer.adapter.DotsIndicatorAdapter
import com.zaldaria.focustimer.databinding.DialogConfirmnextBinding
import com.zaldaria.focustimer.databinding.FragmentHomeBinding
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.MyBroadcastReceiver
import com.zaldaria.focustimer.utils.MyNotification
import com.zaldaria.focustimer.utils.PrefManager
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment() {
    internal lateinit var binding: FragmentHomeBinding
    /**
     * Remaining time of the current phase in milliseconds. setTimerValues and setToBreak set it to
     * the full length, and each tick overwrites it, so a paused phase resumes from here. The
     * one-minute start value is replaced once onResume reaches getDefaultValues or reset.
     */
    internal var timeCountInMilliSeconds = (1 * 60 * 1000).toLong()
    internal var isTimerRunning = false
    internal var isNotificationsEnabled = false
    private var isFirstRun = true
    private var isAutoStartPomodoro = false
    private var isAutoStartBreak = false
    /**
     * One-based number of the current session; the dots adapter receives CURRENT_INTERVAL - 1.
     * moveToNext lets it pass TOTAL_INTERVALS only for the moment before it calls reset().
     */
    internal var CURRENT_INTERVAL = 1
    internal var TOTAL_INTERVALS = 4
    /**
     * WORK_TIME and the two break lengths are in minutes; each use multiplies by 60 * 1000 to get
     * milliseconds.
     */
    private var WORK_TIME: Long = 25
    private var SHORT_BREAK_INTERVAL: Long = 5
    private var LONG_BREAK_INTERVAL: Long = 15
    private var isBreakTime = false
    /**
     * Chooses the hh:mm:ss display over mm:ss in hmsTimeFormatter; getDefaultValues sets it when
     * any phase is longer than 59 minutes.
     */
    private var isInHour = false
    /**
     * Index into Constants.ALARM_SOUNDS for the alarm that plays when a phase ends.
     */
    internal var soundPosition = 0
    private var mDotsIndicatorAdapter: DotsIndicatorAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * APP_COLOR, BG_COLOR and TEXT_COLOR are filled in by changeThemeColors and reused by
     * changeTintColors and the confirmation dialog.
     */
    private var APP_COLOR = Color.WHITE
    private var BG_COLOR = Color.WHITE
    private var TEXT_COLOR = Color.BLACK
    private var isFullScreen = false
    private var decorView: View? = null
    private var prefManager: PrefManager? = null
    internal var mNotification: MyNotification? = null
    /**
     * mMediaPlayer plays the alarm in onFinish; mCurrentMP is the looping silent player that runs
     * while the countdown is active.
     */
    internal var mMediaPlayer: MediaPlayer? = null
    internal var mCurrentMP: MediaPlayer? = null
    /**
     * Created at most once, either in onViewCreated or in onResume, and only while notifications
     * are enabled; the null check keeps it from being registered twice.
     */
    private var receiver: MyBroadcastReceiver? = null
    private var selectedTheme = 0
    private var isAestheticModeEnabled = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        decorView = requireActivity().window.decorView

        // Broadcasts on this action are handled by taskClickReceiver: stop, disable notifications
        // or update notification colours.
        val filter = IntentFilter("com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED")

        // The overload that takes flags exists from API 26, where RECEIVER_NOT_EXPORTED is passed.
        // Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(
                taskClickReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            );
        } else {
            requireActivity().registerReceiver(taskClickReceiver, filter);
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty list; initiateDots fills in one dot per session once
        // TOTAL_INTERVALS is known.
        mDotsIndicatorAdapter = DotsIndicatorAdapter(
            emptyList<Int>(), 0,
            requireContext()
        )

        binding.dotsRecycler.adapter = mDotsIndicatorAdapter

        prefManager = PrefManager(requireContext())

        // Preferences are read again in onResume, which compares them with these fields to detect
        // changes made in the settings screen.
        isNotificationsEnabled = prefManager!!.isNotificationsEnabled
        isAestheticModeEnabled = prefManager!!.isAestheticModeEnabled
        selectedTheme = prefManager!!.selectedTheme

        // Register BroadcastReceiver based on Android version
        if (isNotificationsEnabled && receiver == null) {
            receiver = MyBroadcastReceiver(this)

            val fil = IntentFilter("com.zaldaria.focustimer.ACTION_NOTIFICATION_CLICKED1");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().registerReceiver(receiver, fil, Context.RECEIVER_NOT_EXPORTED)
            } else {
                requireActivity().registerReceiver(receiver, fil)
            }
        }

        if (isNotificationsEnabled && mNotification == null) {
            mNotification =
                MyNotification(requireActivity().applicationContext, 1)
        }

        // Must run after selectedTheme is loaded, because changeThemeColors indexes
        // Constants.THEMES with it.
        changeThemeColors()

        // The background image is shown only when aesthetic mode is on and the theme colour is not
        // white; onResume repeats this check after a theme change.
        if (isAestheticModeEnabled && Constants.THEMES[selectedTheme].themeColor != Color.WHITE) {
            binding.bgImage.visibility = View.VISIBLE
        } else {
            binding.bgImage.visibility = View.GONE
        }

        // On API 33 and later, with notifications enabled, starting needs POST_NOTIFICATIONS.
        // Without it the launcher asks for it, and its callback starts the timer once the
        // permission is granted.
        binding.btnStart.setOnClickListener {
            if (isNotificationsEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        ContextCompat.checkSelfPermission(
                            this.requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            startClickEvent()
                        }

                        else -> {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    startClickEvent()
                }
            } else {
                startClickEvent()
            }
        }
        // Pausing keeps timeCountInMilliSeconds, so pressing Start again continues from the
        // remaining time.
        binding.btnStop.setOnClickListener {

            isTimerRunning = false
            showStartBtn()
            pauseCountDownTimer()
        }
        // The reset button restarts only the current phase at full length through refresh();
        // reset() is what returns the session to interval 1.
        binding.btnReset.setOnClickListener {
            refresh()
        }
        // The timer is paused before the dialog opens. "Yes" moves to the next phase, and "No"
        // resumes from the remaining time.
        binding.btnNext.setOnClickListener {
            showStartBtn()
            isTimerRunning = false
            pauseCountDownTimer()
            showNextConfirmDialog()
        }
        binding.iconSettings.setOnClickListener {
            startActivity(Intent(requireContext(), CustomizeTimerActivity::class.java))
        }

        // The label and the header are switched first, and the flag is flipped afterwards, so
        // isFullScreen still holds the state before the click.
        binding.txtFullscreen.setOnClickListener {
            if (isFullScreen) {
                binding.txtFullscreen.text = "Full Screen"
                binding.header.visibility = View.VISIBLE
                showSystemUI()
            } else {
                binding.txtFullscreen.text = "Exit Full Screen"
                binding.header.visibility = View.GONE
                hideSystemUI()
            }

            isFullScreen = !isFullScreen
        }

        // The keys must match those written in onSaveInstanceState; a key that is missing would
        // give 0 or false.
        if (savedInstanceState != null) {

            isTimerRunning = savedInstanceState.getBoolean("isTimerRunning")
            timeCountInMilliSeconds = savedInstanceState.getLong("timeCountInMilliSeconds")
            isAutoStartPomodoro = savedInstanceState.getBoolean("isAutoStartPomodoro")
            isAutoStartBreak = savedInstanceState.getBoolean("isAutoStartBreak")
            isFirstRun = savedInstanceState.getBoolean("isFirstRun")
            CURRENT_INTERVAL = savedInstanceState.getInt("CURRENT_INTERVAL")
            TOTAL_INTERVALS = savedInstanceState.getInt("TOTAL_INTERVALS")
            SHORT_BREAK_INTERVAL = savedInstanceState.getLong("SHORT_BREAK_INTERVAL")
            LONG_BREAK_INTERVAL = savedInstanceState.getLong("LONG_BREAK_INTERVAL")
            WORK_TIME = savedInstanceState.getLong("WORK_TIME")
            isBreakTime = savedInstanceState.getBoolean("isBreakTime")
            isInHour = savedInstanceState.getBoolean("isInHour")
            soundPosition = savedInstanceState.getInt("soundPosition")

            // Colours, dots and the selected dot are redrawn for the restored phase; initiateDots
            // relies on TOTAL_INTERVALS having been restored just before.
            changeThemeColors()
            initiateDots()
            mDotsIndicatorAdapter?.setSelected(CURRENT_INTERVAL - 1)

            // A timer that was running is restarted from the saved remaining time. checkIsBreak(2)
            // redraws the display with that remaining time instead of the full length.
            if (isTimerRunning) {
                setKeepScreenOnFlag(true)
                hideStartBtn()
                checkIsBreak(2)
                startCountDownTimer()
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Each key written here is read back in onViewCreated, so a new field has to be added in
        // both places.
        outState.putLong("timeCountInMilliSeconds", timeCountInMilliSeconds)
        outState.putBoolean("isTimerRunning", isTimerRunning)
        outState.putBoolean("isAutoStartPomodoro", isAutoStartPomodoro)
        outState.putBoolean("isAutoStartBreak", isAutoStartBreak)
        outState.putBoolean("isFirstRun", isFirstRun)
        outState.putInt("CURRENT_INTERVAL", CURRENT_INTERVAL)
        outState.putLong("WORK_TIME", WORK_TIME)
        outState.putInt("TOTAL_INTERVALS", TOTAL_INTERVALS)
        outState.putLong("SHORT_BREAK_INTERVAL", SHORT_BREAK_INTERVAL)
        outState.putLong("LONG_BREAK_INTERVAL", LONG_BREAK_INTERVAL)
        outState.putBoolean("isBreakTime", isBreakTime)
        outState.putBoolean("isInHour", isInHour)
        outState.putInt("soundPosition", soundPosition)

    }

    override fun onResume() {
        super.onResume()

        // Rebuilt here in case onResume runs while prefManager is still null.
        if (prefManager == null) {
            prefManager = PrefManager(requireContext())
        }

        isNotificationsEnabled = prefManager!!.isNotificationsEnabled

        // Notifications may have been switched on in settings since the view was created, so the
        // receiver and the notification are created now if they are missing.
        if (isNotificationsEnabled) {
            if (receiver == null) {
                receiver = MyBroadcastReceiver(this)

                val fil = IntentFilter("com.zaldaria.focustimer.ACTION_NOTIFICATION_CLICKED1");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().registerReceiver(receiver, fil, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    requireActivity().registerReceiver(receiver, fil)
                }
            }

            if (mNotification == null && activity != null) {
                mNotification =
                    MyNotification(requireActivity().applicationContext, 1)
            }
        }

        binding.btnNext.visibility = View.VISIBLE

        val currentlySelectedTheme = prefManager!!.selectedTheme
        val currentlyEnabledAestheticMode = prefManager!!.isAestheticModeEnabled

        // Theme work is repeated only when the theme or aesthetic mode has changed since the last
        // check.
        if (currentlySelectedTheme != selectedTheme || currentlyEnabledAestheticMode != isAestheticModeEnabled) {
            selectedTheme = currentlySelectedTheme
            isAestheticModeEnabled = currentlyEnabledAestheticMode

            if (isAestheticModeEnabled && Constants.THEMES[selectedTheme].themeColor != Color.WHITE) {
                binding.bgImage.visibility = View.VISIBLE
            } else {
                binding.bgImage.visibility = View.GONE
            }

            mDotsIndicatorAdapter?.changeColors()

            changeThemeColors()
        }


        // A change to any timer setting drops the current session through reset(), because the
        // phase lengths and interval count no longer fit it. For example, changing workTime from
        // 25 to 30 returns to session 1 with a 30-minute work phase.
        if (prefManager!!.soundPosition != soundPosition
            || prefManager!!.autoStartSb != isAutoStartBreak
            || prefManager!!.autoStartPd != isAutoStartPomodoro
            || prefManager!!.workTime != WORK_TIME
            || prefManager!!.totalIntervals != TOTAL_INTERVALS
            || prefManager!!.shortBreakTime != SHORT_BREAK_INTERVAL
            || prefManager!!.longBreakTime != LONG_BREAK_INTERVAL
        ) {

            reset()

        } else {
            // A running timer is left going; only the buttons and the display are brought back in
            // line with the current phase.
            if (isTimerRunning) {
                setKeepScreenOnFlag(true)
                hideStartBtn()
                checkIsBreak(2)
            } else {
                //Settings not changed, still its good to check
                if (CURRENT_INTERVAL in 1..TOTAL_INTERVALS && !isFirstRun) {
                    // A started session is paused, restore its current phase
                    setKeepScreenOnFlag(true)
                    stopCountDownTimer()
                    showStartBtn()
                    checkIsBreak(2)
                } else {
                    // No session in progress, start over from the default values
                    stopCountDownTimer()
                    changeTintColors(0)
                    getDefaultValues()
                    // Auto-start begins a new session here only when isFirstRun is false; after
                    // reset() it is true, so nothing starts on its own.
                    if (isAutoStartPomodoro && !isFirstRun) {
                        startClickEvent()
                    }
                }
            }
        }
    }

    /**
     * Redraws the current phase without restarting it. A calledFrom of 1 resets the work phase to
     * its full length through setTimerValues. Any other value keeps the remaining time through
     * setRemainingTimerValues. Breaks always keep the remaining time.
     */
    private fun checkIsBreak(calledFrom: Int) {
        if (isBreakTime) {
            // The break after the last session is the long one. With TOTAL_INTERVALS 4, sessions 1
            // to 3 use SHORT_BREAK_INTERVAL and session 4 uses LONG_BREAK_INTERVAL.
            if (CURRENT_INTERVAL == TOTAL_INTERVALS) {
                changeTintColors(2)
                setToRemainingBreak(LONG_BREAK_INTERVAL)
            } else {
                changeTintColors(1)
                setToRemainingBreak(SHORT_BREAK_INTERVAL)
            }
        } else {
            if (calledFrom == 1) {
                setTimerValues()
            } else {
                setRemainingTimerValues()
            }
        }
    }

    /**
     * Builds the indices 0 to TOTAL_INTERVALS - 1, one dot per session; for example, 4 gives [0,
     * 1, 2, 3]. It does nothing while the adapter is null.
     */
    private fun initiateDots() {
        mDotsIndicatorAdapter?.let {

            val list = mutableListOf<Int>()
            for (i in 0..<TOTAL_INTERVALS) {
                list.add(i)
            }

            it.setNewList(list)
        }
    }

    /**
     * Every start or resume passes through here: the Start button, the permission callback, the
     * dialog's "No", auto-start and the notification's play action.
     */
    private fun startClickEvent() {
        // The first start marks the session as begun. From then on isFirstRun is false, so the
        // screen stays on between phases and onResume may auto-start.
        if (isFirstRun) {
            binding.btnNext.visibility = View.VISIBLE
            isFirstRun = false
        }

        if (isNotificationsEnabled && mNotification != null) {
            mNotification!!.playPauseNotification(true)
        }

        // No countdown starts once CURRENT_INTERVAL has passed the last session.
        // startCountDownTimer counts from timeCountInMilliSeconds, so a paused phase resumes where
        // it stopped.
        if (CURRENT_INTERVAL <= TOTAL_INTERVALS) {
            hideStartBtn()
            startCountDownTimer()
        }
    }

    /**
     * Called when a countdown finishes, when the dialog's "Yes" is pressed and for the
     * notification's next action.
     */
    internal fun moveToNext() {

        // Toggled first, so the rest of the method treats isBreakTime as the phase being entered.
        isBreakTime = !isBreakTime

        val workTimeInMillis = WORK_TIME * 60 * 1000
        var breakTimeInMillis = 0L
        var breakType = ""

        // Entering a break leaves CURRENT_INTERVAL as it is, because the break belongs to the
        // session that just ended.
        if (isBreakTime) {
            if (CURRENT_INTERVAL == TOTAL_INTERVALS) {
                breakTimeInMillis = LONG_BREAK_INTERVAL * 60 * 1000
                breakType = "Long Break"
                changeTintColors(2)
                setToBreak(LONG_BREAK_INTERVAL)
            } else {
                breakTimeInMillis = SHORT_BREAK_INTERVAL * 60 * 1000
                breakType = "Short Break"
                changeTintColors(1)
                setToBreak(SHORT_BREAK_INTERVAL)
            }

            // Without auto-start, the notification is put into its paused state and shows the new
            // break at its full length.
            if (isAutoStartBreak) {
                startClickEvent()
            } else {
                if (isNotificationsEnabled && mNotification != null) {
                    mNotification!!.playPauseNotification(false)
                    mNotification!!.updateNotification(
                        "FocusTimer",
                        breakType,
                        "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                        timeCountInMilliSeconds,
                        breakTimeInMillis
                    )
                }
            }

        } else {
            // Leaving a break moves to the next session. With TOTAL_INTERVALS 4, leaving the long
            // break after session 4 gives 5, which is past the end, so the session resets and the
            // completion screen opens.
            CURRENT_INTERVAL++
            if (CURRENT_INTERVAL > TOTAL_INTERVALS) {
                isBreakTime = false
                reset()

                startActivity(Intent(requireContext(), TimeCompletionActivity::class.java))
            } else {
                changeTintColors(0)
                setTimerValues()

                if (isAutoStartPomodoro) {
                    startClickEvent()
                } else {
                    if (isNotificationsEnabled && mNotification != null) {
                        mNotification!!.playPauseNotification(false)
                        mNotification!!.updateNotification(
                            "FocusTimer",
                            "Pomodoro",
                            "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                            timeCountInMilliSeconds,
                            workTimeInMillis
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the first flag that is set takes effect, checked in this order: notifications disabled,
     * then stop, then colour change.
     */
    private val taskClickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val shouldStop = intent.getBooleanExtra("shouldStop", false)
                val isNotificationDisabled = intent.getBooleanExtra("nDisabled", false)
                val colorsChanged = intent.getBooleanExtra("shouldChangeColors", false)

                if (isNotificationDisabled) {
                    // Notifications stay off for this fragment until onResume reads the preference
                    // again.
                    isNotificationsEnabled = false
                    if (mNotification != null) {
                        mNotification!!.clearNotification()
                    }
                } else if (shouldStop) {
                    isTimerRunning = false
                    showStartBtn()
                    pauseCountDownTimer()
                    if (mNotification != null) {
                        mNotification!!.clearNotification()
                    }
                } else if (colorsChanged && mNotification != null) {
                    mNotification!!.updateColors(requireContext())
                }
            }
        }
    }

    /**
     * Both receivers are unregistered. An exception, such as one from unregistering a receiver
     * that is not registered, is caught and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (taskClickReceiver != null) {
            try {
                if (context != null) {
                    requireActivity().unregisterReceiver(taskClickReceiver)
                }
            } catch (e: Exception) {
            }

        }

        if (receiver != null) {
            try {
                if (context != null) {
                    requireContext().unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
            }

        }
        // Frees the alarm player; the looping silent player is freed by onDetach.
        mMediaPlayer?.release()

    }

    /**
     * Restarts the current phase at full length without changing CURRENT_INTERVAL or isBreakTime,
     * then either starts it again or leaves it paused, depending on the auto-start setting for
     * that phase.
     */
    private fun refresh() {
        pauseCountDownTimer()
        showStartBtn()

        // Used only for the length of the notification's progress bar.
        val newWorkMillis = WORK_TIME * 60 * 1000

        // Restart the current phase from its full length
        if (isBreakTime) {
            var type: String
            var millis: Long

            if (CURRENT_INTERVAL == TOTAL_INTERVALS) {
                millis = LONG_BREAK_INTERVAL * 60 * 1000
                type = "Long Break"
                setToBreak(LONG_BREAK_INTERVAL)
            } else {
                millis = SHORT_BREAK_INTERVAL * 60 * 1000
                type = "Short Break"
                setToBreak(SHORT_BREAK_INTERVAL)
            }

            // The same permission check as the Start button: on API 33 and later, auto-start waits
            // for POST_NOTIFICATIONS to be granted before it starts the timer.
            if (isAutoStartBreak) {
                if (isNotificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            startClickEvent()
                        }

                        else -> {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    startClickEvent()
                }
            } else {
                if (isNotificationsEnabled && mNotification != null) {
                    mNotification!!.playPauseNotification(false)
                    mNotification!!.updateNotification(
                        "FocusTimer",
                        type,
                        "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                        timeCountInMilliSeconds,
                        millis
                    )
                }
            }
        } else {
            setTimerValues()

            if (isAutoStartPomodoro) {
                if (isNotificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            startClickEvent()
                        }

                        else -> {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    startClickEvent()
                }
            } else {
                if (isNotificationsEnabled && mNotification != null) {
                    mNotification!!.playPauseNotification(false)
                    mNotification!!.updateNotification(
                        "FocusTimer",
                        "Pomodoro",
                        "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                        timeCountInMilliSeconds,
                        newWorkMillis
                    )
                }
            }
        }
    }

    /**
     * Full restart: the settings are reloaded, the session returns to interval 1 in a work phase,
     * the timer is stopped and the notification is cleared.
     */
    private fun reset() {
        // Set before getDefaultValues so that the keep-screen-on flag is cleared and the Next
        // button stays disabled.
        isFirstRun = true
        pauseCountDownTimer()
        changeTintColors(0)
        getDefaultValues()
        showStartBtn()

        if (isNotificationsEnabled && mNotification != null) {
            mNotification!!.clearNotification()
        }
    }


    /**
     * Idle state: Start is shown and Next is disabled and dimmed. hideStartBtn is the running
     * state, in which Stop is shown and Next is enabled.
     */
    internal fun showStartBtn() {
        binding.btnStart.visibility = View.VISIBLE
        binding.btnStop.visibility = View.GONE
        binding.btnNext.isEnabled = false
        binding.btnNext.alpha = 0.5f
    }

    private fun hideStartBtn() {
        binding.btnStart.visibility = View.GONE
        binding.btnStop.visibility = View.VISIBLE
        binding.btnNext.isEnabled = true
        binding.btnNext.alpha = 1.0f
    }

    /**
     * Copies every timer setting from PrefManager into the fields, rebuilds the dots and shows a
     * full work phase for session 1.
     */
    private fun getDefaultValues() {
        isTimerRunning = false
        if (isFirstRun) {
            setKeepScreenOnFlag(false)
        } else {
            setKeepScreenOnFlag(true)
        }

        CURRENT_INTERVAL = 1
        isBreakTime = false

        // Read before the player is created, because it selects the sound resource.
        soundPosition = prefManager!!.soundPosition

        // The previous alarm player is released, once it has finished if it still sounds.
        mMediaPlayer?.let { if (it.isPlaying) it.setOnCompletionListener { p -> p.release() } else it.release() }
        // A new alarm player is created on every call, so a changed sound takes effect on the next
        // phase end.
        val player = MediaPlayer.create(
            requireContext(),
            Constants.ALARM_SOUNDS[soundPosition].sound
        )
        mMediaPlayer = player
        player.isLooping = false

        isAutoStartPomodoro = prefManager!!.autoStartPd
        isAutoStartBreak = prefManager!!.autoStartSb

        WORK_TIME = prefManager!!.workTime
        SHORT_BREAK_INTERVAL = prefManager!!.shortBreakTime
        LONG_BREAK_INTERVAL = prefManager!!.longBreakTime
        TOTAL_INTERVALS = prefManager!!.totalIntervals

        initiateDots()
        // For example, a WORK_TIME of 90 makes this true, and the display then reads "01:30:" and
        // "00".
        isInHour =
            WORK_TIME > 59 || SHORT_BREAK_INTERVAL > 59 || LONG_BREAK_INTERVAL > 59

        // Runs last because it uses WORK_TIME and isInHour, which are set just above.
        setTimerValues()
    }

    /**
     * Shows the current work phase at its full length and sets timeCountInMilliSeconds to match.
     */
    private fun setTimerValues() {
        timeCountInMilliSeconds = WORK_TIME * 60 * 1000

        // The progress bar works in seconds. A 25-minute phase is 1,500,000 ms, which gives a max
        // and progress of 1500. The milliseconds are converted to Int before dividing, so this
        // relies on phases staying under Int.MAX_VALUE milliseconds.
        binding.progressBarCircle.max = timeCountInMilliSeconds.toInt() / 1000
        binding.progressBarCircle.progress = timeCountInMilliSeconds.toInt() / 1000

        hmsTimeFormatter(timeCountInMilliSeconds, binding.txtHm, binding.txtSeconds)

        binding.txtSessions.text = "$CURRENT_INTERVAL/$TOTAL_INTERVALS"

        //Always show this btn
        binding.btnNext.visibility = View.VISIBLE
        // While idle, Next is disabled, and the screen is kept on only after a session has been
        // started.
        if (!isTimerRunning) {
            if (isFirstRun) {
                setKeepScreenOnFlag(false)
            } else {
                setKeepScreenOnFlag(true)
            }
            binding.btnNext.isEnabled = false
            binding.btnNext.alpha = 0.5f
        }

        mDotsIndicatorAdapter?.setSelected(CURRENT_INTERVAL - 1)
    }

    /**
     * Redraws a work phase without resetting it. The max comes from the full work length and the
     * progress from the remaining time; for example, 25 minutes with 10 left gives a max of 1500
     * and progress of 600.
     */
    private fun setRemainingTimerValues() {
        val totalSeconds = WORK_TIME * 60
        binding.progressBarCircle.max = totalSeconds.toInt()
        binding.progressBarCircle.progress = timeCountInMilliSeconds.toInt() / 1000

        hmsTimeFormatter(timeCountInMilliSeconds, binding.txtHm, binding.txtSeconds)

        binding.txtSessions.text = "$CURRENT_INTERVAL/$TOTAL_INTERVALS"

        //Always show this btn
        binding.btnNext.visibility = View.VISIBLE

        if (isTimerRunning) {
            setKeepScreenOnFlag(true)
            binding.btnNext.isEnabled = true
            binding.btnNext.alpha = 1.0f
        } else {
            if (isFirstRun) {
                setKeepScreenOnFlag(false)
            } else {
                setKeepScreenOnFlag(true)
            }
            binding.btnNext.isEnabled = false
            binding.btnNext.alpha = 0.5f
        }

        mDotsIndicatorAdapter?.setSelected(CURRENT_INTERVAL - 1)
    }

    /**
     * Sets timeCountInMilliSeconds to the full break length and draws it. The buttons and the
     * selected dot are left unchanged, so the dot stays on the session just finished.
     */
    private fun setToBreak(breakInterval: Long) {
        timeCountInMilliSeconds = breakInterval * 60 * 1000


        binding.progressBarCircle.max = timeCountInMilliSeconds.toInt() / 1000
        binding.progressBarCircle.progress = timeCountInMilliSeconds.toInt() / 1000

        hmsTimeFormatter(timeCountInMilliSeconds, binding.txtHm, binding.txtSeconds)

        binding.txtSessions.text = "$CURRENT_INTERVAL/$TOTAL_INTERVALS"
    }

    /**
     * Like setToBreak, but keeps the remaining time. For a 5-minute break with 2:30 left, the max
     * is 300 and the progress is 150.
     */
    private fun setToRemainingBreak(breakInterval: Long) {
        val totalSeconds = breakInterval * 60
        binding.progressBarCircle.max = totalSeconds.toInt()
        binding.progressBarCircle.progress = timeCountInMilliSeconds.toInt() / 1000

        hmsTimeFormatter(timeCountInMilliSeconds, binding.txtHm, binding.txtSeconds)

        binding.txtSessions.text = "$CURRENT_INTERVAL/$TOTAL_INTERVALS"
    }

    // Releases the looping silent player started by the countdown
    internal fun releaseCurrentMp() {
        try {
            if (mCurrentMP != null) {
                mCurrentMP!!.release()
                mCurrentMP = null
            }
        } catch (e: Exception) {
            // The reference is cleared even when release throws, so a later call does not touch
            // that player again.
            mCurrentMP = null
        }
    }

    /**
     * Runs the current phase from timeCountInMilliSeconds rather than from its full length, so it
     * serves both for a fresh start and for a resume after a pause.
     */
    private fun startCountDownTimer() {
        isTimerRunning = true

        setKeepScreenOnFlag(true)

        // The full phase length is used only for the notification's progress. For a 25-minute work
        // phase paused at 10 minutes, the timer runs from 600,000 ms against a total of 1,500,000
        // ms.
        var breakType = "Pomodoro"
        var totalTimeInMillis: Long = WORK_TIME * 60 * 1000

        if (isBreakTime) {
            if (CURRENT_INTERVAL == TOTAL_INTERVALS) {
                totalTimeInMillis = LONG_BREAK_INTERVAL * 60 * 1000
                breakType = "Long Break"
            } else {
                totalTimeInMillis = SHORT_BREAK_INTERVAL * 60 * 1000
                breakType = "Short Break"
            }
        }

        // Captured by the timer object, so the silent player starts on the first tick of this
        // countdown only.
        var isStarted = false

        // A notification that does not exist yet is created here, but only while the fragment is
        // attached to an activity.
        if (isNotificationsEnabled) {
            if (mNotification != null) {
                mNotification!!.updateNotification(
                    "FocusTimer",
                    breakType,
                    "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                    timeCountInMilliSeconds,
                    totalTimeInMillis
                )
            } else if (activity != null) {
                mNotification = MyNotification(
                    requireActivity().applicationContext,
                    1
                )
                mNotification!!.updateNotification(
                    "FocusTimer",
                    breakType,
                    "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                    timeCountInMilliSeconds,
                    totalTimeInMillis
                )
            }
        }

        countDownTimer =
            object : CountDownTimer(timeCountInMilliSeconds, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isStarted) {
                        isStarted = true
                        releaseCurrentMp()
                        mCurrentMP = MediaPlayer.create(requireContext(), R.raw.sillence)
                        mCurrentMP!!.isLooping = true
                        mCurrentMP!!.start()
                    }

                    if (isNotificationsEnabled) {
                        if (mNotification != null) {
                            mNotification!!.updateNotificationTime(
                                millisUntilFinished,
                                totalTimeInMillis
                            )
                        } else {
                            if (activity != null) {
                                mNotification =
                                    MyNotification(
                                        requireActivity().applicationContext,
                                        1
                                    )
                                mNotification!!.updateNotification(
                                    "FocusTimer",
                                    breakType,
                                    "$CURRENT_INTERVAL of $TOTAL_INTERVALS Session",
                                    millisUntilFinished,
                                    totalTimeInMillis
                                )
                            }
                        }
                    }

                    // Saved on each tick so that pausing, refresh and onSaveInstanceState all see
                    // the current remaining time.
                    timeCountInMilliSeconds =
                        millisUntilFinished

                    hmsTimeFormatter(
                        millisUntilFinished,
                        binding.txtHm,
                        binding.txtSeconds
                    )

                    // Given in seconds, to match the max set by setTimerValues or setToBreak.
                    binding.progressBarCircle.progress =
                        (millisUntilFinished / 1000).toInt()

                }

                // At the end of a phase, the silent player is freed, the alarm plays, the buttons
                // return to idle and moveToNext enters the next phase.
                override fun onFinish() {
                    isTimerRunning = false
                    releaseCurrentMp()

                    // The alarm player is recreated only when a context is available. Without one,
                    // the alarm plays only if a player already exists.
                    if (context != null) {
                        if (mMediaPlayer == null) {
                            val player = MediaPlayer.create(
                                requireContext(),
                                Constants.ALARM_SOUNDS[soundPosition].sound
                            )
                            mMediaPlayer = player
                        }

                        mMediaPlayer!!.start()
                        showStartBtn()
                        moveToNext()
                    } else {
                        if (mMediaPlayer != null) {
                            mMediaPlayer!!.start()
                        }
                        showStartBtn()
                        moveToNext()
                    }
                }
            }
        countDownTimer!!.start()
    }

    /**
     * The same as pauseCountDownTimer except that the notification is left unchanged. onResume
     * uses it to make sure no stale countdown keeps running.
     */
    private fun stopCountDownTimer() {
        releaseCurrentMp()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Cancels the countdown but keeps timeCountInMilliSeconds, and switches the notification to
     * its paused state.
     */
    private fun pauseCountDownTimer() {
        releaseCurrentMp()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        if (isNotificationsEnabled && mNotification != null) {
            mNotification!!.playPauseNotification(false)
        }
    }

    /**
     * Splits the time between two views: txtHm gets "hh:mm:" or "mm:" with a trailing colon, and
     * txtSeconds gets "ss".
     */
    internal fun hmsTimeFormatter(
        milliSeconds: Long,
        txtHm: TextView,
        txtSeconds: TextView,
    ) {
        if (isInHour) {
            // Each field removes the larger units. For example, 5,025,000 ms gives 1 hour, 83 - 60
            // = 23 minutes and 5025 - 4980 = 45 seconds, so "01:23:45" becomes "01:23:" and "45".
            val hms = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )

            // Everything before the last colon is kept as the hours and minutes.
            val hoursMinutes = hms.substring(0, hms.lastIndexOf(":"))
            val hoursMinutesText = "$hoursMinutes:"
            val seconds = hms.split(":")[2]

            txtHm.text = hoursMinutesText
            txtSeconds.text = seconds
        } else {
            // Whole hours are removed from the minutes here as well, so this format is correct
            // only below 60 minutes; for example, 1,500,000 ms gives "25:00". Longer phases depend
            // on isInHour being set.
            val ms = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )

            val minutes = ms.split(":")[0]
            val minutesText = "$minutes:"
            val seconds = ms.split(":")[1]

            txtHm.text = minutesText
            txtSeconds.text = seconds
        }
    }

    /**
     * Highlights one of the three phase cards: 0 is pomodoro, 1 is short break and 2 is long
     * break. The selected card gets APP_COLOR with BG_COLOR text, and the other two get the
     * reverse; any other value changes nothing.
     */
    private fun changeTintColors(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                binding.cdPomodoro.setCardBackgroundColor(APP_COLOR)
                binding.cdShort.setCardBackgroundColor(BG_COLOR)
                binding.cdLong.setCardBackgroundColor(BG_COLOR)

                binding.txtPomodoro.setTextColor(BG_COLOR)
                binding.txtShort.setTextColor(APP_COLOR)
                binding.txtLong.setTextColor(APP_COLOR)
            }

            1 -> {
                binding.cdShort.setCardBackgroundColor(APP_COLOR)
                binding.cdPomodoro.setCardBackgroundColor(BG_COLOR)
                binding.cdLong.setCardBackgroundColor(BG_COLOR)

                binding.txtShort.setTextColor(BG_COLOR)
                binding.txtPomodoro.setTextColor(APP_COLOR)
                binding.txtLong.setTextColor(APP_COLOR)
            }

            2 -> {
                binding.cdLong.setCardBackgroundColor(APP_COLOR)
                binding.cdPomodoro.setCardBackgroundColor(BG_COLOR)
                binding.cdShort.setCardBackgroundColor(BG_COLOR)

                binding.txtLong.setTextColor(BG_COLOR)
                binding.txtPomodoro.setTextColor(APP_COLOR)
                binding.txtShort.setTextColor(APP_COLOR)
            }
        }
    }

    /**
     * Derives the colours from Constants.THEMES[selectedTheme]. A white theme uses red_200 as the
     * accent on white with black text; any other theme uses white on the theme colour.
     */
    private fun changeThemeColors() {
        val theme = Constants.THEMES[selectedTheme]

        APP_COLOR = Color.WHITE
        BG_COLOR = theme.themeColor
        TEXT_COLOR = Color.WHITE

        if (theme.themeColor == Color.WHITE) {
            APP_COLOR = ContextCompat.getColor(requireContext(), R.color.red_200)
            TEXT_COLOR = Color.BLACK
            binding.txtSessions.setTextColor(TEXT_COLOR)
            binding.txtFullscreen.setTextColor(TEXT_COLOR)
            binding.txtHm.setTextColor(TEXT_COLOR)
            binding.txtSeconds.setTextColor(TEXT_COLOR)
            binding.progressBarCircle.progressTintList = ColorStateList.valueOf(APP_COLOR)
            binding.btnNext.setColorFilter(APP_COLOR)
            binding.btnReset.setColorFilter(APP_COLOR)
            binding.btnStop.setColorFilter(APP_COLOR)
            binding.btnStart.setColorFilter(APP_COLOR)
        } else {
            binding.txtHm.setTextColor(Color.WHITE)
            binding.txtSeconds.setTextColor(Color.WHITE)
            binding.txtSessions.setTextColor(Color.WHITE)
            binding.txtFullscreen.setTextColor(Color.WHITE)
            binding.progressBarCircle.progressTintList = ColorStateList.valueOf(BG_COLOR)
            binding.btnNext.setColorFilter(Color.WHITE)
            binding.btnReset.setColorFilter(Color.WHITE)
            binding.btnStop.setColorFilter(Color.WHITE)
            binding.btnStart.setColorFilter(Color.WHITE)
        }

        // The settings icon is white only when selectedTheme is 2 and black for every other theme.
        binding.iconSettings.setColorFilter(if (selectedTheme == 2) Color.WHITE else Color.BLACK)

        binding.blurView.setColorFilter(if (theme.themeColor == Color.WHITE) APP_COLOR else BG_COLOR)
        binding.blurView2.setColorFilter(if (theme.themeColor == Color.WHITE) APP_COLOR else BG_COLOR)

        // All cards are set to the background first, and the card for the current phase is then
        // highlighted again below.
        binding.cdLong.setCardBackgroundColor(BG_COLOR)
        binding.cdShort.setCardBackgroundColor(BG_COLOR)
        binding.cdPomodoro.setCardBackgroundColor(BG_COLOR)

        binding.bgImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), theme.bgImage))

        if (isBreakTime) {
            if (CURRENT_INTERVAL == TOTAL_INTERVALS) {
                changeTintColors(2)
            } else {
                changeTintColors(1)
            }
        } else {
            changeTintColors(0)
        }
    }

    /**
     * The dialog takes its colours from the current theme fields, so it matches the last
     * changeThemeColors call.
     */
    private fun showNextConfirmDialog() {
        val dialogBinding = DialogConfirmnextBinding.inflate(LayoutInflater.from(requireContext()))

        val alert = Dialog(requireContext())
        alert.setContentView(dialogBinding.root)

        dialogBinding.txtMessage.text = getString(R.string.finish_round_confirmation)
        dialogBinding.txtMessage.setTextColor(APP_COLOR)
        dialogBinding.parent.setBackgroundColor(BG_COLOR)
        dialogBinding.btnYes.setTextColor(BG_COLOR)
        dialogBinding.btnYes.backgroundTintList = ColorStateList.valueOf(APP_COLOR)
        dialogBinding.btnNo.setTextColor(BG_COLOR)
        dialogBinding.btnNo.backgroundTintList = ColorStateList.valueOf(APP_COLOR)

        alert.show()

        // "Yes" enters the next phase; "No" resumes the paused countdown through startClickEvent.
        dialogBinding.btnYes.setOnClickListener {
            moveToNext()
            alert.dismiss()
        }

        dialogBinding.btnNo.setOnClickListener {
            alert.dismiss()
            startClickEvent()
        }
    }

    /**
     * Does nothing while the fragment is detached, because there is no window to change.
     */
    private fun setKeepScreenOnFlag(shouldKeep: Boolean) {
        if (activity != null) {
            if (shouldKeep) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Stops the countdown and the silent player when the fragment leaves its activity.
     */
    override fun onDetach() {
        releaseCurrentMp()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDetach()
    }

    /**
     * Maps notification action ids to the same steps as the on-screen buttons. The next action
     * moves on directly, without the confirmation dialog.
     */
    fun updateFragment(actionId: Int) {
        when (actionId) {
            // Next
            MyNotification.NEXT_ACTION_ID -> {
                showStartBtn()
                isTimerRunning = false
                pauseCountDownTimer()
                moveToNext()
            }

            // Refresh
            MyNotification.REFRESH_ACTION_ID -> {
                refresh()
            }

            // Start
            MyNotification.PLAY_ACTION_ID -> {
                startClickEvent()
            }

            // Stop
            MyNotification.PAUSE_ACTION_ID -> {
                isTimerRunning = false
                showStartBtn()
                pauseCountDownTimer()
            }
        }
    }

    private fun hideSystemUI() {
        // Sticky immersive mode: hides the status and navigation bars.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    // Shows the system bars again.
    private fun showSystemUI() {
        binding.root.systemUiVisibility = 8
    }


    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created, before it starts. A grant starts the timer; a denial leaves it stopped and
     * shows a Snackbar.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startClickEvent()
            } else {
                Snackbar.make(
                    requireActivity().findViewById<View>(android.R.id.content)!!.rootView,
                    "Please grant notification permission from App Settings.\nSettings -> App Settings -> FocusTimer -> Permissions",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
}
