/*
 * Binds the layout_large_inflow_bar_chart layout by inflating it straight into a parent the caller
 * gives, rather than into a root of its own. The inflated children are added to that parent, and
 * the parent itself then serves as the binding's root. bind finds the bar chart, its container and
 * the inflow value text among the parent's descendants.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutLargeInflowBarChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final FontTextView valueText;

  private LayoutLargeInflowBarChartBinding(@NonNull View rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout chartContainer, @NonNull FontTextView valueText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLargeInflowBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit despite the annotation, because without a parent there is nothing to
    // inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding is built on
    // parent and not on the layout's own root; getRoot therefore returns the caller's container.
    inflater.inflate(R.layout.layout_large_inflow_bar_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLargeInflowBarChartBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_container;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.inflow_value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // No cast is made here, so any View that contains all three ids can be bound.
      return new LayoutLargeInflowBarChartBinding(rootView, barChart, chartContainer, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
