/*
 * Binds a layout whose root is itself a FontTextView. It has no children, and the root is exposed
 * both through getRoot and as the amountTypeDrop field.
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

public final class ViewFuturesAmountTypeDropBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView amountTypeDrop;

  private ViewFuturesAmountTypeDropBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView amountTypeDrop) {
    this.rootView = rootView;
    this.amountTypeDrop = amountTypeDrop;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuturesAmountTypeDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesAmountTypeDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params unless attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_futures_amount_type_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuturesAmountTypeDropBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, cast twice; a rootView that is not a FontTextView
    // throws ClassCastException here.
    FontTextView amountTypeDrop = (FontTextView) rootView;

    return new ViewFuturesAmountTypeDropBinding((FontTextView) rootView, amountTypeDrop);
  }
}
