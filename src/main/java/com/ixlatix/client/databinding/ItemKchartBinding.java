/*
 * Binds a FrameLayout holding a KLineChartView chart and a NewsCoinCountdownView countdown.
 * Inflate produces the root, and bind resolves both children by id, throwing a
 * NullPointerException named after the first id it cannot find.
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

public final class ItemKchartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KLineChartView chart;

  @NonNull
  public final NewsCoinCountdownView countdown;

  private ItemKchartBinding(@NonNull FrameLayout rootView, @NonNull KLineChartView chart,
      @NonNull NewsCoinCountdownView countdown) {
    this.rootView = rootView;
    this.chart = chart;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_kchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKchartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // countdown is looked up before chart, so with both absent the error names countdown, even
      // though the constructor takes chart first.
      id = R.id.countdown;
      NewsCoinCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.chart;
      KLineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new ItemKchartBinding((FrameLayout) rootView, chart, countdown);
    }
    // id holds the id of the lookup that returned null; getResourceName maps it to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
