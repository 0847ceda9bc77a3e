/*
 * Inflates the text unit layout, whose root view is itself a FontTextView, and exposes it twice:
 * as getRoot() and as textView. No child lookup happens, so binding fails only on a null root or a
 * root of another type.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * A view binding for the layout {@link R.layout#layout_text_unit_with_down}.
 */
public final class LayoutTextUnitWithDownBinding implements ViewBinding {
  @NonNull
  private final FontTextView root;

  @NonNull
  public final FontTextView textView;

  private LayoutTextUnitWithDownBinding(@NonNull FontTextView root, @NonNull FontTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTextUnitWithDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextUnitWithDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the text view itself rather than parent, as the cast in
    // bind requires. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_unit_with_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextUnitWithDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is applied to the root argument below, so both fields refer to one object.
    FontTextView textView = (FontTextView) rootView;

    return new LayoutTextUnitWithDownBinding((FontTextView) rootView, textView);
  }
}
