/*
 * Wraps the fragment_hot_search layout behind typed fields. The static inflate methods build the
 * view tree and pass it to bind. bind looks up each required child by id in a fixed order and
 * fails fast, naming the first id it cannot find. The result holds the CoordinatorLayout root plus
 * direct references to an app bar, a banner, a hot-events view, a nested history-block binding, a
 * linear layout, a tab layout and a ViewPager2, so callers need no lookups of their own.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlatix.app.search.SearchHotEventsView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerView;

public final class FragmentHotSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as coordinatorLayout, because bind casts the
   * passed root view for both fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoPlayBannerView bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SearchHotEventsView hotEventsView;

  /**
   * Nested binding built over the view with id historyBlock, so that block's own children are
   * reached through this field rather than looked up in this class.
   */
  @NonNull
  public final LayoutSearchHistoryBlockBinding historyBlock;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private FragmentHotSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AutoPlayBannerView bannerView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull SearchHotEventsView hotEventsView,
      @NonNull LayoutSearchHistoryBlockBinding historyBlock,
      @NonNull LinearLayoutCompat linearLayout, @NonNull FontTabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.hotEventsView = hotEventsView;
    this.historyBlock = historyBlock;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params for the root.
    // When attachToParent is true the root is added afterward with addView, so parent must then be
    // non-null or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // labeled block with id still set, and the code after the block turns that id into a resource
    // name for the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The banner id comes from the R class of com.brinomex.privates, not from this module's R.
      id = com.brinomex.privates.R.id.banner;
      AutoPlayBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout, so it needs no lookup and no null check. A
      // root of any other type makes this cast throw ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The hotEventsView field is filled from the view whose id is hotLiveEventsView.
      id = R.id.hotLiveEventsView;
      SearchHotEventsView hotEventsView = ViewBindings.findChildViewById(rootView, id);
      if (hotEventsView == null) {
        break missingId;
      }

      id = R.id.historyBlock;
      View historyBlock = ViewBindings.findChildViewById(rootView, id);
      if (historyBlock == null) {
        break missingId;
      }
      // Only the presence of the block's root view is checked here; resolving its children is left
      // to LayoutSearchHistoryBlockBinding.bind.
      LayoutSearchHistoryBlockBinding binding_historyBlock = LayoutSearchHistoryBlockBinding.bind(historyBlock);

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager field comes from the view with id hotSearchViewPager.
      id = R.id.hotSearchViewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentHotSearchBinding((CoordinatorLayout) rootView, appBarLayout, bannerView,
          coordinatorLayout, contentLayout, hotEventsView, binding_historyBlock, linearLayout,
          tabLayout, pager);
    }
    // Reached only through a break, so id names the first required view that was not found. For
    // example, it is R.id.tabLayout when the app bar, banner and every earlier view were present
    // but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
