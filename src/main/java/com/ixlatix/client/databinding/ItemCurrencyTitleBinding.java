/*
 * Wraps the item_currency_title layout, whose root is one FontTextView. bind exposes that same
 * view as titleText and as the root, without any child lookup.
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

public final class ItemCurrencyTitleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView titleText;

  private ItemCurrencyTitleBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_currency_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyTitleBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is rejected here with a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleText and the root are one object. A root that is not a FontTextView throws
    // ClassCastException.
    FontTextView titleText = (FontTextView) rootView;

    return new ItemCurrencyTitleBinding((FontTextView) rootView, titleText);
  }
}
