/*
 * Wraps an inflated item_indicator layout, giving typed access to its color image, its selector
 * card and the root layout. The inflate overloads both end in bind, and bind can also be given an
 * already inflated view directly. bind looks up each child by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

public final class ItemIndicatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgColor;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final CardView selector;

    private ItemIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgColor,
            @NonNull RelativeLayout parent, @NonNull CardView selector) {
        this.rootView = rootView;
        this.imgColor = imgColor;
        this.parent = parent;
        this.selector = selector;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's XML layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards, so bind
        // receives the layout root itself rather than the container. Passing true therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndicatorBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below with its ID.
        int id;
        missingId: {
            id = R.id.imgColor;
            ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
            if (imgColor == null) {
                break missingId;
            }

            // The parent field is the root view itself, so parent and getRoot() return the same
            // object. The cast throws a ClassCastException if the layout root is not a
            // RelativeLayout.
            RelativeLayout parent = (RelativeLayout) rootView;

            id = R.id.selector;
            CardView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            return new ItemIndicatorBinding((RelativeLayout) rootView, imgColor, parent, selector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
