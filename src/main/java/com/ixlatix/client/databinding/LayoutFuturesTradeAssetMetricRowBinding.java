/*
 * Gives typed handles to the root ConstraintLayout and four text views of the
 * layout_futures_trade_asset_metric_row layout. The inflate overloads create the view tree and
 * pass it to bind. bind looks up the four text views in order, stops at the first one that is
 * absent and reports it by resource name, and otherwise builds the binding.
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

public final class LayoutFuturesTradeAssetMetricRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView firstMetricText;

  @NonNull
  public final FontTextView secondMetricText;

  @NonNull
  public final FontTextView thirdMetricText;

  @NonNull
  public final FontTextView fourthMetricText;

  private LayoutFuturesTradeAssetMetricRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView firstMetricText, @NonNull FontTextView secondMetricText,
      @NonNull FontTextView thirdMetricText, @NonNull FontTextView fourthMetricText) {
    this.rootLayout = rootLayout;
    this.firstMetricText = firstMetricText;
    this.secondMetricText = secondMetricText;
    this.thirdMetricText = thirdMetricText;
    this.fourthMetricText = fourthMetricText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFuturesTradeAssetMetricRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here. The view is added to parent only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static LayoutFuturesTradeAssetMetricRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_trade_asset_metric_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesTradeAssetMetricRowBinding bind(@NonNull View rootView) {
    int id;
    // If second_metric_text is absent, id still holds that ID at the break, the third and fourth
    // lookups are skipped, and the exception names second_metric_text.
    missingId: {
      id = R.id.first_metric_text;
      FontTextView firstMetricText = ViewBindings.findChildViewById(rootView, id);
      if (firstMetricText == null) {
        break missingId;
      }

      id = R.id.second_metric_text;
      FontTextView secondMetricText = ViewBindings.findChildViewById(rootView, id);
      if (secondMetricText == null) {
        break missingId;
      }

      id = R.id.third_metric_text;
      FontTextView thirdMetricText = ViewBindings.findChildViewById(rootView, id);
      if (thirdMetricText == null) {
        break missingId;
      }

      id = R.id.fourth_metric_text;
      FontTextView fourthMetricText = ViewBindings.findChildViewById(rootView, id);
      if (fourthMetricText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; this same object is what
      // getRoot returns.
      return new LayoutFuturesTradeAssetMetricRowBinding((ConstraintLayout) rootView,
          firstMetricText, secondMetricText, thirdMetricText, fourthMetricText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
