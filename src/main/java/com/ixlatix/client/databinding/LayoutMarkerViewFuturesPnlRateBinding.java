/*
 * Binds the layout_marker_view_futures_pnl_rate layout: a LinearLayout root with a rate value, a
 * title and a PnL value, the two values being BoldNumericalTextView. inflate builds the tree and
 * passes its root to bind. bind resolves rate_value, title_text and pnl_value in that order and
 * throws naming the first id not found.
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

public final class LayoutMarkerViewFuturesPnlRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldNumericalTextView rateValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BoldNumericalTextView pnlValue;

  private LayoutMarkerViewFuturesPnlRateBinding(@NonNull LinearLayout rootView,
      @NonNull BoldNumericalTextView rateValue, @NonNull TextView titleText,
      @NonNull BoldNumericalTextView pnlValue) {
    this.rootView = rootView;
    this.rateValue = rateValue;
    this.titleText = titleText;
    this.pnlValue = pnlValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root; the manual addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_marker_view_futures_pnl_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlRateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Lookups start with rate_value, so if both rate_value and pnl_value are absent, the message
    // names rate_value.
    missingId: {
      id = R.id.rate_value;
      BoldNumericalTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pnl_value;
      BoldNumericalTextView pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The title_text and pnl_value ids are also looked up
      // by the value-rate-pnl marker binding.
      return new LayoutMarkerViewFuturesPnlRateBinding((LinearLayout) rootView, rateValue,
          titleText, pnlValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
