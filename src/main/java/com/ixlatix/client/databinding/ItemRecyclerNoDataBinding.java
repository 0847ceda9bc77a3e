/*
 * Binds the recycler no data layout, a LinearLayout root holding an empty image and an empty text.
 * The root itself is exposed again as emptyContainer. inflate creates the view and passes it to
 * bind, which looks up the two children and builds the binding or throws, naming the first missing
 * id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

/**
 * Recycler view no data layout
 */
public final class ItemRecyclerNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Empty image view component instance
   */
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyContainer;

  private ItemRecyclerNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater supply layout params, but it is attached only through addView.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerNoDataBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // If empty_image is missing, the block breaks with id still at empty_image, so empty_text is
    // never looked up.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is reused as the container with no id lookup, so it is never the reported missing
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      // rootView and emptyContainer end up as the same object, so getRoot() and emptyContainer are
      // interchangeable.
      return new ItemRecyclerNoDataBinding((LinearLayout) rootView, emptyImage, emptyText,
          emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
