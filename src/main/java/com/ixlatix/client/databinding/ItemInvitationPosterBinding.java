/*
 * Wraps the item_invitation_poster layout, a FrameLayout root holding one ShapeableImageView.
 * inflate creates the tree and hands the root to bind, which finds the image by ID and throws with
 * its resource name if it is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;

public final class ItemInvitationPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ShapeableImageView posterImage;

  private ItemInvitationPosterBinding(@NonNull FrameLayout rootFrame,
      @NonNull ShapeableImageView posterImage) {
    this.rootFrame = rootFrame;
    this.posterImage = posterImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, so callers get FrameLayout rather than a general View without
    // casting.
    return rootFrame;
  }

  @NonNull
  public static ItemInvitationPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that bind receives the root itself; a non-null parent only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_invitation_poster, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The posterImage field is looked up under the ID poster_image.
      id = R.id.poster_image;
      ShapeableImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemInvitationPosterBinding((FrameLayout) rootView, posterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
