/*
 * Binds the number input row: a NumberInputTextV2 with add and minus image buttons under a
 * LinearLayout root. inflate builds the layout detached or attaches it by hand, then bind looks up
 * the three views. bind is the only caller of the private constructor, so each instance has all
 * three non-null.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2;

public final class LayoutNumberInputView4V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NumberInputTextV2 editText;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView minusButton;

  private LayoutNumberInputView4V2Binding(@NonNull LinearLayout root,
      @NonNull NumberInputTextV2 editText, @NonNull ImageView addButton,
      @NonNull ImageView minusButton) {
    this.root = root;
    this.editText = editText;
    this.addButton = addButton;
    this.minusButton = minusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNumberInputView4V2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the parent is null, so the root gets no parent layout params and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberInputView4V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_number_input_view4_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberInputView4V2Binding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups go edit text, add, then minus, so only the first absent one is named.
    missingId: {
      id = R.id.edit_text;
      // The declared type is applied at this assignment, so a view with this id that is not a
      // NumberInputTextV2 throws ClassCastException here.
      NumberInputTextV2 editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new LayoutNumberInputView4V2Binding((LinearLayout) rootView, editText, addButton,
          minusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
