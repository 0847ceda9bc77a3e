/*
 * Holds typed references to the fragment_spot_preferences layout: a LinearLayout root with a
 * toolbar and three SettingItemViews. inflate creates the tree and hands its root to bind. bind
 * looks up the four views in order and throws NullPointerException naming the first id it cannot
 * find, so a returned binding has every field set.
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
 * A view binding for layout {@code R.layout.fragment_spot_preferences}.
 */
public final class FragmentSpotPreferencesBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a LinearLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * The setting_00, setting_01 and setting_02 ids map to these three fields in numeric order.
   */
  @NonNull
  public final SettingItemView setting00;

  @NonNull
  public final SettingItemView setting01;

  @NonNull
  public final SettingItemView setting02;

  /**
   * The three SettingItemView parameters share a type, so swapping them compiles but binds the
   * wrong rows; the call in bind must keep this order.
   */
  private FragmentSpotPreferencesBinding(@NonNull final LinearLayout rootView,
      @NonNull final ObToolbar toolbar, @NonNull final SettingItemView setting00,
      @NonNull final SettingItemView setting01, @NonNull final SettingItemView setting02) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.setting00 = setting00;
    this.setting01 = setting01;
    this.setting02 = setting02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentSpotPreferencesBinding bind(@NonNull final View root) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break from this block skips the return, so the code after the block runs only when a
    // lookup fails.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches beneath root and returns null if the id is absent; for example,
      // with setting_01 missing, the break occurs with id equal to R.id.setting_01, and setting_02
      // is never checked.
      final ObToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.setting_00;
      final SettingItemView setting00 = ViewBindings.findChildViewById(root, id);
      if (setting00 == null) {
        break missingId;
      }

      id = R.id.setting_01;
      final SettingItemView setting01 = ViewBindings.findChildViewById(root, id);
      if (setting01 == null) {
        break missingId;
      }

      id = R.id.setting_02;
      final SettingItemView setting02 = ViewBindings.findChildViewById(root, id);
      if (setting02 == null) {
        break missingId;
      }

      // root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSpotPreferencesBinding((LinearLayout) root, toolbar, setting00, setting01,
          setting02);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the message.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpotPreferencesBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotPreferencesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed for layout params only; a true attachToParent needs a non-null parent,
    // or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_spot_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with root already in parent.
    return bind(root);
  }
}
