/*
 * Wraps an inflated item_del_account_error layout whose root is itself a NoticeStatusView, so one
 * view fills both the root and the statusView field. Instances come from the inflate overloads,
 * which end in bind, or from bind given an existing view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class ItemDelAccountErrorBinding implements ViewBinding {
  @NonNull
  private final NoticeStatusView rootView;

  @NonNull
  public final NoticeStatusView statusView;

  private ItemDelAccountErrorBinding(@NonNull NoticeStatusView rootView,
      @NonNull NoticeStatusView statusView) {
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public NoticeStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params suited to that
    // parent, while attaching stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.item_del_account_error, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelAccountErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only bound view, but the cast throws
    // ClassCastException if rootView is not a NoticeStatusView.
    NoticeStatusView statusView = (NoticeStatusView) rootView;

    return new ItemDelAccountErrorBinding(statusView, statusView);
  }
}
