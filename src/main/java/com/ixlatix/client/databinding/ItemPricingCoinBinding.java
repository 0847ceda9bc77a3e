/*
 * Binds the pricing coin item, a ConstraintLayout root holding a coin icon, a badge icon, a name
 * text and a symbol text, to typed fields. inflate creates the view and passes it to bind. bind
 * checks the four children by id in a fixed order and either returns the binding or throws, naming
 * the first id not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemPricingCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final FontTextView symbolText;

  private ItemPricingCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView badgeIcon,
      @NonNull FontTextView nameText, @NonNull FontTextView symbolText) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater for layout params only, and addView attaches the view
    // afterwards. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_pricing_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricingCoinBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // Each null lookup breaks here with id holding that child's id, so the return is skipped and
    // the throw below runs.
    missingId: {
      id = R.id.coin_icon;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // The nameText field is filled from the coin_name_text id. Renaming that id in the layout
      // breaks this lookup.
      id = R.id.coin_name_text;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.symbol_text;
      FontTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPricingCoinBinding((ConstraintLayout) rootView, coinIcon, badgeIcon, nameText,
          symbolText);
    }
    // The failing id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
