/*
 * Binds the item_pnl_analysis_equity_trend layout: a line chart, a constraint barrier and six text
 * views become public final fields, set once at construction. inflate creates the view tree and
 * delegates to bind, so both entry points share one lookup path and one way of failing. Lookups
 * run in a fixed sequence, and the first absent id aborts binding with a NullPointerException
 * whose message carries that id's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemPnlAnalysisEquityTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  /**
   * A Barrier takes no space and draws nothing itself, but it is still required, so removing it
   * from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  @NonNull
  public final DashTextView dashText;

  private ItemPnlAnalysisEquityTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull Barrier barrier, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
      @NonNull FontTextView fourthText, @NonNull FontTextView fifthText,
      @NonNull DashTextView dashText) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.barrier = barrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.dashText = dashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisEquityTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPnlAnalysisEquityTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // from that parent while the add is deferred. A null parent leaves the root without such
    // params.
    View root = inflater.inflate(R.layout.item_pnl_analysis_equity_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPnlAnalysisEquityTrendBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Worked case: if the chart is found but the barrier is not, id has already been reassigned
      // to the barrier's value when the break runs, so the exception names the barrier and not the
      // chart.
      id = 2131427818;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_asset_value_end;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_asset_value_start;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_asset_value_title;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431113;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131431114;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tv_spot_asset_value_title;
      DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
      if (dashText == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the NullPointerException used for missing children.
      return new ItemPnlAnalysisEquityTrendBinding((ConstraintLayout) rootView, lineChart, barrier,
          firstText, secondText, thirdText, fourthText, fifthText, dashText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
