/*
 * Binds the dialog_unit_and_pricing_coin layout to a root LinearLayout plus a FontTabLayout and a
 * ViewPager2, each exposed as a typed final field. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each child by id and constructs the binding, or throws naming
 * the first id it failed to find.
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

public final class DialogUnitAndPricingCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 topTabLayout;

  private DialogUnitAndPricingCoinBinding(@NonNull LinearLayout rootView,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 topTabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topTabLayout = topTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitAndPricingCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitAndPricingCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent to make the root's layout params.
    // The addView below does the attaching, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_unit_and_pricing_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitAndPricingCoinBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If tabLayout is found but top_tab_layout is not, id already holds top_tab_layout when the
      // break happens, so the message names that id.
      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_tab_layout;
      ViewPager2 topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogUnitAndPricingCoinBinding((LinearLayout) rootView, tabLayout, topTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
