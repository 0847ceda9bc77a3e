/*
 * Wraps the fragment_market_crypto layout: a ConstraintLayout root with a divider view, a tab
 * layout and a ViewPager2. inflate creates the tree and passes it to bind. bind checks the three
 * children in that order and either constructs the binding or throws, naming the first child that
 * is absent.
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
import androidx.viewpager2.widget.ViewPager2;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentMarketCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A plain View, so the lookup accepts any view type carrying that id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMarketCryptoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull FontTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMarketCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's ConstraintLayout root; any other root type fails the
   * cast in the return with ClassCastException.
   */
  @NonNull
  public static FragmentMarketCryptoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = 2131428065;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131429201;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager is also looked up by other bindings; each lookup only searches the tree under
      // the rootView passed in, so the shared id never crosses layouts.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new FragmentMarketCryptoBinding((ConstraintLayout) rootView, dividerView, tabLayout,
          viewPager);
    }
    // Only a break gets here; the id left by the failed lookup becomes a readable resource name in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
