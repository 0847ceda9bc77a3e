/*
 * Binds the layout_market_search_result_module layout, rooted at a ConstraintLayout, to two views:
 * a FontTextView found at R.id.module and an AppCompatImageView found at R.id.tv_view_more.
 * inflate builds the tree and delegates to bind. bind throws NullPointerException naming the first
 * id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutMarketSearchResultModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView text;

  @NonNull
  public final AppCompatImageView image;

  private LayoutMarketSearchResultModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketSearchResultModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketSearchResultModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_search_result_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketSearchResultModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only reached when both lookups return a view; otherwise the break skips it and the code
      // below reports the id.
      return new LayoutMarketSearchResultModuleBinding((ConstraintLayout) rootView, text, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
