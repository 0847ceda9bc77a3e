/*
 * Inflates the simple loading layout straight into a parent the caller must supply, and binds its
 * loading image. Unlike the bindings that take an attach flag, the parent becomes the root here,
 * so getRoot returns the container the layout was added to rather than a view of the layout
 * itself.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_simple_loading_view}.
 */
public final class LayoutSimpleLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView loadingImage;

  private LayoutSimpleLoadingViewBinding(@NonNull View root, @NonNull ImageView loadingImage) {
    this.root = root;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSimpleLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so null is rejected explicitly
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent for
    // the image.
    inflater.inflate(R.layout.layout_simple_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      return new LayoutSimpleLoadingViewBinding(rootView, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
