/*
 * Binds the activity_del_institution_account layout, a ConstraintLayout root, to a button, an icon
 * image, a toolbar and two texts. inflate creates the tree, attaches it only when asked and calls
 * bind. bind checks the five children in a fixed order and throws with the resource name of the
 * first absent one. It builds the binding only if all five are present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityDelInstitutionAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FontTextView bodyText;

  /**
   * Private; bind calls it only after every lookup has produced a view.
   */
  private ActivityDelInstitutionAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull ImageView iconImage, @NonNull ObToolbar toolbar,
      @NonNull TextView titleText, @NonNull FontTextView bodyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, which means attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_del_institution_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelInstitutionAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Children are found through institution-prefixed IDs for the button and icon, and through
      // shared IDs for the toolbar and texts.
      id = R.id.institution_action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.institution_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText is filled from message_text, an ID the status binding also uses, each within its
      // own root.
      id = R.id.message_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A view under body_text that is not a FontTextView throws ClassCastException here instead
      // of being treated as missing.
      id = R.id.body_text;
      FontTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new ActivityDelInstitutionAccountBinding((ConstraintLayout) rootView, actionButton,
          iconImage, toolbar, titleText, bodyText);
    }
    // Example: if institution_icon_image is missing, id still holds it when the block exits, and
    // its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
