/*
 * Wraps the fragment_market_favorite layout: a ConstraintLayout root holding an image, an included
 * login-synchronize section, a fragment container, a sort view, a tab layout and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind finds each child by id in order, and turns
 * the included section into its own nested binding before moving on. Either every part is found
 * and the binding is built, or the first missing part causes an exception.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentMarketFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding rather than a view, built by passing the included section's root to
   * LayoutFavoriteLoginSynchronizeBinding.bind; reach that section's own children through it.
   */
  @NonNull
  public final LayoutFavoriteLoginSynchronizeBinding loginSynchronizeBinding;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SymbolSwitchSortView symbolSwitchSortView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMarketFavoriteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView,
      @NonNull LayoutFavoriteLoginSynchronizeBinding loginSynchronizeBinding,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull SymbolSwitchSortView symbolSwitchSortView, @NonNull FontTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.loginSynchronizeBinding = loginSynchronizeBinding;
    this.fragmentContainer = fragmentContainer;
    this.symbolSwitchSortView = symbolSwitchSortView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMarketFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = 2131427432;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428220;
      // This lookup only checks that the included section's root exists; the section's inner views
      // are checked by the nested bind on the following line.
      View loginSynchronize = ViewBindings.findChildViewById(rootView, id);
      if (loginSynchronize == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception from the nested bind propagates
      // unchanged instead of going through this method's break, so its message comes from that
      // binding.
      LayoutFavoriteLoginSynchronizeBinding loginSynchronizeBinding = LayoutFavoriteLoginSynchronizeBinding.bind(loginSynchronize);

      id = 2131428318;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.market_sort_view;
      SymbolSwitchSortView symbolSwitchSortView = ViewBindings.findChildViewById(rootView, id);
      if (symbolSwitchSortView == null) {
        break missingId;
      }

      id = R.id.tab_layout_group;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups and the nested bind succeeded; rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMarketFavoriteBinding((ConstraintLayout) rootView, imageView,
          loginSynchronizeBinding, fragmentContainer, symbolSwitchSortView, tabLayout, viewPager);
    }
    // Only a break reaches this point, so id holds the last lookup tried, which is the missing
    // view. getResourceName turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
