/*
 * Wraps the futures list layout, whose root element is itself a LoadingView, in typed fields. The
 * binding holds that root twice: as getRoot and as loadingView. Only the recycler view and the
 * refresh layout are looked up by ID. bind returns a filled binding, or throws with the name of
 * the first of those two IDs that is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;

public final class FragmentMarketFuturesListBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMarketFuturesListBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFuturesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFuturesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LoadingView root, which bind
    // casts; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_market_futures_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFuturesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the loading view.
      LoadingView loadingView = (LoadingView) rootView;

      // id is first assigned here, and every break follows an assignment, so id is always set when
      // the code after the block reads it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and loadingView are the same object, so either field can be used to reach the
      // loading view.
      return new FragmentMarketFuturesListBinding((LoadingView) rootView, loadingView, recyclerView,
          refreshLayout);
    }
    // Only R.id.recyclerView or R.id.refreshLayout can reach this point; for example, a missing
    // refresh layout gives a message ending in "id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
