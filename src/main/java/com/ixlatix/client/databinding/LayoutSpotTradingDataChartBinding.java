/*
 * Binds the three chart views of layout_spot_trading_data_chart, but it has no top-level view of
 * its own. inflate puts the layout's views straight into a parent supplied by the caller and then
 * binds against that parent, which becomes the view getRoot returns. The charts are therefore
 * looked up among the parent's descendants. There is no parentless overload, so callers must
 * always supply the container.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.klinechart.FundFlowAnalysisPieChart;
import com.ixlatix.mvp.ui.widget.klinechart.LargeInflowBarChart;
import com.ixlatix.mvp.ui.widget.klinechart.NetFundInflowLineChart;

public final class LayoutSpotTradingDataChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FundFlowAnalysisPieChart pieChart;

  @NonNull
  public final LargeInflowBarChart largeInflowBarChart;

  @NonNull
  public final NetFundInflowLineChart netInflowsLineChart;

  private LayoutSpotTradingDataChartBinding(@NonNull View rootView,
      @NonNull FundFlowAnalysisPieChart pieChart, @NonNull LargeInflowBarChart largeInflowBarChart,
      @NonNull NetFundInflowLineChart netInflowsLineChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.largeInflowBarChart = largeInflowBarChart;
    this.netInflowsLineChart = netInflowsLineChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotTradingDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime; this check fails early with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the lookups must start from parent rather than from the returned view.
    inflater.inflate(R.layout.layout_spot_trading_data_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSpotTradingDataChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pie_chart;
      FundFlowAnalysisPieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.large_inflow_bar_chart;
      LargeInflowBarChart largeInflowBarChart = ViewBindings.findChildViewById(rootView, id);
      if (largeInflowBarChart == null) {
        break missingId;
      }

      id = R.id.net_inflows_line_chart;
      NetFundInflowLineChart netInflowsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (netInflowsLineChart == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View as long as the three charts
      // are among its descendants.
      return new LayoutSpotTradingDataChartBinding(rootView, pieChart, largeInflowBarChart,
          netInflowsLineChart);
    }
    // id holds the lookup that failed first, in the order pie chart, bar chart, then line chart;
    // if only the line chart is absent, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
