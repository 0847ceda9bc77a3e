/*
 * Binds a layout whose root is itself a single FontTextView, so there are no child lookups.
 * inflate creates the view from the layout resource and passes it to bind, which wraps it and
 * exposes it both as the root and as textView.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutKLineIntervalMoreBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FontTextView textView;

  private LayoutKLineIntervalMoreBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineIntervalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineIntervalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind receives the text view itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_k_line_interval_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineIntervalMoreBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no lookup runs here. Casting null succeeds in Java, so
    // without it a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FontTextView.
    FontTextView textView = (FontTextView) rootView;

    // The same view is passed as both root and textView.
    return new LayoutKLineIntervalMoreBinding(textView, textView);
  }
}
