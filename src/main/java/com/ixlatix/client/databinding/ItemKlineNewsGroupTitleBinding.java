/*
 * Wraps a layout whose root is a single FontTextView with no child lookups. The inflate overloads
 * inflate it, and bind only checks for null and casts.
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

public final class ItemKlineNewsGroupTitleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ItemKlineNewsGroupTitleBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineNewsGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineNewsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens afterward when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kline_news_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineNewsGroupTitleBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException named rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontTextView throws ClassCastException here.
    return new ItemKlineNewsGroupTitleBinding((FontTextView) rootView);
  }
}
