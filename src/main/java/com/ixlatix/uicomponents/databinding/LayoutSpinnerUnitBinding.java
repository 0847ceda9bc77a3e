/*
 * Inflates the spinner unit layout, whose root view is itself a SpinnerView. bind needs no child
 * lookups: it casts the root and stores it in both the root field and the spinner field, so
 * getRoot() and spinner are the same object.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.SpinnerView;

/**
 * A view binding for the layout {@link R.layout#layout_spinner_unit}.
 */
public final class LayoutSpinnerUnitBinding implements ViewBinding {
  @NonNull
  private final SpinnerView root;

  @NonNull
  public final SpinnerView spinner;

  private LayoutSpinnerUnitBinding(@NonNull SpinnerView root, @NonNull SpinnerView spinner) {
    this.root = root;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public SpinnerView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpinnerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the spinner itself instead of parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.layout_spinner_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerUnitBinding bind(@NonNull View rootView) {
    // Null is rejected by name here. Any other root that is not a SpinnerView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SpinnerView spinner = (SpinnerView) rootView;

    return new LayoutSpinnerUnitBinding((SpinnerView) rootView, spinner);
  }
}
