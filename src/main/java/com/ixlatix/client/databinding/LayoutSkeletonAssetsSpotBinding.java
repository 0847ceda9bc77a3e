/*
 * Inflates or binds a skeleton layout and returns its views through final fields. The layout has a
 * ShimmerFrameLayout root holding seventeen ShapeableImageView children. Both inflate overloads
 * end in bind, which can also wrap a view that is already inflated. bind finds the children one at
 * a time and builds the binding only when all are present. At the first absent id it throws a
 * NullPointerException naming that resource. Every field is final, so a binding stays tied to the
 * view tree it was built from.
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

public final class LayoutSkeletonAssetsSpotBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind requires the view to be a
   * ShimmerFrameLayout.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view once for this field and again for
   * rootView. Shimmer calls made through either reference act on the one layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The image fields sort their names as text rather than by number: image1, then image10 to
   * image17, then image2 to image9. The constructor parameters and the lookups in bind use the
   * same order.
   */
  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image10;

  @NonNull
  public final ShapeableImageView image11;

  @NonNull
  public final ShapeableImageView image12;

  @NonNull
  public final ShapeableImageView image13;

  @NonNull
  public final ShapeableImageView image14;

  @NonNull
  public final ShapeableImageView image15;

  @NonNull
  public final ShapeableImageView image16;

  @NonNull
  public final ShapeableImageView image17;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  @NonNull
  public final ShapeableImageView image4;

  @NonNull
  public final ShapeableImageView image5;

  @NonNull
  public final ShapeableImageView image6;

  @NonNull
  public final ShapeableImageView image7;

  @NonNull
  public final ShapeableImageView image8;

  @NonNull
  public final ShapeableImageView image9;

  /**
   * Private, so instances come only through bind. The argument order must match the call at the
   * end of bind, because every image parameter has the same type and a swapped pair would compile
   * and bind the wrong views.
   */
  private LayoutSkeletonAssetsSpotBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShapeableImageView image1, @NonNull ShapeableImageView image10,
      @NonNull ShapeableImageView image11, @NonNull ShapeableImageView image12,
      @NonNull ShapeableImageView image13, @NonNull ShapeableImageView image14,
      @NonNull ShapeableImageView image15, @NonNull ShapeableImageView image16,
      @NonNull ShapeableImageView image17, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull ShapeableImageView image4,
      @NonNull ShapeableImageView image5, @NonNull ShapeableImageView image6,
      @NonNull ShapeableImageView image7, @NonNull ShapeableImageView image8,
      @NonNull ShapeableImageView image9) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.image1 = image1;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.image16 = image16;
    this.image17 = image17;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonAssetsSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout_ attributes on the root element are not turned
    // into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonAssetsSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so the inflater uses parent
    // only to build layout params and addView does the attaching. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_skeleton_assets_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonAssetsSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      // The lookups follow the text order of the names. If image2 and image10 are both absent,
      // image10 is checked first and is the id reported.
      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image10;
      ShapeableImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image11;
      ShapeableImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image12;
      ShapeableImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image13;
      ShapeableImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = R.id.image14;
      ShapeableImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = R.id.image15;
      ShapeableImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = R.id.image16;
      ShapeableImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      id = R.id.image17;
      ShapeableImageView image17 = ViewBindings.findChildViewById(rootView, id);
      if (image17 == null) {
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

      id = R.id.image5;
      ShapeableImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ShapeableImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ShapeableImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ShapeableImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ShapeableImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      // The root is cast a second time here; this is the same instance already held as
      // shimmerLayout.
      return new LayoutSkeletonAssetsSpotBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          image1, image10, image11, image12, image13, image14, image15, image16, image17, image2,
          image3, image4, image5, image6, image7, image8, image9);
    }
    // getResourceName returns a qualified name such as package:id/image5. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id, so the failure shows which
    // child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
