/*
 * Binds the depth-view layout, whose only bound view is its LinearLayout root, so there are no
 * child lookups. inflate builds the tree and bind wraps the root.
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

public final class LayoutDepthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDepthViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_depth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepthViewBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView, instead of one
    // raised later by the cast or by getRoot callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout makes this cast throw ClassCastException.
    return new LayoutDepthViewBinding((LinearLayout) rootView);
  }
}
