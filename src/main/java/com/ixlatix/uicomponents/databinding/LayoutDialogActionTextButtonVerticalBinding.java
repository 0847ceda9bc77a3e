/*
 * Holds the vertical dialog action row: a negative and a positive button under a LinearLayout
 * root, without a divider. inflate builds the layout and passes its root to bind. bind finds both
 * buttons by the same ids the horizontal row uses and is the only path to the private constructor,
 * so every instance has both buttons non-null.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutDialogActionTextButtonVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView negativeButton;

  @NonNull
  public final FontTextView positiveButton;

  private LayoutDialogActionTextButtonVerticalBinding(@NonNull LinearLayout root,
      @NonNull FontTextView negativeButton, @NonNull FontTextView positiveButton) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogActionTextButtonVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached form: nothing is attached and the root gets no parent layout params, so the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActionTextButtonVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_dialog_action_text_button_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionTextButtonVerticalBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Negative is checked before positive, so when both are absent the message names btn_negative.
    missingId: {
      id = R.id.btn_negative;
      FontTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      FontTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new LayoutDialogActionTextButtonVerticalBinding((LinearLayout) rootView,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
