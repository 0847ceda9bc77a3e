/*
 * Gives typed access to the pie chart section of the fund flow analysis layout: a LinearLayout
 * container, a PieChart and a FontTabLayout. As in the draw-point tools binding, inflate adds the
 * layout's views directly into a required parent and binds that parent, so getRoot returns the
 * caller's own view. bind throws a NullPointerException naming the first of the three ids it
 * cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class LayoutFundFlowAnalysisPieChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final FontTabLayout tabLayout;

  private LayoutFundFlowAnalysisPieChartBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutContainer, @NonNull PieChart pieChart,
      @NonNull FontTabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.pieChart = pieChart;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundFlowAnalysisPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflating, since the views must be
    // attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_fund_flow_analysis_pie_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFundFlowAnalysisPieChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.pie_chart_container;
      // The id is pie_chart_container but the field is layoutContainer, so the lookup and the
      // field name must be changed together.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is passed as given, not cast, so any view type can be the root here.
      return new LayoutFundFlowAnalysisPieChartBinding(rootView, layoutContainer, pieChart,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
