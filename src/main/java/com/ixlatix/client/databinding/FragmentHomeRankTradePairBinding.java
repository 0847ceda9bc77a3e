/*
 * Binds the fragment_home_rank_trade_pair layout, a FrameLayout root with a fragment container, an
 * included header, a linear layout, a loading view, a recycler view and a refresh layout. inflate
 * builds the tree and passes its root to bind, which looks up each child by id in order. The
 * header is stored as its own ViewHomeRankHeaderBinding rather than as a plain view, so callers
 * reach the header's children through headerBinding. The first missing child ends the lookup with
 * a NullPointerException naming its id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;

public final class FragmentHomeRankTradePairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Nested binding for the included header, built by bind from the view found under
   * header_binding.
   */
  @NonNull
  public final ViewHomeRankHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeRankTradePairBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ViewHomeRankHeaderBinding headerBinding, @NonNull LinearLayout linearLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerBinding = headerBinding;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRankTradePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches the root if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRankTradePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_rank_trade_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRankTradePairBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id set to the id that was just tried.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_binding;
      // Looked up as a plain View, because only the header's presence is checked here; typed
      // access to its children comes from the nested binding below.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised inside
      // ViewHomeRankHeaderBinding.bind leaves this method before the later children are checked.
      ViewHomeRankHeaderBinding binding_headerBinding = ViewHomeRankHeaderBinding.bind(headerBinding);

      id = R.id.trade_pair_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Receives the nested binding in place of the header view; the root cast to FrameLayout
      // throws ClassCastException for another root type.
      return new FragmentHomeRankTradePairBinding((FrameLayout) rootView, fragmentContainer,
          binding_headerBinding, linearLayout, loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
