/*
 * Binds the item_k_line layout: a FrameLayout root holding a countdown view and a KLineChartView.
 * inflate creates the tree and delegates to bind. bind looks up the two children and reuses the
 * root itself as chartContainer. If a child is missing, it throws with the first absent ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jalvitra.klinechart.KLineChartView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.view.NewsCoinCountdownView;

public final class ItemKLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final NewsCoinCountdownView countdownView;

  @NonNull
  public final KLineChartView chartView;

  @NonNull
  public final FrameLayout chartContainer;

  private ItemKLineBinding(@NonNull FrameLayout rootFrame,
      @NonNull NewsCoinCountdownView countdownView, @NonNull KLineChartView chartView,
      @NonNull FrameLayout chartContainer) {
    this.rootFrame = rootFrame;
    this.countdownView = countdownView;
    this.chartView = chartView;
    this.chartContainer = chartContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemKLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the inflater return the layout root, which bind needs; a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_k_line, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKLineBinding bind(@NonNull View rootView) {
    int id;
    // countdownView is looked up before chartView, so if both are absent only countdownView is
    // named, and the chart lookup never runs.
    missingId: {
      id = R.id.countdownView;
      NewsCoinCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.chartView;
      KLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The root view doubles as the chart container
      FrameLayout chartContainer = (FrameLayout) rootView;

      // rootView fills both rootFrame and chartContainer, so getRoot() and chartContainer are the
      // same FrameLayout. The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemKLineBinding((FrameLayout) rootView, countdownView, chartView,
          chartContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
