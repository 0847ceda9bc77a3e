/*
 * Binds the asset transaction export dialog layout to its two checkboxes, two input fields, two
 * text labels and a filter options layout. Either inflate overload builds the tree and hands the
 * root to bind. bind resolves all seven children in a fixed order and passes them to the private
 * constructor. It throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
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
import com.ixlatix.mvp.ui.widget.dialog.filterdialog.widget.FilterOptionsLayout;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogAssetsTransactionExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkboxBsc;

  @NonNull
  public final CheckBoxView checkboxEthereum;

  @NonNull
  public final InputTextView input;

  @NonNull
  public final InputTextView input2;

  @NonNull
  public final FontTextView tvEmail;

  @NonNull
  public final FontTextView tvEmail2;

  @NonNull
  public final FilterOptionsLayout viewFilterTag;

  private DialogAssetsTransactionExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkboxBsc, @NonNull CheckBoxView checkboxEthereum,
      @NonNull InputTextView input, @NonNull InputTextView input2, @NonNull FontTextView tvEmail,
      @NonNull FontTextView tvEmail2, @NonNull FilterOptionsLayout viewFilterTag) {
    // Every field is final and set only here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.checkboxBsc = checkboxBsc;
    this.checkboxEthereum = checkboxEthereum;
    this.input = input;
    this.input2 = input2;
    this.tvEmail = tvEmail;
    this.tvEmail2 = tvEmail2;
    this.viewFilterTag = viewFilterTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the dialog's top ConstraintLayout, which is not one of the seven public children.
    return rootView;
  }

  @NonNull
  public static DialogAssetsTransactionExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsTransactionExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params and bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.dialog_assets_transaction_export, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetsTransactionExportBinding bind(@NonNull View rootView) {
    // Each missing child keeps its id and breaks out to the error below.
    int id;
    // Lookups follow this order, checkboxBsc first and viewFilterTag last. With input2 and tvEmail
    // both missing, for example, the break happens at input2 and that id is reported.
    missingId: {
      id = R.id.checkboxBsc;
      CheckBoxView checkboxBsc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBsc == null) {
        break missingId;
      }

      id = R.id.checkboxEthereum;
      CheckBoxView checkboxEthereum = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEthereum == null) {
        break missingId;
      }

      id = R.id.input;
      InputTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input2;
      InputTextView input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      FontTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail2;
      FontTextView tvEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail2 == null) {
        break missingId;
      }

      id = R.id.viewFilterTag;
      FilterOptionsLayout viewFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast fails if the layout
      // root is not a ConstraintLayout.
      return new DialogAssetsTransactionExportBinding((ConstraintLayout) rootView, checkboxBsc,
          checkboxEthereum, input, input2, tvEmail, tvEmail2, viewFilterTag);
    }
    // id still holds the value set just before the failed lookup, which is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
