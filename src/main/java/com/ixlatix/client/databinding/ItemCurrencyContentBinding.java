/*
 * Binds the item_currency_content layout, a ConstraintLayout root holding an AppCompatImageView
 * and a FontTextView. inflate builds the views and hands the root to bind, which finds
 * currencyIcon and then currencyText by id. A missing one stops bind with a NullPointerException
 * naming that id, so a returned binding has both fields set.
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

public final class ItemCurrencyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currencyIcon;

  @NonNull
  public final FontTextView currencyText;

  private ItemCurrencyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currencyIcon, @NonNull FontTextView currencyText) {
    this.rootView = rootView;
    this.currencyIcon = currencyIcon;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The break leaves id at the lookup that failed. With currencyIcon present and currencyText
    // absent, id is R.id.currencyText when the block exits.
    missingId: {
      id = R.id.currencyIcon;
      AppCompatImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyText;
      FontTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      return new ItemCurrencyContentBinding((ConstraintLayout) rootView, currencyIcon, currencyText);
    }
    // getResourceName resolves the numeric id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
