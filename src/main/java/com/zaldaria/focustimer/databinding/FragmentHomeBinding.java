/*
 * Binds the fragment_home layout, a RelativeLayout root with twenty-two named children: background
 * and blur images, next, reset, start and stop controls, three CardViews, a RecyclerView, a
 * header, a settings icon, a progress bar, an inner LinearLayout and seven text views. inflate
 * creates the tree from the layout resource and delegates to bind. bind looks up every child by id
 * in declaration order and builds the binding only when all are found; otherwise it throws, naming
 * the first missing id. Nothing is cached between instances: each bind call repeats the full set
 * of lookups.
 */
package com.zaldaria.focustimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldaria.focustimer.R;

/**
 * A view binding class for the layout file fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It comes from casting the view passed to bind,
   * not from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgImage, blurView and blurView2 are checked first in bind, so a layout lacking any of them
   * fails before the controls are looked up.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView blurView;

  @NonNull
  public final ImageView blurView2;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final CardView cdLong;

  @NonNull
  public final CardView cdPomodoro;

  @NonNull
  public final CardView cdShort;

  /**
   * Typed as the androidx RecyclerView, as the cards are typed as androidx CardView. The layout
   * must use those classes under these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView dotsRecycler;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final LinearLayout tLayout;

  @NonNull
  public final TextView txtFullscreen;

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
   * Private, so bind is the only way to construct one. Its twenty-three parameters are the root
   * followed by the children, in the same order as the lookups.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView blurView, @NonNull ImageView blurView2, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnReset, @NonNull ImageView btnStart, @NonNull ImageView btnStop,
      @NonNull CardView cdLong, @NonNull CardView cdPomodoro, @NonNull CardView cdShort,
      @NonNull RecyclerView dotsRecycler, @NonNull RelativeLayout header,
      @NonNull ImageView iconSettings, @NonNull ProgressBar progressBarCircle,
      @NonNull LinearLayout tLayout, @NonNull TextView txtFullscreen, @NonNull TextView txtHm,
      @NonNull TextView txtLong, @NonNull TextView txtPomodoro, @NonNull TextView txtSeconds,
      @NonNull TextView txtSessions, @NonNull TextView txtShort) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cdLong = cdLong;
    this.cdPomodoro = cdPomodoro;
    this.cdShort = cdShort;
    this.dotsRecycler = dotsRecycler;
    this.header = header;
    this.iconSettings = iconSettings;
    this.progressBarCircle = progressBarCircle;
    this.tLayout = tLayout;
    this.txtFullscreen = txtFullscreen;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // expects. addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the failing view. For
    // example, if only dotsRecycler and txtShort are absent, the exception names dotsRecycler
    // because it is checked first.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.blurView;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView2;
      ImageView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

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

      id = R.id.cdLong;
      CardView cdLong = ViewBindings.findChildViewById(rootView, id);
      if (cdLong == null) {
        break missingId;
      }

      id = R.id.cdPomodoro;
      CardView cdPomodoro = ViewBindings.findChildViewById(rootView, id);
      if (cdPomodoro == null) {
        break missingId;
      }

      id = R.id.cdShort;
      CardView cdShort = ViewBindings.findChildViewById(rootView, id);
      if (cdShort == null) {
        break missingId;
      }

      id = R.id.dotsRecycler;
      RecyclerView dotsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dotsRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      // progressBarCircle is held as a plain ProgressBar. How it draws depends on the layout and
      // its style, not on anything in this class.
      id = R.id.progressBarCircle;
      ProgressBar progressBarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.tLayout;
      LinearLayout tLayout = ViewBindings.findChildViewById(rootView, id);
      if (tLayout == null) {
        break missingId;
      }

      id = R.id.txtFullscreen;
      TextView txtFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (txtFullscreen == null) {
        break missingId;
      }

      // The text-view ids txtHm through txtShort use the same R.id constants as
      // FocustimerWidgetBinding. Each binding searches only beneath its own rootView, so the two
      // never resolve each other's views.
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

      // Reached only when all twenty-two lookups succeeded. The root cast throws
      // ClassCastException if fragment_home's root is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, bgImage, blurView, blurView2,
          btnNext, btnReset, btnStart, btnStop, cdLong, cdPomodoro, cdShort, dotsRecycler, header,
          iconSettings, progressBarCircle, tLayout, txtFullscreen, txtHm, txtLong, txtPomodoro,
          txtSeconds, txtSessions, txtShort);
    }
    // Reached only by a break, with id set to the first missing view. getResourceName gives its
    // package-qualified name for the message, and the failure surfaces as a NullPointerException
    // rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
