/*
 * Binds the item_feature_image_with_name layout to typed fields: a ShapeableImageView, a badge
 * image view, two FontTextViews and the root. The inflate overloads create the tree and delegate
 * to bind, which can also take an existing root. bind resolves the four children in a fixed order
 * and returns a binding only when all exist. Otherwise it throws, naming the first id with no
 * matching child.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFeatureImageWithNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the lookup in bind casts the child to that type on assignment.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private ItemFeatureImageWithNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView badge,
      @NonNull FontTextView textView1, @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.image = image;
    this.badge = badge;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureImageWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureImageWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching, if requested, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feature_image_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureImageWithNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run image, badge, tv_feature, tv_tag. A break leaves id at the failed one, e.g.
    // 2131428918 for a missing badge, which the throw then names.
    missingId: {
      id = 2131428818;
      // A child under this id that is not a ShapeableImageView fails with ClassCastException at
      // this assignment, not with the missing-view error.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131428918;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout throws ClassCastException
      // only after all four lookups pass.
      return new ItemFeatureImageWithNameBinding((ConstraintLayout) rootView, image, badge, textView1,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via break, with the message built from the failed id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
