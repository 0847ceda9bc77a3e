/*
 * Gives a screen typed access to a toolbar and five SettingItemView rows from one inflated layout.
 * Inflation runs through bind, which checks the six children in order and throws a
 * NullPointerException naming the first missing id, so an instance always holds every view.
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
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

/**
 * Binds activity_help_center.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SettingItemView helpCenterItem;

  @NonNull
  public final SettingItemView customerItem;

  @NonNull
  public final SettingItemView phoneCustomerItem;

  @NonNull
  public final SettingItemView productMailItem;

  @NonNull
  public final SettingItemView verificationChannelItem;

  /**
   * Reached only from bind once all six lookups succeeded; the constructor copies the references
   * as given.
   */
  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar, @NonNull SettingItemView helpCenterItem, @NonNull SettingItemView customerItem, @NonNull SettingItemView phoneCustomerItem, @NonNull SettingItemView productMailItem, @NonNull SettingItemView verificationChannelItem) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.helpCenterItem = helpCenterItem;
    this.customerItem = customerItem;
    this.phoneCustomerItem = phoneCustomerItem;
    this.productMailItem = productMailItem;
    this.verificationChannelItem = verificationChannelItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: toolbar is checked first, so a layout missing both
      // toolbar and verification_channel_item reports toolbar.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.help_center_item;
      SettingItemView helpCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterItem == null) {
        break missingId;
      }

      id = R.id.customer_item;
      SettingItemView customerItem = ViewBindings.findChildViewById(rootView, id);
      if (customerItem == null) {
        break missingId;
      }

      id = R.id.phone_customer_item;
      SettingItemView phoneCustomerItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneCustomerItem == null) {
        break missingId;
      }

      id = R.id.product_mail_item;
      SettingItemView productMailItem = ViewBindings.findChildViewById(rootView, id);
      if (productMailItem == null) {
        break missingId;
      }

      id = R.id.verification_channel_item;
      SettingItemView verificationChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (verificationChannelItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // and it runs only after all child lookups have passed.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, toolbar, helpCenterItem, customerItem, phoneCustomerItem, productMailItem, verificationChannelItem);
    }
    // id still holds the value set just before the failed lookup; getResourceName resolves it from
    // the root's resources, so the message ends in id/customer_item when that row is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
