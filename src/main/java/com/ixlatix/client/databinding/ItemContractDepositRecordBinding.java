/*
 * Binds the item_contract_deposit_record layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds six FontTextViews by id under that
 * root and stores them, with the root, in a new instance whose fields are final. The constructor
 * is private, so instances come only from inflate or bind.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemContractDepositRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * text1 to text6 are found by ids of the same names. bind throws before construction if any of
   * them is absent, so none of these fields is ever null.
   */
  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  private ItemContractDepositRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3,
      @NonNull FontTextView text4, @NonNull FontTextView text5, @NonNull FontTextView text6) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not turned into LayoutParams
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while attachment
    // is left to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contract_deposit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDepositRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is left by break at the first missing view, and id then names that view.
    // For example, if text1 and text2 are found but text3 is absent, id is R.id.text3 for the
    // message below. Lookups run in field order, so the earliest missing id is the one reported.
    missingId: {
      id = R.id.text1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ItemContractDepositRecordBinding((ConstraintLayout) rootView, text1, text2, text3,
          text4, text5, text6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
