/*
 * Binds the layout_liquidation_overview_card layout, a ConstraintLayout root with six FontTextView
 * children whose ids run from text_one to text_six. inflate creates the tree, and bind resolves
 * the six texts in that order. If one cannot be found, bind throws a NullPointerException naming
 * the first missing id; otherwise it returns a binding whose final fields point at those views.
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

public final class LayoutLiquidationOverviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textFour;

  @NonNull
  public final FontTextView textFive;

  @NonNull
  public final FontTextView textSix;

  private LayoutLiquidationOverviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView textOne, @NonNull FontTextView textTwo, @NonNull FontTextView textThree,
      @NonNull FontTextView textFour, @NonNull FontTextView textFive,
      @NonNull FontTextView textSix) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiquidationOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a parent, so it is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiquidationOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That keeps the attach decision in one place below
    // and means the view passed to bind is always the inflated card itself, never the parent.
    View root = inflater.inflate(R.layout.layout_liquidation_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiquidationOverviewCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id names the
    // view that was missing. For example, if text_four is absent, text_one to text_three pass and
    // the message names text_four.
    missingId: {
      id = R.id.text_one;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      FontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      FontTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the bound root to be a ConstraintLayout.
      return new LayoutLiquidationOverviewCardBinding((ConstraintLayout) rootView, textOne, textTwo,
          textThree, textFour, textFive, textSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
