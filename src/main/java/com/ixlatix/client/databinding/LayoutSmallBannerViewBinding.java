/*
 * Inflates or binds a layout with a LinearLayout root and one ImageView child whose id is image.
 * Both inflate overloads end in bind. bind requires that child and otherwise throws a
 * NullPointerException carrying the id's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class LayoutSmallBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single image view, found among the root's children rather than as the root itself.
   */
  @NonNull
  public final ImageView image;

  private LayoutSmallBannerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.layout_small_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The child lookup runs before the root cast at the return, so a missing image is reported
      // even when the root is not a LinearLayout.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new LayoutSmallBannerViewBinding((LinearLayout) rootView, image);
    }
    // A resource name such as package:id/image goes into the message; an id without an entry
    // raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
