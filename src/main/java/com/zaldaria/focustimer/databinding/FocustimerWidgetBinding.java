/*
 * Binds the focustimer_widget layout: a RelativeLayout root with next and reset image buttons,
 * start and stop images, paired plain and outlined images for the pomodoro, short and long
 * entries, a progress bar, a root image and six text views. inflate produces the view tree and
 * delegates to bind. bind resolves all eighteen children by id and constructs the binding through
 * the private constructor only after every lookup has succeeded. Every field is final and set
 * once.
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

/**
 * A view binding class for the layout file focustimer_widget.xml.
 */
public final class FocustimerWidgetBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Unlike the children, it is not found by id but
   * obtained by casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnReset;

  /**
   * btnStart and btnStop are typed as ImageView, not ImageButton. The layout's views under these
   * ids must be compatible with ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final ImageView imgLong;

  @NonNull
  public final ImageView imgLongOutlined;

  @NonNull
  public final ImageView imgPomodoro;

  @NonNull
  public final ImageView imgPomodoroOutlined;

  @NonNull
  public final ImageView imgShort;

  @NonNull
  public final ImageView imgShortOutlined;

  @NonNull
  public final ProgressBar pRed;

  @NonNull
  public final ImageView rootImg;

  @NonNull
  public final TextView txtHm;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtPomodoro;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final TextView txtSessions;

  @NonNull
  public final TextView txtShort;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * non-null. The argument order must match the call at the end of bind.
   */
  private FocustimerWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnReset, @NonNull ImageView btnStart, @NonNull ImageView btnStop,
      @NonNull ImageView imgLong, @NonNull ImageView imgLongOutlined,
      @NonNull ImageView imgPomodoro, @NonNull ImageView imgPomodoroOutlined,
      @NonNull ImageView imgShort, @NonNull ImageView imgShortOutlined, @NonNull ProgressBar pRed,
      @NonNull ImageView rootImg, @NonNull TextView txtHm, @NonNull TextView txtLong,
      @NonNull TextView txtPomodoro, @NonNull TextView txtSeconds, @NonNull TextView txtSessions,
      @NonNull TextView txtShort) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.imgLong = imgLong;
    this.imgLongOutlined = imgLongOutlined;
    this.imgPomodoro = imgPomodoro;
    this.imgPomodoroOutlined = imgPomodoroOutlined;
    this.imgShort = imgShort;
    this.imgShortOutlined = imgShortOutlined;
    this.pRed = pRed;
    this.rootImg = rootImg;
    this.txtHm = txtHm;
    this.txtLong = txtLong;
    this.txtPomodoro = txtPomodoro;
    this.txtSeconds = txtSeconds;
    this.txtSessions = txtSessions;
    this.txtShort = txtShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocustimerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocustimerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than parent.
    // Attaching is done separately by addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.focustimer_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocustimerWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eighteen lookups run in field order, and id is reassigned before each. When one returns
    // null, the break leaves id naming that view; for example, with imgShort and txtHm both
    // missing, the message names imgShort.
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.imgLong;
      ImageView imgLong = ViewBindings.findChildViewById(rootView, id);
      if (imgLong == null) {
        break missingId;
      }

      id = R.id.imgLongOutlined;
      ImageView imgLongOutlined = ViewBindings.findChildViewById(rootView, id);
      if (imgLongOutlined == null) {
        break missingId;
      }

      id = R.id.imgPomodoro;
      ImageView imgPomodoro = ViewBindings.findChildViewById(rootView, id);
      if (imgPomodoro == null) {
        break missingId;
      }

      id = R.id.imgPomodoroOutlined;
      ImageView imgPomodoroOutlined = ViewBindings.findChildViewById(rootView, id);
      if (imgPomodoroOutlined == null) {
        break missingId;
      }

      id = R.id.imgShort;
      ImageView imgShort = ViewBindings.findChildViewById(rootView, id);
      if (imgShort == null) {
        break missingId;
      }

      id = R.id.imgShortOutlined;
      ImageView imgShortOutlined = ViewBindings.findChildViewById(rootView, id);
      if (imgShortOutlined == null) {
        break missingId;
      }

      id = R.id.pRed;
      // The lookup result is cast to ProgressBar at this assignment. A view of another type under
      // this id throws ClassCastException here instead of reaching the missing-view branch.
      ProgressBar pRed = ViewBindings.findChildViewById(rootView, id);
      if (pRed == null) {
        break missingId;
      }

      id = R.id.rootImg;
      ImageView rootImg = ViewBindings.findChildViewById(rootView, id);
      if (rootImg == null) {
        break missingId;
      }

      id = R.id.txtHm;
      TextView txtHm = ViewBindings.findChildViewById(rootView, id);
      if (txtHm == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txtPomodoro;
      TextView txtPomodoro = ViewBindings.findChildViewById(rootView, id);
      if (txtPomodoro == null) {
        break missingId;
      }

      id = R.id.txtSeconds;
      TextView txtSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtSeconds == null) {
        break missingId;
      }

      id = R.id.txtSessions;
      TextView txtSessions = ViewBindings.findChildViewById(rootView, id);
      if (txtSessions == null) {
        break missingId;
      }

      id = R.id.txtShort;
      TextView txtShort = ViewBindings.findChildViewById(rootView, id);
      if (txtShort == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups are non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FocustimerWidgetBinding((RelativeLayout) rootView, btnNext, btnReset, btnStart,
          btnStop, imgLong, imgLongOutlined, imgPomodoro, imgPomodoroOutlined, imgShort,
          imgShortOutlined, pRed, rootImg, txtHm, txtLong, txtPomodoro, txtSeconds, txtSessions,
          txtShort);
    }
    // Reachable only through a break, so id holds the first missing view. getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
