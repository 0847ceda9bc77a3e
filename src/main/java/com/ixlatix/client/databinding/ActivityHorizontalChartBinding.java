/*
 * Wraps the activity_horizontal_chart layout, whose root is itself a KChartDrawView. There are no
 * child lookups: bind casts the root and stores it twice, as rootView and chartView.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.chart.KChartDrawView;

public final class ActivityHorizontalChartBinding implements ViewBinding {
  @NonNull
  private final KChartDrawView rootView;

  @NonNull
  public final KChartDrawView chartView;

  private ActivityHorizontalChartBinding(@NonNull KChartDrawView rootView,
      @NonNull KChartDrawView chartView) {
    this.rootView = rootView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public KChartDrawView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_horizontal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalChartBinding bind(@NonNull View rootView) {
    // A cast alone lets null through, so this check keeps a null root from becoming a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chartView and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    KChartDrawView chartView = (KChartDrawView) rootView;

    return new ActivityHorizontalChartBinding((KChartDrawView) rootView, chartView);
  }
}
