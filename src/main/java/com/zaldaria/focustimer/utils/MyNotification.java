/*
 * Builds a custom timer notification from the notification_timer layout and keeps it current. The
 * constructor fills one RemoteViews with button broadcasts and theme colors. It then prepares
 * either a platform Notification.Builder through OreoNotification on API 26 and above, or a
 * NotificationCompat.Builder below that, but posts nothing itself. updateNotification,
 * updateNotificationTime, playPauseNotification and updateColors each change the shared
 * RemoteViews and repost it under the same notificationId, replacing the earlier notification.
 * clearNotification cancels it. Each repost runs only when the constructor set up that API level's
 * wrapper or manager.
 */
package com.zaldaria.focustimer.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zaldaria.focustimer.R;
import com.zaldaria.focustimer.activity.MainActivity;
import com.zaldaria.focustimer.model.AppThemeColors;

import java.util.concurrent.TimeUnit;

public class MyNotification {

    /**
     * The notification with ID 1 broadcasts its button clicks under this action, and any other ID
     * uses BROADCAST_ACTION2, so receivers can tell two timer notifications apart.
     */
    public final static String BROADCAST_ACTION1 = "com.zaldaria.focustimer.ACTION_NOTIFICATION_CLICKED1";
    public final static String BROADCAST_ACTION2 = "com.zaldaria.focustimer.ACTION_NOTIFICATION_CLICKED2";
    /**
     * These IDs travel as the ACTION_ID extra and also serve as PendingIntent request codes, which
     * keeps the four button intents distinct.
     */
    public final static int NEXT_ACTION_ID = 11;
    public final static int REFRESH_ACTION_ID = 12;
    public final static int PLAY_ACTION_ID = 13;
    public final static int PAUSE_ACTION_ID = 14;
    /**
     * Set only on API 26 and above, by sendOreoNotification, and reused by every repost on that
     * path.
     */
    private Notification.Builder oreoBuilder = null;
    /**
     * Set only below API 26, by sendNotification, together with notificationManager.
     */
    private NotificationCompat.Builder builder = null;
    private OreoNotification oreoNotification = null;
    private NotificationManager notificationManager = null;
    /**
     * The single RemoteViews used for both the collapsed and expanded layouts. Every update method
     * mutates it in place and rebuilds from it, so earlier changes such as icon visibility
     * persist.
     */
    private RemoteViews nView = null;
    /**
     * Used for every notify and cancel, so each post replaces the same notification.
     */
    private int notificationId;

