/*
 * Binds the view_spot_pnl_pie_chart layout, a LinearLayout that holds a RecyclerView for the
 * legend and a PieChart from the MPAndroidChart library. inflate creates the tree and passes it to
 * bind, which finds legend_rv and then pnl_pie by ID. When either is absent, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlatix.client.R;

public final class ViewSpotPnlPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView legendRv;

  /**
   * Typed as the charting library's PieChart, so the view with ID pnl_pie must be that class or a
   * subclass.
   */
  @NonNull
  public final PieChart pnlPie;

  private ViewSpotPnlPieChartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView legendRv,
      @NonNull PieChart pnlPie) {
    this.rootView = rootView;
    this.legendRv = legendRv;
    this.pnlPie = pnlPie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpotPnlPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the result is unattached and its root layout attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotPnlPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below on request, and a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_spot_pnl_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpotPnlPieChartBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup; with both children missing, legend_rv is the
    // one reported.
    missingId: {
      id = R.id.legend_rv;
      RecyclerView legendRv = ViewBindings.findChildViewById(rootView, id);
      if (legendRv == null) {
        break missingId;
      }

      id = R.id.pnl_pie;
      PieChart pnlPie = ViewBindings.findChildViewById(rootView, id);
      if (pnlPie == null) {
        break missingId;
      }

      // All lookups succeeded; the cast then requires a LinearLayout root.
      return new ViewSpotPnlPieChartBinding((LinearLayout) rootView, legendRv, pnlPie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
