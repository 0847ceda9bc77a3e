/*
 * Binds the item_recycler_title_with_image layout, a ConstraintLayout root holding a
 * ShapeableImageView and a FontTextView. Both inflate methods create the tree and pass it to bind.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent, so a
 * returned binding always has every field set.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRecyclerTitleWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView groupImage;

  @NonNull
  public final FontTextView contentText;

  private ItemRecyclerTitleWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView groupImage, @NonNull FontTextView contentText) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTitleWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, so the caller
    // must give it layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTitleWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflate with attach true would return parent
    // rather than the new root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_title_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTitleWithImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before it runs, so a break leaves id at the first missing view; for
    // example, if group_image is found but tvContent is not, the exception names tvContent.
    missingId: {
      id = R.id.group_image;
      ShapeableImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FontTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after both
      // children were found.
      return new ItemRecyclerTitleWithImageBinding((ConstraintLayout) rootView, groupImage,
          contentText);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
