/*
 * Binds the cancel-order warning dialog layout to typed fields: a check box, an image and two text
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child in turn and throws a NullPointerException naming the first missing ID, so a constructed
 * instance always has all four children and a ConstraintLayout root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogCancelOrderWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView firstFontText;

  @NonNull
  public final FontTextView secondFontText;

  private DialogCancelOrderWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull ImageView imageView,
      @NonNull FontTextView firstFontText, @NonNull FontTextView secondFontText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.firstFontText = firstFontText;
    this.secondFontText = secondFontText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; parent is still passed so
    // the root gets matching layout params, and attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_cancel_order_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderWarningBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw below can name the view that was missing.
    int id;
    missingId: {
      // The check box and image are found by literal integer IDs; a miss on either one still
      // breaks to the same error.
      id = 2131427804;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428986;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
      if (firstFontText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new DialogCancelOrderWarningBinding((ConstraintLayout) rootView, checkBox, imageView,
          firstFontText, secondFontText);
    }
    // Example: if the check box and image are found but tv_tip is not, id holds R.id.tv_tip, and
    // the message ends with the full name of that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
