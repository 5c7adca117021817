/*
 * Runs one-time setup when the application process starts, through Application.onCreate.
 */
package com.zaldaria.focustimer.utils

import android.app.Application

class BaseApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        DiscreteScrollViewOptions.init(this)
    }
}
