/*
 * Binds the price notification symbol item, a ConstraintLayout root with an image, a divider and
 * four text views. inflate creates the view and passes it to bind, which resolves the children by
 * id and builds the binding. Field names differ from the ids they come from: symbol_icon fills
 * arrowImage and volume_text fills futureTypeText. Follow the constructor assignments when mapping
 * ids to fields. symbolLayout and the private root hold the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

/**
 * View binding for the price notification symbol item
 */
public final class ItemPriceNotificationSymbolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * The root layout itself
   */
  @NonNull
  public final ConstraintLayout symbolLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView symbolNameText;

  @NonNull
  public final TextView lastPriceText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView futureTypeText;

  /**
   * The parameters go into differently named fields: symbolIcon to arrowImage, contentLayout to
   * symbolLayout, nameText to symbolNameText, priceText to lastPriceText, changeText to rateText
   * and volumeText to futureTypeText. The argument order in bind must match this.
   */
  private ItemPriceNotificationSymbolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView symbolIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView changeText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.arrowImage = symbolIcon;
    this.symbolLayout = contentLayout;
    this.divider = divider;
    this.symbolNameText = nameText;
    this.lastPriceText = priceText;
    this.rateText = changeText;
    this.futureTypeText = volumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceNotificationSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceNotificationSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while addView does the attaching.
    // A null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.item_price_notification_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceNotificationSymbolBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.symbol_icon;
      ImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      // The root itself serves as the content layout without an id lookup, so it is never reported
      // missing. If symbol_icon is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException before divider is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // contentLayout is passed both as the root and as symbolLayout, so getRoot() returns the
      // very object stored in symbolLayout.
      return new ItemPriceNotificationSymbolBinding(contentLayout, symbolIcon, contentLayout,
          divider, nameText, priceText, changeText, volumeText);
    }
    // id still holds the lookup that broke out, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