    public MyNotification(Context context, int notificationId) {
        this.notificationId = notificationId;
        nView = new RemoteViews(context.getPackageName(), R.layout.notification_timer);
        PrefManager pref = new PrefManager(context);
        // The theme selected in PrefManager indexes Constants' THEMES list, and its color drives
        // all three colors below.
        final AppThemeColors themeColors = Constants.Companion.getTHEMES().get(pref.getSelectedTheme());
        int bg_color = themeColors.getThemeColor();
        // A white theme gets red_200 icons and black text so they stay visible on the white
        // background. Any other theme color gets white icons and white text.
        int indicator_color = themeColors.getThemeColor() == Color.WHITE ?  ContextCompat.getColor(context, R.color.red_200): Color.WHITE;
        int text_color = themeColors.getThemeColor() == Color.WHITE ?  Color.BLACK: Color.WHITE;

        //intents
        Intent nextIntent, refreshIntent, playIntent, pauseIntent;
        PendingIntent nextPendingIntent, refreshPendingIntent, playPendingIntent, pausePendingIntent;

        // Both branches build the same four intents and differ only in the action string.
        if (this.notificationId == 1){
            //intents
            nextIntent = new Intent(BROADCAST_ACTION1).putExtra("ACTION_ID", NEXT_ACTION_ID);//broadcast
            refreshIntent = new Intent(BROADCAST_ACTION1).putExtra("ACTION_ID", REFRESH_ACTION_ID);//broadcast
            playIntent = new Intent(BROADCAST_ACTION1).putExtra("ACTION_ID", PLAY_ACTION_ID);//broadcast
            pauseIntent = new Intent(BROADCAST_ACTION1).putExtra("ACTION_ID", PAUSE_ACTION_ID);//broadcast

            // Apps targeting Android 12 or later must declare PendingIntent mutability, hence
            // FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent,
            // and extras alone do not make intents differ, so the distinct request codes keep the
            // four actions from overwriting each other.
            nextPendingIntent = PendingIntent.getBroadcast(context, NEXT_ACTION_ID, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            refreshPendingIntent = PendingIntent.getBroadcast(context, REFRESH_ACTION_ID, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            playPendingIntent = PendingIntent.getBroadcast(context, PLAY_ACTION_ID, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            pausePendingIntent = PendingIntent.getBroadcast(context, PAUSE_ACTION_ID, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            nView.setOnClickPendingIntent(R.id.iconNext, nextPendingIntent);
            nView.setOnClickPendingIntent(R.id.iconRefresh, refreshPendingIntent);
            nView.setOnClickPendingIntent(R.id.iconPause, pausePendingIntent);
            nView.setOnClickPendingIntent(R.id.iconPlay, playPendingIntent);

        }else {
            //intents
            nextIntent = new Intent(BROADCAST_ACTION2).putExtra("ACTION_ID", NEXT_ACTION_ID);//broadcast
            refreshIntent = new Intent(BROADCAST_ACTION2).putExtra("ACTION_ID", REFRESH_ACTION_ID);//broadcast
            playIntent = new Intent(BROADCAST_ACTION2).putExtra("ACTION_ID", PLAY_ACTION_ID);//broadcast
            pauseIntent = new Intent(BROADCAST_ACTION2).putExtra("ACTION_ID", PAUSE_ACTION_ID);//broadcast

            nextPendingIntent = PendingIntent.getBroadcast(context, NEXT_ACTION_ID, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            refreshPendingIntent = PendingIntent.getBroadcast(context, REFRESH_ACTION_ID, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            playPendingIntent = PendingIntent.getBroadcast(context, PLAY_ACTION_ID, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            pausePendingIntent = PendingIntent.getBroadcast(context, PAUSE_ACTION_ID, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            nView.setOnClickPendingIntent(R.id.iconNext, nextPendingIntent);
            nView.setOnClickPendingIntent(R.id.iconRefresh, refreshPendingIntent);
            nView.setOnClickPendingIntent(R.id.iconPause, pausePendingIntent);
            nView.setOnClickPendingIntent(R.id.iconPlay, playPendingIntent);

        }

        nView.setTextColor(R.id.nTitle,text_color);
        nView.setTextColor(R.id.nMessage,text_color);
        nView.setTextColor(R.id.nTime,text_color);
        nView.setTextColor(R.id.nTimeTotal,text_color);
        // setColorFilter is invoked by name on each ImageView through RemoteViews. It tints the
        // background with the theme color and each button with the icon color.
        nView.setInt(R.id.bgView, "setColorFilter", bg_color);
        nView.setInt(R.id.iconRefresh, "setColorFilter", indicator_color);
        nView.setInt(R.id.iconPause, "setColorFilter", indicator_color);
        nView.setInt(R.id.iconPlay, "setColorFilter", indicator_color);
        nView.setInt(R.id.iconNext, "setColorFilter", indicator_color);

        // Only prepares the builder for this API level; the notification first appears when one of
        // the update methods calls notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendOreoNotification(context);
        } else {
            sendNotification(context);
        }
    }

    /**
     * Recomputes the theme colors exactly as the constructor does and reposts, so a theme change
     * shows without rebuilding the object.
     */
    public void updateColors(Context context) {
        if (nView != null){
            PrefManager pref = new PrefManager(context);
            final AppThemeColors themeColors = Constants.Companion.getTHEMES().get(pref.getSelectedTheme());
            int bg_color = themeColors.getThemeColor();
            int indicator_color = themeColors.getThemeColor() == Color.WHITE ?  ContextCompat.getColor(context, R.color.red_200): Color.WHITE;
            int text_color = themeColors.getThemeColor() == Color.WHITE ?  Color.BLACK: Color.WHITE;

            nView.setTextColor(R.id.nTitle, text_color);
            nView.setTextColor(R.id.nMessage, text_color);
            nView.setTextColor(R.id.nTime, text_color);
            nView.setTextColor(R.id.nTimeTotal, text_color);
            nView.setInt(R.id.bgView, "setColorFilter", bg_color);
            nView.setInt(R.id.iconRefresh, "setColorFilter", indicator_color);
            nView.setInt(R.id.iconPause, "setColorFilter", indicator_color);
            nView.setInt(R.id.iconPlay, "setColorFilter", indicator_color);
            nView.setInt(R.id.iconNext, "setColorFilter", indicator_color);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // oreoNotification and oreoBuilder are assigned together in sendOreoNotification,
                // so a non-null wrapper means the builder is ready.
                if (oreoNotification != null){
                    // The content views are set again before each build, so the builder takes the
                    // RemoteViews in its current state.
                    oreoBuilder.setCustomContentView(nView)
                            .setCustomBigContentView(nView);
                    try {
                        // notify with the same notificationId replaces the shown notification;
                        // failures are only logged.
                        oreoNotification.getManager().notify(notificationId, oreoBuilder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 111: " + e.getMessage());
                    }
                }
            } else {
                if (notificationManager != null){
                    // Below API 24 only setContent attaches the custom view. From 24 on, the same
                    // RemoteViews serves as both the normal and the big content.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.setCustomContentView(nView)
                                .setCustomBigContentView(nView);
                    } else {
                        builder.setContent(nView);
                    }
                    try {
                        notificationManager.notify(notificationId, builder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 124: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Cancels by notificationId through whichever manager this API level set up. Any exception is
     * swallowed, and nothing happens if the constructor did not prepare that path.
     */
    public void clearNotification(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (oreoNotification != null){
                try {
                    oreoNotification.getManager().cancel(notificationId);
                } catch (Exception ignored){ }
            }
        } else {
            if (notificationManager != null){
                try {
                    notificationManager.cancel(notificationId);
                } catch (Exception ignored){ }
            }
        }
    }

    /**
     * Rewrites the title, message, both times and the progress bar, then reposts;
     * updateNotificationTime does the same without touching title and message.
     */
    public void updateNotification(String title, String message1, String message2, long timeRemaining, long totalTime){
        if (nView != null) {
            nView.setTextViewText(R.id.nTitle, title);
            // Both messages share one text view, separated by a line break.
            nView.setTextViewText(R.id.nMessage, message1 + "\n" + message2);
            // Each part is found by subtracting the whole larger units. For example, 3,725,000 ms
            // gives 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds, shown as 01:02:05.
            nView.setTextViewText(R.id.nTime, String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(timeRemaining),
                    TimeUnit.MILLISECONDS.toMinutes(timeRemaining) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeRemaining)),
                    TimeUnit.MILLISECONDS.toSeconds(timeRemaining) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))));

            nView.setTextViewText(R.id.nTimeTotal, String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(totalTime),
                    TimeUnit.MILLISECONDS.toMinutes(totalTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalTime)),
                    TimeUnit.MILLISECONDS.toSeconds(totalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTime))));

            // The bar's maximum is the total in seconds and its value is the remaining seconds, so
            // it empties as time runs down. A total of 1,500,000 ms with 900,000 ms left gives max
            // 1500 and progress 900.
            nView.setProgressBar(R.id.timeSeekbar, (int) totalTime / 1000, (int) timeRemaining / 1000, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (oreoNotification != null){
                    oreoBuilder.setCustomContentView(nView).setCustomBigContentView(nView);
                    try {
                        oreoNotification.getManager().notify(notificationId, oreoBuilder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 177: " + e.getMessage());
                    }
                }
            } else {
                if (notificationManager != null){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.setCustomContentView(nView)
                                .setCustomBigContentView(nView);
                    } else {
                        builder.setContent(nView);
                    }
                    try {
                        notificationManager.notify(notificationId, builder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 190: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * play true means the timer is running, so the pause control shows and play hides; false does
     * the opposite. After this call exactly one of the two is visible.
     */
    public void playPauseNotification(boolean play){
        if (nView != null){
            if (play){
                nView.setViewVisibility(R.id.iconPlay, View.GONE);
                nView.setViewVisibility(R.id.iconPause, View.VISIBLE);
            } else {
                nView.setViewVisibility(R.id.iconPause, View.GONE);
                nView.setViewVisibility(R.id.iconPlay, View.VISIBLE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (oreoNotification != null){
                    oreoBuilder.setCustomContentView(nView).setCustomBigContentView(nView);
                    try {
                        oreoNotification.getManager().notify(notificationId, oreoBuilder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 214: " + e.getMessage());
                    }
                }
            } else {
                if (notificationManager != null){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.setCustomContentView(nView).setCustomBigContentView(nView);
                    } else {
                        builder.setContent(nView);
                    }
                    try {
                        notificationManager.notify(notificationId, builder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 227: " + e.getMessage());
                    }
                }
            }

        }
    }

    /**
     * Suited to per-tick updates: it changes only the two times and the progress bar, keeping the
     * title and message from the last updateNotification.
     */
    public void updateNotificationTime(long timeRemaining, long totalTime){
        if (nView != null) {
            nView.setTextViewText(R.id.nTime, String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(timeRemaining),
                    TimeUnit.MILLISECONDS.toMinutes(timeRemaining) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeRemaining)),
                    TimeUnit.MILLISECONDS.toSeconds(timeRemaining) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))));

            nView.setTextViewText(R.id.nTimeTotal, String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(totalTime),
                    TimeUnit.MILLISECONDS.toMinutes(totalTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalTime)),
                    TimeUnit.MILLISECONDS.toSeconds(totalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTime))));

            // Same seconds conversion as updateNotification, so the maximum and progress agree
            // between the two methods.
            nView.setProgressBar(R.id.timeSeekbar, (int) totalTime / 1000, (int) timeRemaining / 1000, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (oreoNotification != null){
                    oreoBuilder.setCustomContentView(nView).setCustomBigContentView(nView);
                    try {
                        oreoNotification.getManager().notify(notificationId, oreoBuilder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 257: " + e.getMessage());
                    }
                }
            } else {
                if (notificationManager != null){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.setCustomContentView(nView).setCustomBigContentView(nView);
                    } else {
                        builder.setContent(nView);
                    }
                    try {
                        notificationManager.notify(notificationId, builder.build());
                    } catch (Exception e){
                        Log.e("MyNotification", "Line 270: " + e.getMessage());
                    }
                }
            }

        }
    }

    /**
     * Tapping the notification opens MainActivity. CLEAR_TOP with SINGLE_TOP brings an existing
     * instance forward and clears the activities above it instead of stacking a new one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void sendOreoNotification(Context context){
        //intent
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        oreoNotification = new OreoNotification(context);
        // OreoNotification returns the platform builder, given the default notification sound and
        // the logo's resource ID as a string. The custom views are attached here so the first
        // notify shows the timer layout.
        oreoBuilder = oreoNotification.getOreoNotification(notificationSound, String.valueOf(R.drawable.ic_logo))
                .setContentIntent(pendingIntent)
                .setCustomContentView(nView)
                .setCustomBigContentView(nView);
    }

    /**
     * Counterpart of sendOreoNotification below API 26: it builds the compat builder and looks up
     * the NotificationManager but posts nothing.
     */
    private void sendNotification(Context context){

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setOnlyAlertOnce keeps the frequent reposts from replaying the sound, and
        // setAutoCancel(false) keeps a tap from dismissing the notification.
        builder = new NotificationCompat.Builder(context, "com.zaldaria.focustimer")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_logo)
                .setSound(notificationSound)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(nView)
                    .setCustomBigContentView(nView);
        } else {
            builder.setContent(nView);
        }

        // Assigned last; the update methods check this field, so until it is set the pre-26 path
        // reposts nothing.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    }

}
