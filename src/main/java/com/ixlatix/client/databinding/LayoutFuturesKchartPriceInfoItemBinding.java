/*
 * Wraps a ConstraintLayout that holds a chart selector, a plain content view and a news banner,
 * and exposes each as a non-null field. inflate builds the tree from
 * layout_futures_kchart_price_info_item and hands its root to bind, which looks up the three
 * children in turn and builds the binding only if all of them exist.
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

public final class LayoutFuturesKchartPriceInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KChartSelectorView chartSelector;

  @NonNull
  public final View contentView;

  @NonNull
  public final KLineNewsBannerView newsBanner;

  private LayoutFuturesKchartPriceInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull KChartSelectorView chartSelector,
      @NonNull KLineNewsBannerView newsBanner) {
    this.rootView = rootView;
    this.chartSelector = chartSelector;
    this.contentView = contentView;
    this.newsBanner = newsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesKchartPriceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesKchartPriceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_futures_kchart_price_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesKchartPriceInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This id is a numeric literal, not an R.id reference. If no resource has this id, the
      // failure path's getResourceName throws Resources.NotFoundException instead of the usual
      // message.
      id = 2131428053;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131429007;
      // A view under this id that is not a KChartSelectorView throws ClassCastException at this
      // assignment.
      KChartSelectorView chartSelector = ViewBindings.findChildViewById(rootView, id);
      if (chartSelector == null) {
        break missingId;
      }

      id = R.id.view_news_banner;
      KLineNewsBannerView newsBanner = ViewBindings.findChildViewById(rootView, id);
      if (newsBanner == null) {
        break missingId;
      }

      // contentView is passed before chartSelector. Swapping them would not compile, because a
      // plain View cannot fill the KChartSelectorView parameter.
      return new LayoutFuturesKchartPriceInfoItemBinding((ConstraintLayout) rootView,
          contentView, chartSelector, newsBanner);
    }
    // Reached only through a break, with id set to whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
