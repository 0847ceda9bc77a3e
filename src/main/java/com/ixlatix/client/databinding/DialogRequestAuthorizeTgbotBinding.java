/*
 * Binds the dialog layout that asks for bot authorization, with two shapeable images, one icon, a
 * title and a description under a ConstraintLayout root. Either inflate overload inflates the
 * layout and hands the view to bind. bind resolves the five children in order, and the first one
 * absent ends binding with a NullPointerException naming its id. The result holds only final view
 * references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogRequestAuthorizeTgbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView botImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView descriptionText;

  private DialogRequestAuthorizeTgbotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeableImageView botImage, @NonNull FontTextView titleText,
      @NonNull FontTextView descriptionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.botImage = botImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestAuthorizeTgbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestAuthorizeTgbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_authorize_tgbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestAuthorizeTgbotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // avatarImage is filled from the id first_image, so that id must belong to a
      // ShapeableImageView or the assignment throws ClassCastException.
      id = R.id.first_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The view with id icon_image only has to be an AppCompatImageView, while both neighbouring
      // images must be ShapeableImageView.
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bot_image;
      ShapeableImageView botImage = ViewBindings.findChildViewById(rootView, id);
      if (botImage == null) {
        break missingId;
      }

      // titleText reads the id authorize_title_text, not title_text.
      id = R.id.authorize_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogRequestAuthorizeTgbotBinding((ConstraintLayout) rootView, avatarImage,
          iconImage, botImage, titleText, descriptionText);
    }
    // id holds whichever lookup failed first; for example, if bot_image is missing, the message
    // names bot_image even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
