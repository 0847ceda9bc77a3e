/*
 * Binds the layout_long_short_ratio_card layout: a ConstraintLayout root holding a nested
 * ConstraintLayout bar container, four ratio texts and three divider views. inflate builds the
 * tree and defers to bind. bind checks the eight children in declaration order and either returns
 * a binding holding all of them or throws naming the first absent id. The fields are final and set
 * once in the private constructor, so every instance is fully populated.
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

public final class LayoutLongShortRatioCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the other children, but typed as ConstraintLayout, so a view of another
   * class under bar_container fails when the lookup result is assigned.
   */
  @NonNull
  public final ConstraintLayout barContainer;

  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  private LayoutLongShortRatioCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barContainer, @NonNull FontTextView textOne,
      @NonNull FontTextView textTwo, @NonNull FontTextView textThree, @NonNull FontTextView textFour,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongShortRatioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLongShortRatioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated card rather than the parent,
    // which bind needs; the parent, if given, only sets the card's layout params.
    View root = inflater.inflate(R.layout.layout_long_short_ratio_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongShortRatioCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Checks run bar_container, then ratio_text_one to ratio_text_four, then divider_one to
    // divider_three. A missing divider_two is reported only after all six earlier lookups succeed.
    missingId: {
      id = R.id.bar_container;
      ConstraintLayout barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.ratio_text_one;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.ratio_text_two;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.ratio_text_three;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.ratio_text_four;
      FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      return new LayoutLongShortRatioCardBinding((ConstraintLayout) rootView, barContainer,
          textOne, textTwo, textThree, textFour, dividerOne, dividerTwo, dividerThree);
    }
    // Only the first missing id is ever reported, so a layout lacking several children reports
    // them one at a time across runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
