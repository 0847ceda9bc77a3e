/*
 * Binds a layout whose root is a LinearLayout and keeps thirteen members as final fields. Twelve
 * are child views; one is the binding of an included sub-layout. Both inflate overloads lead to
 * bind. bind looks up each child by ID in a fixed order, wraps the included view in its own
 * binding class, and either builds this binding or throws naming the first missing ID. Only bind
 * calls the private constructor, so every field is non-null once an instance exists.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

/**
 * Instances come only from bind. The class keeps references to views and no price data of its own.
 */
public final class LayoutFuturesCurrencyPriceInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitchTri;

  @NonNull
  public final FlexboxLayout flFuturesTags;

  @NonNull
  public final ConstraintLayout futuresPriceContainer;

  /**
   * Holds the binding object for the included sub-layout, not the raw View. Callers reach its
   * children through this object.
   */
  @NonNull
  public final LayoutKLinePriceInfo24volBinding klinePriceInfo;

  @NonNull
  public final TagsContainer tagContainer;

  @NonNull
  public final UnderlineFontTextView tvCoinSymbol;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final UnderlineFontTextView tvPerp;

  @NonNull
  public final FontTextView tvPriceCny;

  @NonNull
  public final AppCompatTextView tvPriceChangePercent;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final AppCompatTextView tvUsdtPrice;

  @NonNull
  public final ConstraintLayout userPriceInfoContainer;

  /**
   * Receives views, plus one nested binding, that bind has already checked for null, and stores
   * them unchanged.
   */
  private LayoutFuturesCurrencyPriceInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSwitchTri, @NonNull FlexboxLayout flFuturesTags,
      @NonNull ConstraintLayout futuresPriceContainer,
      @NonNull LayoutKLinePriceInfo24volBinding klinePriceInfo, @NonNull TagsContainer tagContainer,
      @NonNull UnderlineFontTextView tvCoinSymbol, @NonNull TextView tvMarkPrice,
      @NonNull UnderlineFontTextView tvPerp, @NonNull FontTextView tvPriceCny,
      @NonNull AppCompatTextView tvPriceChangePercent, @NonNull TextView tvSubscript,
      @NonNull AppCompatTextView tvUsdtPrice, @NonNull ConstraintLayout userPriceInfoContainer) {
    this.rootView = rootView;
    this.ivSwitchTri = ivSwitchTri;
    this.flFuturesTags = flFuturesTags;
    this.futuresPriceContainer = futuresPriceContainer;
    this.klinePriceInfo = klinePriceInfo;
    this.tagContainer = tagContainer;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvMarkPrice = tvMarkPrice;
    this.tvPerp = tvPerp;
    this.tvPriceCny = tvPriceCny;
    this.tvPriceChangePercent = tvPriceChangePercent;
    this.tvSubscript = tvSubscript;
    this.tvUsdtPrice = tvUsdtPrice;
    this.userPriceInfoContainer = userPriceInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, and the caller has to add the
   * returned root to a hierarchy.
   */
  @NonNull
  public static LayoutFuturesCurrencyPriceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesCurrencyPriceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root.
    // Adding the view is handled separately below.
    View root = inflater.inflate(R.layout.layout_futures_currency_price_info_item, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesCurrencyPriceInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw with
    // id still holding the ID that failed.
    missingId: {
      id = 2131428981;
      AppCompatImageView ivSwitchTri = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTri == null) {
        break missingId;
      }

      id = 2131429077;
      FlexboxLayout flFuturesTags = ViewBindings.findChildViewById(rootView, id);
      if (flFuturesTags == null) {
        break missingId;
      }

      id = 2131429078;
      ConstraintLayout futuresPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (futuresPriceContainer == null) {
        break missingId;
      }

      // This lookup gets a plain View, because the included layout's root is passed on to its own
      // binding class rather than cast here.
      id = 2131429161;
      View klinePriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (klinePriceInfo == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups. If the included layout's bind throws,
      // the tags_layout and later lookups never run.
      LayoutKLinePriceInfo24volBinding binding_klinePriceInfo =
          LayoutKLinePriceInfo24volBinding.bind(klinePriceInfo);

      // From here on the field names and layout IDs differ, for example tvCoinSymbol reads
      // tv_ca_info. The ID decides which view each field holds.
      id = R.id.tags_layout;
      TagsContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_ca_info;
      UnderlineFontTextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_fair_price;
      TextView tvMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPrice == null) {
        break missingId;
      }

      id = R.id.tv_fair_price_title;
      UnderlineFontTextView tvPerp = ViewBindings.findChildViewById(rootView, id);
      if (tvPerp == null) {
        break missingId;
      }

      id = 2131431319;
      FontTextView tvPriceCny = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCny == null) {
        break missingId;
      }

      id = 2131431328;
      AppCompatTextView tvPriceChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangePercent == null) {
        break missingId;
      }

      id = 2131431331;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_up_down;
      AppCompatTextView tvUsdtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtPrice == null) {
        break missingId;
      }

      id = R.id.view_more;
      ConstraintLayout userPriceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPriceInfoContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen members are in hand. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutFuturesCurrencyPriceInfoItemBinding((LinearLayout) rootView, ivSwitchTri,
          flFuturesTags, futuresPriceContainer, binding_klinePriceInfo, tagContainer, tvCoinSymbol,
          tvMarkPrice, tvPerp, tvPriceCny, tvPriceChangePercent, tvSubscript, tvUsdtPrice,
          userPriceInfoContainer);
    }
    // For example, if the tv_up_down lookup fails, id still equals that ID, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
