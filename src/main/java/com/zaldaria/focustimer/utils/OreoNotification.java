/*
 * Registers the app's notification channel when constructed and builds notifications that post to
 * it. The constructor calls getManager, which looks up the NotificationManager once and caches it,
 * and then creates the channel. Because of that order, the channel exists before any builder is
 * handed out.
 */
package com.zaldaria.focustimer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * API 26+ side of MyNotification: creates the app's notification channel and hands out builders
 * on it.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class OreoNotification extends ContextWrapper {

    private static final String CHANNEL_ID = "com.zaldaria.focustimer";
    private static final String CHANNEL_NAME = "FocusTimer";
    private NotificationManager notificationManager;

    public OreoNotification(Context base) {
        super(base);
        // Android keeps one channel per id. Each new instance registers the same channel again; it
        // does not add a second one.
        NotificationChannel channel = OreoApi.createChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        getManager().createNotificationChannel(channel);
    }

    public NotificationManager getManager() {
        if (notificationManager == null) {
            // Filled on first use, which is the constructor's own call, and reused on every call
            // after that.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * icon is a drawable resource id written as a decimal string.
     */
    public Notification.Builder getOreoNotification(Uri sound, String icon) {
        // Integer.parseInt throws NumberFormatException if icon is not a decimal integer. With
        // only-alert-once, reposting under the same id updates the notification without sound
        // after the first alert. With auto-cancel off, tapping the notification leaves it in the
        // shade.
        return OreoApi.createBuilder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(Integer.parseInt(icon))
                .setSound(sound)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false);
    }
}
