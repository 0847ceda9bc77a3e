/*
 * Wraps the fragment_futures_liquidation_map layout, which has a map chart, three legend entries,
 * a chart marker and one text view under a refresh root. The inflate methods create the view tree
 * and hand it to bind. Bind looks up each required child in order and wraps the legend and marker
 * containers in nested bindings. It returns a fully populated, immutable holder, or throws naming
 * the first view it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.futures.tradingdata.chart.LiquidationMapChartView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFuturesLiquidationMapBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LiquidationMapChartView mapChart;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem1;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem2;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem3;

  /**
   * The same instance as rootView; bind takes it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTradingDataChartMarkerBinding chartMarker;

  @NonNull
  public final FontTextView textView;

  /**
   * Private, so every instance comes from bind with all lookups already checked non-null.
   */
  private FragmentFuturesLiquidationMapBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LiquidationMapChartView mapChart,
      @NonNull LayoutTradingDataLegendItemBinding legendItem1,
      @NonNull LayoutTradingDataLegendItemBinding legendItem2,
      @NonNull LayoutTradingDataLegendItemBinding legendItem3,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTradingDataChartMarkerBinding chartMarker,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.mapChart = mapChart;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.refreshLayout = refreshLayout;
    this.chartMarker = chartMarker;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesLiquidationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root gets the parent's layout params. It then adds the root
   * itself, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentFuturesLiquidationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_liquidation_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing one stops the whole bind. Nested bindings
   * for the legend and marker containers are created as each container is found.
   */
  @NonNull
  public static FragmentFuturesLiquidationMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.mapChart;
      LiquidationMapChartView mapChart = ViewBindings.findChildViewById(rootView, id);
      if (mapChart == null) {
        break missingId;
      }

      id = R.id.legendItem0;
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem1 = LayoutTradingDataLegendItemBinding.bind(legendItem1);

      id = R.id.legendItem1;
      View legendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem2 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem2 = LayoutTradingDataLegendItemBinding.bind(legendItem2);

      id = R.id.legendItem3;
      View legendItem3 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem3 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem3 = LayoutTradingDataLegendItemBinding.bind(legendItem3);

      // A cast, not a lookup: a root of another type throws ClassCastException before any id-based
      // error could be reported.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.chartMarker;
      View chartMarker = ViewBindings.findChildViewById(rootView, id);
      if (chartMarker == null) {
        break missingId;
      }
      LayoutTradingDataChartMarkerBinding binding_chartMarker = LayoutTradingDataChartMarkerBinding.bind(chartMarker);

      id = R.id.textView4;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root appears twice here, once as rootView and once as refreshLayout, both from the
      // same cast.
      return new FragmentFuturesLiquidationMapBinding((SmartRefreshLayout) rootView, mapChart,
          binding_legendItem1, binding_legendItem2, binding_legendItem3, refreshLayout, binding_chartMarker,
          textView);
    }
    // Turns the id of the failed lookup back into its resource name. For example, a missing marker
    // container gives a message ending in the name of R.id.chartMarker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
