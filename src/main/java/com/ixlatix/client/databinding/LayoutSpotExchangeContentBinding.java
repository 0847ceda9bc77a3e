/*
 * Binds the layout_spot_exchange_content layout: a LinearLayout root holding thirteen required
 * children. They include custom widgets, a ViewStub, and plain frame and linear containers.
 * Construction runs from inflate through bind to the private constructor. bind throws
 * NullPointerException naming the first absent ID, checked in field order. Each lookup casts to
 * its field's class, so the classes declared in the layout must match these field types.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.trade.slot.TradingSlotView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.adapter.transaction.TradeKChartCloseView;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeCoinRiskWarnView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownViewV2;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotExchangeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinExchangeCoinRiskWarnView riskWarning;

  /**
   * countdown and countdownV2 are separate views with their own IDs, countdown and countdown_v2,
   * and bind requires both to be present.
   */
  @NonNull
  public final AssessCountdownView countdown;

  /**
   * Read from R.id.content_divider, not from an ID named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayoutOne;

  @NonNull
  public final FrameLayout frameLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final AssessCountdownViewV2 countdownV2;

  /**
   * When a ViewStub is inflated, Android removes it from its parent and puts the inflated view in
   * its place. This field keeps pointing at the stub, so the inflated content has to be reached
   * through the view returned by inflate() or by its own ID.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TradeKChartCloseView closeChart;

  @NonNull
  public final TradingSlotView slotView;

  /**
   * This field and secondText come from content_first_text and content_second_text.
   */
  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  /**
   * Private, so an instance exists only after bind has found all thirteen views.
   */
  private LayoutSpotExchangeContentBinding(@NonNull LinearLayout rootView,
      @NonNull CoinExchangeCoinRiskWarnView riskWarning, @NonNull AssessCountdownView countdown,
      @NonNull View divider, @NonNull FrameLayout frameLayoutOne,
      @NonNull FrameLayout frameLayoutTwo, @NonNull LinearLayout linearLayoutOne,
      @NonNull LinearLayout linearLayoutTwo, @NonNull AssessCountdownViewV2 countdownV2,
      @NonNull ViewStub stub, @NonNull TradeKChartCloseView closeChart,
      @NonNull TradingSlotView slotView, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText) {
    this.rootView = rootView;
    this.riskWarning = riskWarning;
    this.countdown = countdown;
    this.divider = divider;
    this.frameLayoutOne = frameLayoutOne;
    this.frameLayoutTwo = frameLayoutTwo;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.countdownV2 = countdownV2;
    this.stub = stub;
    this.closeChart = closeChart;
    this.slotView = slotView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls through to the error code, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.risk_warning;
      CoinExchangeCoinRiskWarnView riskWarning = ViewBindings.findChildViewById(rootView, id);
      if (riskWarning == null) {
        break missingId;
      }

      id = R.id.countdown;
      AssessCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_layout_one;
      FrameLayout frameLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOne == null) {
        break missingId;
      }

      id = R.id.frame_layout_two;
      FrameLayout frameLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwo == null) {
        break missingId;
      }

      id = R.id.linear_layout_one;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.linear_layout_two;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.countdown_v2;
      AssessCountdownViewV2 countdownV2 = ViewBindings.findChildViewById(rootView, id);
      if (countdownV2 == null) {
        break missingId;
      }

      id = R.id.stub;
      // The stub must still be in the tree when bind runs. Binding a tree after the stub was
      // inflated can fail on this ID, because the stub has already left the tree.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.close_chart;
      TradeKChartCloseView closeChart = ViewBindings.findChildViewById(rootView, id);
      if (closeChart == null) {
        break missingId;
      }

      id = R.id.slotView;
      // Example: if every lookup before this one succeeds and slotView is absent, id is
      // R.id.slotView at the break. The two text lookups after it are never attempted.
      TradingSlotView slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }

      id = R.id.content_first_text;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.content_second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other top-level type in the layout throws
      // ClassCastException.
      return new LayoutSpotExchangeContentBinding((LinearLayout) rootView, riskWarning, countdown,
          divider, frameLayoutOne, frameLayoutTwo, linearLayoutOne, linearLayoutTwo, countdownV2,
          stub, closeChart, slotView, firstText, secondText);
    }
    // Turns the numeric ID into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
