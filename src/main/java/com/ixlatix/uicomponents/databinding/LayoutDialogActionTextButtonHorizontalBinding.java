/*
 * Holds the horizontal dialog action row: a negative button, a positive button and a divider under
 * a LinearLayout root. Both inflate overloads build the layout and pass its root to bind. bind is
 * the only caller of the private constructor, so every instance carries all three views non-null.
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

public final class LayoutDialogActionTextButtonHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView negativeButton;

  @NonNull
  public final FontTextView positiveButton;

  /**
   * The divider is typed as a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View divider;

  private LayoutDialogActionTextButtonHorizontalBinding(@NonNull LinearLayout root,
      @NonNull FontTextView negativeButton, @NonNull FontTextView positiveButton,
      @NonNull View divider) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogActionTextButtonHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActionTextButtonHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching is done by hand, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_action_text_button_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionTextButtonHorizontalBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups run negative, positive, then divider, so if several views are absent only the first
    // in that order is named.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all the children
      // were found.
      return new LayoutDialogActionTextButtonHorizontalBinding((LinearLayout) rootView,
          negativeButton, positiveButton, divider);
    }
    // For example, if only the divider is absent, id is R.id.divider here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
