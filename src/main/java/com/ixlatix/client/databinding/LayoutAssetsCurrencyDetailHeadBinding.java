/*
 * Wraps a header layout whose root is a ConstraintLayout and whose eight required child views are
 * exposed as typed final fields, so callers skip repeated lookups. Either inflate overload builds
 * the view tree from the layout resource and hands the unattached root to bind. bind finds each
 * child by id, stops at the first one not found, and only then calls the private constructor. So
 * every instance holds non-null references that stay fixed for its lifetime.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsCurrencyDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumericalTextView amountText;

  @NonNull
  public final NumericalTextView changeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final NumericalTextView valueText;

  @NonNull
  public final BoldNumericalTextView totalText;

  /**
   * Private so that bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private LayoutAssetsCurrencyDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumericalTextView amountText, @NonNull NumericalTextView changeText,
      @NonNull TextView labelText, @NonNull View separator, @NonNull FontTextView subtitleText,
      @NonNull FontTextView titleText, @NonNull NumericalTextView valueText,
      @NonNull BoldNumericalTextView totalText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.changeText = changeText;
    this.labelText = labelText;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. attachToRoot
    // stays false and attaching is left to addView below, so bind gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_assets_currency_detail_head, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this fixed order, raw numbers and R.id constants alike, so when
      // several views are missing only the first one is reported.
      id = 2131427494;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131427963;
      NumericalTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131427964;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427965;
      NumericalTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = 2131427966;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427967;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.total_amount_hint_txt;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.total_amount_txt;
      BoldNumericalTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though all
      // eight children were found.
      return new LayoutAssetsCurrencyDetailHeadBinding((ConstraintLayout) rootView, amountText,
          changeText, labelText, separator, subtitleText, titleText, valueText, totalText);
    }
    // Reached only through a break, so id still holds the value that failed, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
