/*
 * Binds the views of layout_k_line_settings_futures_orders to a parent that the layout is inflated
 * into: seven CheckBoxView fields and three Barrier fields. inflate adds the layout's content
 * directly into the given parent and then binds the parent itself. As a result, getRoot returns
 * that parent and every lookup searches its children. bind checks the ten ids in a fixed order and
 * throws on the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class LayoutKLineSettingsFuturesOrdersBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, since the root is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBoxView bidPrice;

  @NonNull
  public final CheckBoxView entryPrice;

  @NonNull
  public final CheckBoxView estLiqPrice;

  @NonNull
  public final CheckBoxView lastPrice;

  @NonNull
  public final CheckBoxView liqPriceRisk;

  @NonNull
  public final CheckBoxView liquidationPrice;

  @NonNull
  public final CheckBoxView markPrice;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Barrier rightEx1;

  @NonNull
  public final Barrier rightEx2;

  private LayoutKLineSettingsFuturesOrdersBinding(@NonNull View rootView,
      @NonNull CheckBoxView bidPrice, @NonNull CheckBoxView entryPrice,
      @NonNull CheckBoxView estLiqPrice, @NonNull CheckBoxView lastPrice,
      @NonNull CheckBoxView liqPriceRisk, @NonNull CheckBoxView liquidationPrice,
      @NonNull CheckBoxView markPrice, @NonNull Barrier rightBarrier, @NonNull Barrier rightEx1,
      @NonNull Barrier rightEx2) {
    this.rootView = rootView;
    this.bidPrice = bidPrice;
    this.entryPrice = entryPrice;
    this.estLiqPrice = estLiqPrice;
    this.lastPrice = lastPrice;
    this.liqPriceRisk = liqPriceRisk;
    this.liquidationPrice = liquidationPrice;
    this.markPrice = markPrice;
    this.rightBarrier = rightBarrier;
    this.rightEx1 = rightEx1;
    this.rightEx2 = rightEx2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineSettingsFuturesOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null, but this check fails fast with the message "parent" before any
    // inflation if a null reaches here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so nothing is added
    // afterwards. Its return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_k_line_settings_futures_orders, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutKLineSettingsFuturesOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first absent view. For example,
    // with bidPrice through lastPrice found but liqPriceRisk missing, the message carries
    // liqPriceRisk and the last five ids are not searched.
    missingId: {
      id = R.id.bidPrice;
      CheckBoxView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.entryPrice;
      CheckBoxView entryPrice = ViewBindings.findChildViewById(rootView, id);
      if (entryPrice == null) {
        break missingId;
      }

      id = R.id.estLiqPrice;
      CheckBoxView estLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (estLiqPrice == null) {
        break missingId;
      }

      id = R.id.lastPrice;
      CheckBoxView lastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastPrice == null) {
        break missingId;
      }

      id = R.id.liqPriceRisk;
      CheckBoxView liqPriceRisk = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceRisk == null) {
        break missingId;
      }

      id = R.id.liquidationPrice;
      CheckBoxView liquidationPrice = ViewBindings.findChildViewById(rootView, id);
      if (liquidationPrice == null) {
        break missingId;
      }

      id = R.id.markPrice;
      CheckBoxView markPrice = ViewBindings.findChildViewById(rootView, id);
      if (markPrice == null) {
        break missingId;
      }

      // The three Barrier lookups come last, so a missing barrier is reported only after all seven
      // checkboxes were found.
      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rightEx1;
      Barrier rightEx1 = ViewBindings.findChildViewById(rootView, id);
      if (rightEx1 == null) {
        break missingId;
      }

      id = R.id.rightEx2;
      Barrier rightEx2 = ViewBindings.findChildViewById(rootView, id);
      if (rightEx2 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type can serve as the root here.
      return new LayoutKLineSettingsFuturesOrdersBinding(rootView, bidPrice, entryPrice,
          estLiqPrice, lastPrice, liqPriceRisk, liquidationPrice, markPrice, rightBarrier,
          rightEx1, rightEx2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
