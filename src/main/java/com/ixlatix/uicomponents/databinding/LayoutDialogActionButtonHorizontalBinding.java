/*
 * Binds the layout_dialog_action_button_horizontal layout, a LinearLayout root with negative and
 * positive ObButtons found by id. The inflate methods create the tree and end in bind. bind looks
 * up btn_negative before btn_positive and throws naming the first one missing, so a returned
 * binding always holds both buttons.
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
import com.ixlatix.uicomponents.button.ObButton;

public final class LayoutDialogActionButtonHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton negativeButton;

  @NonNull
  public final ObButton positiveButton;

  private LayoutDialogActionButtonHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton negativeButton, @NonNull ObButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogActionButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the caller sets layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActionButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating because inflate with attach true returns parent, not the
    // new root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_action_button_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionButtonHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When btn_negative is missing, btn_positive is never searched, so the message names only
    // btn_negative even if both are absent.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, once both buttons
      // were found.
      return new LayoutDialogActionButtonHorizontalBinding((LinearLayout) rootView,
          negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
