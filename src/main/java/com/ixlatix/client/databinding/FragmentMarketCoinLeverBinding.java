/*
 * Wraps the fragment_market_coin_lever layout: a ConstraintLayout root with eight required
 * children, namely an image, two linear layouts, a sort view, two tab layouts, a text view and a
 * ViewPager2. The inflate overloads create the tree and pass it to bind. Because bind is public, a
 * tree inflated elsewhere can be wrapped too. bind looks the children up in a fixed order and
 * either returns a fully populated instance or throws for the first child that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentMarketCoinLeverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final SymbolSwitchSortView symbolSwitchSortView;

  @NonNull
  public final FontTabLayout tabLayoutOne;

  /**
   * Bound from tab_layout_markets, while tabLayoutOne comes from tab_layout; both fields have the
   * same type, so only the id tells them apart.
   */
  @NonNull
  public final FontTabLayout tabLayoutTwo;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind after all eight lookups succeeded, so no field is ever null.
   */
  private FragmentMarketCoinLeverBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayoutOne,
      @NonNull LinearLayout linearLayoutTwo,
      @NonNull SymbolSwitchSortView symbolSwitchSortView, @NonNull FontTabLayout tabLayoutOne,
      @NonNull FontTabLayout tabLayoutTwo, @NonNull FontTextView fontTextView,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.symbolSwitchSortView = symbolSwitchSortView;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.fontTextView = fontTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMarketCoinLeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCoinLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build suitable layout params; attaching
    // is decided separately just below.
    View root = inflater.inflate(R.layout.fragment_market_coin_lever, parent, false);
    // attachToParent true requires a non-null parent; a null parent makes addView throw
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return casts it; the cast is reached only
   * after every child is found.
   */
  @NonNull
  public static FragmentMarketCoinLeverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any lookup skips the return and lands on the error lines after the block, with
    // id still set to the view that was missing.
    missingId: {
      id = 2131428866;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429084;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131429106;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      // Some ids here are R.id references and others are numeric constants. Both kinds go through
      // the same lookup and error path, and the message resolves either to a resource name.
      id = R.id.market_sort_view;
      SymbolSwitchSortView symbolSwitchSortView = ViewBindings.findChildViewById(rootView, id);
      if (symbolSwitchSortView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOne == null) {
        break missingId;
      }

      id = R.id.tab_layout_markets;
      FontTabLayout tabLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTwo == null) {
        break missingId;
      }

      id = 2131431173;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMarketCoinLeverBinding((ConstraintLayout) rootView, imageView,
          linearLayoutOne, linearLayoutTwo, symbolSwitchSortView, tabLayoutOne, tabLayoutTwo,
          fontTextView, viewPager);
    }
    // getResourceName converts the id of the first missing view into its full resource name for
    // the message; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
