/*
 * Holds typed references to the views of the about screen layout: a version text, a toolbar and
 * three setting rows under a LinearLayout root. inflate inflates the layout and hands it to bind.
 * bind looks up each required child by id in a fixed order and returns a binding only when all
 * five are found. Otherwise it throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SettingItemView firstSetting;

  @NonNull
  public final SettingItemView secondSetting;

  @NonNull
  public final SettingItemView thirdSetting;

  /**
   * Private, so every instance comes from bind after all views have been found, which is what lets
   * the fields be non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText,
      @NonNull ObToolbar toolbar, @NonNull SettingItemView firstSetting,
      @NonNull SettingItemView secondSetting, @NonNull SettingItemView thirdSetting) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.toolbar = toolbar;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.thirdSetting = thirdSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards; when attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any break leaves this block early and falls through to the throw; only the path where every
    // view is found reaches the return.
    missingId: {
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.first_setting;
      SettingItemView firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = R.id.second_setting;
      SettingItemView secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.third_setting;
      SettingItemView thirdSetting = ViewBindings.findChildViewById(rootView, id);
      if (thirdSetting == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, versionText, toolbar, firstSetting,
          secondSetting, thirdSetting);
    }
    // If version_text is found but toolbar is not, id still holds R.id.toolbar here, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
