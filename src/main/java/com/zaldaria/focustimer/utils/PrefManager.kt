/*
 * Persists the timer's settings in one private SharedPreferences file and exposes each setting as
 * a property whose getter reads the file and whose setter writes to it. The constructor opens the
 * file and a single editor that every setter reuses. Each setter puts one key and then commits, so
 * the value is on disk by the time the assignment returns. Getters supply fixed defaults for keys
 * that have never been written.
 */
package com.zaldaria.focustimer.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(context: Context?) {

    /**
     * Every PrefManager opens this same file name, so separate instances read and write the same
     * values.
     */
    private val PREF_NAME = "FocusTimerSp"
    var PRIVATE_MODE = Context.MODE_PRIVATE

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
        // A null context throws here, even though the parameter type is nullable.
        pref = context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref!!.edit()
    }

    var autoStartPd: Boolean
    get() {
        return pref!!.getBoolean(IS_AUTO_START_PD, false)
    }

    set(autoStartPd) {
        editor!!.putBoolean(IS_AUTO_START_PD, autoStartPd)
        // commit() writes synchronously on the calling thread, and its success result is ignored.
        editor!!.commit()
    }

    var autoStartSb: Boolean
    get() {
        return pref!!.getBoolean(IS_AUTO_START_SB, false)
    }

    set(autoStartSb) {
        editor!!.putBoolean(IS_AUTO_START_SB, autoStartSb)
        editor!!.commit()
    }

    var workTime: Long
    get() {
        // Defaults when unset: work 25, short break 5, long break 15, and 4 intervals below.
        return pref!!.getLong(WORK_TIME, 25)
    }

    set(time) {
        editor!!.putLong(WORK_TIME, time)
        editor!!.commit()
    }

    var shortBreakTime: Long
    get() {
        return pref!!.getLong(SHORT_BREAK_TIME, 5)
    }

    set(time) {
        editor!!.putLong(SHORT_BREAK_TIME, time)
        editor!!.commit()
    }

    var longBreakTime: Long
    get() {
        return pref!!.getLong(LONG_BREAK_TIME, 15)
    }

    set(time) {
        editor!!.putLong(LONG_BREAK_TIME, time)
        editor!!.commit()
    }

    var totalIntervals: Int
    get() {
        return pref!!.getInt(TOTAL_INTERVALS, 4)
    }

    set(number) {
        editor!!.putInt(TOTAL_INTERVALS, number)
        editor!!.commit()
    }

    var soundPosition: Int
    get() {
        // The default of 0 is the first sound if it is read as an index into
        // Constants.ALARM_SOUNDS.
        return pref!!.getInt(ALARM_SOUND_POSITION, 0)
    }

    set(position) {
        editor!!.putInt(ALARM_SOUND_POSITION, position)
        editor!!.commit()
    }

    var isNotificationsEnabled: Boolean
    get() {
        return pref!!.getBoolean(NOTIFICATIONS_ENABLED, true)
    }

    set(enabled) {
        editor!!.putBoolean(NOTIFICATIONS_ENABLED, enabled)
        editor!!.commit()
    }

    var isAestheticModeEnabled: Boolean
    get() {
        return pref!!.getBoolean(AESTHETIC_MODE_ENABLED, false)
    }

    set(enabled) {
        editor!!.putBoolean(AESTHETIC_MODE_ENABLED, enabled)
        editor!!.commit()
    }

    var selectedTheme: Int
    set(position) {
        editor!!.putInt(SELECTED_THEME, position)
        editor!!.commit()
    }

    get() {
        // The default of 0 is the first entry if it is read as an index into Constants.THEMES.
        return pref!!.getInt(SELECTED_THEME, 0)
    }
}
