/*
 * Holds typed references to the views of the item_more_functions_grid layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind, and bind can also be called directly on a view tree inflated elsewhere.
 * bind looks up seven children in a fixed order and throws on the first one it cannot find. The
 * finished object never changes afterwards, and contentLayout is the same object that getRoot
 * returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemMoreFunctionsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills this with the root view itself, so contentLayout and getRoot()
   * always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final View dividerView;

  private ItemMoreFunctionsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull AppCompatImageView arrowImage, @NonNull ImageView badgeImage,
      @NonNull ImageView chevronImage, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.chevronImage = chevronImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFunctionsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFunctionsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below means parent only supplies the root's layout
    // params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_more_functions_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFunctionsGridBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    missingId: {
      // This cast throws a ClassCastException when the given view is not a ConstraintLayout,
      // before any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131428726;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type at this assignment, so a child that has this id but a different view class
      // throws a ClassCastException instead of taking the missing-view path.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428794;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131428828;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131428948;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431214;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view_container;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemMoreFunctionsGridBinding((ConstraintLayout) rootView, contentLayout, iconImage,
          arrowImage, badgeImage, chevronImage, titleText, subtitleText, dividerView);
    }
    // Only reached through a break, with id still holding the lookup that returned null. For
    // example, if iconImage and arrowImage are found but badgeImage is not, the message names the
    // id assigned just before the badgeImage lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
