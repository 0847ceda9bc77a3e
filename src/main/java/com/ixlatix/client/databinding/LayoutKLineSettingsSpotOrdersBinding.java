/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then acts
 * as the binding's root. The only inflate overload attaches the layout to parent and calls bind on
 * parent. bind resolves a barrier, three toggle views, four spaces and a child checkbox view in a
 * fixed order, and throws on the first missing one. Because the root is the parent, it is typed as
 * a plain View.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.kline.settings.view.KLineSettingToggleView;
import com.ixlatix.app.kline.settings.view.SpotOpenOrdersChildCheckboxView;
import com.ixlatix.client.R;

public final class LayoutKLineSettingsSpotOrdersBinding implements ViewBinding {
  /**
   * The caller's parent, not a view created by this layout; getRoot therefore returns the
   * container that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SpotOpenOrdersChildCheckboxView childCheckbox;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final Space spacer4;

  @NonNull
  public final KLineSettingToggleView toggle1;

  @NonNull
  public final KLineSettingToggleView toggle2;

  @NonNull
  public final KLineSettingToggleView toggle3;

  /**
   * Parameters are ordered as bind finds the views, which differs from the field declaration
   * order; arguments are matched by position, not name.
   */
  private LayoutKLineSettingsSpotOrdersBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull KLineSettingToggleView toggle1, @NonNull KLineSettingToggleView toggle2,
      @NonNull KLineSettingToggleView toggle3, @NonNull Space spacer1, @NonNull Space spacer2,
      @NonNull SpotOpenOrdersChildCheckboxView childCheckbox, @NonNull Space spacer3,
      @NonNull Space spacer4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.toggle1 = toggle1;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.childCheckbox = childCheckbox;
    this.spacer3 = spacer3;
    this.spacer4 = spacer4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineSettingsSpotOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected explicitly, since
    // there is nothing else to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views directly into parent, so afterwards
    // they are found as descendants of parent.
    inflater.inflate(R.layout.layout_k_line_settings_spot_orders, parent);
    // parent is bound instead of the inflater's return value, since the layout's views now sit
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutKLineSettingsSpotOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block, skipping construction and reaching the error path
    // with id set to the failed lookup.
    missingId: {
      id = 2131427519;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427782;
      KLineSettingToggleView toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = 2131427783;
      KLineSettingToggleView toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = 2131427784;
      KLineSettingToggleView toggle3 = ViewBindings.findChildViewById(rootView, id);
      if (toggle3 == null) {
        break missingId;
      }

      id = 2131427888;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = 2131427890;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // childCheckbox is found under the open_order id, and spacer3 and spacer4 under
      // open_order_space and order_history_space.
      id = R.id.open_order;
      SpotOpenOrdersChildCheckboxView childCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (childCheckbox == null) {
        break missingId;
      }

      id = R.id.open_order_space;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.order_history_space;
      Space spacer4 = ViewBindings.findChildViewById(rootView, id);
      if (spacer4 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as root, unlike the
      // bindings that require a specific layout class.
      return new LayoutKLineSettingsSpotOrdersBinding(rootView, barrier, toggle1, toggle2, toggle3,
          spacer1, spacer2, childCheckbox, spacer3, spacer4);
    }
    // Converts the failed lookup's id to its resource name for the exception message, so the first
    // absent view in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
