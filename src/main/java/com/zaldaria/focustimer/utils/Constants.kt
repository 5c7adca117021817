/*
 * Holds fixed lookup tables: the alarm sounds a user can pick and the pairings of theme colour
 * with background image.
 */
package com.zaldaria.focustimer.utils

import android.graphics.Color
import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.model.AlarmSound
import com.zaldaria.focustimer.model.AppThemeColors

class Constants {
    companion object {
        /**
         * Ten sounds, each pairing a raw audio resource id with its display name. The order of the
         * entries gives each sound its position, so reordering them changes what a stored position
         * selects.
         */
        val ALARM_SOUNDS= mutableListOf(
            AlarmSound(R.raw.announce, "Announce"),
            AlarmSound(R.raw.beep, "Beep"),
            AlarmSound(R.raw.bell, "Bell"),
            AlarmSound(R.raw.correct, "Correct"),
            AlarmSound(R.raw.doorbell, "Doorbell"),
            AlarmSound(R.raw.emergency, "Emergency"),
            AlarmSound(R.raw.guitar, "Guitar"),
            AlarmSound(R.raw.hailing, "Hailing"),
            AlarmSound(R.raw.magic, "Magic"),
            AlarmSound(R.raw.success, "Success")
            )

            /**
             * Thirteen themes, built when the companion is first accessed. parseColor turns each
             * six-digit hex string into an opaque ARGB int, so "#D34348" becomes 0xFFD34348; an
             * invalid string would throw at that point.
             */
            val THEMES= listOf(
                AppThemeColors(Color.parseColor("#FFFFFF"), R.drawable.img2),
                AppThemeColors(Color.parseColor("#D34348"), R.drawable.img2),
                AppThemeColors(Color.parseColor("#1E1D17"), R.drawable.img3),
                AppThemeColors(Color.parseColor("#D7A5B2"), R.drawable.img4),
                AppThemeColors(Color.parseColor("#E1BE92"), R.drawable.img5),
                AppThemeColors(Color.parseColor("#F5CF5F"), R.drawable.img6),
                AppThemeColors(Color.parseColor("#488CB9"), R.drawable.img7),
                AppThemeColors(Color.parseColor("#AABFEB"), R.drawable.img8),
                AppThemeColors(Color.parseColor("#F2EB80"), R.drawable.img9),
                AppThemeColors(Color.parseColor("#348282"), R.drawable.img10),
                AppThemeColors(Color.parseColor("#8D5FCB"), R.drawable.img11),
                AppThemeColors(Color.parseColor("#BDA9E9"), R.drawable.img12),
                AppThemeColors(Color.parseColor("#ABC47A"), R.drawable.img13)
            )
    }
}
