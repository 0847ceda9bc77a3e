/*
 * Wraps a layout whose root view is a ShapeableImageView and has no children to look up, so
 * rootView and bannerImage always refer to the same object. Both inflate overloads inflate the
 * layout and finish in bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;

public final class LayoutSearchBannerViewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  private LayoutSearchBannerViewBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the image view itself; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBannerViewBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts, since casting null never throws, and produce
    // a binding holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView bannerImage = (ShapeableImageView) rootView;

    return new LayoutSearchBannerViewBinding((ShapeableImageView) rootView, bannerImage);
  }
}
