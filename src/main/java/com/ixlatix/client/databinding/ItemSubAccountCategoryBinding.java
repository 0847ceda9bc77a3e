/*
 * Binds the item_sub_account_category layout, which is a single FontTextView. bind skips child
 * lookups and exposes the root both through getRoot() and as titleView.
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

public final class ItemSubAccountCategoryBinding implements ViewBinding {

  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView titleView;

  private ItemSubAccountCategoryBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAccountCategoryBinding bind(@NonNull View rootView) {
    // This null check takes the place of missing-id handling, since there are no children to look
    // up. It throws a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A view of any other type throws ClassCastException.
    FontTextView titleView = (FontTextView) rootView;

    return new ItemSubAccountCategoryBinding((FontTextView) rootView, titleView);
  }

  @NonNull
  public static ItemSubAccountCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAccountCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Inflating with parent but without
    // attaching only gives the view the parent's layout parameters.
    View view = inflater.inflate(R.layout.item_sub_account_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
