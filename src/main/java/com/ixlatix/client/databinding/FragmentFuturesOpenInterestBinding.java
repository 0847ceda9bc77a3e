/*
 * Wraps the inflated open interest screen layout in a typed holder whose fields give direct access
 * to its views. The inflate overloads create the view tree and pass it to bind. bind finds every
 * required view by resource id in order and wraps each included change card, legend item and
 * interval layout in its own nested binding. Any absent view ends the search with an exception
 * naming that id, so a returned holder has every field set.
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

import com.ixlatix.app.futures.tradingdata.chart.OpenInterestChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Built only through bind; all fields are final and set once.
 */
public final class FragmentFuturesOpenInterestBinding implements ViewBinding {
  /**
   * The same instance as refreshLayout, since bind casts the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Nested binding for an included change card; cards one to four come from change_card_* ids,
   * while the fifth uses card_fifth.
   */
  @NonNull
  public final LayoutTradingDataChangeCardBinding cardFirst;

  @NonNull
  public final LayoutTradingDataChangeCardBinding cardSecond;

  @NonNull
  public final LayoutTradingDataChangeCardBinding cardThird;

  @NonNull
  public final LayoutTradingDataChangeCardBinding cardFourth;

  @NonNull
  public final LayoutTradingDataChangeCardBinding cardFifth;

  @NonNull
  public final OpenInterestChart openInterestChart;

  /**
   * A ConstraintLayout Group, so one visibility change affects all views it references.
   */
  @NonNull
  public final Group chartGroup;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Nested bindings for the two included legend item layouts, each bound from the view found under
   * its id.
   */
  @NonNull
  public final LayoutTradingDataLegendItemBinding legendFirst;

  @NonNull
  public final LayoutTradingDataLegendItemBinding legendSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTradingDataIntervalBinding intervalFirst;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textSecond;

  @NonNull
  public final FontTextView textThird;

  @NonNull
  public final FontTextView textFourth;

  /**
   * Copies each reference unchanged; bind guarantees none is null.
   */
  private FragmentFuturesOpenInterestBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutTradingDataChangeCardBinding cardFirst,
      @NonNull LayoutTradingDataChangeCardBinding cardSecond,
      @NonNull LayoutTradingDataChangeCardBinding cardThird,
      @NonNull LayoutTradingDataChangeCardBinding cardFourth,
      @NonNull LayoutTradingDataChangeCardBinding cardFifth,
      @NonNull OpenInterestChart openInterestChart, @NonNull Group chartGroup,
      @NonNull AppCompatImageView iconView, @NonNull LayoutTradingDataLegendItemBinding legendFirst,
      @NonNull LayoutTradingDataLegendItemBinding legendSecond,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTradingDataIntervalBinding intervalFirst, @NonNull NestedScrollView scrollView,
      @NonNull FontTextView textFirst, @NonNull FontTextView textSecond,
      @NonNull FontTextView textThird, @NonNull FontTextView textFourth) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.openInterestChart = openInterestChart;
    this.chartGroup = chartGroup;
    this.iconView = iconView;
    this.legendFirst = legendFirst;
    this.legendSecond = legendSecond;
    this.refreshLayout = refreshLayout;
    this.intervalFirst = intervalFirst;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot be turned into LayoutParams until the
   * caller attaches the view.
   */
  @NonNull
  public static FragmentFuturesOpenInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesOpenInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_futures_open_interest, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesOpenInterestBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break for the error message.
    int id;
    // The first lookup that returns null breaks out, so lookups after it never run and only that
    // id is reported.
    missingId: {
      id = R.id.change_card_first;
      View cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }
      // The nested bind checks the card's own views and can throw on its own before the remaining
      // outer lookups.
      LayoutTradingDataChangeCardBinding binding_cardFirst = LayoutTradingDataChangeCardBinding.bind(cardFirst);

      id = R.id.change_card_second;
      View cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }
      LayoutTradingDataChangeCardBinding binding_cardSecond = LayoutTradingDataChangeCardBinding.bind(cardSecond);

      id = R.id.change_card_third;
      View cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }
      LayoutTradingDataChangeCardBinding binding_cardThird = LayoutTradingDataChangeCardBinding.bind(cardThird);

      id = R.id.change_card_fourth;
      View cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }
      LayoutTradingDataChangeCardBinding binding_cardFourth = LayoutTradingDataChangeCardBinding.bind(cardFourth);

      id = R.id.card_fifth;
      View cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }
      LayoutTradingDataChangeCardBinding binding_cardFifth = LayoutTradingDataChangeCardBinding.bind(cardFifth);

      id = R.id.open_interest_chart;
      OpenInterestChart openInterestChart = ViewBindings.findChildViewById(rootView, id);
      if (openInterestChart == null) {
        break missingId;
      }

      id = R.id.chart_group;
      Group chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.legend_first;
      View legendFirst = ViewBindings.findChildViewById(rootView, id);
      if (legendFirst == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendFirst = LayoutTradingDataLegendItemBinding.bind(legendFirst);

      id = R.id.legend_second;
      View legendSecond = ViewBindings.findChildViewById(rootView, id);
      if (legendSecond == null) {
        break missingId;
      }
      LayoutTradingDataLegendItemBinding binding_legendSecond = LayoutTradingDataLegendItemBinding.bind(legendSecond);

      // A cast of the root rather than an id lookup; a root of another type throws
      // ClassCastException once the earlier lookups succeed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.open_interest_interval;
      View intervalFirst = ViewBindings.findChildViewById(rootView, id);
      if (intervalFirst == null) {
        break missingId;
      }
      LayoutTradingDataIntervalBinding binding_intervalFirst = LayoutTradingDataIntervalBinding.bind(intervalFirst);

      id = R.id.open_interest_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.open_interest_text_first;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.open_interest_text_second;
      FontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // textThird is found under text_fourth, and textFourth below under text_seventh, so field
      // names and ids differ here.
      id = R.id.text_fourth;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // rootView fills both the root and refreshLayout parameters, so those fields share one view.
      return new FragmentFuturesOpenInterestBinding((SmartRefreshLayout) rootView, binding_cardFirst,
          binding_cardSecond, binding_cardThird, binding_cardFourth, binding_cardFifth,
          openInterestChart, chartGroup, iconView, binding_legendFirst, binding_legendSecond,
          refreshLayout, binding_intervalFirst, scrollView, textFirst, textSecond, textThird,
          textFourth);
    }
    // Reached only by a break: if legend_second is absent, legend_first is already bound and the
    // message names legend_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
