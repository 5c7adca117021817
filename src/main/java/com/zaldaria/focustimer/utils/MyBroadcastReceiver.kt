/*
 * Forwards an integer action id, carried as an extra on a broadcast, to the HomeFragment the
 * receiver was built with.
 */
package com.zaldaria.focustimer.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zaldaria.focustimer.fragment.HomeFragment

class MyBroadcastReceiver(private val fragment: HomeFragment): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || !intent.hasExtra("ACTION_ID")) {
            return
        }
        // The -1 default comes back only when the extra exists but does not hold an int.
        val actionId = intent.getIntExtra("ACTION_ID", -1)
        fragment.updateFragment(actionId)
    }
}
