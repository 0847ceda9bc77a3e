/*
 * Binds the layout_spot_exchange_content_depth layout to typed fields. It holds a LinearLayout
 * root with two DepthView fields, askDepth and bidDepth, a price view, four FontTextViews and a
 * ratio progress view. Both inflate methods inflate the layout and pass its root to bind. bind
 * checks the eight IDs in field order and either builds the instance or throws naming the first
 * missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotExchangeContentDepthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * askDepth and bidDepth share the DepthView class and are told apart only by their IDs,
   * ask_depth and bid_depth. Swapping those IDs in the layout swaps the fields without any error.
   */
  @NonNull
  public final DepthView askDepth;

  @NonNull
  public final DepthView bidDepth;

  @NonNull
  public final CoinExchangePriceView priceView;

  /**
   * This field and the next three text fields come from the IDs depth_first_text through
   * depth_fourth_text.
   */
  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final DepthBidAskRatioProgress ratioProgress;

  /**
   * Private, so bind is the only source of instances, and only once all eight views are non-null.
   */
  private LayoutSpotExchangeContentDepthBinding(@NonNull LinearLayout rootView,
      @NonNull DepthView askDepth, @NonNull DepthView bidDepth,
      @NonNull CoinExchangePriceView priceView, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
      @NonNull FontTextView fourthText, @NonNull DepthBidAskRatioProgress ratioProgress) {
    this.rootView = rootView;
    this.askDepth = askDepth;
    this.bidDepth = bidDepth;
    this.priceView = priceView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.ratioProgress = ratioProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content_depth, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any check exits this block to the error code after it, and id still holds the
    // failed ID.
    missingId: {
      id = R.id.ask_depth;
      DepthView askDepth = ViewBindings.findChildViewById(rootView, id);
      if (askDepth == null) {
        break missingId;
      }

      id = R.id.bid_depth;
      DepthView bidDepth = ViewBindings.findChildViewById(rootView, id);
      if (bidDepth == null) {
        break missingId;
      }

      id = R.id.price_view;
      CoinExchangePriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.depth_first_text;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.depth_second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.depth_third_text;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.depth_fourth_text;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.ratioProgress;
      // ratioProgress is checked last, so it is reported missing only when the seven lookups
      // before it have all succeeded.
      DepthBidAskRatioProgress ratioProgress = ViewBindings.findChildViewById(rootView, id);
      if (ratioProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level type throws ClassCastException
      // here.
      return new LayoutSpotExchangeContentDepthBinding((LinearLayout) rootView, askDepth, bidDepth,
          priceView, firstText, secondText, thirdText, fourthText, ratioProgress);
    }
    // Converts the failing numeric ID into its readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
