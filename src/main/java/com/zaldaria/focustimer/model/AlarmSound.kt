/*
 * Pairs a raw sound resource id with the name shown for it.
 */
package com.zaldaria.focustimer.model

data class AlarmSound (val sound: Int, val name: String)
