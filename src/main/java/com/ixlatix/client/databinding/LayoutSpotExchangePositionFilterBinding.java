/*
 * Binds the views of the spot exchange position filter layout: one AppCompatImageView, three
 * SortView instances and a FixedHorizontalScrollView, all inside a ConstraintLayout root. The
 * inflate methods build R.layout.layout_spot_exchange_position_filter and pass the root to bind.
 * bind checks five IDs in order and either returns a fully filled binding or throws for the first
 * missing one.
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

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.SortView;
import com.ixlatix.uicomponents.widget.FixedHorizontalScrollView;

public final class LayoutSpotExchangePositionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFilter;

  @NonNull
  public final SortView sortPrice;

  @NonNull
  public final SortView sortChange;

  @NonNull
  public final SortView sortVolume;

  @NonNull
  public final FixedHorizontalScrollView scrollTabs;

  private LayoutSpotExchangePositionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFilter, @NonNull SortView sortPrice,
      @NonNull SortView sortChange, @NonNull SortView sortVolume,
      @NonNull FixedHorizontalScrollView scrollTabs) {
    this.rootView = rootView;
    this.imageFilter = imageFilter;
    this.sortPrice = sortPrice;
    this.sortChange = sortChange;
    this.sortVolume = sortVolume;
    this.scrollTabs = scrollTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangePositionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangePositionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, not parent. Attachment
    // then happens by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spot_exchange_position_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangePositionFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id keeps the ID of the lookup in progress, so a break leaves it pointing at the first
    // missing view. For example, with sort_change absent, image_filter and sort_price are found
    // and id ends as R.id.sort_change.
    missingId: {
      id = R.id.image_filter;
      AppCompatImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.sort_price;
      // A view with this ID that is not a SortView fails with ClassCastException on assignment,
      // instead of producing the missing-view error.
      SortView sortPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.sort_change;
      SortView sortChange = ViewBindings.findChildViewById(rootView, id);
      if (sortChange == null) {
        break missingId;
      }

      id = R.id.sort_volume;
      SortView sortVolume = ViewBindings.findChildViewById(rootView, id);
      if (sortVolume == null) {
        break missingId;
      }

      id = R.id.scroll_tabs;
      FixedHorizontalScrollView scrollTabs = ViewBindings.findChildViewById(rootView, id);
      if (scrollTabs == null) {
        break missingId;
      }

      // Reached only with all five views found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutSpotExchangePositionFilterBinding((ConstraintLayout) rootView, imageFilter,
          sortPrice, sortChange, sortVolume, scrollTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
