/*
 * Binds a layout whose only view is its root, a KLineSettingToggleView, so no child lookups are
 * needed. inflate builds the tree and passes the root to bind, which casts it and stores the same
 * object both as the root and as checkbox.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.app.kline.settings.view.KLineSettingToggleView;
import com.ixlatix.client.R;

public final class LayoutKLineSettingsCheckboxBinding implements ViewBinding {
  @NonNull
  private final KLineSettingToggleView rootView;

  /**
   * Refers to the same object as rootView, because the layout consists of that single view.
   */
  @NonNull
  public final KLineSettingToggleView checkbox;

  private LayoutKLineSettingsCheckboxBinding(@NonNull KLineSettingToggleView rootView,
      @NonNull KLineSettingToggleView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public KLineSettingToggleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root rather than parent, so bind receives the toggle view itself.
    View root = inflater.inflate(R.layout.layout_k_line_settings_checkbox, parent, false);
    // When attachment is requested, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineSettingsCheckboxBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null argument is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a KLineSettingToggleView; any other view type throws a ClassCastException
    // here.
    KLineSettingToggleView checkbox = (KLineSettingToggleView) rootView;

    return new LayoutKLineSettingsCheckboxBinding((KLineSettingToggleView) rootView, checkbox);
  }
}
