/*
 * Binds a layout whose root is a single FontTextView, so the binding exposes that root a second
 * time as the text field. bind performs no child lookups and never reports a missing id; its only
 * failures are a null root or a root of another type.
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

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_futures_trigger_price_type_drop}.
 */
public final class ViewFuturesTriggerPriceTypeDropBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView text;

  private ViewFuturesTriggerPriceTypeDropBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuturesTriggerPriceTypeDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesTriggerPriceTypeDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_futures_trigger_price_type_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuturesTriggerPriceTypeDropBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime; a null from a Java caller fails
    // here with the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView text = (FontTextView) rootView;

    // rootView and text refer to the same object, so changes through one are seen through getRoot
    // as well.
    return new ViewFuturesTriggerPriceTypeDropBinding((FontTextView) rootView, text);
  }
}
