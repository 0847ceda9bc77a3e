/*
 * Holds typed references to one inflated row layout: two NumericalTextView children, a
 * FontTextView label and the ConstraintLayout root. Both inflate overloads build the view tree and
 * then pass it to bind. bind looks up each child in a fixed order and stops at the first one it
 * cannot find, so a binding is created only when every required view is present.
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
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutCryDetailTradingPairItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumericalTextView numericalValue;

  @NonNull
  public final FontTextView fontLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NumericalTextView numericalPrice;

  private LayoutCryDetailTradingPairItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumericalTextView numericalValue, @NonNull FontTextView fontLabel,
      @NonNull NumericalTextView numericalPrice, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.numericalValue = numericalValue;
    this.fontLabel = fontLabel;
    this.numericalPrice = numericalPrice;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryDetailTradingPairItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryDetailTradingPairItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it to the parent. When attachToParent is true, parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.layout_cry_detail_trading_pair_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryDetailTradingPairItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after an early break, it still holds the ID of the
      // view that was missing. This first lookup uses a numeric literal instead of an R.id
      // constant.
      id = 2131427504;
      NumericalTextView numericalValue =
          (NumericalTextView) ViewBindings.findChildViewById(rootView, id);
      if (numericalValue == null) {
        break missingId;
      }

      id = R.id.name_tv;
      FontTextView fontLabel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      NumericalTextView numericalPrice =
          (NumericalTextView) ViewBindings.findChildViewById(rootView, id);
      if (numericalPrice == null) {
        break missingId;
      }

      // contentLayout is the root cast a second time, so contentLayout and getRoot() are the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new LayoutCryDetailTradingPairItemNewBinding((ConstraintLayout) rootView,
          numericalValue, fontLabel, numericalPrice, contentLayout);
    }
    // This point is reached only through a break, with id naming the first child that was not
    // found. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
