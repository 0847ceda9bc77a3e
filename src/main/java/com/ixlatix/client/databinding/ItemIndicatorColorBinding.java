/*
 * Wraps the item_indicator_color layout and exposes its frame and its image child through final
 * fields. The inflate overloads create the tree and pass the root to bind. bind looks up both
 * children in order and fails with an exception that names the first ID it cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemIndicatorColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout colorFrame;

  @NonNull
  public final AppCompatImageView colorImage;

  private ItemIndicatorColorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout colorFrame, @NonNull AppCompatImageView colorImage) {
    this.rootLayout = rootLayout;
    this.colorFrame = colorFrame;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemIndicatorColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself; a non-null parent
    // still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_indicator_color, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorColorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. So if colorFrame is found but colorImage is not, the
    // exception names R.id.colorImage.
    missingId: {
      id = R.id.colorFrame;
      FrameLayout colorFrame = ViewBindings.findChildViewById(rootView, id);
      if (colorFrame == null) {
        break missingId;
      }

      id = R.id.colorImage;
      AppCompatImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemIndicatorColorBinding((ConstraintLayout) rootView, colorFrame, colorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
