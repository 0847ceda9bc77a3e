/*
 * Binds the item_more_custom_feature_edit layout: a ConstraintLayout root that also serves as
 * containerLayout, holding two AppCompatImageViews, a FontTextView and a plain View. bind casts
 * the root first, then resolves the four children in order and throws on the first absent ID. Both
 * inflate overloads build the tree and hand it to bind, so every binding goes through the same
 * checks.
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

public final class ItemMoreCustomFeatureEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final FontTextView labelText;

  /**
   * Typed as a plain View, so a view of any class under the bound ID is accepted.
   */
  @NonNull
  public final View divider;

  private ItemMoreCustomFeatureEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull FontTextView labelText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCustomFeatureEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCustomFeatureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_custom_feature_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCustomFeatureEditBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before id is first set, but it cannot break out of the block, so id is still
      // assigned on every path that reaches the error below. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any child lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131428828;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131428945;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The view under view_container is stored in divider; that ID must stay in the layout or
      // bind fails at this step.
      id = R.id.view_container;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // containerLayout fills both the root slot and the containerLayout slot.
      return new ItemMoreCustomFeatureEditBinding(containerLayout, containerLayout,
          leftIcon, rightIcon, labelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
