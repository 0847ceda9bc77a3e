/*
 * Binds a layout whose root is a FrameLayout and which exposes no child views. inflate creates the
 * root detached and adds it to a parent only when asked; bind checks for null and casts.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class ViewBindingBuildCheckTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBindingBuildCheckTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindingBuildCheckTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindingBuildCheckTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_binding_build_check_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindingBuildCheckTestBinding bind(@NonNull View rootView) {
    // Null input fails here with the message "rootView"; a non-null view that is not a FrameLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBindingBuildCheckTestBinding((FrameLayout) rootView);
  }
}
