/*
 * Binds the item_more_feature_edit_label layout, a single FontTextView with no children. bind
 * refuses a null root, casts it, and stores the same object as both the root and labelText;
 * inflate reaches the same result by way of bind.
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

public final class ItemMoreFeatureEditLabelBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final FontTextView labelText;

  private ItemMoreFeatureEditLabelBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFeatureEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFeatureEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_feature_edit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFeatureEditLabelBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation does not stop a null argument and a null cast would not
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view class.
    FontTextView labelText = (FontTextView) rootView;

    return new ItemMoreFeatureEditLabelBinding(labelText, labelText);
  }
}
