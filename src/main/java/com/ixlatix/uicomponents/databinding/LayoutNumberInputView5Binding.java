/*
 * Binds a number input row: a NumberInputText with add and minus AppCompatImageView buttons under
 * a LinearLayout root. It uses the same ids as the V2 row (edit_text, iv_add and iv_minus) but
 * different view types, so which binding fits depends on the classes in the inflated layout.
 * inflate builds the layout and then binds it, and only bind reaches the private constructor.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.NumberInputText;

public final class LayoutNumberInputView5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NumberInputText editText;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView minusButton;

  private LayoutNumberInputView5Binding(@NonNull LinearLayout root,
      @NonNull NumberInputText editText, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView minusButton) {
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
  public static LayoutNumberInputView5Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberInputView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_number_input_view5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberInputView5Binding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Views are checked in the order edit text, add, then minus, and the exception names only the
    // first absent id.
    missingId: {
      id = R.id.edit_text;
      NumberInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // If the view under iv_add is not an AppCompatImageView, this assignment throws
      // ClassCastException rather than reporting the view missing.
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the root is a LinearLayout.
      return new LayoutNumberInputView5Binding((LinearLayout) rootView, editText, addButton,
          minusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
