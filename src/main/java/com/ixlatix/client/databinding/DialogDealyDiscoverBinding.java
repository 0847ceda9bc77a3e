/*
 * Wraps the dialog_dealy_discover layout, whose root is itself a NoticeStatusView, so no child
 * lookups are needed. bind only casts the view it is given, and rootView and noticeStatusView
 * always refer to the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogDealyDiscoverBinding implements ViewBinding {
  @NonNull
  private final NoticeStatusView rootView;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  private DialogDealyDiscoverBinding(@NonNull NoticeStatusView rootView,
      @NonNull NoticeStatusView noticeStatusView) {
    this.rootView = rootView;
    this.noticeStatusView = noticeStatusView;
  }

  @Override
  @NonNull
  public NoticeStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDealyDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealyDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dealy_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealyDiscoverBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds; without this check, a null root would
    // yield a binding holding null references. A root that is not a NoticeStatusView fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoticeStatusView noticeStatusView = (NoticeStatusView) rootView;

    return new DialogDealyDiscoverBinding((NoticeStatusView) rootView, noticeStatusView);
  }
}
