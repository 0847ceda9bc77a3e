/*
 * Wraps the inflated long/short ratio screen layout in a typed holder, so fragment code can reach
 * its views through fields instead of repeated id lookups. The inflate overloads build the view
 * tree and hand it to bind. bind resolves each required child by resource id in a fixed order and
 * turns each included card or interval layout into its own nested binding. It either returns a
 * fully populated holder or throws, so a created instance never holds a null view.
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

import com.ixlatix.app.futures.tradingdata.chart.LongShortRatioChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable and can only be created by bind, so holding one means every view below
 * was found.
 */
public final class FragmentFuturesLongShortRatioBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, because bind casts the root itself for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding for an included card layout, created by binding the view found under
   * card_first; the card's inner views are reached through this object.
   */
  @NonNull
  public final LayoutLongShortRatioCardBinding cardFirst;

  @NonNull
  public final LayoutLongShortRatioCardBinding cardSecond;

  @NonNull
  public final LayoutLongShortRatioCardBinding cardThird;

  @NonNull
  public final LayoutLongShortRatioCardBinding cardFourth;

  @NonNull
  public final LongShortRatioChart longShortChart;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references,
   * including the chart above.
   */
  @NonNull
  public final Group longShortChartGroup;

  @NonNull
  public final LongShortRatioChart secondaryChart;

  @NonNull
  public final Group secondaryChartGroup;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  /**
   * The layout root itself, not a child found by id, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTradingDataIntervalBinding intervalFirst;

  @NonNull
  public final LayoutTradingDataIntervalBinding intervalSecond;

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

  @NonNull
  public final FontTextView textFifth;

  @NonNull
  public final FontTextView textSixth;

  @NonNull
  public final FontTextView textSeventh;

  /**
   * Stores the references with no checks; bind has already made sure each one is non-null.
   */
  private FragmentFuturesLongShortRatioBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutLongShortRatioCardBinding cardFirst,
      @NonNull LayoutLongShortRatioCardBinding cardSecond,
      @NonNull LayoutLongShortRatioCardBinding cardThird,
      @NonNull LayoutLongShortRatioCardBinding cardFourth,
      @NonNull LongShortRatioChart longShortChart, @NonNull Group longShortChartGroup,
      @NonNull LongShortRatioChart secondaryChart, @NonNull Group secondaryChartGroup,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTradingDataIntervalBinding intervalFirst,
      @NonNull LayoutTradingDataIntervalBinding intervalSecond,
      @NonNull NestedScrollView scrollView, @NonNull FontTextView textFirst,
      @NonNull FontTextView textSecond, @NonNull FontTextView textThird,
      @NonNull FontTextView textFourth, @NonNull FontTextView textFifth,
      @NonNull FontTextView textSixth, @NonNull FontTextView textSeventh) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.longShortChart = longShortChart;
    this.longShortChartGroup = longShortChartGroup;
    this.secondaryChart = secondaryChart;
    this.secondaryChartGroup = secondaryChartGroup;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.refreshLayout = refreshLayout;
    this.intervalFirst = intervalFirst;
    this.intervalSecond = intervalSecond;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes have no parent to build LayoutParams from
   * until the caller attaches the view.
   */
  @NonNull
  public static FragmentFuturesLongShortRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesLongShortRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // and bind would then search the wrong view; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_futures_long_short_ratio, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesLongShortRatioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the lookup that failed is still known
    // after a break.
    int id;
    // Each missing view breaks out of this block, so only the first absent id in this order is
    // reported and later ids are never looked up.
    missingId: {
      id = R.id.card_first;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id.
      View cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks and can throw before the outer lookups
      // go on.
      LayoutLongShortRatioCardBinding binding_cardFirst = LayoutLongShortRatioCardBinding.bind(cardFirst);

      id = R.id.card_second;
      View cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }
      LayoutLongShortRatioCardBinding binding_cardSecond = LayoutLongShortRatioCardBinding.bind(cardSecond);

      id = R.id.card_third;
      View cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }
      LayoutLongShortRatioCardBinding binding_cardThird = LayoutLongShortRatioCardBinding.bind(cardThird);

      id = R.id.card_fourth;
      View cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }
      LayoutLongShortRatioCardBinding binding_cardFourth = LayoutLongShortRatioCardBinding.bind(cardFourth);

      id = R.id.long_short_chart;
      LongShortRatioChart longShortChart = ViewBindings.findChildViewById(rootView, id);
      if (longShortChart == null) {
        break missingId;
      }

      id = R.id.long_short_chart_group;
      Group longShortChartGroup = ViewBindings.findChildViewById(rootView, id);
      if (longShortChartGroup == null) {
        break missingId;
      }

      id = R.id.secondary_chart;
      LongShortRatioChart secondaryChart = ViewBindings.findChildViewById(rootView, id);
      if (secondaryChart == null) {
        break missingId;
      }

      id = R.id.secondary_chart_group;
      Group secondaryChartGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryChartGroup == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a layout whose root is not a SmartRefreshLayout fails here
      // with a ClassCastException, but only after all earlier lookups succeed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.interval_first;
      View intervalFirst = ViewBindings.findChildViewById(rootView, id);
      if (intervalFirst == null) {
        break missingId;
      }
      LayoutTradingDataIntervalBinding binding_intervalFirst = LayoutTradingDataIntervalBinding.bind(intervalFirst);

      id = R.id.interval_second;
      View intervalSecond = ViewBindings.findChildViewById(rootView, id);
      if (intervalSecond == null) {
        break missingId;
      }
      LayoutTradingDataIntervalBinding binding_intervalSecond = LayoutTradingDataIntervalBinding.bind(intervalSecond);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_first;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      FontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      FontTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      FontTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      FontTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refreshLayout, so both fields point
      // at one view.
      return new FragmentFuturesLongShortRatioBinding((SmartRefreshLayout) rootView, binding_cardFirst,
          binding_cardSecond, binding_cardThird, binding_cardFourth, longShortChart,
          longShortChartGroup, secondaryChart, secondaryChartGroup, iconFirst, iconSecond,
          refreshLayout, binding_intervalFirst, binding_intervalSecond, scrollView, textFirst,
          textSecond, textThird, textFourth, textFifth, textSixth, textSeventh);
    }
    // Reached only through a break, and id holds the last id tried: if card_third is absent, the
    // first two cards are already bound and the message names card_third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
