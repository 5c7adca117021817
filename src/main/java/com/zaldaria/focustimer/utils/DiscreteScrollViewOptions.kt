package com.zaldaria.focustimer.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zaldaria.focustimer.R

/**
 * The sound picker's item transition time, stored under R.string.pref_key_transition_time.
 * BaseApplication calls init once per process.
 */
object DiscreteScrollViewOptions {

    private const val DEFAULT_TRANSITION_TIME = 150

    private lateinit var pref: SharedPreferences
    private lateinit var keyTransitionTime: String

    fun init(context: Context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context)
        keyTransitionTime = context.getString(R.string.pref_key_transition_time)
    }

    fun getTransitionTime(): Int {
        return pref.getInt(keyTransitionTime, DEFAULT_TRANSITION_TIME)
    }
}
