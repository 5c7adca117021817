/*
 * Shows the main screen: it ties the bottom navigation bar to the navigation controller of
 * fragmentContainer, and colors the status bar and root background with the color of the theme
 * index stored in PrefManager. onCreate reads that index and applies the color once. Each onResume
 * reads the index again and repaints only when it differs from the cached selectedTheme, so a
 * theme chosen on another screen shows when this activity comes back.
 */
package com.zaldaria.focustimer.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.databinding.ActivityMainBinding
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private var prefManager: PrefManager? = null
    private var selectedTheme: Int = 0

    override fun onResume() {
        super.onResume()

        if(prefManager == null){
            prefManager = PrefManager(this)
        }

        val updatedTheme: Int = prefManager!!.selectedTheme

        // Comparing with the cached index skips needless repaints; for example, a stored 2 against
        // a cached 0 repaints with THEMES[2] and caches 2.
        if(updatedTheme!=selectedTheme){
            selectedTheme = updatedTheme
            window.statusBarColor=Constants.THEMES[selectedTheme].themeColor
            binding.root.setBackgroundColor(Constants.THEMES[selectedTheme].themeColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefManager = PrefManager(this)
        selectedTheme = prefManager!!.selectedTheme

        window.statusBarColor=Constants.THEMES[selectedTheme].themeColor
        binding.root.setBackgroundColor(Constants.THEMES[selectedTheme].themeColor)

        val navController = findNavController(R.id.fragmentContainer)
        binding.bottomNav.setupWithNavController(navController)
    }
}
