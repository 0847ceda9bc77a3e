/*
 * Gives typed access to the view_list_transfer_currency_divider layout, which has no child views
 * to look up. The binding only holds the root, whatever view type it is, and returns it from
 * getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class ViewListTransferCurrencyDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewListTransferCurrencyDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListTransferCurrencyDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListTransferCurrencyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_transfer_currency_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListTransferCurrencyDividerBinding bind(@NonNull View rootView) {
    // There is no child lookup to touch rootView, so without this check a null view would be
    // stored silently. The check fails fast, naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListTransferCurrencyDividerBinding(rootView);
  }
}
