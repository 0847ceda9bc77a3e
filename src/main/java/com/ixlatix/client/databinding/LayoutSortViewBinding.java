/*
 * Inflates or binds a layout with a ConstraintLayout root, two ImageView children and one
 * FontTextView. bind fetches image1, image2 and text in that order. It stops at the first absent
 * id and throws a NullPointerException naming it. When all three are found, it builds the binding
 * with the cast root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSortViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FontTextView text;

  /**
   * Private; image1 and image2 share a type, so swapping them at the call in bind would compile
   * silently.
   */
  private LayoutSortViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.layout_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If image1 and text are both absent, only image1 is reported, because the search stops at
      // the first gap.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.text;
      // findChildViewById returns its generic type unchecked. If the view with id text is some
      // other class, the failure is a ClassCastException at this assignment, not the missing-view
      // exception.
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast last, after all three children are found, so a wrong root type surfaces
      // only once the children pass.
      return new LayoutSortViewBinding((ConstraintLayout) rootView, image1, image2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
