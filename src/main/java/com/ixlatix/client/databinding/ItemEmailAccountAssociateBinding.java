/*
 * Wraps the item_email_account_associate layout, whose only view is its FontTextView root. With no
 * child fields, the binding serves just to return that root with its concrete type.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemEmailAccountAssociateBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootText;

  private ItemEmailAccountAssociateBinding(@NonNull FontTextView rootText) {
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemEmailAccountAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailAccountAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_email_account_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailAccountAssociateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here; the cast throws ClassCastException if the root is not a
    // FontTextView.
    return new ItemEmailAccountAssociateBinding((FontTextView) rootView);
  }
}
