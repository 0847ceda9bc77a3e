/*
 * Wraps the item_skeleton_kline_news layout, whose root is a LinearLayout, and exposes no child
 * views. inflate builds the view and hands it to bind, which only null-checks the root and casts
 * it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class ItemSkeletonKlineNewsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemSkeletonKlineNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonKlineNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSkeletonKlineNewsBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ItemSkeletonKlineNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonKlineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters.
    // Attaching is done separately below, so attachToParent true needs a non-null parent or
    // addView fails.
    View view = inflater.inflate(R.layout.item_skeleton_kline_news, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
