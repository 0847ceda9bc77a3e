/*
 * Gives typed access to the label, value and amount texts of a currency-selection list row. The
 * row's root doubles as currencyLayout, so that field and getRoot hand back the same
 * ConstraintLayout. Inflate creates the view and optionally adds it to a parent. Bind then
 * resolves each child or throws with the resource name of the first one missing.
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

public final class ItemListRedEnvelopeSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView valueText;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final FontTextView amountText;

  private ItemListRedEnvelopeSelectCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView labelText, @NonNull FontTextView valueText,
      @NonNull ConstraintLayout currencyLayout, @NonNull FontTextView amountText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.currencyLayout = currencyLayout;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRedEnvelopeSelectCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRedEnvelopeSelectCurrencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_list_red_envelope_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRedEnvelopeSelectCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.labelText;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so id is not updated here, and a later
      // missing amountText is still the view reported. A root that is not a ConstraintLayout
      // throws ClassCastException at this line, before amountText is searched.
      ConstraintLayout currencyLayout = (ConstraintLayout) rootView;

      id = R.id.amountText;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ItemListRedEnvelopeSelectCurrencyBinding((ConstraintLayout) rootView, labelText,
          valueText, currencyLayout, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
