/*
 * Wraps a layout whose root view is a TradeKChartView and makes no child lookups. The inflate
 * methods create the view detached and add it to a parent only on request, and bind only checks
 * for null and casts the root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.adapter.transaction.TradeKChartView;

public final class TradeKchartViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TradeKChartView rootView;

  private TradeKchartViewLayoutBinding(@NonNull TradeKChartView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TradeKChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeKchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeKchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only; attachToParent
    // true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.trade_kchart_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeKchartViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TradeKChartView throws ClassCastException here.
    return new TradeKchartViewLayoutBinding((TradeKChartView) rootView);
  }
}
