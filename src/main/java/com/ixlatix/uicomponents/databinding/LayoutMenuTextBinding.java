/*
 * Binds a layout whose root is a single FontTextView, exposed both as the root and as text.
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

public final class LayoutMenuTextBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView text;

  private LayoutMenuTextBinding(@NonNull FontTextView rootView, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuTextBinding bind(@NonNull View rootView) {
    // The check is explicit since @NonNull is not enforced at run time, and with no child lookups
    // this is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the root itself is the text, so a root of another type throws
    // ClassCastException instead of a missing-view error.
    FontTextView text = (FontTextView) rootView;

    return new LayoutMenuTextBinding((FontTextView) rootView, text);
  }
}
