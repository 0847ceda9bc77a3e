/*
 * Binds R.layout.item_little_exchange_currency, a ConstraintLayout row with a CheckBoxView and
 * name and amount texts. inflate creates the tree and delegates to bind. bind resolves the three
 * children in order and constructs the binding only when all of them are present.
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
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class ItemLittleExchangeCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  /**
   * Found under R.id.currencyNameText.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  private ItemLittleExchangeCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull TextView nameText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLittleExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLittleExchangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_little_exchange_currency, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLittleExchangeCurrencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Order is checkBox, currencyNameText, amountText. The first absent one is the one reported.
    missingId: {
      id = R.id.checkBox;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.currencyNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLittleExchangeCurrencyBinding((ConstraintLayout) rootView, checkBox, nameText,
          amountText);
    }
    // id here is whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
