package com.zaldaria.focustimer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

/**
 * Thin wrappers over API 26 constructors and calls. Callers must check the API level before using
 * them.
 */
public final class MyNotification$$ExternalSyntheticApiModelOutline0 {
    public static Notification.Builder createBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static NotificationChannel createChannel(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    /**
     * Uses the registerReceiver overload that takes flags, which exists from API 26.
     */
    public static Intent registerReceiver(FragmentActivity fragmentActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return fragmentActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    /**
     * Does nothing.
     */
    public static void noOp() {
    }
}
