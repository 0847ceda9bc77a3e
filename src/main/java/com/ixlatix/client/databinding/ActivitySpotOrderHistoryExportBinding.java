/*
 * Binds the activity_spot_order_history_export layout: a content LinearLayout, a FontTextView
 * title, an empty-state TextView, and an included refresh layout exposed as its own
 * LayoutCommonRefreshBinding. inflate creates the tree and calls bind. bind resolves each view by
 * id and throws on the first one that is absent. The root is a ConstraintLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivitySpotOrderHistoryExportBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView emptyView;

  @NonNull public final FontTextView titleView;

  /**
   * Holds a nested binding for the included refresh layout rather than a raw View, so its inner
   * views are reached through this object.
   */
  @NonNull public final LayoutCommonRefreshBinding refreshLayout;

  private ActivitySpotOrderHistoryExportBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout contentLayout,
      @NonNull final TextView emptyView,
      @NonNull final FontTextView titleView,
      @NonNull final LayoutCommonRefreshBinding refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotOrderHistoryExportBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotOrderHistoryExportBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    final View root =
        inflater.inflate(R.layout.activity_spot_order_history_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotOrderHistoryExportBinding bind(
      @NonNull final View rootView) {
    int id;
    missingId:
    {
      // This lookup and the next use integer literals rather than R.id constants, so the views
      // must carry exactly these ids.
      id = 2131427638;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427639;
      final FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Looked up as a plain View first, so a missing include takes the missing-view path before
      // any nested binding is attempted.
      final View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class, which resolves the views
      // inside it.
      final LayoutCommonRefreshBinding binding_refreshLayout =
          LayoutCommonRefreshBinding.bind(refreshLayout);

      // Checked after the refresh layout, so if both are missing only the refresh layout is named.
      id = R.id.empty_view;
      final TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivitySpotOrderHistoryExportBinding(
          (ConstraintLayout) rootView, contentLayout, emptyView, titleView, binding_refreshLayout);
    }
    // Converts the last attempted id into a resource name for the message. For example, a missing
    // empty_view yields a message naming empty_view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
