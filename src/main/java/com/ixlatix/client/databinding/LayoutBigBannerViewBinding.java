/*
 * Binds a layout made of a single shaped image view and exposes that view both as the root and as
 * bannerImage.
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

/**
 * 【板块职能】：大尺寸横幅图片布局的 ViewBinding 绑定类，根视图即 ShapeableImageView。
 */
public final class LayoutBigBannerViewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  private LayoutBigBannerViewBinding(@NonNull ShapeableImageView rootView,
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
  public static LayoutBigBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the optional add below runs once; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_big_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigBannerViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error for a null root before the cast below, which throws
    // if the root is not a ShapeableImageView; no child lookup is needed because the root is the
    // only view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView bannerImage = (ShapeableImageView) rootView;

    return new LayoutBigBannerViewBinding((ShapeableImageView) rootView, bannerImage);
  }
}
