/*
 * Wraps the item_country_index layout, whose root is a single TextView. bind stores that same view
 * both as the root and as indexText, with no child lookup.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class ItemCountryIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView indexText;

  private ItemCountryIndexBinding(@NonNull TextView rootView, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryIndexBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit check gives a
    // NullPointerException labelled rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // indexText is the root itself, so it and getRoot refer to one object. A root that is not a
    // TextView throws ClassCastException.
    TextView indexText = (TextView) rootView;

    return new ItemCountryIndexBinding((TextView) rootView, indexText);
  }
}
