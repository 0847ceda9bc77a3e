/*
 * Binds the item_market_recommend_symbols layout: a ConstraintLayout root with a CheckBoxView, a
 * SymbolView, a FontTextView and two NumericalTextViews. Both inflate overloads produce the root
 * and pass it to bind, which resolves each child by ID in the order checkbox, symbol, name,
 * percent change, price, and throws on the first one not found. A binding is only built with all
 * five children present, and its final fields point into that one view tree.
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

import com.appsflyer.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SymbolView;

public final class ItemMarketRecommendSymbolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkbox;

  @NonNull
  public final SymbolView symbol;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final NumericalTextView priceChangePercentText;

  @NonNull
  public final NumericalTextView priceText;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private ItemMarketRecommendSymbolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkbox, @NonNull SymbolView symbol, @NonNull FontTextView nameText,
      @NonNull NumericalTextView priceChangePercentText, @NonNull NumericalTextView priceText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.symbol = symbol;
    this.nameText = nameText;
    this.priceChangePercentText = priceChangePercentText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketRecommendSymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketRecommendSymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the parent's layout params
    // without adding the root; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_recommend_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketRecommendSymbolsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if checkbox and priceText were both
      // absent, only the checkbox ID would be reported, because the first break skips the
      // remaining checks.
      id = R.id.checkbox;
      CheckBoxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      SymbolView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The view under tag_view_prep is stored as nameText, so this ID must stay on a FontTextView
      // in the layout.
      id = R.id.tag_view_prep;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131431319;
      // A view under this ID that is not a NumericalTextView throws ClassCastException at this
      // assignment rather than the missing-view error.
      NumericalTextView priceChangePercentText = ViewBindings.findChildViewById(rootView, id);
      if (priceChangePercentText == null) {
        break missingId;
      }

      id = 2131431354;
      NumericalTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ItemMarketRecommendSymbolsBinding((ConstraintLayout) rootView, checkbox, symbol,
          nameText, priceChangePercentText, priceText);
    }
    // Reached only by a break, so id holds the ID that failed; getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
