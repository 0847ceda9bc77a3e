/*
 * Binds the layout_dialog_action_button_vertical layout, a ConstraintLayout root with negative and
 * positive ObButtons looked up by the same ids as the horizontal variant. The inflate methods
 * create the tree and pass it to bind. bind checks btn_negative then btn_positive and throws
 * naming the first missing id, else wraps the root and both buttons.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class LayoutDialogActionButtonVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton negativeButton;

  @NonNull
  public final ObButton positiveButton;

  private LayoutDialogActionButtonVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton negativeButton, @NonNull ObButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogActionButtonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so the caller must supply layout
    // params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActionButtonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because inflate with attach true returns parent rather than the
    // new root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_action_button_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionButtonVerticalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so if btn_negative is found but btn_positive is not,
    // the exception names btn_positive.
    missingId: {
      id = R.id.btn_negative;
      ObButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      ObButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example if a view
      // from the horizontal layout is bound here.
      return new LayoutDialogActionButtonVerticalBinding((ConstraintLayout) rootView,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
