/*
 * Binds the load-more loading layout. Its root is a FrameLayout, and no child views are held in
 * fields, so the binding carries only that root. inflate creates the view unattached, adds it to
 * parent only when asked, and then binds it; bind just checks for null and casts.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;

public final class ViewLoadingKchartLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadingKchartLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingKchartLoadMoreBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message "rootView" instead of
    // letting the cast below run on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingKchartLoadMoreBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ViewLoadingKchartLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingKchartLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view itself; addView below does that. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_kchart_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
