/*
 * Wraps a layout whose root is a SelectorView. inflate creates the view without attaching it,
 * attaches it to parent only when asked, and hands it to bind. bind casts the view and stores it
 * as both root and selector.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.SelectorView;

public final class ViewStepperSelectUnitBinding implements ViewBinding {
  @NonNull
  private final SelectorView rootView;

  @NonNull
  public final SelectorView selector;

  private ViewStepperSelectUnitBinding(@NonNull SelectorView rootView,
      @NonNull SelectorView selector) {
    this.rootView = rootView;
    this.selector = selector;
  }

  @Override
  @NonNull
  public SelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepperSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the SelectorView itself, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.view_stepper_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperSelectUnitBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    SelectorView selector = (SelectorView) rootView;

    return new ViewStepperSelectUnitBinding((SelectorView) rootView, selector);
  }
}
