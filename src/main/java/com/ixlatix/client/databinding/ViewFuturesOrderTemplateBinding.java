/*
 * Gives typed access to six TextViews of an order template whose views are inflated straight into
 * a caller's parent, so that parent, not a view of the layout, is the binding's root. inflate
 * requires the parent, fills it, then calls bind on it; bind looks the views up in field order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds view_futures_order_template.
 */
public final class ViewFuturesOrderTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView tradeSideText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView amountValue;

  private ViewFuturesOrderTemplateBinding(@NonNull View rootView, @NonNull TextView typeText, @NonNull TextView tradeSideText, @NonNull TextView priceLabel, @NonNull TextView priceValue, @NonNull TextView quantityLabel, @NonNull TextView amountValue) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.tradeSideText = tradeSideText;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.quantityLabel = quantityLabel;
    this.amountValue = amountValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuturesOrderTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time; this check makes a null parent fail with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the new views to parent and its return value is dropped, since bind
    // searches parent for them.
    inflater.inflate(R.layout.view_futures_order_template, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFuturesOrderTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found: if price_value is missing, the exception names it, and quantity_label and
    // amount_value are never looked up.
    missingId: {
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.trade_side_text;
      TextView tradeSideText = ViewBindings.findChildViewById(rootView, id);
      if (tradeSideText == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      return new ViewFuturesOrderTemplateBinding(rootView, typeText, tradeSideText, priceLabel, priceValue, quantityLabel, amountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
