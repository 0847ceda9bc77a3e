/*
 * Binds the activity_del_account_status layout, a ConstraintLayout root, to a button, a status
 * image, a toolbar and two texts. inflate creates the tree detached, attaches it on request and
 * hands it to bind. bind finds each child beneath the root and returns a binding only when all
 * five exist. If one is absent it throws a NullPointerException that carries that view's resource
 * name.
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

public final class ActivityDelAccountStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FontTextView detailText;

  /**
   * Only bind calls this, so each field is known to be non-null.
   */
  private ActivityDelAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull ImageView statusImage, @NonNull ObToolbar toolbar,
      @NonNull TextView messageText, @NonNull FontTextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.statusImage = statusImage;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the root below and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_del_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelAccountStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // status_action_button is also looked up by the success binding. Each bind searches only
      // beneath the root it is given, so the two do not conflict.
      id = R.id.status_action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // detailText is read from body_text. A view there that is not a FontTextView raises
      // ClassCastException at this assignment.
      id = R.id.body_text;
      FontTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityDelAccountStatusBinding((ConstraintLayout) rootView, actionButton,
          statusImage, toolbar, messageText, detailText);
    }
    // Reports the ID from the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
