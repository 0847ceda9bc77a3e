/*
 * Wraps the stock market layout, whose root is a ConstraintLayout, in typed fields. These are a
 * divider, a category slot bar, a sort view, a layout barrier, two plate views, a tab layout and a
 * ViewPager2. The inflate overloads create the layout and pass its root to bind. bind needs all
 * eight children, and several fields are bound to IDs whose names differ from the field names. A
 * missing child stops binding with an exception naming its ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.app.market.slot.MarketCategorySlotBar;
import com.ixlatix.app.view.MarketPlateTabAndBasisView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentMarketStockMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MarketCategorySlotBar slotBar;

  @NonNull
  public final SymbolSwitchSortView sortView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found with the same child
   * lookup as the other fields.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * topPlateView and topRightPlateView share a type and differ only by ID, so swapping their IDs
   * would not fail binding.
   */
  @NonNull
  public final MarketPlateTabAndBasisView topPlateView;

  @NonNull
  public final MarketPlateTabAndBasisView topRightPlateView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMarketStockMarketBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull MarketCategorySlotBar slotBar, @NonNull SymbolSwitchSortView sortView,
      @NonNull Barrier topBarrier, @NonNull MarketPlateTabAndBasisView topPlateView,
      @NonNull MarketPlateTabAndBasisView topRightPlateView, @NonNull FontTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.slotBar = slotBar;
    this.sortView = sortView;
    this.topBarrier = topBarrier;
    this.topPlateView = topPlateView;
    this.topRightPlateView = topRightPlateView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketStockMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketStockMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ConstraintLayout root that bind casts; parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_market_stock_market, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketStockMarketBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      // The line field is bound to the ID stockLine, so a missing divider is reported under that
      // name.
      id = R.id.stockLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.slotBar;
      MarketCategorySlotBar slotBar = ViewBindings.findChildViewById(rootView, id);
      if (slotBar == null) {
        break missingId;
      }

      id = R.id.sortView;
      SymbolSwitchSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // The barrier and both plate views use snake_case IDs, unlike the other IDs in this layout;
      // the Java field names are camelCase forms of them.
      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_plate_view;
      MarketPlateTabAndBasisView topPlateView = ViewBindings.findChildViewById(rootView, id);
      if (topPlateView == null) {
        break missingId;
      }

      id = R.id.top_right_plate_view;
      MarketPlateTabAndBasisView topRightPlateView = ViewBindings.findChildViewById(rootView, id);
      if (topRightPlateView == null) {
        break missingId;
      }

      // tabLayout is bound to the ID stockTabLayout, not tabLayout, so renaming either one in the
      // layout must be mirrored here.
      id = R.id.stockTabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // all lookups succeed.
      return new FragmentMarketStockMarketBinding((ConstraintLayout) rootView, line, slotBar,
          sortView, topBarrier, topPlateView, topRightPlateView, tabLayout, viewPager);
    }
    // For example, if the tab layout is missing, id equals R.id.stockTabLayout and the message
    // ends with "id/stockTabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
