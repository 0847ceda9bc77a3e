/*
 * Binds the contract fee deduction tips dialog, whose root is a NestedScrollView holding a notice
 * status view and a text view. inflate inflates the layout and calls bind. bind first takes the
 * root itself as the scroll view, then looks up the two children by ID, throwing a
 * NullPointerException naming the first missing one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogContractFeeDeductionTipsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  @NonNull
  public final FontTextView fontText;

  private DialogContractFeeDeductionTipsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull NoticeStatusView noticeStatusView,
      @NonNull FontTextView fontText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.noticeStatusView = noticeStatusView;
    this.fontText = fontText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractFeeDeductionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractFeeDeductionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the NestedScrollView root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_contract_fee_deduction_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractFeeDeductionTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw can report which view was missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a layout whose root is not a NestedScrollView throws
      // ClassCastException here before any ID is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.notice_tip;
      // Searches the scroll view's descendants for the notice view; a miss breaks to the error
      // with id set to R.id.notice_tip.
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      // Root and scrollView are passed as the same instance; only the two looked-up children could
      // have been missing.
      return new DialogContractFeeDeductionTipsBinding((NestedScrollView) rootView, scrollView,
          noticeStatusView, fontText);
    }
    // Only a failed child lookup reaches here; the root itself is never looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
