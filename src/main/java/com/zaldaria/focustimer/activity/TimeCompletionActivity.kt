/*
 * Shows a completion screen painted in the stored theme's color, with a back button that only
 * closes the activity.
 */
package com.zaldaria.focustimer.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldaria.focustimer.databinding.ActivityTimeCompletionBinding
import com.zaldaria.focustimer.model.AppThemeColors
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager

class TimeCompletionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTimeCompletionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeCompletionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var themeColor: AppThemeColors =
            Constants.THEMES[PrefManager(this).selectedTheme]

        window.statusBarColor = themeColor.themeColor
        binding.rootView.setBackgroundColor(themeColor.themeColor)

        // Any theme color other than white turns the back icon and both texts white so they stay
        // readable. On the white theme they keep the colors from the layout.
        if (themeColor.themeColor != Color.WHITE) {
            binding.imgBack.setColorFilter(Color.WHITE)
            binding.txt1.setTextColor(Color.WHITE)
            binding.txt2.setTextColor(Color.WHITE)
        }

        binding.btnBack.setOnClickListener { finish() }
    }
}
