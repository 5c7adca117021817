package com.zaldaria.focustimer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.zaldaria.focustimer.databinding.ActivitySplashBinding
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var prefManager: PrefManager? = null
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefManager = PrefManager(this)

        // selectedTheme is used as an index into Constants.THEMES, so it must stay within that
        // list's bounds.
        val theme = prefManager!!.selectedTheme
        val color = Constants.THEMES[theme].themeColor

        window.statusBarColor = color
        binding.parent.setBackgroundColor(color)

        // Opens MainActivity after 1500 ms, unless the splash is closed first. finish() drops the
        // splash from the back stack, so Back does not return to it.
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1500)

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
