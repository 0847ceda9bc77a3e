/*
 * Binds the item_bottom_switch_verify layout, whose root view is itself an ObButton, so there are
 * no children to look up. getRoot and the button field hold the same object, and bind succeeds for
 * any non-null ObButton.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;

public final class ItemBottomSwitchVerifyBinding implements ViewBinding {
  @NonNull
  private final ObButton root;

  @NonNull
  public final ObButton button;

  private ItemBottomSwitchVerifyBinding(@NonNull ObButton root, @NonNull ObButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public ObButton getRoot() {
    return root;
  }

  @NonNull
  public static ItemBottomSwitchVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSwitchVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_switch_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSwitchVerifyBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the child lookups other bindings use. A null view
    // fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ObButton throws ClassCastException here.
    ObButton button = (ObButton) rootView;

    return new ItemBottomSwitchVerifyBinding((ObButton) rootView, button);
  }
}
