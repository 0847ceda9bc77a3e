/*
 * Wraps the activity_fiat_transfer_record layout, whose root is a LinearLayout, in a binding with
 * one final field for each required child. Both inflate overloads end in bind. bind checks the
 * four children in declaration order and throws on the first absent one, so any binding it returns
 * is complete.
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
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;

public final class ActivityFiatTransferRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LoadingView from a separate widget library, bound like the other children with no setup
   * here.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Found separately from recordList; bind does not check whether one contains the other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityFiatTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recordList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiatTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiatTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fiat_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiatTransferRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loadingView;
      // If loadingView is absent, the break happens right away and the message names loadingView,
      // even when later children are missing too.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recordList;
      // recordList is found by id wherever it sits under the root, including inside refreshLayout,
      // because the search covers whole subtrees.
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityFiatTransferRecordBinding((LinearLayout) rootView, loadingView, toolbar,
          recordList, refreshLayout);
    }
    // The resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
