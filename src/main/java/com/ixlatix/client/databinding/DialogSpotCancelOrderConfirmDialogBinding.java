/*
 * Wraps the cancel-order confirmation dialog layout. Inflate builds the view tree from the layout
 * resource and passes its root to bind. Bind finds the check box and message children and stores
 * them in final fields. Callers can either inflate a new tree or call bind on a tree they already
 * hold. A missing child stops construction with an exception, so any binding that exists holds all
 * three views.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

/**
 * Instances come only from bind, because the constructor is private, and the fields never change
 * afterwards.
 */
public final class DialogSpotCancelOrderConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final FontTextView message;

  private DialogSpotCancelOrderConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull FontTextView message) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotCancelOrderConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes get no container to resolve against
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotCancelOrderConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below, which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_spot_cancel_order_confirm_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotCancelOrderConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = 2131427762;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogSpotCancelOrderConfirmDialogBinding((ConstraintLayout) rootView, checkBox,
          message);
    }
    // The id left over names the first lookup that failed: with the check box found but tv_content
    // absent, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
