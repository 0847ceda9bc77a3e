/*
 * Binds the item_more_custom_feature layout, whose FrameLayout root holds one required ImageView.
 * bind looks up the image by ID and reuses the root itself as the container field, so only one
 * lookup can fail. Both inflate overloads go through bind, so every binding has passed that check.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class ItemMoreCustomFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootView, so changes made through container act on the view getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  private ItemMoreCustomFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCustomFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCustomFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_more_custom_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCustomFeatureBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the missing view.
    int id;
    missingId: {
      // The only lookup, so any failure message names this ID.
      id = 2131428818;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      // The root fills both slots, leaving rootView and container as one FrameLayout.
      return new ItemMoreCustomFeatureBinding(container, iconImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
