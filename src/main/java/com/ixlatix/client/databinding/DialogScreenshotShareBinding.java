/*
 * Binds the views of the dialog_screenshot_share layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * id and either builds an instance holding them or throws, naming the first id it could not find.
 * Callers use getRoot for the top view and the public fields for the image, the options row, its
 * scroll container and the type container.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;

public final class DialogScreenshotShareBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the inflated root to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final LinearLayout shareOptions;

  @NonNull
  public final HorizontalScrollView shareOptionsScroll;

  @NonNull
  public final FrameLayout shareTypeContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field ends up null.
   */
  private DialogScreenshotShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shareImage, @NonNull LinearLayout shareOptions,
      @NonNull HorizontalScrollView shareOptionsScroll,
      @NonNull FrameLayout shareTypeContainer) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareOptions = shareOptions;
    this.shareOptionsScroll = shareOptionsScroll;
    this.shareTypeContainer = shareTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from that
    // parent without attaching it. Attaching is done by hand below, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.dialog_screenshot_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenshotShareBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in place for the error message.
    int id;
    // Lookups run in declaration order and stop at the first missing view. For example, if
    // share_image is found but share_options is not, id still holds R.id.share_options and the
    // exception names that one.
    missingId: {
      id = R.id.share_image;
      ShapeableImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_options;
      LinearLayout shareOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareOptions == null) {
        break missingId;
      }

      id = R.id.share_options_scroll;
      HorizontalScrollView shareOptionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionsScroll == null) {
        break missingId;
      }

      id = R.id.share_type_container;
      FrameLayout shareTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogScreenshotShareBinding((ConstraintLayout) rootView, shareImage,
          shareOptions, shareOptionsScroll, shareTypeContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
