/*
 * Binds the chart content layout: a drawing toolbar, a chart view, a container frame and a tab
 * layout under a LinearLayout root. inflate builds the tree from the layout resource and passes
 * the root to bind. bind resolves the four children in a fixed order and stops at the first one
 * missing. The typed references are final and stay bound to this one inflated tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jalvitra.klinechart.KLineChartView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.chart.DrawToolbar;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class LayoutKLineContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawToolbar toolbar;

  @NonNull
  public final KLineChartView chartView;

  /**
   * Looked up by the price_container ID, even though the field is named chartContainer.
   */
  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final FontTabLayout tabLayout;

  private LayoutKLineContentBinding(@NonNull LinearLayout rootView, @NonNull DrawToolbar toolbar,
      @NonNull KLineChartView chartView, @NonNull FrameLayout chartContainer,
      @NonNull FontTabLayout tabLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.chartView = chartView;
    this.chartContainer = chartContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always gets the layout root and not the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_k_line_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineContentBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID for the error message.
    int id;
    missingId: {
      // The toolbar is resolved first, so it is the ID reported when several children are missing.
      id = 2131428094;
      DrawToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131428995;
      // The generic lookup casts the found view to the chart library's view type. A view of
      // another type with this ID throws ClassCastException.
      KLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.price_container;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutKLineContentBinding((LinearLayout) rootView, toolbar, chartView,
          chartContainer, tabLayout);
    }
    // Names the first child that was not found, then throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
