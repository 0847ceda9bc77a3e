/*
 * Holds typed references to a LinearLayout-rooted layout containing four text views, a loading
 * view, a RecyclerView inside a SmartRefreshLayout, and a filter row. Both inflate variants create
 * a detached root, attach it only on request, and then call bind. bind finds eight required
 * children in order and casts the root to LinearLayout before building the instance.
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

import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

public final class FragmentFuturesAssetFlowListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that type; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FontTextView fontTextView1;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final FontTextView fontTextView3;

  @NonNull
  public final FontTextView fontTextView4;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentFuturesAssetFlowListBinding(@NonNull LinearLayout rootLayout,
      @NonNull FontTextView fontTextView1, @NonNull FontTextView fontTextView2,
      @NonNull FontTextView fontTextView3, @NonNull FontTextView fontTextView4,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout linearLayout) {
    this.rootLayout = rootLayout;
    this.fontTextView1 = fontTextView1;
    this.fontTextView2 = fontTextView2;
    this.fontTextView3 = fontTextView3;
    this.fontTextView4 = fontTextView4;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add getRoot to one itself.
   */
  @NonNull
  public static FragmentFuturesAssetFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentFuturesAssetFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params for the new
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_futures_asset_flow_list, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps root as the returned view, so bind
      // searches only this layout's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the layout's LinearLayout root and holds all eight children. A found
   * view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentFuturesAssetFlowListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = 2131428677;
      FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView1 == null) {
        break missingId;
      }

      id = 2131428682;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = 2131428710;
      FontTextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView3 == null) {
        break missingId;
      }

      id = 2131428719;
      FontTextView fontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_top_filter;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A non-LinearLayout root that still has every
      // child fails here with ClassCastException.
      return new FragmentFuturesAssetFlowListBinding((LinearLayout) rootView, fontTextView1,
          fontTextView2, fontTextView3, fontTextView4, loadingView, recyclerView, smartRefreshLayout,
          linearLayout);
    }
    // id holds the first id that was not found. For example, if recycler_view is absent, the
    // message names it and refresh_layout and tab_top_filter are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
