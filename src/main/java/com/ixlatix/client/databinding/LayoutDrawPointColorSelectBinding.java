/*
 * Binds a colour picker row: six ImageView options inside a LinearLayout root, which is also
 * exposed as contentLayout. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind fetches the six options in order and throws NullPointerException, with the resource
 * name of the first missing ID, if any of them is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutDrawPointColorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorOption1;

  @NonNull
  public final ImageView colorOption2;

  @NonNull
  public final ImageView colorOption3;

  @NonNull
  public final ImageView colorOption4;

  @NonNull
  public final ImageView colorOption5;

  @NonNull
  public final ImageView colorOption6;

  @NonNull
  public final LinearLayout contentLayout;

  private LayoutDrawPointColorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorOption1, @NonNull ImageView colorOption2,
      @NonNull ImageView colorOption3, @NonNull ImageView colorOption4,
      @NonNull ImageView colorOption5, @NonNull ImageView colorOption6,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.colorOption1 = colorOption1;
    this.colorOption2 = colorOption2;
    this.colorOption3 = colorOption3;
    this.colorOption4 = colorOption4;
    this.colorOption5 = colorOption5;
    this.colorOption6 = colorOption6;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawPointColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawPointColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_draw_point_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawPointColorSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six option IDs are consecutive numeric literals, each one more than the last. This
      // lookup uses the first of them, and the next five follow by steps of one.
      id = 2131427878;
      ImageView colorOption1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption1 == null) {
        break missingId;
      }

      id = 2131427879;
      ImageView colorOption2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption2 == null) {
        break missingId;
      }

      id = 2131427880;
      ImageView colorOption3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption3 == null) {
        break missingId;
      }

      id = 2131427881;
      ImageView colorOption4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption4 == null) {
        break missingId;
      }

      id = 2131427882;
      ImageView colorOption5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption5 == null) {
        break missingId;
      }

      id = 2131427883;
      ImageView colorOption6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorOption6 == null) {
        break missingId;
      }

      // contentLayout is the same object as the root, cast again. A root that is not a
      // LinearLayout throws ClassCastException here, after all six images were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // colorOption1 through colorOption6 keep the lookup order, so index n in the field name
      // matches the nth literal ID.
      return new LayoutDrawPointColorSelectBinding((LinearLayout) rootView, colorOption1,
          colorOption2, colorOption3, colorOption4, colorOption5, colorOption6, contentLayout);
    }
    // The message names only the first missing option. Options later in the order are not checked
    // once one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
