/*
 * Wraps a banner layout whose ConstraintLayout root holds an AutoPlayBannerView, a
 * ShapeableImageView and a FrameLayout. Both inflate overloads end in bind, which finds the three
 * views under the root in order. bind throws a NullPointerException naming the first ID that is
 * absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinomex.privates.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerView;

public final class FragmentHomeBigBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoPlayBannerView banner;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout container;

  private FragmentHomeBigBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPlayBannerView banner, @NonNull ShapeableImageView image,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Adding it is done here by hand
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBigBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      AutoPlayBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Numeric IDs are checked and reported exactly like the named banner ID above.
      id = 2131428745;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131429037;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even after all three lookups succeed.
      return new FragmentHomeBigBannerBinding((ConstraintLayout) rootView, banner, image,
          container);
    }
    // id holds the failing lookup's ID, so a missing image yields its resource name in the message
    // even though the banner check has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
