/*
 * Gives typed access to the views of the dialog_insufficient_balance_tips layout: deposit and
 * cancel buttons, an icon, a title and a message. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up five required children in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding from the root
 * cast to ConstraintLayout. Beyond these final view references, set once by the private
 * constructor, nothing is stored.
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

public final class DialogInsufficientBalanceTipsBinding implements ViewBinding {
  /**
   * Private so the root is reached only via getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton depositButton;

  @NonNull
  public final ObButton cancelButton;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TextView messageText;

  private DialogInsufficientBalanceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton depositButton, @NonNull ObButton cancelButton,
      @NonNull ImageView tipIcon, @NonNull FontTextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.cancelButton = cancelButton;
    this.tipIcon = tipIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout parameters for
    // that container without adding it. The explicit addView below does the attaching, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insufficient_balance_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The deposit button is checked first, so if it and later views are all absent,
      // deposit_button is the id named in the error.
      id = R.id.deposit_button;
      ObButton depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.insufficient_balance_cancel_button;
      ObButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so the same id constant also being used by
      // other layouts has no effect here.
      id = R.id.icon_image;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.insufficient_balance_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.insufficient_balance_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. A layout root that is not a ConstraintLayout
      // fails the cast with a ClassCastException.
      return new DialogInsufficientBalanceTipsBinding((ConstraintLayout) rootView, depositButton,
          cancelButton, tipIcon, titleText, messageText);
    }
    // Reached only by a break, so id names the lookup that just failed. If only the message text
    // is missing, for example, the thrown message ends with the resource name of
    // insufficient_balance_message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
