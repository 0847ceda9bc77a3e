/*
 * Holds typed references to the views of the dialog_bottom_futures_transfer layout, whose root is
 * a ConstraintLayout. inflate creates the layout and passes its root to bind. bind looks up eight
 * required children: a title, an amount input, from and to labels and values, a transfer row and a
 * footer. It returns an instance only when all eight are present, and otherwise throws, naming the
 * first missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

public final class DialogBottomFuturesTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Taken from the amountInput ID and typed as the library's NumberInputView; a view of another
   * type under that ID fails the assignment.
   */
  @NonNull
  public final NumberInputView amountInput;

  @NonNull
  public final TextView labelFrom;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final TextView valueFrom;

  @NonNull
  public final TextView valueTo;

  /**
   * Itself a ConstraintLayout nested inside the root, bound like any other child.
   */
  @NonNull
  public final ConstraintLayout transferRow;

  @NonNull
  public final TextView footerText;

  private DialogBottomFuturesTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull NumberInputView amountInput,
      @NonNull TextView labelFrom, @NonNull TextView labelTo, @NonNull TextView valueFrom,
      @NonNull TextView valueTo, @NonNull ConstraintLayout transferRow,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.labelFrom = labelFrom;
    this.labelTo = labelTo;
    this.valueFrom = valueFrom;
    this.valueTo = valueTo;
    this.transferRow = transferRow;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFuturesTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout params and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFuturesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the ConstraintLayout root instead of the parent. When
    // a parent is given, it still provides the layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_futures_transfer, parent, false);
    // Requires a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFuturesTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each first records its ID. For example, if labelFrom and
      // every later view are absent, the block breaks at labelFrom with id equal to
      // R.id.labelFrom, and the later lookups never run.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountInput;
      NumberInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.labelFrom;
      TextView labelFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelFrom == null) {
        break missingId;
      }

      id = R.id.labelTo;
      TextView labelTo = ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.valueFrom;
      TextView valueFrom = ViewBindings.findChildViewById(rootView, id);
      if (valueFrom == null) {
        break missingId;
      }

      id = R.id.valueTo;
      TextView valueTo = ViewBindings.findChildViewById(rootView, id);
      if (valueTo == null) {
        break missingId;
      }

      // The lookup is generic, so the variable's declared type, ConstraintLayout, decides the cast
      // applied to the found view.
      id = R.id.transferRow;
      ConstraintLayout transferRow = ViewBindings.findChildViewById(rootView, id);
      if (transferRow == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogBottomFuturesTransferBinding((ConstraintLayout) rootView, titleText,
          amountInput, labelFrom, labelTo, valueFrom, valueTo, transferRow, footerText);
    }
    // Turns the ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
