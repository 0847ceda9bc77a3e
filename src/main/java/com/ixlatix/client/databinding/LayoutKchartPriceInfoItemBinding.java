/*
 * Binds the views of the layout_kchart_price_info_item layout into typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up the content view, chart
 * selector and news banner by id, and throws if any of them is absent. The resulting object holds
 * final references, so callers reach the children without repeated lookups, and getRoot gives back
 * the ConstraintLayout to place on screen.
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

import com.ixlatix.app.kline.news.KLineNewsBannerView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.KChartSelectorView;

public final class LayoutKchartPriceInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final KChartSelectorView chartSelector;

  @NonNull
  public final KLineNewsBannerView newsBanner;

  private LayoutKchartPriceInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull KChartSelectorView chartSelector,
      @NonNull KLineNewsBannerView newsBanner) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.chartSelector = chartSelector;
    this.newsBanner = newsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKchartPriceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKchartPriceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is passed only so the inflater can build matching layout params
    // for the root. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_kchart_price_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKchartPriceInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.chart_selector;
      KChartSelectorView chartSelector = ViewBindings.findChildViewById(rootView, id);
      if (chartSelector == null) {
        break missingId;
      }

      id = R.id.news_banner;
      KLineNewsBannerView newsBanner = ViewBindings.findChildViewById(rootView, id);
      if (newsBanner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout, so binding a view of any other class throws ClassCastException.
      return new LayoutKchartPriceInfoItemBinding((ConstraintLayout) rootView, contentView,
          chartSelector, newsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
