/*
 * Binds a LinearLayout that holds two included sub-layouts and exposes each as its own binding
 * object rather than as a plain view. bind finds the root of each include by id and hands it to
 * that nested binding's bind, which runs its own lookups. The outer binding is built only after
 * both nested ones succeed, and inflate routes through the same bind.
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
import com.ixlatix.client.R;

public final class LayoutSpotPositionTotalHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id sort_layout; its child views are reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutSpotExchangePositionFilterBinding filterLayout;

  /**
   * Built from the view with id total_layout, whatever the field name suggests.
   */
  @NonNull
  public final LayoutSpotExchangePositionTotalListBinding historyLayout;

  private LayoutSpotPositionTotalHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSpotExchangePositionFilterBinding filterLayout,
      @NonNull LayoutSpotExchangePositionTotalListBinding historyLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotPositionTotalHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotPositionTotalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spot_position_total_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotPositionTotalHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.sort_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception naming a child inside the
      // included layout, before total_layout is even looked up, so an error may name an id not
      // listed in this method.
      LayoutSpotExchangePositionFilterBinding binding_filterLayout = LayoutSpotExchangePositionFilterBinding.bind(filterLayout);

      id = R.id.total_layout;
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      LayoutSpotExchangePositionTotalListBinding binding_historyLayout = LayoutSpotExchangePositionTotalListBinding.bind(historyLayout);

      // The cast needs the root to be a LinearLayout; neither lookup above checks the root's type.
      return new LayoutSpotPositionTotalHolderBinding((LinearLayout) rootView, binding_filterLayout,
          binding_historyLayout);
    }
    // id still holds whichever of sort_layout or total_layout was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
