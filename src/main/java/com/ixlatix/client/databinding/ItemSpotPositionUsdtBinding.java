/*
 * Binds the item_spot_position_usdt layout: bind looks up an icon, a divider and four
 * FontTextViews under a ConstraintLayout root in a fixed order, and throws a NullPointerException
 * naming the first id not found. On success every view is stored in a public final field. Both
 * inflate overloads go through bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSpotPositionUsdtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView amountText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final FontTextView percentText;

  @NonNull
  public final FontTextView valueText;

  private ItemSpotPositionUsdtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View divider, @NonNull FontTextView nameText, @NonNull FontTextView amountText,
      @NonNull FontTextView valueText, @NonNull FontTextView percentText) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.nameText = nameText;
    this.amountText = amountText;
    this.valueText = valueText;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotPositionUsdtBinding bind(@NonNull View rootView) {
    int id;
    // Every findChildViewById result is checked before the next lookup. A null breaks out with id
    // left at the failing value.
    missingId: {
      id = 2131428765;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.position_divider_bottom;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // amountText is read from tv_frozen_amount, valueText from tv_frozen_label and percentText
      // from tv_total_amount. The field names do not follow the ids, so check this mapping before
      // editing either side.
      id = R.id.tv_frozen_amount;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_frozen_label;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      FontTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      // The cast waits until all children exist, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      return new ItemSpotPositionUsdtBinding((ConstraintLayout) rootView, icon, divider, nameText,
          amountText, valueText, percentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpotPositionUsdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotPositionUsdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent supplies layout parameters. attachToParent true then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_position_usdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
