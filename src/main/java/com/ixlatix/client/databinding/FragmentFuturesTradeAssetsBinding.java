/*
 * Wraps the fragment_futures_trade_assets layout, whose root is itself a RecyclerView. bind does
 * no child lookups: it casts the root and stores it twice, so getRoot and the recyclerView field
 * return the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class FragmentFuturesTradeAssetsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFuturesTradeAssetsBinding(@NonNull RecyclerView rootRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootRecyclerView = rootRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentFuturesTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_trade_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesTradeAssetsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because no lookup would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so the cast throws ClassCastException for any other view type. Both
    // fields then share this one instance.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentFuturesTradeAssetsBinding((RecyclerView) rootView, recyclerView);
  }
}
