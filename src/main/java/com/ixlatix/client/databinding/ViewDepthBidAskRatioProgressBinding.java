/*
 * Binds a layout inflated into a parent the caller supplies, exposing a DepthBidAskRatioView
 * together with a buy text and a sell text. inflate attaches the layout to the parent and binds
 * the parent. bind finds the three children by id and, if any lookup fails, throws with the name
 * of the first missing one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewDepthBidAskRatioProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DepthBidAskRatioView bidAskProgress;

  @NonNull
  public final FontTextView buyText;

  @NonNull
  public final FontTextView sellText;

  private ViewDepthBidAskRatioProgressBinding(@NonNull View rootView,
      @NonNull DepthBidAskRatioView bidAskProgress, @NonNull FontTextView buyText,
      @NonNull FontTextView sellText) {
    this.rootView = rootView;
    this.bidAskProgress = bidAskProgress;
    this.buyText = buyText;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepthBidAskRatioProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails with the message "parent" before any
    // inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // An attached inflate returns parent, so the parent, not a newly created view, becomes the
    // root.
    inflater.inflate(R.layout.view_depth_bid_ask_ratio_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepthBidAskRatioProgressBinding bind(@NonNull View rootView) {
    int id;
    // For example, if buy_text is missing, id is R.id.buy_text at the break and the message names
    // buy_text, whether or not sell_text exists.
    missingId: {
      id = R.id.bid_ask_progress;
      DepthBidAskRatioView bidAskProgress = ViewBindings.findChildViewById(rootView, id);
      if (bidAskProgress == null) {
        break missingId;
      }

      id = R.id.buy_text;
      FontTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.sell_text;
      FontTextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      return new ViewDepthBidAskRatioProgressBinding(rootView, bidAskProgress, buyText, sellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
