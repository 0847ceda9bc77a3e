/*
 * Binds a layout that is inflated straight into a caller's container. inflate attaches
 * R.layout.layout_net_found_inflow_line_chart to parent and then runs bind on parent itself, so
 * the binding's root is that parent and its one field is the LineChart found beneath it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlatix.client.R;

@SuppressWarnings("all")
public final class LayoutNetFoundInflowLineChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart lineChart;

  private LayoutNetFoundInflowLineChartBinding(@NonNull View rootView,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFoundInflowLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", before the
    // inflater or bind ever sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches its content because parent is non-null; the returned view
    // is ignored since bind searches parent.
    inflater.inflate(R.layout.layout_net_found_inflow_line_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNetFoundInflowLineChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new LayoutNetFoundInflowLineChartBinding(rootView, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
