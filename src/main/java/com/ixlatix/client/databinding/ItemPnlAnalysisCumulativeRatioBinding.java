/*
 * Binds the children of the item_pnl_analysis_cumulative_ratio layout to final fields on a binding
 * whose root is a ConstraintLayout: a line chart, a ConstraintLayout and six further views.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in sequence and
 * calls the private constructor. The first missing id ends bind with a NullPointerException that
 * names it.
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

import com.github.mikephil.charting.charts.LineChart;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemPnlAnalysisCumulativeRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final BoldNumericalTextView numericalText;

  @NonNull
  public final DashTextView dashText;

  /**
   * Bound to the view with id tv_cumulative_pnl_rate_start.
   */
  @NonNull
  public final FontTextView thirdText;

  /**
   * Bound to the view with id tv_cumulative_pnl_rate_legend.
   */
  @NonNull
  public final FontTextView secondText;

  /**
   * Bound to the view with id tv_cumulative_pnl_rate_end.
   */
  @NonNull
  public final FontTextView firstText;

  /**
   * Bound to the view with id tv_btc_pnl_rate_legend.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Four parameters share the type FontTextView, and they are passed in the order third, second,
   * first, title. Only position decides which view lands in which field.
   */
  private ItemPnlAnalysisCumulativeRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull BoldNumericalTextView numericalText,
      @NonNull DashTextView dashText, @NonNull FontTextView thirdText,
      @NonNull FontTextView secondText, @NonNull FontTextView firstText,
      @NonNull FontTextView titleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.numericalText = numericalText;
    this.dashText = dashText;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.firstText = firstText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisCumulativeRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root. When attachToParent is
   * true, parent must be non-null, because the root is added with addView before bind.
   */
  @NonNull
  public static ItemPnlAnalysisCumulativeRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_cumulative_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast is applied only once all eight lookups have
   * returned views.
   */
  @NonNull
  public static ItemPnlAnalysisCumulativeRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null check jumps to the throw after this block. Only a complete pass reaches the
    // return.
    missingId: {
      id = 2131427820;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = 2131429059;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_btc_pnl_rate_legend;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The end, legend and start ids fill firstText, secondText and thirdText, so the field
      // numbering does not follow the layout's naming.
      id = R.id.tv_cumulative_pnl_rate_end;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate_legend;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate_start;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate_title;
      DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
      if (dashText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate_value;
      BoldNumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new ItemPnlAnalysisCumulativeRatioBinding((ConstraintLayout) rootView, lineChart,
          numericalText, dashText, thirdText, secondText, firstText, titleText, contentLayout);
    }
    // id holds the first id that had no view, because the block exits before id is changed again.
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
