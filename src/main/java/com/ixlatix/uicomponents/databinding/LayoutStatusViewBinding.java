/*
 * Inflates the status view layout and holds only its constraint-layout root; no child views are
 * resolved. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_status_view}.
 */
public final class LayoutStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private LayoutStatusViewBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusViewBinding bind(@NonNull View rootView) {
    // Null gets an explicit exception naming the argument. A root of another type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStatusViewBinding((ConstraintLayout) rootView);
  }
}
