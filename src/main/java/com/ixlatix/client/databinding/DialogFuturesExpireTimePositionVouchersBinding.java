/*
 * Binds a ConstraintLayout-rooted dialog layout to three required children: a button, a
 * RecyclerView and a NoticeStatusView. Both inflate paths produce the root and hand it to bind.
 * bind resolves the children one after another and stops at the first that is absent. A successful
 * call returns a holder whose public fields give direct typed access to those views.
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

public final class DialogFuturesExpireTimePositionVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoticeStatusView noticeStatus;

  private DialogFuturesExpireTimePositionVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull RecyclerView recyclerView,
      @NonNull NoticeStatusView noticeStatus) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.noticeStatus = noticeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesExpireTimePositionVouchersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesExpireTimePositionVouchersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself. parent only
    // contributes layout params unless attachToParent is true, and in that case it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_futures_expire_time_position_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesExpireTimePositionVouchersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button, recycler_view, notice view. For example, if the first
    // two are found and the third is not, id still equals 2131431305, and that value is turned
    // into a resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    missingId: {
      id = 2131427662;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131431305;
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      return new DialogFuturesExpireTimePositionVouchersBinding((ConstraintLayout) rootView, button,
          recyclerView, noticeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
