/*
 * Binds the activity_time_completion layout, whose root is a LinearLayout, to typed fields for
 * btnBack, imgBack, an inner RelativeLayout and two text views. inflate creates the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only when every one is found. The root is held twice: rootView_ backs getRoot, and the public
 * rootView field refers to the same object.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

/**
 * A view binding class for the layout file activity_time_completion.xml.
 */
public final class ActivityTimeCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private ActivityTimeCompletionBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout btnBack, @NonNull ImageView imgBack,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout rootView,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.imgBack = imgBack;
    this.relativeLayout = relativeLayout;
    this.rootView = rootView;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTimeCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params. Attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCompletionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order btnBack, imgBack, relativeLayout, txt1, txt2. The first null
    // breaks out with id still set to that view, so if imgBack and txt2 are both absent the
    // exception names imgBack.
    missingId: {
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root comes from a cast, not an id lookup, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new ActivityTimeCompletionBinding((LinearLayout) rootView, btnBack, imgBack,
          relativeLayout, rootLayout, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
