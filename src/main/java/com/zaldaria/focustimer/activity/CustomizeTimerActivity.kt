/*
 * A settings screen for the focus timer. On creation it reads every setting from PrefManager into
 * local fields and views, and from then on each control writes its change straight back to
 * preferences. Duration and interval changes set WidgetData.setToDefault and refresh
 * FocusTimerWidget, while a theme change sets WidgetData.changeTheme, recolours the screen through
 * setColors and refreshes the widget the same way. Turning notifications off, or changing the
 * theme while they are on, sends a broadcast with an action string named after HomeFragment. The
 * alarm sound carousel saves and previews each centred sound through a single MediaPlayer, which
 * is released in onDestroy. prefManager must be assigned before setColors, initiate and
 * setListener run, because all three dereference it with !!.
 */
package com.zaldaria.focustimer.activity

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.adapter.AlarmSoundAdapter
import com.zaldaria.focustimer.adapter.ColorSelectorAdapter
import com.zaldaria.focustimer.databinding.ActivityCustomizeTimerBinding
import com.zaldaria.focustimer.utils.Constants.Companion.ALARM_SOUNDS
import com.zaldaria.focustimer.utils.Constants.Companion.THEMES
import com.zaldaria.focustimer.utils.DiscreteScrollViewOptions
import com.zaldaria.focustimer.utils.PrefManager
import com.zaldaria.focustimer.widget.FocusTimerWidget
import com.zaldaria.focustimer.widget.WidgetData
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

/**
 * Implements OnColorClickListener so the theme adapter can report the picked index back through
 * onColorClick.
 */
class CustomizeTimerActivity : AppCompatActivity(), ColorSelectorAdapter.OnColorClickListener {

    private lateinit var binding: ActivityCustomizeTimerBinding
    private lateinit var mAlarmSoundsAdapter: AlarmSoundAdapter
    private lateinit var mColorsAdapter: ColorSelectorAdapter
    /**
     * Nullable, but assigned in onCreate before any other use. The notification and appearance
     * listeners recreate it if it is ever null.
     */
    private var prefManager: PrefManager? = null
    /**
     * Index into THEMES. It is also handed to ColorSelectorAdapter as its starting selection.
     */
    private var selectedTheme = 0
    /**
     * Index into ALARM_SOUNDS, restored in initiate and used to scroll the carousel to the saved
     * sound.
     */
    private var soundPosition = 0
    private var isNotificationsEnabled = false
    private var isAestheticModeEnabled = false
    /**
     * Holds at most one preview player at a time. The sound listener releases the old one before
     * creating the next.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * These four defaults are overwritten in initiate from preferences. The step buttons keep
     * intervals within 1 to 10 and minutes within 1 to 60.
     */
    private var TOTAL_INTERVALS = 4
    private var WORK_TIME_INTERVAL = 25
    private var SHORT_BREAK_INTERVAL = 5
    private var LONG_BREAK_INTERVAL = 15


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizeTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setColors, initiate and setListener, which all dereference prefManager
        // with !!.
        prefManager = PrefManager(this)

        isNotificationsEnabled = prefManager!!.isNotificationsEnabled
        isAestheticModeEnabled = prefManager!!.isAestheticModeEnabled
        selectedTheme = prefManager!!.selectedTheme

        // setColors reads selectedTheme, so it has to run after the theme is loaded on the line
        // above.
        setColors()

        // The switches are set before setListener attaches their listeners, so restoring these
        // states does not write the same values back to preferences.
        binding.autoStartBreak.isChecked = prefManager!!.autoStartSb
        binding.autoStartPomodoro.isChecked = prefManager!!.autoStartPd
        binding.enableNotifications.isChecked = isNotificationsEnabled
        binding.appearance.isChecked = isAestheticModeEnabled

        mColorsAdapter = ColorSelectorAdapter(THEMES, selectedTheme)
        mColorsAdapter.setColorClickListener(this)
        binding.themesRecycler.adapter = mColorsAdapter

