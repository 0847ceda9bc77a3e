/*
 * Gives typed access to the view_margin_mode_switch layout, whose root is a ConstraintLayout. It
 * binds two matching groups of children: a TextView, a FontTextView and a LinearLayout in each.
 * The inflate overloads create a detached root and may add it to a parent. bind looks up all six
 * children in order and builds the binding only if every one is present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMarginModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final LinearLayout secondLayout;

  private ViewMarginModeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull FontTextView secondText,
      @NonNull LinearLayout firstLayout, @NonNull TextView thirdText,
      @NonNull FontTextView fourthText, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarginModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarginModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The actual attach is the addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_margin_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarginModeSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The first group's three children are checked before the second group's, so a missing child
      // in the first group is reported ahead of any in the second.
      id = 2131427953;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131427954;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131427955;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131428651;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131428653;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131428654;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewMarginModeSwitchBinding((ConstraintLayout) rootView, firstText, secondText,
          firstLayout, thirdText, fourthText, secondLayout);
    }
    // The message names the child whose lookup failed last, since id is reassigned before each
    // search. For example, if only the second LinearLayout is missing, its id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
