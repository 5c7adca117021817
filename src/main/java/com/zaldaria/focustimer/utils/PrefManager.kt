package com.zaldaria.focustimer.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Wraps the FocusTimerSp preferences file. context must not be null, or construction throws a
 * NullPointerException.
 */
class PrefManager(context: Context?) {

    private val PREF_NAME = "FocusTimerSp"
    /**
     * 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    var PRIVATE_MODE = 0

    var _context: Context?
    var pref: SharedPreferences?
    var editor: SharedPreferences.Editor?

    private val IS_AUTO_START_PD = "AutoStartPd"
    private val IS_AUTO_START_SB = "AutoStartSb"
    private val WORK_TIME = "workTime"
    private val SHORT_BREAK_TIME = "shortBreakTime"
    private val LONG_BREAK_TIME = "longBreakTime"
    private val TOTAL_INTERVALS = "totalIntervals"
    private val ALARM_SOUND_POSITION = "alarmSoundPosition"
    private val NOTIFICATIONS_ENABLED = "isNotificationsEnabled"
    private val AESTHETIC_MODE_ENABLED = "isAestheticModeEnabled"
    private var SELECTED_THEME = "selectedTheme"


    init {
        _context = context
        pref = context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // One editor is created here and reused by every setter. Each setter puts a single value
        // and commits it at once.
        editor = pref!!.edit()
    }

    fun getAutoStartPd():Boolean {
        return pref!!.getBoolean(IS_AUTO_START_PD, false)
    }

    fun setAutoStartPd(autoStartPd: Boolean) {
        editor!!.putBoolean(IS_AUTO_START_PD, autoStartPd)
        // commit writes synchronously and blocks the calling thread until the write finishes.
        // Every setter in this class does the same.
        editor!!.commit()
    }

    fun getAutoStartSb():Boolean {
        return pref!!.getBoolean(IS_AUTO_START_SB, false)
    }

    fun setAutoStartSb(autoStartSb: Boolean) {
        editor!!.putBoolean(IS_AUTO_START_SB, autoStartSb)
        editor!!.commit()
    }

    fun getWorkTime(): Long {
        // Defaults are 25 for work, 5 for a short break and 15 for a long break. The values are
        // returned exactly as callers stored them, with no range check.
        return pref!!.getLong(WORK_TIME, 25)
    }

    fun setWorkTime(time: Long) {
        editor!!.putLong(WORK_TIME, time)
        editor!!.commit()
    }

    fun getShortBreakTime(): Long {
        return pref!!.getLong(SHORT_BREAK_TIME, 5)
    }

    fun setShortBreakTime(time: Long) {
        editor!!.putLong(SHORT_BREAK_TIME, time)
        editor!!.commit()
    }

    fun getLongBreakTime(): Long {
        return pref!!.getLong(LONG_BREAK_TIME, 15)
    }

    fun setLongBreakTime(time: Long) {
        editor!!.putLong(LONG_BREAK_TIME, time)
        editor!!.commit()
    }

    fun getTotalIntervals(): Int {
        // Four intervals unless the user has saved another count.
        return pref!!.getInt(TOTAL_INTERVALS, 4)
    }

    fun setTotalIntervals(number: Int) {
        editor!!.putInt(TOTAL_INTERVALS, number)
        editor!!.commit()
    }

    fun getSoundPosition(): Int {
        return pref!!.getInt(ALARM_SOUND_POSITION, 0)
    }

    fun setSoundPosition(position: Int) {
        editor!!.putInt(ALARM_SOUND_POSITION, position)
        editor!!.commit()
    }

    fun isNotificationsEnabled(): Boolean {
        // Notifications are the only flag that defaults to on. The auto-start and aesthetic flags
        // default to off.
        return pref!!.getBoolean(NOTIFICATIONS_ENABLED, true)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        editor!!.putBoolean(NOTIFICATIONS_ENABLED, enabled)
        editor!!.commit()
    }

    fun isAestheticModeEnabled(): Boolean {
        return pref!!.getBoolean(AESTHETIC_MODE_ENABLED, false)
    }

    fun setAestheticModeEnabled(enabled: Boolean) {
        editor!!.putBoolean(AESTHETIC_MODE_ENABLED, enabled)
        editor!!.commit()
    }

    fun setSelectedTheme(position: Int) {
        editor!!.putInt(SELECTED_THEME, position)
        editor!!.commit()
    }

    fun getSelectedTheme(): Int {
        return pref!!.getInt(SELECTED_THEME, 0)
    }
}
