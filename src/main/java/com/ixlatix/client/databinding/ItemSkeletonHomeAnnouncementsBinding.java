/*
 * Binds the item_skeleton_home_announcements layout: four ShapeableImageView children under a
 * ConstraintLayout root. Both inflate overloads route through bind. bind finds the four images one
 * after another and stops at the first that is absent, turning its id into a resource name for the
 * thrown message. A returned binding therefore has all four fields set, and they never change
 * afterwards.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;

public final class ItemSkeletonHomeAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView1;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final ShapeableImageView imageView3;

  @NonNull
  public final ShapeableImageView imageView4;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ItemSkeletonHomeAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView1, @NonNull ShapeableImageView imageView2,
      @NonNull ShapeableImageView imageView3, @NonNull ShapeableImageView imageView4) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonHomeAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonHomeAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_home_announcements, parent, false);
    // A true flag needs a real parent. The root is added only after inflating, and it keeps the
    // layout params built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonHomeAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With the first and second images found but the third
      // missing, id holds the third value and the message names that view.
      id = 2131428549;
      ShapeableImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428550;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428555;
      ShapeableImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428557;
      ShapeableImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all lookups, so a wrong root type is reported
      // only when every child exists.
      return new ItemSkeletonHomeAnnouncementsBinding((ConstraintLayout) rootView, imageView1,
          imageView2, imageView3, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
