/*
 * Binds the activity_gesture_password layout to final public fields: a ConstraintLayout holding a
 * GestureLockViewGroup, an ObToolbar and three FontTextView views. inflate creates the tree from
 * the layout resource and always ends in bind, and bind can also be called on a tree inflated
 * elsewhere. bind fetches the five children in a fixed order and builds the instance only when
 * none is missing. Otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.altenor.oden.gesturelock.view.GestureLockViewGroup;

public final class ActivityGesturePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureLockViewGroup gestureLockView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  private ActivityGesturePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureLockViewGroup gestureLockView, @NonNull ObToolbar toolbar,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText) {
    this.rootView = rootView;
    this.gestureLockView = gestureLockView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGesturePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_gesture_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGesturePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path: any null lookup jumps past the return to the code
    // below, and id then holds the ID that was not found.
    missingId: {
      id = R.id.gesture_lock_view;
      GestureLockViewGroup gestureLockView = ViewBindings.findChildViewById(rootView, id);
      if (gestureLockView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.first_text;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityGesturePasswordBinding((ConstraintLayout) rootView, gestureLockView,
          toolbar, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
