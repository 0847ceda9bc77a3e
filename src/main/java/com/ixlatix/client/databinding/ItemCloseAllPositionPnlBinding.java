/*
 * Binds the item_close_all_position_pnl layout, whose root is a single FuturesOrderInfoItemView
 * with no bound children. bind only checks for null and casts, so root and itemView always refer
 * to the same view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;

public final class ItemCloseAllPositionPnlBinding implements ViewBinding {
  @NonNull
  private final FuturesOrderInfoItemView root;

  /**
   * Same object as root, reachable without calling getRoot.
   */
  @NonNull
  public final FuturesOrderInfoItemView itemView;

  private ItemCloseAllPositionPnlBinding(@NonNull FuturesOrderInfoItemView root,
      @NonNull FuturesOrderInfoItemView itemView) {
    this.root = root;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FuturesOrderInfoItemView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCloseAllPositionPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseAllPositionPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's top element must be a FuturesOrderInfoItemView, since bind casts the inflated
    // root directly.
    View root = inflater.inflate(R.layout.item_close_all_position_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseAllPositionPnlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException on this cast.
    FuturesOrderInfoItemView itemView = (FuturesOrderInfoItemView) rootView;

    return new ItemCloseAllPositionPnlBinding((FuturesOrderInfoItemView) rootView, itemView);
  }
}
