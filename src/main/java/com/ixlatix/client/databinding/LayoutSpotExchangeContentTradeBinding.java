/*
 * Binds the seventeen views of the layout_spot_exchange_content_trade tree to fields. These are
 * the root ConstraintLayout and sixteen children found by id. Both inflate overloads build the
 * tree and then call bind. bind looks up every child in a fixed order, stopping at the first one
 * that is absent and reporting its resource name in a NullPointerException. If every child is
 * found, it returns one immutable binding that holds them all.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.ValueTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

/** ViewBinding for {@code layout_spot_exchange_content_trade.xml}. */
public final class LayoutSpotExchangeContentTradeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the view with id R.id.coeBalance.
   */
  @NonNull
  public final CoinExchangeBalanceView balance;

  /**
   * Filled from the view with id R.id.coinBottomBtn.
   */
  @NonNull
  public final ObButton button;

  @NonNull
  public final TradeSegmented coinBuySell;

  @NonNull
  public final NumberInputView eNumberInputView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSwap;

  /**
   * A nested ConstraintLayout found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layoutNiv;

  @NonNull
  public final StepperInputView sivPrice;

  @NonNull
  public final StepperInputView sivTrade;

  @NonNull
  public final StepperInputView sivTradePrice;

  @NonNull
  public final SliderBar sliderBar;

  /**
   * Typed as plain View, so any widget with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ValueTextView tvLimitPrice;

  @NonNull
  public final FontTextView tvTotal;

  @NonNull
  public final FontTextView tvUsdtBalance;

  @NonNull
  public final ValueTextView tvUsdtPrice;

  /**
   * Private constructor; bind calls it only after all sixteen lookups succeed, so no field is ever
   * null.
   */
  private LayoutSpotExchangeContentTradeBinding(@NonNull ConstraintLayout root,
      @NonNull CoinExchangeBalanceView balance, @NonNull ObButton button, @NonNull TradeSegmented coinBuySell,
      @NonNull NumberInputView eNumberInputView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivSwap, @NonNull ConstraintLayout layoutNiv,
      @NonNull StepperInputView sivPrice, @NonNull StepperInputView sivTrade,
      @NonNull StepperInputView sivTradePrice, @NonNull SliderBar sliderBar,
      @NonNull View separator, @NonNull ValueTextView tvLimitPrice, @NonNull FontTextView tvTotal,
      @NonNull FontTextView tvUsdtBalance, @NonNull ValueTextView tvUsdtPrice) {
    this.root = root;
    this.balance = balance;
    this.button = button;
    this.coinBuySell = coinBuySell;
    this.eNumberInputView = eNumberInputView;
    this.ivAdd = ivAdd;
    this.ivSwap = ivSwap;
    this.layoutNiv = layoutNiv;
    this.sivPrice = sivPrice;
    this.sivTrade = sivTrade;
    this.sivTradePrice = sivTradePrice;
    this.sliderBar = sliderBar;
    this.separator = separator;
    this.tvLimitPrice = tvLimitPrice;
    this.tvTotal = tvTotal;
    this.tvUsdtBalance = tvUsdtBalance;
    this.tvUsdtPrice = tvUsdtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpotExchangeContentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a given parent only provides its layout
    // params.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content_trade, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentTradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id left on the missing view's id,
    // skipping the return below.
    missingId: {
      id = R.id.coeBalance;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      CoinExchangeBalanceView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.coinBottomBtn;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coinBuySell;
      TradeSegmented coinBuySell = ViewBindings.findChildViewById(rootView, id);
      if (coinBuySell == null) {
        break missingId;
      }

      // Lookups continue one by one; if, for example, iv_add were absent, id would stop at
      // R.id.iv_add and none of the later views would be searched.
      id = R.id.eNumberInputView;
      NumberInputView eNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (eNumberInputView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      // Found inside rootView like the others, because findChildViewById searches only within the
      // root.
      id = R.id.layoutNiv;
      ConstraintLayout layoutNiv = ViewBindings.findChildViewById(rootView, id);
      if (layoutNiv == null) {
        break missingId;
      }

      // The three StepperInputView lookups run in the order sivPrice, sivTrade, sivTradePrice, and
      // this order decides which id the error names if more than one is absent.
      id = R.id.sivPrice;
      StepperInputView sivPrice = ViewBindings.findChildViewById(rootView, id);
      if (sivPrice == null) {
        break missingId;
      }

      id = R.id.sivTrade;
      StepperInputView sivTrade = ViewBindings.findChildViewById(rootView, id);
      if (sivTrade == null) {
        break missingId;
      }

      id = R.id.sivTradePrice;
      StepperInputView sivTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (sivTradePrice == null) {
        break missingId;
      }

      id = R.id.sliderBar;
      SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvLimitPrice;
      ValueTextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      FontTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUsdtBalance;
      FontTextView tvUsdtBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtBalance == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required child has been found.
      id = R.id.tvUsdtPrice;
      ValueTextView tvUsdtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutSpotExchangeContentTradeBinding((ConstraintLayout) rootView, balance, button,
          coinBuySell, eNumberInputView, ivAdd, ivSwap, layoutNiv, sivPrice, sivTrade, sivTradePrice,
          sliderBar, separator, tvLimitPrice, tvTotal, tvUsdtBalance, tvUsdtPrice);
    }
    // Turns the stored id into its full resource name, so the message names the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
