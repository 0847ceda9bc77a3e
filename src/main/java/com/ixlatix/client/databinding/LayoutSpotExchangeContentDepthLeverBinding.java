/*
 * Binds the children of the inflated layout_spot_exchange_content_depth_lever tree to typed
 * fields, so callers can reach each view without their own lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up each required child in a fixed order and
 * returns an immutable binding only if every lookup succeeds. The first child that is not found
 * ends the call with a NullPointerException that names its resource id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.uicomponents.text.FontTextView;

/** ViewBinding for {@code layout_spot_exchange_content_depth_lever.xml}. */
public final class LayoutSpotExchangeContentDepthLeverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also stores this same instance as
   * layoutDepthLever.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the view whose id is R.id.appbar, not from an id matching this field's name.
   */
  @NonNull
  public final AppCompatTextView textView10;

  /**
   * Filled from the view whose id is R.id.coinCurrencyPairBar.
   */
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final DepthView askDepthView;

  @NonNull
  public final DepthView bidDepthView;

  @NonNull
  public final FontTextView tvBidPrice;

  @NonNull
  public final LinearLayout layoutDepthLever;

  @NonNull
  public final TextView pager1;

  @NonNull
  public final TextView pager2;

  private LayoutSpotExchangeContentDepthLeverBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView textView10,
      @NonNull RelativeLayout appbar, @NonNull DepthView askDepthView,
      @NonNull DepthView bidDepthView, @NonNull FontTextView tvBidPrice, @NonNull LinearLayout layoutDepthLever,
      @NonNull TextView pager1, @NonNull TextView pager2) {
    this.root = root;
    this.textView10 = textView10;
    this.appbar = appbar;
    this.askDepthView = askDepthView;
    this.bidDepthView = bidDepthView;
    this.tvBidPrice = tvBidPrice;
    this.layoutDepthLever = layoutDepthLever;
    this.pager1 = pager1;
    this.pager2 = pager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthLeverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a non-null parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content_depth_lever, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentDepthLeverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found; only a full pass reaches the return.
    missingId: {
      id = R.id.appbar;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.coinCurrencyPairBar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_spot_depth_ask;
      DepthView askDepthView = ViewBindings.findChildViewById(rootView, id);
      if (askDepthView == null) {
        break missingId;
      }

      id = R.id.rv_spot_depth_bid;
      DepthView bidDepthView = ViewBindings.findChildViewById(rootView, id);
      if (bidDepthView == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      FontTextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      // Uses the root itself with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutDepthLever = (LinearLayout) rootView;

      id = R.id.pager1;
      TextView pager1 = ViewBindings.findChildViewById(rootView, id);
      if (pager1 == null) {
        break missingId;
      }

      id = R.id.pager2;
      TextView pager2 = ViewBindings.findChildViewById(rootView, id);
      if (pager2 == null) {
        break missingId;
      }

      return new LayoutSpotExchangeContentDepthLeverBinding((LinearLayout) rootView, textView10, appbar,
          askDepthView, bidDepthView, tvBidPrice, layoutDepthLever, pager1, pager2);
    }
    // Turns the failed id into its full resource name, for example a package:id/pager2 string when
    // the pager2 lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
