/*
 * Gives typed access to the views of the dialog_important layout: a message, an icon, a title and
 * two ObButton actions. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves five required children by id, one after another. If any is absent it throws a
 * NullPointerException naming that id, and otherwise it builds the binding on the root cast to
 * ConstraintLayout. The references are final and set once in the private constructor.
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

public final class DialogImportantBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ObButton confirmButton;

  @NonNull
  public final ObButton cancelButton;

  @NonNull
  public final FontTextView titleText;

  private DialogImportantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull ImageView iconImage, @NonNull ObButton confirmButton,
      @NonNull ObButton cancelButton, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root that has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root comes back unattached with layout
    // parameters from parent, when there is one, and is added by hand only on request. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checks run message, icon, confirm, cancel, title, so with several children missing only
      // the earliest in this order is reported.
      id = R.id.important_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.important_cancel_button;
      ObButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.important_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout root to be a ConstraintLayout, or
      // a ClassCastException is thrown instead of the missing-view error.
      return new DialogImportantBinding((ConstraintLayout) rootView, messageText, iconImage,
          confirmButton, cancelButton, titleText);
    }
    // id is the value set just before the failing lookup. If the icon is missing, for instance, id
    // is R.id.icon_image, and its full resource name is resolved through rootView's resources for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
