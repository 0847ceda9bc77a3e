/*
 * Wraps R.layout.item_chain_name, whose root is itself a FontButton. The binding therefore has no
 * children to look up, and both of its fields refer to that single button.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.FontButton;

public final class ItemChainNameBinding implements ViewBinding {
  @NonNull
  private final FontButton rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FontButton nameButton;

  private ItemChainNameBinding(@NonNull FontButton rootView, @NonNull FontButton nameButton) {
    this.rootView = rootView;
    this.nameButton = nameButton;
  }

  @Override
  @NonNull
  public FontButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chain_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainNameBinding bind(@NonNull View rootView) {
    // The null check is explicit because the casts below would let null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FontButton.
    FontButton nameButton = (FontButton) rootView;

    return new ItemChainNameBinding((FontButton) rootView, nameButton);
  }
}
