/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so binding only
 * checks and casts the root; inflate builds the layout and passes its root on to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class LayoutSpotPagePaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutSpotPagePaddingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotPagePaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotPagePaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and adding happens by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spot_page_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotPagePaddingBinding bind(@NonNull View rootView) {
    // With no children to find, the only failures are a null root, reported here under the name
    // rootView, and a root that is not a ConstraintLayout, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSpotPagePaddingBinding((ConstraintLayout) rootView);
  }
}
