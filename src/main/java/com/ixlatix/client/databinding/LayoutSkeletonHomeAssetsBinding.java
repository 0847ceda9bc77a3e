/*
 * Inflates or binds a skeleton layout with a ShimmerFrameLayout root and four ShapeableImageView
 * children, image1 to image4. The inflate overloads lead into bind, which finds each child in
 * numeric order and builds the binding only when all four exist. Otherwise bind throws a
 * NullPointerException naming the first absent id. The root is stored twice: as rootView for
 * getRoot and as skeletonGroup.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;

public final class LayoutSkeletonHomeAssetsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  @NonNull
  public final ShapeableImageView image4;

  /**
   * Refers to the same object as rootView. The constructor fills it from its shimmerLayout
   * parameter, and bind sets that parameter to the root view.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonGroup;

  private LayoutSkeletonHomeAssetsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView image1, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull ShapeableImageView image4,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.skeletonGroup = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off. When attachment is asked for, addView below does it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_home_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Here the four lookups run before the root is cast. A root of the wrong type that has all
      // four children passes them and fails at the cast below with ClassCastException.
      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ShapeableImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // This cast and the one in the return act on the same object, so skeletonGroup and rootView
      // end up identical.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new LayoutSkeletonHomeAssetsBinding((ShimmerFrameLayout) rootView, image1, image2,
          image3, image4, shimmerLayout);
    }
    // Turns the numeric id into its resource name for the message; if the id has no entry,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
