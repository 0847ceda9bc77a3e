/*
 * Binds the item_home_module_host layout, whose root is a HomeModuleHostLayout holding an
 * ImageView and a FrameLayout field named moduleContainer. Both inflate methods go through bind,
 * which finds the two children by ID and throws a NullPointerException naming the first one
 * missing.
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

import com.ixlatix.app.home.editable.base.HomeModuleHostLayout;
import com.ixlatix.client.R;

public final class ItemHomeModuleHostBinding implements ViewBinding {
  @NonNull
  private final HomeModuleHostLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout moduleContainer;

  private ItemHomeModuleHostBinding(@NonNull HomeModuleHostLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout moduleContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.moduleContainer = moduleContainer;
  }

  @Override
  @NonNull
  public HomeModuleHostLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_module_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the container, so if both are missing the message names this
      // ID.
      id = 2131427718;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428320;
      FrameLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleContainer == null) {
        break missingId;
      }

      // The root must be a HomeModuleHostLayout; any other top view type throws ClassCastException
      // here.
      return new ItemHomeModuleHostBinding((HomeModuleHostLayout) rootView, imageView,
          moduleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
