/*
 * Keeps references to a FrameLayout, a FontTabLayout and a divider inside the ConstraintLayout
 * root of fragment_futures_trading_data. inflate builds the layout and calls bind, which looks up
 * the three views in order. The first one missing ends binding with a NullPointerException naming
 * that resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentFuturesTradingDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final View divider;

  private FragmentFuturesTradingDataBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull FontTabLayout tabLayout, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFuturesTradingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesTradingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_trading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesTradingDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // The tabLayout field comes from the ID tradingDataTabLayout and the divider field from
      // tradingDataDivider, so the ID names differ from the field names; layout edits must keep
      // these IDs.
      id = R.id.tradingDataTabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tradingDataDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new FragmentFuturesTradingDataBinding((ConstraintLayout) rootView, frameLayout,
          tabLayout, divider);
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view in the order frameLayout, tradingDataTabLayout, tradingDataDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
