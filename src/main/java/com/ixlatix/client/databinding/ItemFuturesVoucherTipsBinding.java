/*
 * Binds the item_futures_voucher_tips layout to typed references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up an icon and a text child by
 * id and wraps them, with the root, in a holder of final fields. bind stops with a
 * NullPointerException naming the first required id it cannot find, so a caller gets either a
 * complete binding or an exception, never a binding with null fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFuturesVoucherTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tipsIcon;

  @NonNull
  public final FontTextView tipsText;

  private ItemFuturesVoucherTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tipsIcon, @NonNull FontTextView tipsText) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturesVoucherTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturesVoucherTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so parent still supplies
    // layout parameters while the attach step stays explicit. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_futures_voucher_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturesVoucherTipsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tips_text;
      FontTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ItemFuturesVoucherTipsBinding((ConstraintLayout) rootView, tipsIcon, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
