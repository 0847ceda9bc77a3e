/*
 * Holds typed references to the six child views of the item_more_recent_pnl_data layout. The
 * inflate overloads create the view tree and pass it to bind. bind looks the children up one by
 * one and throws as soon as one is absent. Each field is fixed at construction, and getRoot
 * returns the ConstraintLayout root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemMoreRecentPnlDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BoldNumericalTextView boldValueText;

  @NonNull
  public final NumericalTextView valueText;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView captionText;

  private ItemMoreRecentPnlDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull FrameLayout frameContainer,
      @NonNull BoldNumericalTextView boldValueText, @NonNull NumericalTextView valueText,
      @NonNull FontTextView labelText, @NonNull FontTextView captionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.boldValueText = boldValueText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRecentPnlDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRecentPnlDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_more_recent_pnl_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRecentPnlDataBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. A missing divider is therefore reported even when later
      // children are also missing, because only the first failure reaches the exception.
      id = 2131427573;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pnl_amount_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // A child found under this id must be a BoldNumericalTextView. Any other class fails with a
      // ClassCastException here rather than with the missing-view message.
      BoldNumericalTextView boldValueText = ViewBindings.findChildViewById(rootView, id);
      if (boldValueText == null) {
        break missingId;
      }

      id = R.id.tv_amount_rate;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431298;
      FontTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException only when every child is
      // present, and otherwise with the missing-view message.
      return new ItemMoreRecentPnlDataBinding((ConstraintLayout) rootView, dividerView,
          frameContainer, boldValueText, valueText, labelText, captionText);
    }
    // Turns the failing numeric id into its resource name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
