/*
 * Binds the clear-user dialog layout to an image and two text views under a ConstraintLayout root.
 * inflate builds the view tree and delegates to bind, which finds each child by ID in declaration
 * order. The first lookup that returns null stops the sequence, and a NullPointerException reports
 * that view's resource name.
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

public final class DialogClearZgUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView firstFontText;

  @NonNull
  public final FontTextView secondFontText;

  private DialogClearZgUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FontTextView firstFontText,
      @NonNull FontTextView secondFontText) {
    this.rootView = rootView;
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
  public static DialogClearZgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearZgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind expects; a
    // true attachToParent then adds it to the parent explicitly.
    View root = inflater.inflate(R.layout.dialog_clear_zg_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearZgUserBinding bind(@NonNull View rootView) {
    // Last ID looked up; after a failed lookup it identifies the missing view.
    int id;
    missingId: {
      // The image is found by a literal integer ID rather than an R.id field.
      id = 2131428828;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The content and title text views must both exist as FontTextView; a view with that ID but
      // another class fails the assignment with ClassCastException rather than the missing-view
      // error.
      id = R.id.tv_content;
      FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
      if (firstFontText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogClearZgUserBinding((ConstraintLayout) rootView, imageView, firstFontText,
          secondFontText);
    }
    // getResourceName turns the numeric ID into its full name, so the message points to a readable
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
