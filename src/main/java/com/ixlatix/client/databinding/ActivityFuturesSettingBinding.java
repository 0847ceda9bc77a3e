/*
 * Gives a settings screen typed access to its toolbar, eight SettingItemView rows and two
 * SwitchCompat toggles. Callers inflate through either overload, both of which end in bind, and
 * bind resolves the eleven children in declaration order and throws on the first one absent.
 * Anyone holding an instance can therefore use every field without null checks. The root is cast
 * to LinearLayout, so the layout's top element must be one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

/**
 * Binds activity_futures_setting.
 */
public final class ActivityFuturesSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SettingItemView positionModeItem;

  @NonNull
  public final SettingItemView leverageModeItem;

  @NonNull
  public final SettingItemView tradeViewItem;

  @NonNull
  public final SettingItemView klinePositionItem;

  @NonNull
  public final SettingItemView klinePriceApplyItem;

  /**
   * One of two SwitchCompat fields; it is looked up by id like the rows, and a view of another
   * class under the same id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final SwitchCompat belbeNexPriceSwitch;

  @NonNull
  public final SettingItemView liqPriceShowItem;

  @NonNull
  public final SwitchCompat estLiqSwitch;

  @NonNull
  public final SettingItemView notificationItem;

  @NonNull
  public final SettingItemView confirmPopupItem;

  /**
   * Only bind calls this, after every lookup succeeded, so all twelve references, root included,
   * are set once and never change.
   */
  private ActivityFuturesSettingBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar, @NonNull SettingItemView positionModeItem, @NonNull SettingItemView leverageModeItem, @NonNull SettingItemView tradeViewItem, @NonNull SettingItemView klinePositionItem, @NonNull SettingItemView klinePriceApplyItem, @NonNull SwitchCompat belbeNexPriceSwitch, @NonNull SettingItemView liqPriceShowItem, @NonNull SwitchCompat estLiqSwitch, @NonNull SettingItemView notificationItem, @NonNull SettingItemView confirmPopupItem) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.positionModeItem = positionModeItem;
    this.leverageModeItem = leverageModeItem;
    this.tradeViewItem = tradeViewItem;
    this.klinePositionItem = klinePositionItem;
    this.klinePriceApplyItem = klinePriceApplyItem;
    this.belbeNexPriceSwitch = belbeNexPriceSwitch;
    this.liqPriceShowItem = liqPriceShowItem;
    this.estLiqSwitch = estLiqSwitch;
    this.notificationItem = notificationItem;
    this.confirmPopupItem = confirmPopupItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes produce no layout params here; whoever
    // adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself rather than the
    // parent; when attachToParent is true the root is added by hand afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself; if an id repeats, the first match in child order is taken.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.position_mode_item;
      SettingItemView positionModeItem = ViewBindings.findChildViewById(rootView, id);
      if (positionModeItem == null) {
        break missingId;
      }

      id = R.id.leverage_mode_item;
      SettingItemView leverageModeItem = ViewBindings.findChildViewById(rootView, id);
      if (leverageModeItem == null) {
        break missingId;
      }

      id = R.id.trade_view_item;
      SettingItemView tradeViewItem = ViewBindings.findChildViewById(rootView, id);
      if (tradeViewItem == null) {
        break missingId;
      }

      id = R.id.kline_position_item;
      SettingItemView klinePositionItem = ViewBindings.findChildViewById(rootView, id);
      if (klinePositionItem == null) {
        break missingId;
      }

      id = R.id.kline_price_apply_item;
      SettingItemView klinePriceApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (klinePriceApplyItem == null) {
        break missingId;
      }

      id = R.id.belbe_nex_price_switch;
      SwitchCompat belbeNexPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (belbeNexPriceSwitch == null) {
        break missingId;
      }

      id = R.id.liq_price_show_item;
      SettingItemView liqPriceShowItem = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceShowItem == null) {
        break missingId;
      }

      // Worked case: if est_liq_switch were absent, the eight lookups above succeed, this one
      // fails, id still holds R.id.est_liq_switch, and the thrown message ends in
      // id/est_liq_switch; the last two rows are never searched.
      id = R.id.est_liq_switch;
      SwitchCompat estLiqSwitch = ViewBindings.findChildViewById(rootView, id);
      if (estLiqSwitch == null) {
        break missingId;
      }

      id = R.id.notification_item;
      SettingItemView notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.confirm_popup_item;
      SettingItemView confirmPopupItem = ViewBindings.findChildViewById(rootView, id);
      if (confirmPopupItem == null) {
        break missingId;
      }

      return new ActivityFuturesSettingBinding((LinearLayout) rootView, toolbar, positionModeItem, leverageModeItem, tradeViewItem, klinePositionItem, klinePriceApplyItem, belbeNexPriceSwitch, liqPriceShowItem, estLiqSwitch, notificationItem, confirmPopupItem);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
