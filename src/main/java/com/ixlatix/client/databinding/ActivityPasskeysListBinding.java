/*
 * Binds the activity_passkeys_list layout to typed fields: a button, a notice status view, a
 * toolbar, a recycler view, a refresh layout and a status view. It also exposes contentLayout,
 * which is the root itself. inflate creates the layout and passes its root to bind. bind looks
 * each id up in turn and either constructs the binding or throws an exception naming the first
 * missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPasskeysListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  /**
   * Same object as the root that getRoot returns, not a separate child; bind takes it from the
   * cast root instead of from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  private ActivityPasskeysListBinding(@NonNull ConstraintLayout rootView, @NonNull ObButton button,
      @NonNull ConstraintLayout contentLayout, @NonNull NoticeStatusView noticeStatusView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.noticeStatusView = noticeStatusView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasskeysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasskeysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself instead of parent, so bind gets the view
    // it expects. Parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_passkeys_list, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasskeysListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Each null lookup breaks out with id still set, so when several views are missing, the
    // earliest in this order is reported; for example, if both the toolbar and the status view are
    // absent, the toolbar's id appears in the message.
    missingId: {
      id = 2131427600;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup happens here, so contentLayout can never be the reported missing view; if the
      // root is not a ConstraintLayout, this cast throws ClassCastException once the button has
      // been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.notice_status;
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so both fields share
      // one object.
      return new ActivityPasskeysListBinding((ConstraintLayout) rootView, button, contentLayout,
          noticeStatusView, toolbar, recyclerView, refreshLayout, statusView);
    }
    // Builds the message from the saved id's resource name; the unchecked exception propagates
    // straight to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
