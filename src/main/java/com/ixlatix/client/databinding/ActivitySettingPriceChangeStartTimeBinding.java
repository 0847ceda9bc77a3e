/*
 * Binds the activity_setting_price_change_start_time layout to typed fields. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves the toolbar, a radio group, an
 * icon, two ConstraintLayout sections, four FontTextView labels and a content LinearLayout, then
 * passes them to the private constructor. A missing view ends bind with an exception naming it, so
 * a returned binding always has every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class ActivitySettingPriceChangeStartTimeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the inflated layout's top view, cast to LinearLayout in
   * bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ImageView iconView;

  @NonNull public final FontTextView labelFour;

  @NonNull public final FontTextView labelOne;

  @NonNull public final FontTextView labelThree;

  @NonNull public final FontTextView labelTwo;

  @NonNull public final ConstraintLayout layoutFirst;

  @NonNull public final ConstraintLayout layoutSecond;

  @NonNull public final RadioGroupView radioGroup;

  @NonNull public final ObToolbar toolbar;

  /**
   * Reached only from bind, after every view has been found, so none of these arguments is null.
   */
  private ActivitySettingPriceChangeStartTimeBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout,
      @NonNull final ImageView iconView,
      @NonNull final FontTextView labelFour,
      @NonNull final FontTextView labelOne,
      @NonNull final FontTextView labelThree,
      @NonNull final FontTextView labelTwo,
      @NonNull final ConstraintLayout layoutFirst,
      @NonNull final ConstraintLayout layoutSecond,
      @NonNull final RadioGroupView radioGroup,
      @NonNull final ObToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the view given to bind, typed as the layout's LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ActivitySettingPriceChangeStartTimeBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPriceChangeStartTimeBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and attaching happens through addView below, so a null parent with attachToParent set to
    // true is not allowed.
    final View root =
        inflater.inflate(R.layout.activity_setting_price_change_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPriceChangeStartTimeBinding bind(
      @NonNull final View rootView) {
    // Remembers the id currently being resolved, so the error path after the block can name the
    // missing view.
    int id;
    // A break from inside this block skips the return and goes straight to the error lines below
    // it.
    missingId:
    {
      // Resolution starts with icon_view; when several views are absent, the earliest one in this
      // sequence is the one reported.
      id = R.id.icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // findChildViewById is generic, so the local's declared type sets the expected class. A view
      // with this id but a different class fails with ClassCastException on this line, not through
      // the missing-view path.
      final RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.layout_first;
      final ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      final ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.label_four;
      final FontTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_one;
      final FontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_three;
      final FontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      final FontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySettingPriceChangeStartTimeBinding(
          (LinearLayout) rootView,
          contentLayout,
          iconView,
          labelFour,
          labelOne,
          labelThree,
          labelTwo,
          layoutFirst,
          layoutSecond,
          radioGroup,
          toolbar);
    }
    // Converts the last attempted id into its resource name. For example, a layout without
    // label_two stops at that lookup, and the message names label_two.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
