/*
 * Wraps a layout whose root is itself a NumberInputView. Because there is no child to look up,
 * bind only checks for null and casts the root. The binding exposes that one view twice, as
 * getRoot and as input.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

/**
 * input and rootView refer to the same object, so changing one changes what the other shows.
 */
public final class DialogSpotLargeOrderThresholdBinding implements ViewBinding {
  @NonNull
  private final NumberInputView rootView;

  @NonNull
  public final NumberInputView input;

  private DialogSpotLargeOrderThresholdBinding(@NonNull NumberInputView rootView,
      @NonNull NumberInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public NumberInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotLargeOrderThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotLargeOrderThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_spot_large_order_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotLargeOrderThresholdBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so it is checked here and reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a NumberInputView; no layout lookup
    // is made.
    NumberInputView input = (NumberInputView) rootView;
    return new DialogSpotLargeOrderThresholdBinding((NumberInputView) rootView, input);
  }
}
