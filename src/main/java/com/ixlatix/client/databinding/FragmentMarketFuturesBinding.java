/*
 * Wraps the market futures layout, whose root is a ConstraintLayout, in typed fields for two
 * images, a category slot bar, a tab layout, a sort view, a text view, a divider and a ViewPager2.
 * Callers either inflate a new copy or bind an existing root. Both paths end in bind, which needs
 * all eight children to be present. Fields are public and final, so a binding can only be built
 * through bind, and its references never change after that.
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

public final class FragmentMarketFuturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final MarketCategorySlotBar slotBar;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final SymbolSwitchSortView sortView;

  @NonNull
  public final FontTextView textView;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMarketFuturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull MarketCategorySlotBar slotBar, @NonNull FontTabLayout tabLayout,
      @NonNull SymbolSwitchSortView sortView, @NonNull FontTextView textView,
      @NonNull View line, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.slotBar = slotBar;
    this.tabLayout = tabLayout;
    this.sortView = sortView;
    this.textView = textView;
    this.line = line;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself instead of parent; the root
    // still takes its layout parameters from parent.
    View root = inflater.inflate(R.layout.fragment_market_futures, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFuturesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // pointing at the view that failed. Lookups run in field order, so the first missing view
    // wins.
    missingId: {
      id = R.id.imageFirst;
      // ViewBindings.findChildViewById searches the descendants of the root and returns null
      // instead of throwing. That is why each result is checked before the next lookup.
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.slotBar;
      MarketCategorySlotBar slotBar = ViewBindings.findChildViewById(rootView, id);
      if (slotBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.sortView;
      SymbolSwitchSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a different root
      // type fails here with ClassCastException.
      return new FragmentMarketFuturesBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
          slotBar, tabLayout, sortView, textView, line, viewPager);
    }
    // getResourceName gives the full "package:id/entry" form. For example, if the tab layout is
    // absent, id equals R.id.tabLayout and the message ends with "id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
