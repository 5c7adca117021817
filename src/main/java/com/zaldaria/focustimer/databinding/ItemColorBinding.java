/*
 * Binds the item_color layout, whose RelativeLayout root holds a bgSelector RelativeLayout and an
 * imgColor image. inflate creates the tree and calls bind. bind finds the two children by id,
 * bgSelector first, and stores the root both as the private root for getRoot and as the public
 * parent field.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgSelector;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final RelativeLayout parent;

  private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgSelector,
      @NonNull ImageView imgColor, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.bgSelector = bgSelector;
    this.imgColor = imgColor;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. Attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If bgSelector is absent, the message names it even when imgColor is also missing, because
    // the lookups stop at the first null.
    missingId: {
      id = R.id.bgSelector;
      RelativeLayout bgSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgSelector == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // Cast rather than looked up: parent is the root itself, so parent and getRoot() return the
      // same view.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new ItemColorBinding((RelativeLayout) rootView, bgSelector, imgColor, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
