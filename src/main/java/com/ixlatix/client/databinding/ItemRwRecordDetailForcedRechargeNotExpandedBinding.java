/*
 * Wraps the item_rw_record_detail_forced_recharge_not_expanded layout, whose root is itself a
 * FontTextView, so bind does no child lookup. The same object is stored as both root and
 * fontTextView, so getRoot and the field return one instance.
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

public final class ItemRwRecordDetailForcedRechargeNotExpandedBinding implements ViewBinding {
  @NonNull
  private final FontTextView root;

  @NonNull
  public final FontTextView fontTextView;

  private ItemRwRecordDetailForcedRechargeNotExpandedBinding(@NonNull FontTextView root,
      @NonNull FontTextView fontTextView) {
    this.root = root;
    this.fontTextView = fontTextView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeNotExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeNotExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rw_record_detail_forced_recharge_not_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeNotExpandedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument reaches this check
    // and fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FontTextView fails here with ClassCastException. The view's id is
    // never checked.
    FontTextView fontTextView = (FontTextView) rootView;

    return new ItemRwRecordDetailForcedRechargeNotExpandedBinding((FontTextView) rootView,
        fontTextView);
  }
}