        // initiate loads the interval fields before setListener wires the buttons that step them,
        // so the first tap starts from the stored value rather than the defaults.
        initiate()
        setListener()
    }


    private fun setListener() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.autoStartBreak.addOnStatusChangedListener { isChecked ->
            prefManager!!.autoStartSb = isChecked
        }

        binding.autoStartPomodoro.addOnStatusChangedListener { isChecked ->
            prefManager!!.autoStartPd = isChecked
        }

        // Expands or collapses the sound picker. A gone up-arrow means it is collapsed, so one tap
        // shows the up arrow and the picker, and the next tap reverses both.
        binding.alarmSoundsLayout.setOnClickListener {
            if (binding.asArrowUp.visibility == View.GONE) {
                binding.asArrowDown.visibility = View.GONE
                binding.asArrowUp.visibility = View.VISIBLE
                binding.alarmSoundHiddenLayout.visibility = View.VISIBLE
            } else {
                binding.asArrowDown.visibility = View.VISIBLE
                binding.asArrowUp.visibility = View.GONE
                binding.alarmSoundHiddenLayout.visibility = View.GONE
            }
        }

        // Each tap lowers the count by one and floors at 1. For example, 4 becomes 3, the label
        // shows "3", preferences store 3 and the widget is refreshed. At 1 the tap does nothing.
        binding.imgTiDown.setOnClickListener {
            if (TOTAL_INTERVALS > 1) {
                TOTAL_INTERVALS--

                binding.txtTotalIntervals.text = TOTAL_INTERVALS.toString()
                prefManager!!.totalIntervals = TOTAL_INTERVALS

                // The flag is set before updateWidget so that this refresh call can see it.
                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        // Raises the count by one up to 10. At 10 the tap changes nothing and nothing is saved.
        binding.imgTiUp.setOnClickListener {
            if (TOTAL_INTERVALS < 10) {
                TOTAL_INTERVALS++

                binding.txtTotalIntervals.text = TOTAL_INTERVALS.toString()
                prefManager!!.totalIntervals = TOTAL_INTERVALS

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        // Focus time steps in whole minutes within 1 to 60 and is stored as a Long. For example,
        // 25 becomes 24, the label reads "24 min" and preferences store 24L.
        binding.imgFtDown.setOnClickListener {
            if (WORK_TIME_INTERVAL > 1) {
                WORK_TIME_INTERVAL--

                binding.txtFocusTime.text = "$WORK_TIME_INTERVAL min"
                prefManager!!.workTime = WORK_TIME_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        binding.imgFtUp.setOnClickListener {
            if (WORK_TIME_INTERVAL < 60) {
                WORK_TIME_INTERVAL++

                binding.txtFocusTime.text = "$WORK_TIME_INTERVAL min"
                prefManager!!.workTime = WORK_TIME_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        // Short break uses the same 1 to 60 minute stepping and saving as focus time, stored in
        // shortBreakTime.
        binding.imgSbDown.setOnClickListener {
            if (SHORT_BREAK_INTERVAL > 1) {
                SHORT_BREAK_INTERVAL--

                binding.txtShortBreak.text = "$SHORT_BREAK_INTERVAL min"
                prefManager!!.shortBreakTime = SHORT_BREAK_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        binding.imgSbUp.setOnClickListener {
            if (SHORT_BREAK_INTERVAL < 60) {
                SHORT_BREAK_INTERVAL++

                binding.txtShortBreak.text = "$SHORT_BREAK_INTERVAL min"
                prefManager!!.shortBreakTime = SHORT_BREAK_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        // Long break follows the same pattern and is stored in longBreakTime.
        binding.imgLbDown.setOnClickListener {
            if (LONG_BREAK_INTERVAL > 1) {
                LONG_BREAK_INTERVAL--

                binding.txtLongBreak.text = "$LONG_BREAK_INTERVAL min"
                prefManager!!.longBreakTime = LONG_BREAK_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        binding.imgLbUp.setOnClickListener {
            if (LONG_BREAK_INTERVAL < 60) {
                LONG_BREAK_INTERVAL++

                binding.txtLongBreak.text = "$LONG_BREAK_INTERVAL min"
                prefManager!!.longBreakTime = LONG_BREAK_INTERVAL.toLong()

                WidgetData.setToDefault = true
                FocusTimerWidget().updateWidget(this)
            }
        }

        // Only turning notifications off sends a broadcast, with the extra nDisabled set to true.
        // Turning them on only saves the flag.
        binding.enableNotifications.addOnStatusChangedListener { isChecked ->
            prefManager ?: run { prefManager = PrefManager(this) }
            // The in-memory copy is what updateNotification checks, so it has to be kept in step
            // with the saved value.
            isNotificationsEnabled = isChecked
            prefManager!!.isNotificationsEnabled = isChecked
            if (!isChecked) {
                val intent = Intent("com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED")
                intent.putExtra("nDisabled", true)
                sendBroadcast(intent)
            }
        }

        // The aesthetic mode value is only saved here. Nothing else in this class reads it after
        // onCreate.
        binding.appearance.addOnStatusChangedListener { isChecked ->
            prefManager ?: run { prefManager = PrefManager(this) }
            isAestheticModeEnabled = isChecked
            prefManager!!.isAestheticModeEnabled = isChecked
        }

        // Both links come from string resources and go through openUrl, which handles the case
        // where no app can open them.
        binding.cdContactUs.setOnClickListener {
            val url = getString(R.string.contact_us_url)
            openUrl(url)
        }

        binding.cdPrivacyPolicy.setOnClickListener {
            val url = getString(R.string.privacy_policy_url)
            openUrl(url)
        }

    }


    /**
     * Copies the saved sound and timer values into the fields, writes them to the labels, then
     * configures the sound carousel. The minute values are stored as Long and narrowed to Int
     * here.
     */
    private fun initiate() {
        soundPosition = prefManager!!.soundPosition
        WORK_TIME_INTERVAL = prefManager!!.workTime.toInt()
        SHORT_BREAK_INTERVAL = prefManager!!.shortBreakTime.toInt()
        LONG_BREAK_INTERVAL = prefManager!!.longBreakTime.toInt()
        TOTAL_INTERVALS = prefManager!!.totalIntervals

        // soundPosition indexes ALARM_SOUNDS directly, so the saved value must be a valid index
        // into that list.
        binding.txtAlarmSound.text = ALARM_SOUNDS[soundPosition].name
        binding.txtTotalIntervals.text = TOTAL_INTERVALS.toString()
        binding.txtFocusTime.text = "$WORK_TIME_INTERVAL min"
        binding.txtShortBreak.text = "$SHORT_BREAK_INTERVAL min"
        binding.txtLongBreak.text = "$LONG_BREAK_INTERVAL min"
        mAlarmSoundsAdapter = AlarmSoundAdapter(ALARM_SOUNDS, this)
        binding.alarmSoundsRecycler.orientation = DSVOrientation.HORIZONTAL
        // The item-changed listener is what saves and previews a sound, so it is registered before
        // the adapter is attached and the carousel is positioned.
        binding.alarmSoundsRecycler.addOnItemChangedListener(alarmSoundChangeListener)
        binding.alarmSoundsRecycler.adapter = mAlarmSoundsAdapter
        // With slide-on-fling enabled, a fast enough fling can move past several items. The value
        // on the next line sets that speed threshold.
        binding.alarmSoundsRecycler.setSlideOnFling(true)
        binding.alarmSoundsRecycler.setSlideOnFlingThreshold(1000)
        binding.alarmSoundsRecycler.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime())
        // Items away from the centre shrink down to 70% of their size, so the selected sound
        // stands out.
        binding.alarmSoundsRecycler.setItemTransformer(ScaleTransformer.Builder().setMinScale(0.7f).build())
        // Starts the carousel at the saved sound rather than at the first item.
        binding.alarmSoundsRecycler.scrollToPosition(soundPosition)
    }


    /**
     * Builds an ACTION_VIEW intent and starts it only if some activity resolves it. Both the
     * no-handler case and any exception thrown while starting it end in the same short toast.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)

        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, "No app found to open url!", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "No App found to open url!", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Colour roles: themeColor is the theme colour for the background, status bar and every switch
     * thumb, switchOnColor is the track and stroke of a switch that is on, and foregroundColor
     * tints text and icons. Both switchOnColor and foregroundColor start as white, so every theme
     * except white gets white text and white switches.
     */
    private fun setColors() {
        // selectedTheme must be a valid index into THEMES, since both the saved value and adapter
        // clicks are used here without a check.
        val colors = THEMES[selectedTheme]

        val themeColor = colors.themeColor
        var switchOnColor = Color.WHITE
        var foregroundColor = Color.WHITE

        // The status bar takes the same theme colour as the background, so the screen shows one
        // colour from top to bottom.
        window.statusBarColor = themeColor

        binding.rootView.setBackgroundColor(colors.themeColor)

        // White theme: black foreground with a red accent for the switches
        if (colors.themeColor == Color.WHITE) {
            switchOnColor = ContextCompat.getColor(this, R.color.red_200)
            foregroundColor = Color.BLACK
        }

        // The back, arrow and stepper icons are tinted with a colour filter so they follow the
        // foreground colour.
        binding.imgBack.setColorFilter(foregroundColor)
        binding.img7.setColorFilter(foregroundColor)
        binding.img8.setColorFilter(foregroundColor)
        binding.asArrowDown.setColorFilter(foregroundColor)
        binding.asArrowUp.setColorFilter(foregroundColor)
        binding.imgTiDown.setColorFilter(foregroundColor)
        binding.imgTiUp.setColorFilter(foregroundColor)
        binding.imgFtUp.setColorFilter(foregroundColor)
        binding.imgFtDown.setColorFilter(foregroundColor)
        binding.imgSbUp.setColorFilter(foregroundColor)
        binding.imgSbDown.setColorFilter(foregroundColor)
        binding.imgLbUp.setColorFilter(foregroundColor)
        binding.imgLbDown.setColorFilter(foregroundColor)

        // Every static label gets the foreground colour, so the theme switch recolours them all
        // together.
        binding.txt1.setTextColor(foregroundColor)
        binding.txt2.setTextColor(foregroundColor)
        binding.txt3.setTextColor(foregroundColor)
        binding.txt4.setTextColor(foregroundColor)
        binding.txt5.setTextColor(foregroundColor)
        binding.txt6.setTextColor(foregroundColor)
        binding.txt7.setTextColor(foregroundColor)
        binding.txt8.setTextColor(foregroundColor)
        binding.txt9.setTextColor(foregroundColor)
        binding.txt10.setTextColor(foregroundColor)
        binding.txt12.setTextColor(foregroundColor)
        binding.txt13.setTextColor(foregroundColor)
        binding.txt14.setTextColor(foregroundColor)
        binding.txt15.setTextColor(foregroundColor)
        binding.txt16.setTextColor(foregroundColor)
        binding.txt17.setTextColor(foregroundColor)
        binding.txt18.setTextColor(foregroundColor)
        binding.txtN.setTextColor(foregroundColor)

        // The value labels are tinted too, so they stay readable against the new background.
        binding.txtAlarmSound.setTextColor(foregroundColor)
        binding.txtTotalIntervals.setTextColor(foregroundColor)
        binding.txtFocusTime.setTextColor(foregroundColor)
        binding.txtShortBreak.setTextColor(foregroundColor)
        binding.txtLongBreak.setTextColor(foregroundColor)

        // The thumb is themeColor in both states. Only the track and stroke switch between
        // foregroundColor when off and switchOnColor when on. The same scheme is repeated for the
        // other three switches.
        binding.appearance.run {
            setBackgroundColorOnSwitchOff(foregroundColor)
            setThumbColorOnSwitchOn(themeColor)
            setStrokeColorOnSwitchOff(foregroundColor)
            setBackgroundColorOnSwitchOn(switchOnColor)
            setThumbColorOnSwitchOff(themeColor)
            setStrokeColorOnSwitchOn(switchOnColor)
        }

        binding.autoStartBreak.run {
            setBackgroundColorOnSwitchOff(foregroundColor)
            setThumbColorOnSwitchOn(themeColor)
            setStrokeColorOnSwitchOff(foregroundColor)
            setBackgroundColorOnSwitchOn(switchOnColor)
            setThumbColorOnSwitchOff(themeColor)
            setStrokeColorOnSwitchOn(switchOnColor)
        }

        binding.autoStartPomodoro.run {
            setBackgroundColorOnSwitchOff(foregroundColor)
            setThumbColorOnSwitchOn(themeColor)
            setStrokeColorOnSwitchOff(foregroundColor)
            setBackgroundColorOnSwitchOn(switchOnColor)
            setThumbColorOnSwitchOff(themeColor)
            setStrokeColorOnSwitchOn(switchOnColor)
        }

        binding.enableNotifications.run {
            setBackgroundColorOnSwitchOff(foregroundColor)
            setThumbColorOnSwitchOn(themeColor)
            setStrokeColorOnSwitchOff(foregroundColor)
            setBackgroundColorOnSwitchOn(switchOnColor)
            setThumbColorOnSwitchOff(themeColor)
            setStrokeColorOnSwitchOn(switchOnColor)
        }

    }


    /**
     * The preview player is released before the activity is torn down, so a preview still playing
     * does not keep holding the player.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }


    /**
     * The order is save and recolour, then refresh the widget, then notify, so the broadcast goes
     * out only after the new theme is stored.
     */
    override fun onColorClick(position: Int) {
        selectedTheme = position
        applyUpdatedColors()
        updateNotification()
    }


    private fun applyUpdatedColors() {
        // The new theme is saved before setColors and the widget refresh.
        prefManager!!.selectedTheme = selectedTheme
        setColors()

        // changeTheme, rather than setToDefault, is the flag set for a colour change before the
        // widget refresh.
        WidgetData.changeTheme = true
        FocusTimerWidget().updateWidget(this)
    }


    /**
     * Sends the colour-change broadcast only while notifications are on, checked against the
     * in-memory flag that the toggle updates.
     */
    private fun updateNotification() {
        if (isNotificationsEnabled) {
            val intent = Intent("com.zaldaria.focustimer.fragment.HomeFragment.ACTION_CLICKED")
            intent.putExtra("shouldChangeColors", true)
            sendBroadcast(intent)
        }
    }

    //  SOUND SELECTOR LISTENERS
    private val alarmSoundChangeListener =
        DiscreteScrollView.OnItemChangedListener<AlarmSoundAdapter.ViewHolder> { holder: AlarmSoundAdapter.ViewHolder?, position: Int ->
            binding.txtAlarmSound.text = ALARM_SOUNDS[position].name
            // Each centred sound is saved at once and played as a preview. A sound that is still
            // playing is stopped first so two previews never overlap, and the old player released.
            prefManager!!.soundPosition = position
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
            }
            mediaPlayer = MediaPlayer.create(
                this@CustomizeTimerActivity,
                ALARM_SOUNDS[position].sound
            )
            // Looping is turned off so each preview plays once and then stops.
            mediaPlayer!!.isLooping = false
            mediaPlayer!!.start()
        }

}
