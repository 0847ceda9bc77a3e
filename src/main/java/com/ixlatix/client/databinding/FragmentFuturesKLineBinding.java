/*
 * Binds the futures K-line layout, whose SmartRefreshLayout root holds one required RecyclerView.
 * bind looks that view up under the id kLineRecyclerView, even though the field is named
 * recyclerView, and throws a NullPointerException with the resolved id name if it is absent.
 * Otherwise it stores the root twice, once as rootView and once as refreshLayout.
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

public final class FragmentFuturesKLineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFuturesKLineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesKLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesKLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_k_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesKLineBinding bind(@NonNull View rootView) {
    // The child lookup searches only below the root, so the refresh layout cannot be found by id
    // here and is taken from the root itself instead.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.kLineRecyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.kLineRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // rootView and refreshLayout end up as the same object. A root that is not a
    // SmartRefreshLayout fails with ClassCastException at the cast above, only after the
    // RecyclerView lookup has succeeded.
    return new FragmentFuturesKLineBinding((SmartRefreshLayout) rootView, recyclerView,
        refreshLayout);
  }
}
