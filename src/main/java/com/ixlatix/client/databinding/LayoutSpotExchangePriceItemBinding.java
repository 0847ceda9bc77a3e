/*
 * Binds the two text views of the spot exchange price item layout under a LinearLayout root.
 * inflate builds R.layout.layout_spot_exchange_price_item and passes its root to bind, which finds
 * text_price_value and text_price_unit and throws for the first one absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotExchangePriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView textPrice;

  @NonNull
  public final AppCompatTextView textUnit;

  private LayoutSpotExchangePriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView textPrice, @NonNull AppCompatTextView textUnit) {
    this.rootView = rootView;
    this.textPrice = textPrice;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item's own view. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_spot_exchange_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangePriceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // If text_price_value is missing, id is left as that ID and text_price_unit is never looked
    // up.
    missingId: {
      id = R.id.text_price_value;
      FontTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_unit;
      // The unit view only needs to be an AppCompatTextView, while the price view must be a
      // FontTextView.
      AppCompatTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new LayoutSpotExchangePriceItemBinding((LinearLayout) rootView, textPrice, textUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
