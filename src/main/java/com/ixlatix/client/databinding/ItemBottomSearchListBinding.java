/*
 * Wraps the item_bottom_search_list layout, whose ConstraintLayout root contains an
 * AppCompatImageView, a nested ConstraintLayout, a FontTextView found by tv_content and a TagView
 * found by tv_futures_type. Callers get the binding from inflate or bind. Both go through bind's
 * ordered lookup, which either returns every view or throws for the first one that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ItemBottomSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A ConstraintLayout distinct from the root: getRoot returns the outer one, and this field holds
   * the inner one found by its own id.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TagView tagView;

  private ItemBottomSearchListBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentContainer,
      @NonNull FontTextView titleText, @NonNull TagView tagView) {
    this.root = root;
    this.iconImage = iconImage;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBottomSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whatever attachToParent is. When the flag is true, the root has already
   * been added to parent before bind runs.
   */
  @NonNull
  public static ItemBottomSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428888;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131429164;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById is generic, so the view's type is checked only when it is assigned here.
      // A view of another class under this id fails with ClassCastException on this line.
      id = R.id.tv_futures_type;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new ItemBottomSearchListBinding((ConstraintLayout) rootView, iconImage,
          contentContainer, titleText, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
