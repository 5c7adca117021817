/*
 * Typed holder for an inflated item_sound_selector layout, exposing its single name text view. The
 * inflate overloads inflate the layout and hand its root to bind, which requires the name child to
 * exist.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

public final class ItemSoundSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView name;

    private ItemSoundSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSoundSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoundSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflating with attachToParent false, so the
        // returned binding's root is the item itself, not the container.
        View root = inflater.inflate(R.layout.item_sound_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSoundSelectorBinding bind(@NonNull View rootView) {
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            // With only one required child there is no labeled block; the resource name of the
            // missing ID goes straight into the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casts the root to RelativeLayout, which throws a ClassCastException if the layout root
        // is another type.
        return new ItemSoundSelectorBinding((RelativeLayout) rootView, name);
    }
}
