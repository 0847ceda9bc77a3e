/*
 * Binds the activity_notification_settings layout, whose root is a LinearLayoutCompat, to a
 * toolbar and three SettingItemView rows held in final fields. Both inflate overloads end in bind.
 * bind resolves the four views in a fixed order and either returns a filled binding or throws on
 * the first id it cannot find, so a caller never gets a partly bound object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  /**
   * getRoot hands back this same instance on every call. bind casts the root to
   * LinearLayoutCompat, so a different root type throws ClassCastException before any field is
   * set.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SettingItemView firstSettingItem;

  @NonNull
  public final SettingItemView secondSettingItem;

  @NonNull
  public final SettingItemView thirdSettingItem;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ObToolbar toolbar, @NonNull SettingItemView firstSettingItem,
      @NonNull SettingItemView secondSettingItem, @NonNull SettingItemView thirdSettingItem) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstSettingItem = firstSettingItem;
    this.secondSettingItem = secondSettingItem;
    this.thirdSettingItem = thirdSettingItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, the root comes back detached and without parent
    // layout params. With attachToParent true, the view is added to parent here after inflation,
    // which fails on addView if parent is null.
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Lookups run as toolbar, then the three items in field order. If, for example, the view
      // with R.id.sns_frame_mask is absent, id still holds that value when the block is left, and
      // the exception message carries that resource's package:type/entry name.
      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sns_doc_bounds_confidence;
      // findChildViewById is generic, so this assignment casts. A view with this id that is not a
      // SettingItemView throws ClassCastException here rather than taking the missing-id branch.
      SettingItemView firstSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingItem == null) {
        break missingId;
      }

      id = R.id.sns_frame_mask;
      SettingItemView secondSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingItem == null) {
        break missingId;
      }

      id = R.id.sns_helper_details;
      SettingItemView thirdSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdSettingItem == null) {
        break missingId;
      }

      return new ActivityNotificationSettingsBinding((LinearLayoutCompat) rootView, toolbar,
          firstSettingItem, secondSettingItem, thirdSettingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
