/*
 * Binds the contract limit order edit dialog layout: a divider, two number input views and five
 * text views under a ConstraintLayout root. inflate inflates the layout and passes its root to
 * bind. bind checks the children one at a time in declaration order, and the first ID with no
 * matching descendant stops it with a NullPointerException naming that resource. Callers reach the
 * inputs and labels only through the public final fields of a fully bound instance.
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

import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogContractLimitOrderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this ID is accepted; the other fields fail with
   * ClassCastException if their view has a different class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NumberInputView firstNumberInput;

  @NonNull
  public final NumberInputView secondNumberInput;

  @NonNull
  public final FontTextView firstFontText;

  @NonNull
  public final FontTextView secondFontText;

  @NonNull
  public final FontTextView thirdFontText;

  @NonNull
  public final FontTextView fourthFontText;

  @NonNull
  public final FontTextView fifthFontText;

  /**
   * Private; bind passes the nine views in the same order as the fields, root first.
   */
  private DialogContractLimitOrderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull NumberInputView firstNumberInput,
      @NonNull NumberInputView secondNumberInput, @NonNull FontTextView firstFontText,
      @NonNull FontTextView secondFontText, @NonNull FontTextView thirdFontText,
      @NonNull FontTextView fourthFontText, @NonNull FontTextView fifthFontText) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstNumberInput = firstNumberInput;
    this.secondNumberInput = secondNumberInput;
    this.firstFontText = firstFontText;
    this.secondFontText = secondFontText;
    this.thirdFontText = thirdFontText;
    this.fourthFontText = fourthFontText;
    this.fifthFontText = fifthFontText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractLimitOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractLimitOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.dialog_contract_limit_order_edit, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractLimitOrderEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed lookup leaves it naming the missing view in the
    // error.
    int id;
    // A break anywhere in the eight lookups leaves this block and skips construction.
    missingId: {
      // The divider, both number inputs and the first three text views use literal integer IDs;
      // the last two text views use R.id fields.
      id = 2131428049;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428597;
      // The two number inputs are separate required lookups; a missing first input is reported
      // even if the second is also absent.
      NumberInputView firstNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberInput == null) {
        break missingId;
      }

      id = 2131428620;
      NumberInputView secondNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberInput == null) {
        break missingId;
      }

      // Text views are checked in ascending ID order, so when several are missing the earliest in
      // this sequence is the one named.
      id = 2131431111;
      FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
      if (firstFontText == null) {
        break missingId;
      }

      id = 2131431112;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      id = 2131431183;
      FontTextView thirdFontText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFontText == null) {
        break missingId;
      }

      id = R.id.tv_symbol_title;
      FontTextView fourthFontText = ViewBindings.findChildViewById(rootView, id);
      if (fourthFontText == null) {
        break missingId;
      }

      id = R.id.tv_symbol_value;
      FontTextView fifthFontText = ViewBindings.findChildViewById(rootView, id);
      if (fifthFontText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast needs a ConstraintLayout
      // root.
      return new DialogContractLimitOrderEditBinding((ConstraintLayout) rootView, divider,
          firstNumberInput, secondNumberInput, firstFontText, secondFontText, thirdFontText,
          fourthFontText, fifthFontText);
    }
    // Example: if every view up to tv_symbol_title is found but tv_symbol_value is missing, id
    // holds R.id.tv_symbol_value and that full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
