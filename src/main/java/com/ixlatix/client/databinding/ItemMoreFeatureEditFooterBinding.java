/*
 * Binds the item_more_feature_edit_footer layout, whose root is itself a FontTextView, so there
 * are no children to look up. bind rejects a null root and casts it once, and that one object
 * serves as both root and footerText.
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

public final class ItemMoreFeatureEditFooterBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FontTextView footerText;

  private ItemMoreFeatureEditFooterBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFeatureEditFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFeatureEditFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_feature_edit_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFeatureEditFooterBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so it is stopped here with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView footerText = (FontTextView) rootView;

    // Passed twice so getRoot and footerText return one instance.
    return new ItemMoreFeatureEditFooterBinding(footerText, footerText);
  }
}
