/*
 * Binds the layout_futures_trans_empty_order layout, a RelativeLayout root that holds an
 * empty-state image and text. bind first checks empty_text, then takes the root itself as the
 * content layout, then checks empty_image. It throws with the name of the first missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class LayoutFuturesTransEmptyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Not a separate child: bind assigns it the cast root, so contentLayout and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * The parameter order follows bind's steps (text, then content layout, then image), not the
   * field order.
   */
  private LayoutFuturesTransEmptyOrderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView emptyText, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView emptyImage) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFuturesTransEmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesTransEmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_trans_empty_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesTransEmptyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException only after empty_text has been found, and before empty_image is
      // checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new LayoutFuturesTransEmptyOrderBinding((RelativeLayout) rootView, emptyText,
          contentLayout, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
