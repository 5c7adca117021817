/*
 * Wraps an inflated activity_customize_timer layout so its child views can be reached as typed
 * final fields instead of repeated findViewById calls. Callers get an instance from inflate, which
 * builds the view tree from the layout resource, or from bind, which takes a tree that already
 * exists. Both inflate overloads end in bind. bind looks up each required id under the root in
 * field order and stops at the first id it cannot find, throwing a NullPointerException that names
 * that id. The private constructor only stores what bind found, and bind has null-checked every
 * view it passes in.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerix.flexiblewidgets.FlexibleSwitch;
import com.zaldaria.focustimer.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityCustomizeTimerBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same LinearLayout object as the public rootView field, because
   * bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Public fields are final and set once in the constructor, so they are non-null once bind
   * succeeds. They are declared sorted by name, which is the order bind checks them in, so the
   * first missing id in this order is the one reported.
   */
  @NonNull
  public final LinearLayout alarmSoundHiddenLayout;

  @NonNull
  public final RelativeLayout alarmSoundsLayout;

  @NonNull
  public final DiscreteScrollView alarmSoundsRecycler;

  @NonNull
  public final FlexibleSwitch appearance;

  @NonNull
  public final ImageView asArrowDown;

  @NonNull
  public final ImageView asArrowUp;

  @NonNull
  public final FlexibleSwitch autoStartBreak;

  @NonNull
  public final FlexibleSwitch autoStartPomodoro;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final CardView cdAlarmSound;

  @NonNull
  public final CardView cdContactUs;

  @NonNull
  public final CardView cdPrivacyPolicy;

  @NonNull
  public final FlexibleSwitch enableNotifications;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFtDown;

  @NonNull
  public final ImageView imgFtUp;

  @NonNull
  public final ImageView imgLbDown;

  @NonNull
  public final ImageView imgLbUp;

  @NonNull
  public final ImageView imgSbDown;

  @NonNull
  public final ImageView imgSbUp;

  @NonNull
  public final ImageView imgTiDown;

  @NonNull
  public final ImageView imgTiUp;

  /**
   * Same object that getRoot() returns. bind fills it by casting the root view, not by looking up
   * an id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView themesRecycler;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt13;

  @NonNull
  public final TextView txt14;

  @NonNull
  public final TextView txt15;

  @NonNull
  public final TextView txt16;

  @NonNull
  public final TextView txt17;

  @NonNull
  public final TextView txt18;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtAlarmSound;

  @NonNull
  public final TextView txtFocusTime;

  @NonNull
  public final TextView txtLongBreak;

  @NonNull
  public final TextView txtN;

  @NonNull
  public final TextView txtShortBreak;

  @NonNull
  public final TextView txtTotalIntervals;

  @NonNull
  public final View view2;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind. It copies each argument into the field of the same
   * name without checks and relies on bind to have rejected nulls. Parameters follow field order,
   * so a new view must be added at the matching position here and in bind's constructor call.
   */
  private ActivityCustomizeTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmSoundHiddenLayout, @NonNull RelativeLayout alarmSoundsLayout,
      @NonNull DiscreteScrollView alarmSoundsRecycler, @NonNull FlexibleSwitch appearance,
      @NonNull ImageView asArrowDown, @NonNull ImageView asArrowUp,
      @NonNull FlexibleSwitch autoStartBreak, @NonNull FlexibleSwitch autoStartPomodoro,
      @NonNull RelativeLayout btnBack, @NonNull CardView cdAlarmSound, @NonNull CardView cdContactUs,
      @NonNull CardView cdPrivacyPolicy, @NonNull FlexibleSwitch enableNotifications,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView imgBack,
      @NonNull ImageView imgFtDown, @NonNull ImageView imgFtUp, @NonNull ImageView imgLbDown,
      @NonNull ImageView imgLbUp, @NonNull ImageView imgSbDown, @NonNull ImageView imgSbUp,
      @NonNull ImageView imgTiDown, @NonNull ImageView imgTiUp, @NonNull LinearLayout rootView2,
      @NonNull RecyclerView themesRecycler, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt12, @NonNull TextView txt13, @NonNull TextView txt14,
      @NonNull TextView txt15, @NonNull TextView txt16, @NonNull TextView txt17,
      @NonNull TextView txt18, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView txtAlarmSound, @NonNull TextView txtFocusTime,
      @NonNull TextView txtLongBreak, @NonNull TextView txtN, @NonNull TextView txtShortBreak,
      @NonNull TextView txtTotalIntervals, @NonNull View view2, @NonNull View view6,
      @NonNull View view7, @NonNull View view8) {
    // The first argument and the later rootView2 argument are the same root view, so rootView_ and
    // rootView end up identical.
    this.rootView_ = rootView;
    this.alarmSoundHiddenLayout = alarmSoundHiddenLayout;
    this.alarmSoundsLayout = alarmSoundsLayout;
    this.alarmSoundsRecycler = alarmSoundsRecycler;
    this.appearance = appearance;
    this.asArrowDown = asArrowDown;
    this.asArrowUp = asArrowUp;
    this.autoStartBreak = autoStartBreak;
    this.autoStartPomodoro = autoStartPomodoro;
    this.btnBack = btnBack;
    this.cdAlarmSound = cdAlarmSound;
    this.cdContactUs = cdContactUs;
    this.cdPrivacyPolicy = cdPrivacyPolicy;
    this.enableNotifications = enableNotifications;
    this.img7 = img7;
    this.img8 = img8;
    this.imgBack = imgBack;
    this.imgFtDown = imgFtDown;
    this.imgFtUp = imgFtUp;
    this.imgLbDown = imgLbDown;
    this.imgLbUp = imgLbUp;
    this.imgSbDown = imgSbDown;
    this.imgSbUp = imgSbUp;
    this.imgTiDown = imgTiDown;
    this.imgTiUp = imgTiUp;
    this.rootView = rootView2;
    this.themesRecycler = themesRecycler;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txt15 = txt15;
    this.txt16 = txt16;
    this.txt17 = txt17;
    this.txt18 = txt18;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtAlarmSound = txtAlarmSound;
    this.txtFocusTime = txtFocusTime;
    this.txtLongBreak = txtLongBreak;
    this.txtN = txtN;
    this.txtShortBreak = txtShortBreak;
    this.txtTotalIntervals = txtTotalIntervals;
    this.view2 = view2;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the top-level LinearLayout of the bound tree, which is the view to place in a window
   * or a parent. Every looked-up view field was found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes that need a
   * parent are therefore not turned into layout params, so use the three-argument form when a
   * parent is known.
   */
  @NonNull
  public static ActivityCustomizeTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new copy of the layout on every call. parent, if given, supplies layout params for
   * the root, and attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static ActivityCustomizeTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater returns the parent, not the inflated root,
    // when it attaches. bind needs the root, so attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_customize_timer, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any id fails here too,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout that contains every id below, as the
   * activity_customize_timer root does. Views are found, not created, so the binding shares them
   * with the tree.
   */
  @NonNull
  public static ActivityCustomizeTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Labeled block. Each lookup that returns null jumps past the return to the throw after the
    // block, and id still holds the id that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both alarmSoundsLayout and view8
      // were absent, only alarmSoundsLayout would be named.
      id = R.id.alarmSoundHiddenLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different class fails with ClassCastException, not with the
      // missing-view error.
      LinearLayout alarmSoundHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundHiddenLayout == null) {
        break missingId;
      }

      id = R.id.alarmSoundsLayout;
      RelativeLayout alarmSoundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundsLayout == null) {
        break missingId;
      }

      id = R.id.alarmSoundsRecycler;
      DiscreteScrollView alarmSoundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundsRecycler == null) {
        break missingId;
      }

      id = R.id.appearance;
      FlexibleSwitch appearance = ViewBindings.findChildViewById(rootView, id);
      if (appearance == null) {
        break missingId;
      }

      id = R.id.asArrowDown;
      ImageView asArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (asArrowDown == null) {
        break missingId;
      }

      id = R.id.asArrowUp;
      ImageView asArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (asArrowUp == null) {
        break missingId;
      }

      id = R.id.autoStartBreak;
      FlexibleSwitch autoStartBreak = ViewBindings.findChildViewById(rootView, id);
      if (autoStartBreak == null) {
        break missingId;
      }

      id = R.id.autoStartPomodoro;
      FlexibleSwitch autoStartPomodoro = ViewBindings.findChildViewById(rootView, id);
      if (autoStartPomodoro == null) {
        break missingId;
      }

      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cdAlarmSound;
      CardView cdAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (cdAlarmSound == null) {
        break missingId;
      }

      id = R.id.cdContactUs;
      CardView cdContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cdContactUs == null) {
        break missingId;
      }

      id = R.id.cdPrivacyPolicy;
      CardView cdPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cdPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.enableNotifications;
      FlexibleSwitch enableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifications == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFtDown;
      ImageView imgFtDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFtDown == null) {
        break missingId;
      }

      id = R.id.imgFtUp;
      ImageView imgFtUp = ViewBindings.findChildViewById(rootView, id);
      if (imgFtUp == null) {
        break missingId;
      }

      id = R.id.imgLbDown;
      ImageView imgLbDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLbDown == null) {
        break missingId;
      }

      id = R.id.imgLbUp;
      ImageView imgLbUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLbUp == null) {
        break missingId;
      }

      id = R.id.imgSbDown;
      ImageView imgSbDown = ViewBindings.findChildViewById(rootView, id);
      if (imgSbDown == null) {
        break missingId;
      }

      id = R.id.imgSbUp;
      ImageView imgSbUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSbUp == null) {
        break missingId;
      }

      id = R.id.imgTiDown;
      ImageView imgTiDown = ViewBindings.findChildViewById(rootView, id);
      if (imgTiDown == null) {
        break missingId;
      }

      id = R.id.imgTiUp;
      ImageView imgTiUp = ViewBindings.findChildViewById(rootView, id);
      if (imgTiUp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, at its place in name order among the lookups. A
      // root that is not a LinearLayout throws ClassCastException here, but only after every
      // lookup above has succeeded, so a missing earlier id is reported first.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.themesRecycler;
      RecyclerView themesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themesRecycler == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      TextView txt13 = ViewBindings.findChildViewById(rootView, id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      TextView txt14 = ViewBindings.findChildViewById(rootView, id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txt15;
      TextView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }

      id = R.id.txt16;
      TextView txt16 = ViewBindings.findChildViewById(rootView, id);
      if (txt16 == null) {
        break missingId;
      }

      id = R.id.txt17;
      TextView txt17 = ViewBindings.findChildViewById(rootView, id);
      if (txt17 == null) {
        break missingId;
      }

      id = R.id.txt18;
      TextView txt18 = ViewBindings.findChildViewById(rootView, id);
      if (txt18 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txtAlarmSound;
      TextView txtAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (txtAlarmSound == null) {
        break missingId;
      }

      id = R.id.txtFocusTime;
      TextView txtFocusTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFocusTime == null) {
        break missingId;
      }

      id = R.id.txtLongBreak;
      TextView txtLongBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtLongBreak == null) {
        break missingId;
      }

      id = R.id.txtN;
      TextView txtN = ViewBindings.findChildViewById(rootView, id);
      if (txtN == null) {
        break missingId;
      }

      id = R.id.txtShortBreak;
      TextView txtShortBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtShortBreak == null) {
        break missingId;
      }

      id = R.id.txtTotalIntervals;
      TextView txtTotalIntervals = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalIntervals == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root is cast a second time for the
      // rootView_ slot and rootView2 fills the rootView slot, so both refer to one object.
      return new ActivityCustomizeTimerBinding((LinearLayout) rootView, alarmSoundHiddenLayout,
          alarmSoundsLayout, alarmSoundsRecycler, appearance, asArrowDown, asArrowUp,
          autoStartBreak, autoStartPomodoro, btnBack, cdAlarmSound, cdContactUs, cdPrivacyPolicy,
          enableNotifications, img7, img8, imgBack, imgFtDown, imgFtUp, imgLbDown, imgLbUp,
          imgSbDown, imgSbUp, imgTiDown, imgTiUp, rootView2, themesRecycler, txt1, txt10, txt12,
          txt13, txt14, txt15, txt16, txt17, txt18, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
          txtAlarmSound, txtFocusTime, txtLongBreak, txtN, txtShortBreak, txtTotalIntervals, view2,
          view6, view7, view8);
    }
    // Turns the failed numeric id into its resource name, of the form package:id/entry. For a
    // missing txtN, the message ends in id/txtN.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not an Android resource exception, so code that
    // handles a layout lacking a required view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
