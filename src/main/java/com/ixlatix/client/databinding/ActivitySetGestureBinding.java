/*
 * Wraps the view tree inflated from R.layout.activity_set_gesture and holds typed references to
 * its toolbar, two SettingItemView rows and a switch under a LinearLayout root. Both inflate
 * overloads build the views and pass the root to bind. bind looks up each required child by id in
 * a fixed order and throws on the first one it cannot find, so an instance is only ever returned
 * fully bound.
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

import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivitySetGestureBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; it stays private and is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SettingItemView settingItemOne;

  @NonNull
  public final SettingItemView settingItemTwo;

  @NonNull
  public final ObSwitchView switchView;

  private ActivitySetGestureBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar,
      @NonNull SettingItemView settingItemOne, @NonNull SettingItemView settingItemTwo,
      @NonNull ObSwitchView switchView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.settingItemOne = settingItemOne;
    this.settingItemTwo = settingItemTwo;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySetGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view. The parent, when given, only supplies layout
    // params; adding the root afterwards keeps that return value.
    View root = inflater.inflate(R.layout.activity_set_gesture, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGestureBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so that when a lookup breaks out of the block it still holds
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sv_change_gesture;
      SettingItemView settingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (settingItemOne == null) {
        break missingId;
      }

      id = R.id.sv_gusture;
      SettingItemView settingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwo == null) {
        break missingId;
      }

      id = R.id.sw_set_gusture;
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetGestureBinding((LinearLayout) rootView, toolbar, settingItemOne,
          settingItemTwo, switchView);
    }
    // Example: if sv_gusture is absent, the block is left with id = R.id.sv_gusture, and the
    // message ends with that id's resource name in package:id/sv_gusture form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
