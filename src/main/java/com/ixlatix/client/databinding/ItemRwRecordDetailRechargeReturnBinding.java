/*
 * Wraps the item_rw_record_detail_recharge_return layout, whose root is itself an
 * ExpandableLayout, so bind searches for no children. The one view is stored as both root and
 * expandableLayout, and getRoot returns that same instance.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.expandablelayout.ExpandableLayout;

public final class ItemRwRecordDetailRechargeReturnBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout root;

  @NonNull
  public final ExpandableLayout expandableLayout;

  private ItemRwRecordDetailRechargeReturnBinding(@NonNull ExpandableLayout root,
      @NonNull ExpandableLayout expandableLayout) {
    this.root = root;
    this.expandableLayout = expandableLayout;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailRechargeReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rw_record_detail_recharge_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeReturnBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check is what rejects a null argument,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view's id is not checked, only its type; a root of any other type fails with
    // ClassCastException.
    ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

    return new ItemRwRecordDetailRechargeReturnBinding((ExpandableLayout) rootView,
        expandableLayout);
  }
}
