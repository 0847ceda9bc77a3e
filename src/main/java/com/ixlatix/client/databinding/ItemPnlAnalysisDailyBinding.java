/*
 * Holds direct references to the views of the item_pnl_analysis_daily layout so callers can reach
 * them without searching the view tree again. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from calling bind on a view that was already inflated.
 * bind finds eight required children in a fixed order and stops at the first one that is absent
 * with a NullPointerException naming it. The constructor only stores what bind found, and the root
 * is cast to ConstraintLayout, so the layout's top element must be one.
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

import com.github.mikephil.charting.charts.BarChart;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemPnlAnalysisDailyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same reference on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final DashTextView dashText;

  @NonNull
  public final BoldNumericalTextView boldValueText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; nothing is checked again here.
   */
  private ItemPnlAnalysisDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout contentLayout,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull DashTextView dashText, @NonNull BoldNumericalTextView boldValueText,
      @NonNull FontTextView thirdText, @NonNull FontTextView fourthText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.dashText = dashText;
    this.boldValueText = boldValueText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPnlAnalysisDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent is still
    // passed so the root's layout params are built from it, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.item_pnl_analysis_daily, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPnlAnalysisDailyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each lookup below either leaves the block on null or falls through to the next. The return
    // inside runs only when all eight succeed, so reaching the code after the block always means a
    // view was missing.
    missingId: {
      id = 2131427821;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131429061;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_end;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_start;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_title;
      DashTextView dashText = ViewBindings.findChildViewById(rootView, id);
      if (dashText == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_value;
      BoldNumericalTextView boldValueText = ViewBindings.findChildViewById(rootView, id);
      if (boldValueText == null) {
        break missingId;
      }

      id = R.id.tv_gain_legend;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431145;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ItemPnlAnalysisDailyBinding((ConstraintLayout) rootView, barChart, contentLayout,
          firstText, secondText, dashText, boldValueText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
