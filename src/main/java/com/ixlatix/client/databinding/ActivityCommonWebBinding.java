/*
 * Binds the activity_common_web layout, whose root is a LinearLayout, to a StatusView,
 * ProgressBar, ObToolbar, SmartRefreshLayout and CustomWebView. inflate inflates the layout and
 * calls bind. bind finds the five children in order and throws on the first missing one. If all
 * five are found, it constructs the binding around them.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.webview.CustomWebView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a literal id, while the other four children use R.id names.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomWebView webView;

  /**
   * Private, so bind's null checks stand behind every instance.
   */
  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull StatusView statusView, @NonNull ProgressBar progressBar,
      @NonNull ObToolbar toolbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent-based layout params. It is then added
    // only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups go statusView, progressBar, toolbar, refreshLayout, webView. Only the first missing
    // one in that order is reported.
    missingId: {
      id = 2131428155;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view under R.id.webview must be a CustomWebView or subclass, not just any WebView, for
      // the assignment's cast to succeed.
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type fails this cast after all five lookups
      // have passed.
      return new ActivityCommonWebBinding((LinearLayout) rootView, statusView, progressBar, toolbar,
          refreshLayout, webView);
    }
    // Looks up the name of the failed id for the message. An id without a resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
