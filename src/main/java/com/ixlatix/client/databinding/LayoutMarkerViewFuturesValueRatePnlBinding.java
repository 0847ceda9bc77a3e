/*
 * Binds the layout_marker_view_futures_value_rate_pnl layout, a LinearLayout holding a title
 * TextView and two BoldNumericalTextView values. inflate builds the views, and bind resolves
 * title_text, pnl_value and value_text in that order, throwing with the resource name of the first
 * one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;

public final class LayoutMarkerViewFuturesValueRatePnlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Set from the view with id pnl_value.
   */
  @NonNull
  public final BoldNumericalTextView valueText;

  /**
   * Set from the view with id value_text, so rateValue and valueText each hold the view named
   * after the other field.
   */
  @NonNull
  public final BoldNumericalTextView rateValue;

  private LayoutMarkerViewFuturesValueRatePnlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull BoldNumericalTextView valueText,
      @NonNull BoldNumericalTextView rateValue) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerViewFuturesValueRatePnlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerViewFuturesValueRatePnlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root rather than parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_marker_view_futures_value_rate_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerViewFuturesValueRatePnlBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pnl_value;
      BoldNumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_text;
      BoldNumericalTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      return new LayoutMarkerViewFuturesValueRatePnlBinding((LinearLayout) rootView, titleText,
          valueText, rateValue);
    }
    // id holds the last id tried before the break. For example, it is value_text when title_text
    // and pnl_value were found but value_text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
