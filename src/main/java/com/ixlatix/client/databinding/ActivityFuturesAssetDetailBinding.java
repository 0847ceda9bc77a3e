/*
 * Wraps the asset-detail screen layout, whose root is a LinearLayout, and exposes its toolbar,
 * list and button as fields. Callers either inflate the layout, which passes the new root straight
 * to bind, or call bind on a view they already hold; both paths end in the same lookup and
 * construction. Each field is set once in the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityFuturesAssetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObToolbar toolbar;

  private ActivityFuturesAssetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ObButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though attach is
    // false here; attaching by hand below keeps one path into bind. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_futures_asset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesAssetDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this labeled block through break skips the return, so control falls through to the
    // exception with id still holding the lookup that failed.
    missingId: {
      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The button is read from transfer_to_contract_btn, so the field name button says nothing
      // about which control it is.
      id = R.id.transfer_to_contract_btn;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFuturesAssetDetailBinding((LinearLayout) rootView, toolbar, recyclerView,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
