/*
 * Holds typed references to the views of one inflated trade-entry layout and fills them in one of
 * two ways: inflate builds the view tree from the layout resource and hands its root to bind,
 * while bind takes an existing root, finds each required descendant by id and stores it in a final
 * field. A binding object is only built once every lookup has succeeded, so callers may read any
 * public field without a null check. The root must be a ConstraintLayout, and it is stored twice,
 * as the private root and as topContainerLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.CoinExchangeLeverBalanceView;
import com.ixlatix.mvp.ui.widget.tab.MarketTabView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.edit.FontEditText;
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.ValueTextView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;

public final class LayoutSpotExchangeTradeOperateLeverBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root for this and for topContainerLayout, so both
   * fields hold the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoinExchangeLeverBalanceView balanceLayout;

  @NonNull
  public final FontTextView borrowRecordLayout;

  @NonNull
  public final ObButton buyView;

  @NonNull
  public final TradeSegmented convertOrientationLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final FontEditText inputLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final SpinnerView orderTypeView;

  @NonNull
  public final SpinnerView orderViewType;

  @NonNull
  public final MarketTabView secondMinuteTextView;

  /**
   * Field names here do not follow the ids they are bound to: this field holds number_price_edit,
   * tabEndHeadView holds number_qty_edit and tabEndView holds number_trigger_price_edit, so check
   * bind before relying on a name.
   */
  @NonNull
  public final NumberInputView4V2 tabCountView;

  @NonNull
  public final NumberInputView4V2 tabEndHeadView;

  @NonNull
  public final NumberInputView4V2 tabEndView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the whole layout
   * and not to a nested container.
   */
  @NonNull
  public final ConstraintLayout topContainerLayout;

  @NonNull
  public final SliderBar topMoreLayout;

  /**
   * Typed only as View and filled from spacer_seek_bar_view, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View tvSelectTimeBtn;

  @NonNull
  public final View vFair;

  @NonNull
  public final ValueTextView volumeVauleTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * several neighbouring arguments share a type, so a swapped argument would still compile and
   * silently bind the wrong view.
   */
  private LayoutSpotExchangeTradeOperateLeverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoinExchangeLeverBalanceView balanceLayout,
      @NonNull FontTextView borrowRecordLayout, @NonNull ObButton buyView,
      @NonNull TradeSegmented convertOrientationLayout, @NonNull TextView countTextView,
      @NonNull FontEditText inputLayout, @NonNull LinearLayout optionsLayout,
      @NonNull SpinnerView orderTypeView, @NonNull SpinnerView orderViewType,
      @NonNull MarketTabView secondMinuteTextView, @NonNull NumberInputView4V2 tabCountView,
      @NonNull NumberInputView4V2 tabEndHeadView, @NonNull NumberInputView4V2 tabEndView,
      @NonNull ConstraintLayout topContainerLayout, @NonNull SliderBar topMoreLayout,
      @NonNull View tvSelectTimeBtn, @NonNull View vFair,
      @NonNull ValueTextView volumeVauleTextView) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.borrowRecordLayout = borrowRecordLayout;
    this.buyView = buyView;
    this.convertOrientationLayout = convertOrientationLayout;
    this.countTextView = countTextView;
    this.inputLayout = inputLayout;
    this.optionsLayout = optionsLayout;
    this.orderTypeView = orderTypeView;
    this.orderViewType = orderViewType;
    this.secondMinuteTextView = secondMinuteTextView;
    this.tabCountView = tabCountView;
    this.tabEndHeadView = tabEndHeadView;
    this.tabEndView = tabEndView;
    this.topContainerLayout = topContainerLayout;
    this.topMoreLayout = topMoreLayout;
    this.tvSelectTimeBtn = tvSelectTimeBtn;
    this.vFair = vFair;
    this.volumeVauleTextView = volumeVauleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent until
   * it is added somewhere.
   */
  @NonNull
  public static LayoutSpotExchangeTradeOperateLeverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off and then adds the root by hand when asked; parent is still
   * passed so the inflater can build layout params for the root from it. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static LayoutSpotExchangeTradeOperateLeverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spot_exchange_trade_operate_lever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path end in bind, so inflated and supplied roots go
    // through the same lookups and failure rules.
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding views with every id below, each of the
   * declared type. A view of another class under a matching id fails with a ClassCastException at
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static LayoutSpotExchangeTradeOperateLeverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, when a break leaves the block, it still
      // holds the id that was not found; the numeric values are resource ids used as they stand.
      id = 2131427505;
      // ViewBindings.findChildViewById searches the children of the root, not the root itself, and
      // returns null when nothing matches.
      CoinExchangeLeverBalanceView balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = 2131427561;
      FontTextView borrowRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordLayout == null) {
        break missingId;
      }

      id = 2131427635;
      ObButton buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = 2131427702;
      TradeSegmented convertOrientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (convertOrientationLayout == null) {
        break missingId;
      }

      id = 2131427869;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = 2131428123;
      FontEditText inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131428591;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131429075;
      SpinnerView orderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeView == null) {
        break missingId;
      }

      id = 2131429109;
      SpinnerView orderViewType = ViewBindings.findChildViewById(rootView, id);
      if (orderViewType == null) {
        break missingId;
      }

      id = R.id.market_tab_view;
      MarketTabView secondMinuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMinuteTextView == null) {
        break missingId;
      }

      id = R.id.number_price_edit;
      NumberInputView4V2 tabCountView = ViewBindings.findChildViewById(rootView, id);
      if (tabCountView == null) {
        break missingId;
      }

      id = R.id.number_qty_edit;
      NumberInputView4V2 tabEndHeadView = ViewBindings.findChildViewById(rootView, id);
      if (tabEndHeadView == null) {
        break missingId;
      }

      id = R.id.number_trigger_price_edit;
      NumberInputView4V2 tabEndView = ViewBindings.findChildViewById(rootView, id);
      if (tabEndView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookup does not match the root; a root
      // that is not a ConstraintLayout throws ClassCastException here, after every earlier lookup
      // has passed.
      ConstraintLayout topContainerLayout = (ConstraintLayout) rootView;

      id = R.id.slider_bar;
      SliderBar topMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMoreLayout == null) {
        break missingId;
      }

      id = R.id.spacer_seek_bar_view;
      View tvSelectTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeBtn == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View vFair = ViewBindings.findChildViewById(rootView, id);
      if (vFair == null) {
        break missingId;
      }

      id = 2131431336;
      ValueTextView volumeVauleTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeVauleTextView == null) {
        break missingId;
      }

      // topContainerLayout is passed once as the root and once as its own field, so getRoot and
      // topContainerLayout return the same view.
      return new LayoutSpotExchangeTradeOperateLeverBinding(topContainerLayout,
          balanceLayout, borrowRecordLayout, buyView, convertOrientationLayout, countTextView,
          inputLayout, optionsLayout, orderTypeView, orderViewType, secondMinuteTextView,
          tabCountView, tabEndHeadView, tabEndView, topContainerLayout, topMoreLayout,
          tvSelectTimeBtn, vFair, volumeVauleTextView);
    }
    // Reached only by a break: getResourceName turns the numeric id back into its
    // package:type/name form, so a layout without the slider would report its slider_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout lacking a required id fails at runtime on its
    // first bind, and nothing in the method signature warns callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
