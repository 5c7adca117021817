/*
 * Pairs a colour int with a background drawable resource id; both fields are mutable.
 */
package com.zaldaria.focustimer.model

data class AppThemeColors (
    var themeColor: Int,
    var bgImage: Int
)
