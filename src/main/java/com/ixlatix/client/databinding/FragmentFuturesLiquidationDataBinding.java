/*
 * Wraps the fragment_futures_liquidation_data layout: it inflates or accepts the root view, then
 * looks up and keeps a typed reference to each required child view. Three of the four card, legend
 * and interval children are wrapped in their own nested binding objects. The rest are kept as
 * plain views. The refresh container is the root itself. Creation goes through inflate or bind,
 * and bind either returns a binding with every reference set or throws. Nothing is changed after
 * construction, so a binding object stays valid for as long as its view tree is in use.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.futures.tradingdata.chart.LiquidationDataChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFuturesLiquidationDataBinding implements ViewBinding {
  /**
   * Always the same object as refreshLayout, because bind casts the root and passes it for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutLiquidationOverviewCardBinding overviewCard1;

  @NonNull
  public final LayoutLiquidationOverviewCardBinding overviewCard2;

  @NonNull
  public final LayoutLiquidationOverviewCardBinding overviewCard3;

  @NonNull
  public final LayoutLiquidationOverviewCardBinding overviewCard4;

  @NonNull
  public final LiquidationDataChart liquidationChart;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem1;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem2;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendItem3;

  /**
   * No lookup produces this value: it is the root view cast in bind, so changing the layout's root
   * type breaks binding with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the view with id R.id.interval, wrapped in its own binding.
   */
  @NonNull
  public final LayoutTradingDataIntervalBinding intervalBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final FontTextView textView4;

  private FragmentFuturesLiquidationDataBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutLiquidationOverviewCardBinding overviewCard1,
      @NonNull LayoutLiquidationOverviewCardBinding overviewCard2,
      @NonNull LayoutLiquidationOverviewCardBinding overviewCard3,
      @NonNull LayoutLiquidationOverviewCardBinding overviewCard4,
      @NonNull LiquidationDataChart liquidationChart, @NonNull Group group,
      @NonNull AppCompatImageView icon, @NonNull LayoutTradingDataLegendItemBinding legendItem1,
      @NonNull LayoutTradingDataLegendItemBinding legendItem2,
      @NonNull LayoutTradingDataLegendItemBinding legendItem3,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTradingDataIntervalBinding intervalBinding,
      @NonNull NestedScrollView scrollView, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2, @NonNull FontTextView textView3,
      @NonNull FontTextView textView4) {
    this.rootView = rootView;
    this.overviewCard1 = overviewCard1;
    this.overviewCard2 = overviewCard2;
    this.overviewCard3 = overviewCard3;
    this.overviewCard4 = overviewCard4;
    this.liquidationChart = liquidationChart;
    this.group = group;
    this.icon = icon;
    this.legendItem1 = legendItem1;
    this.legendItem2 = legendItem2;
    this.legendItem3 = legendItem3;
    this.refreshLayout = refreshLayout;
    this.intervalBinding = intervalBinding;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Returns the inflated root, typed as the refresh layout rather than a plain View.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against, so callers
   * that need them should use the three-argument form.
   */
  @NonNull
  public static FragmentFuturesLiquidationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesLiquidationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated by it; attachment is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_futures_liquidation_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a layout missing a required child fails in bind,
    // after the view is already attached.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as one from a fragment, and checks each required child
   * in a fixed order. The first one missing ends the search, and none of the later ones are looked
   * up.
   */
  @NonNull
  public static FragmentFuturesLiquidationDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block. The only way to leave it normally is the
    // return at its end, so reaching the code after it means some view was not found.
    missingId: {
      id = R.id.overviewCard1;
      View overviewCard1 = ViewBindings.findChildViewById(rootView, id);
      if (overviewCard1 == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its container is found. If a later lookup fails,
      // the bindings already built are dropped and never returned.
      LayoutLiquidationOverviewCardBinding binding_overviewCard1 = LayoutLiquidationOverviewCardBinding.bind(overviewCard1);

      id = R.id.overviewCard2;
      View overviewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (overviewCard2 == null) {
        break missingId;
      }
      LayoutLiquidationOverviewCardBinding binding_overviewCard2 = LayoutLiquidationOverviewCardBinding.bind(overviewCard2);

      id = R.id.overviewCard3;
      View overviewCard3 = ViewBindings.findChildViewById(rootView, id);
      if (overviewCard3 == null) {
        break missingId;
      }
      LayoutLiquidationOverviewCardBinding binding_overviewCard3 = LayoutLiquidationOverviewCardBinding.bind(overviewCard3);

      id = R.id.overviewCard4;
      View overviewCard4 = ViewBindings.findChildViewById(rootView, id);
      if (overviewCard4 == null) {
        break missingId;
      }
      LayoutLiquidationOverviewCardBinding binding_overviewCard4 = LayoutLiquidationOverviewCardBinding.bind(overviewCard4);

      id = R.id.liquidationChart;
      LiquidationDataChart liquidationChart = ViewBindings.findChildViewById(rootView, id);
      if (liquidationChart == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.legendItem1;
      View legendItem1 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem1 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem1 = LayoutTradingDataLegendItemBinding.bind(legendItem1);

      id = R.id.legendItem2;
      View legendItem2 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem2 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem2 = LayoutTradingDataLegendItemBinding.bind(legendItem2);

      id = R.id.legendItem3;
      View legendItem3 = ViewBindings.findChildViewById(rootView, id);
      if (legendItem3 == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendItem3 = LayoutTradingDataLegendItemBinding.bind(legendItem3);

      // No id is stored for this step, so a wrong root type surfaces as a cast exception, not as
      // the missing-view error below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.interval;
      View interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }
      LayoutTradingDataIntervalBinding binding_interval = LayoutTradingDataIntervalBinding.bind(interval);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentFuturesLiquidationDataBinding((SmartRefreshLayout) rootView,
          binding_overviewCard1, binding_overviewCard2, binding_overviewCard3, binding_overviewCard4,
          liquidationChart, group, icon, binding_legendItem1, binding_legendItem2,
          binding_legendItem3, refreshLayout, binding_interval, scrollView, textView1, textView2,
          textView3, textView4);
    }
    // The variable id still holds the lookup that failed. For example, if the chart is absent, id
    // equals R.id.liquidationChart, and the message names that resource even though the four cards
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
