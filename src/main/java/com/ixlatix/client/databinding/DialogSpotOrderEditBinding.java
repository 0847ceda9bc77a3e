/*
 * Wraps the spot order edit dialog layout. That layout has a ConstraintLayout root holding a
 * divider, two number inputs and five text views. Inflate produces the tree and bind resolves all
 * eight children. Bind checks the children in a fixed order and stops at the first one missing.
 * Any binding that is returned has every field set.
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

/**
 * Built only through bind; all fields are final, so a binding keeps pointing at the views it found
 * even after they leave the window.
 */
public final class DialogSpotOrderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NumberInputView priceInput;

  @NonNull
  public final NumberInputView quantityInput;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView quantityLabel;

  @NonNull
  public final FontTextView totalLabel;

  @NonNull
  public final FontTextView feeLabel;

  @NonNull
  public final FontTextView amountLabel;

  private DialogSpotOrderEditBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull NumberInputView priceInput, @NonNull NumberInputView quantityInput,
      @NonNull FontTextView priceLabel, @NonNull FontTextView quantityLabel,
      @NonNull FontTextView totalLabel, @NonNull FontTextView feeLabel,
      @NonNull FontTextView amountLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.priceLabel = priceLabel;
    this.quantityLabel = quantityLabel;
    this.totalLabel = totalLabel;
    this.feeLabel = feeLabel;
    this.amountLabel = amountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment happens through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_spot_order_edit, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotOrderEditBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Leaving the labelled block by break skips the return, so control reaches the error path with
    // id still holding the failed lookup.
    missingId: {
      id = 2131428049;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428597;
      // findChildViewById is generic, so a child with this id but of another type throws
      // ClassCastException on this assignment rather than returning null.
      NumberInputView priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = 2131428620;
      NumberInputView quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = 2131431111;
      FontTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131431112;
      FontTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // Lookups continue only while every earlier one succeeded: if the divider and both inputs
      // are present but the priceLabel view is absent, the process stops there and totalLabel is
      // never searched.
      id = R.id.tv_symbol_title;
      FontTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tv_symbol_value;
      FontTextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.tv_valuation;
      FontTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogSpotOrderEditBinding((ConstraintLayout) rootView, divider, priceInput,
          quantityInput, priceLabel, quantityLabel, totalLabel, feeLabel, amountLabel);
    }
    // Converts the last assigned id into its resource name, so the exception identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
