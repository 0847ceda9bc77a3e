/*
 * Binds a line chart and four other views from the item_pnl_analysis_cumulative layout to final
 * fields on a binding whose root is a ConstraintLayout. inflate creates the tree and calls bind.
 * bind looks up the five children by id, in order, and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemPnlAnalysisCumulativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A chart view from the MPAndroidChart library, found under an id written as an int literal.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final BoldNumericalTextView numericalText;

  @NonNull
  public final DashTextView dashText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView titleText;

  /**
   * Two parameters share the type FontTextView, so swapping them would compile but exchange the
   * two views.
   */
  private ItemPnlAnalysisCumulativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull BoldNumericalTextView numericalText,
      @NonNull DashTextView dashText, @NonNull FontTextView valueText,
      @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.numericalText = numericalText;
    this.dashText = dashText;
    this.valueText = valueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisCumulativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it before
   * bind runs.
   */
  @NonNull
  public static ItemPnlAnalysisCumulativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_cumulative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast made after all five lookups succeed.
   */
  @NonNull
  public static ItemPnlAnalysisCumulativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131427819;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The view with id tv_cumulative_pnl_end goes to titleText, and the one with id
      // tv_cumulative_pnl_start goes to valueText.
      id = R.id.tv_cumulative_pnl_end;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_start;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_title;
      DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
      if (dashText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_value;
      BoldNumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new ItemPnlAnalysisCumulativeBinding((ConstraintLayout) rootView, lineChart,
          numericalText, dashText, valueText, titleText);
    }
    // Example: if tv_cumulative_pnl_value is absent, the first four lookups pass, id holds
    // R.id.tv_cumulative_pnl_value, and the message ends in id/tv_cumulative_pnl_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
