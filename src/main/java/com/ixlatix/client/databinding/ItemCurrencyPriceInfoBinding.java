/*
 * Binds the item_currency_price_info layout, a LinearLayout root, to typed fields, including a
 * nested binding for one section. inflate builds the views and passes the root to bind. bind looks
 * up six views by id in a fixed order and wraps the one with id volumeInfo in
 * LayoutKLinePriceInfo24volBinding. Any absent view ends bind with a NullPointerException naming
 * its id, so a returned instance has every field set.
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
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemCurrencyPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceRow;

  /**
   * Holds the nested binding built from the view with id volumeInfo, not that view itself.
   */
  @NonNull
  public final LayoutKLinePriceInfo24volBinding volumeInfo;

  @NonNull
  public final UnderlineFontTextView priceUnderlineText;

  @NonNull
  public final FontTextView priceText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView highLowText;

  private ItemCurrencyPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceRow, @NonNull LayoutKLinePriceInfo24volBinding volumeInfo,
      @NonNull UnderlineFontTextView priceUnderlineText, @NonNull FontTextView priceText,
      @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView highLowText) {
    this.rootView = rootView;
    this.priceRow = priceRow;
    this.volumeInfo = volumeInfo;
    this.priceUnderlineText = priceUnderlineText;
    this.priceText = priceText;
    this.changeText = changeText;
    this.highLowText = highLowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // done by addView below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyPriceInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order priceRow, volumeInfo, priceUnderlineText, priceText, changeText,
    // highLowText. The first one missing sets the id reported; for example, if only highLowText is
    // absent, R.id.highLowText is reported.
    missingId: {
      id = R.id.priceRow;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = R.id.volumeInfo;
      // Found as a plain View because the field's type is the nested binding, which is created
      // from this view on the next line.
      View volumeInfo = ViewBindings.findChildViewById(rootView, id);
      if (volumeInfo == null) {
        break missingId;
      }
      // The nested binding is built before the remaining four lookups, so its bind call runs even
      // when a later view turns out to be missing.
      LayoutKLinePriceInfo24volBinding binding_volumeInfo
          = LayoutKLinePriceInfo24volBinding.bind(volumeInfo);

      id = R.id.priceUnderlineText;
      UnderlineFontTextView priceUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnderlineText == null) {
        break missingId;
      }

      id = R.id.priceText;
      FontTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.changeText;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.highLowText;
      AppCompatTextView highLowText = ViewBindings.findChildViewById(rootView, id);
      if (highLowText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another type.
      return new ItemCurrencyPriceInfoBinding((LinearLayout) rootView, priceRow,
          binding_volumeInfo, priceUnderlineText, priceText, changeText, highLowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
