/*
 * Static one-line wrappers around API 26 platform calls, each forwarding its arguments unchanged:
 * a channel-bound Notification.Builder, a NotificationChannel, and the registerReceiver overload
 * that takes flags. noOp has an empty body.
 */
package com.zaldaria.focustimer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

public final class OreoApi {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Intent registerReceiver(FragmentActivity activity, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Returns whatever registerReceiver returns: the first matching sticky broadcast, or null.
        return activity.registerReceiver(receiver, filter, flags);
    }

    public static void noOp() {
    }
}
