/*
 * Binds the fragment_home_widget_added_text layout, whose root is a single FontTextView, so the
 * binding has no children to look up.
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

public final class FragmentHomeWidgetAddedTextBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Holds the same object as rootView; the layout's only view is exposed both through getRoot and
   * through this field.
   */
  @NonNull
  public final FontTextView textView;

  private FragmentHomeWidgetAddedTextBinding(@NonNull FontTextView rootView,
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
  public static FragmentHomeWidgetAddedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWidgetAddedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_widget_added_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWidgetAddedTextBinding bind(@NonNull View rootView) {
    // Explicit check, because there is no child lookup here that would fail on a null root; the
    // message is the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast takes the place of a lookup, so a root of another type throws ClassCastException
    // instead of the missing-view exception.
    FontTextView textView = (FontTextView) rootView;

    return new FragmentHomeWidgetAddedTextBinding((FontTextView) rootView, textView);
  }
}
