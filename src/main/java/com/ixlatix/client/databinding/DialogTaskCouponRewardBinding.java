/*
 * Inflates the task coupon reward layout and keeps ten of its child views as final fields: a
 * barrier, a notice status view, a space, six texts and a plain view. bind looks them up in a
 * fixed order and throws a NullPointerException naming the first absent resource, so no field of a
 * returned binding is null. inflate only creates the root, optionally adds it to a parent, and
 * then delegates to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogTaskCouponRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so a view of any class at this id satisfies the lookup. bind fills it
   * from the view_detail_bg id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final FontTextView textSix;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final FontTextView textFour;

  @NonNull
  public final FontTextView textFive;

  /**
   * The divider comes last here, although it is declared second among the fields. bind's arguments
   * must follow this parameter order, not the field order.
   */
  private DialogTaskCouponRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull NoticeStatusView noticeStatus, @NonNull Space spacer,
      @NonNull FontTextView textOne, @NonNull FontTextView textTwo,
      @NonNull FontTextView textThree, @NonNull FontTextView textFour,
      @NonNull FontTextView textFive, @NonNull FontTextView textSix, @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.noticeStatus = noticeStatus;
    this.spacer = spacer;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCouponRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCouponRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point; adding to it happens
    // in the next step.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_task_coupon_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCouponRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131427524;
      // Barrier is a ConstraintLayout helper that carries an id like any view. It is found the
      // same way, so a layout without it fails here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.notice_status;
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.space_detail_bottom;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131431406;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131431407;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131431408;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131431409;
      FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // textFive and textSix are filled from the validity period label and value ids, and the
      // constructor assigns them by name.
      id = R.id.tv_validity_period_label;
      FontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tv_validity_period_value;
      FontTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.view_detail_bg;
      // This lookup runs last, so if this view is the only one absent, every earlier lookup has
      // already succeeded before the exception names it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new DialogTaskCouponRewardBinding((ConstraintLayout) rootView, barrier, noticeStatus,
          spacer, textOne, textTwo, textThree, textFour, textFive, textSix, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
