/*
 * Binds the fragment_futures_voucher_with_tabs layout: a LinearLayout root holding a FontTabLayout
 * and a ViewPager2. inflate builds the layout and calls bind, which checks the tab bar first and
 * the pager second. If either is missing, bind throws a NullPointerException naming the first ID
 * not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentFuturesVoucherWithTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFuturesVoucherWithTabsBinding(@NonNull LinearLayout rootLayout,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFuturesVoucherWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesVoucherWithTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_voucher_with_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesVoucherWithTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is checked before the pager, so if both are missing, only tabLayout is
      // named in the error.
      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      // Both children are already known to be non-null here.
      return new FragmentFuturesVoucherWithTabsBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // Converts the failed ID into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
