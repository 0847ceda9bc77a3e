/*
 * Gives typed access to the views of the dialog_futures_trade_date_time layout: a LinearLayout
 * root holding a NoticeStatusView and a RecyclerView. bind looks up notice_tip and then rv_list,
 * and builds the binding only when both are found.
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

import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogFuturesTradeDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, once both children are known to be non-null.
   */
  private DialogFuturesTradeDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NoticeStatusView noticeStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noticeStatusView = noticeStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesTradeDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesTradeDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below so that the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_futures_trade_date_time, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesTradeDateTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // If notice_tip is missing the break comes at once and rv_list is never looked up, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.notice_tip;
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogFuturesTradeDateTimeBinding((LinearLayout) rootView, noticeStatusView,
          recyclerView);
    }
    // id still holds whichever lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
