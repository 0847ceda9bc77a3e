/*
 * Wraps the fragment_market_crypto_spot layout: a ConstraintLayout root with eight required
 * children, including a category slot bar, a tab layout, a sort view and a ViewPager2. Both
 * inflate overloads end in bind. bind resolves each child by id in a fixed order and either hands
 * all of them to the private constructor or stops at the first child that is absent and throws,
 * naming that child. The finished binding keeps no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.app.market.slot.MarketCategorySlotBar;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentMarketCryptoSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * Bound by id like every other child; the lookup returns it already typed as
   * MarketCategorySlotBar.
   */
  @NonNull
  public final MarketCategorySlotBar slotBar;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final SymbolSwitchSortView symbolSwitchSortView;

  @NonNull
  public final FontTextView fontTextView;

  /**
   * Bound from view_basis_left_fade and typed as a plain View, so any view type with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private FragmentMarketCryptoSpotBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull MarketCategorySlotBar slotBar, @NonNull FontTabLayout tabLayout,
      @NonNull SymbolSwitchSortView symbolSwitchSortView, @NonNull FontTextView fontTextView,
      @NonNull View separatorView, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.slotBar = slotBar;
    this.tabLayout = tabLayout;
    this.symbolSwitchSortView = symbolSwitchSortView;
    this.fontTextView = fontTextView;
    this.separatorView = separatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMarketCryptoSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCryptoSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching follows separately,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_crypto_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the cast in the return throws
   * ClassCastException otherwise, and only after all eight children are found.
   */
  @NonNull
  public static FragmentMarketCryptoSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, and control falls
    // through to the throw below.
    missingId: {
      id = 2131428743;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131428895;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131429125;
      MarketCategorySlotBar slotBar = ViewBindings.findChildViewById(rootView, id);
      if (slotBar == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first missing child is reported. If both
      // level_3_tab_layout and market_sort_view are missing, the break happens here and the
      // message names level_3_tab_layout.
      id = R.id.level_3_tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.market_sort_view;
      SymbolSwitchSortView symbolSwitchSortView = ViewBindings.findChildViewById(rootView, id);
      if (symbolSwitchSortView == null) {
        break missingId;
      }

      id = R.id.tv_basis_filter;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.view_basis_left_fade;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out.
      return new FragmentMarketCryptoSpotBinding((ConstraintLayout) rootView, imageViewOne,
          imageViewTwo, slotBar, tabLayout, symbolSwitchSortView, fontTextView, separatorView,
          viewPager);
    }
    // getResourceName resolves the failing id into its resource name for the message, and itself
    // throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
