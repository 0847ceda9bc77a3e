/*
 * Holds typed references to the views of the item_spot_order_export_history layout: an ObButton, a
 * divider, six TextViews and a FontTextView. inflate creates the tree and passes it to bind. bind
 * resolves the nine required children in a fixed order and either builds the binding or stops at
 * the first absent id. Field names differ from the layout ids, so the constructor's mapping is the
 * place to check which view a field holds.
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
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSpotOrderExportHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final View dividerLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final FontTextView statusText;

  /**
   * Each parameter is named after its layout id and stored under a different field name.
   * order_detail_type goes to amountText, totalQuantity to totalText, triggerPrice to timeText,
   * type to symbolText and unfilled to statusText. action_bt, divider, price and quantity go to
   * actionButton, dividerLayout, priceText and quantityText.
   */
  private ItemSpotOrderExportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionBt, @NonNull View divider,
      @NonNull TextView orderDetailType, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull TextView totalQuantity, @NonNull TextView triggerPrice, @NonNull TextView type,
      @NonNull FontTextView unfilled) {
    this.rootView = rootView;
    this.actionButton = actionBt;
    this.dividerLayout = divider;
    this.amountText = orderDetailType;
    this.priceText = price;
    this.quantityText = quantity;
    this.totalText = totalQuantity;
    this.timeText = triggerPrice;
    this.symbolText = type;
    this.statusText = unfilled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotOrderExportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotOrderExportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root without attaching it. The row is added
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_order_export_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotOrderExportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // view that was missing. For example, if price is present but quantity is not, the exception
    // message carries the resource name of quantity.
    missingId: {
      id = R.id.action_bt;
      ObButton actionBt = ViewBindings.findChildViewById(rootView, id);
      if (actionBt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.order_detail_type;
      TextView orderDetailType = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.totalQuantity;
      TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantity == null) {
        break missingId;
      }

      id = R.id.triggerPrice;
      TextView triggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (triggerPrice == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unfilled;
      FontTextView unfilled = ViewBindings.findChildViewById(rootView, id);
      if (unfilled == null) {
        break missingId;
      }

      return new ItemSpotOrderExportHistoryBinding((ConstraintLayout) rootView, actionBt, divider,
          orderDetailType, price, quantity, totalQuantity, triggerPrice, type, unfilled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
