/*
 * Holds typed references to the children of the notification_timer layout: background image, play,
 * pause, next and refresh controls, icon, title, message, remaining and total time texts, and
 * progress bar. It is built through the inflate overloads or through bind. bind checks the eleven
 * children in field order and throws a NullPointerException for the first one it cannot find.
 * MyNotification drives the same layout and IDs through RemoteViews, so renaming an ID in the
 * layout has to be matched in both places.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

public final class NotificationTimerBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; no public field mirrors it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgView;

    /**
     * Next and refresh are ImageButtons while play and pause are plain ImageViews. These field
     * types must match the layout's widget classes, or the assignments in bind throw a
     * ClassCastException at runtime.
     */
    @NonNull
    public final ImageButton iconNext;

    @NonNull
    public final ImageView iconPause;

    @NonNull
    public final ImageView iconPlay;

    @NonNull
    public final ImageButton iconRefresh;

    @NonNull
    public final ImageView nIcon;

    @NonNull
    public final TextView nMessage;

    @NonNull
    public final TextView nTime;

    @NonNull
    public final TextView nTimeTotal;

    @NonNull
    public final TextView nTitle;

    /**
     * MyNotification sets this bar's maximum and current value in whole seconds through
     * RemoteViews.
     */
    @NonNull
    public final ProgressBar timeSeekbar;

    private NotificationTimerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgView,
            @NonNull ImageButton iconNext, @NonNull ImageView iconPause,
            @NonNull ImageView iconPlay, @NonNull ImageButton iconRefresh,
            @NonNull ImageView nIcon, @NonNull TextView nMessage, @NonNull TextView nTime,
            @NonNull TextView nTimeTotal, @NonNull TextView nTitle,
            @NonNull ProgressBar timeSeekbar) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.iconNext = iconNext;
        this.iconPause = iconPause;
        this.iconPlay = iconPlay;
        this.iconRefresh = iconRefresh;
        this.nIcon = nIcon;
        this.nMessage = nMessage;
        this.nTime = nTime;
        this.nTimeTotal = nTimeTotal;
        this.nTitle = nTitle;
        this.timeSeekbar = timeSeekbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTimerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below with its ID.
        int id;
        // The lookups run in field order and id always holds the ID being checked. So the
        // exception reports exactly the first absent child, and later children are never searched.
        missingId: {
            id = R.id.bgView;
            ImageView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.iconNext;
            ImageButton iconNext = ViewBindings.findChildViewById(rootView, id);
            if (iconNext == null) {
                break missingId;
            }

            id = R.id.iconPause;
            ImageView iconPause = ViewBindings.findChildViewById(rootView, id);
            if (iconPause == null) {
                break missingId;
            }

            id = R.id.iconPlay;
            ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
            if (iconPlay == null) {
                break missingId;
            }

            id = R.id.iconRefresh;
            ImageButton iconRefresh = ViewBindings.findChildViewById(rootView, id);
            if (iconRefresh == null) {
                break missingId;
            }

            id = R.id.nIcon;
            ImageView nIcon = ViewBindings.findChildViewById(rootView, id);
            if (nIcon == null) {
                break missingId;
            }

            id = R.id.nMessage;
            TextView nMessage = ViewBindings.findChildViewById(rootView, id);
            if (nMessage == null) {
                break missingId;
            }

            id = R.id.nTime;
            TextView nTime = ViewBindings.findChildViewById(rootView, id);
            if (nTime == null) {
                break missingId;
            }

            id = R.id.nTimeTotal;
            TextView nTimeTotal = ViewBindings.findChildViewById(rootView, id);
            if (nTimeTotal == null) {
                break missingId;
            }

            id = R.id.nTitle;
            TextView nTitle = ViewBindings.findChildViewById(rootView, id);
            if (nTitle == null) {
                break missingId;
            }

            id = R.id.timeSeekbar;
            ProgressBar timeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (timeSeekbar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The root cast throws a
            // ClassCastException if the layout root is not a RelativeLayout.
            return new NotificationTimerBinding((RelativeLayout) rootView, bgView, iconNext,
                    iconPause, iconPlay, iconRefresh, nIcon, nMessage, nTime, nTimeTotal, nTitle,
                    timeSeekbar);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
