/*
 * Holds ten views of the dialog_notification_permission_alert layout, found once by id under a
 * ConstraintLayout root: two buttons, a check box, two images, four text views and a
 * ConstraintLayout. Both inflate methods end in bind, which checks every id in a fixed order and
 * builds the holder only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id. Several field names differ from the ids they are filled from, so the
 * mapping in bind is the reference for which view each field holds.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogNotificationPermissionAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton btnCancel;

  @NonNull
  public final ObButton btnConfirm;

  @NonNull
  public final CheckBoxView checkboxChecked;

  @NonNull
  public final AppCompatImageView ivLeftImg;

  @NonNull
  public final AppCompatImageView ivRightImg;

  @NonNull
  public final FontTextView notification;

  @NonNull
  public final FontTextView notification1;

  @NonNull
  public final FontTextView notification2;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final ConstraintLayout v9;

  private DialogNotificationPermissionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton btnCancel, @NonNull ObButton btnConfirm,
      @NonNull CheckBoxView checkboxChecked, @NonNull AppCompatImageView ivLeftImg,
      @NonNull AppCompatImageView ivRightImg, @NonNull FontTextView notification,
      @NonNull FontTextView notification1, @NonNull FontTextView notification2,
      @NonNull FontTextView tvContent, @NonNull ConstraintLayout v9) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkboxChecked = checkboxChecked;
    this.ivLeftImg = ivLeftImg;
    this.ivRightImg = ivRightImg;
    this.notification = notification;
    this.notification1 = notification1;
    this.notification2 = notification2;
    this.tvContent = tvContent;
    this.v9 = v9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent, if given,
    // only supplies layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.dialog_notification_permission_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if btn_cancel and btn_confirm are found but checkbox is not, the exception names
    // checkbox and the seven later lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      ObButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ObButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The field checkboxChecked is filled from the id checkbox.
      id = R.id.checkbox;
      CheckBoxView checkboxChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChecked == null) {
        break missingId;
      }

      id = R.id.iv_left_img;
      AppCompatImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      AppCompatImageView ivRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg == null) {
        break missingId;
      }

      // The field notification is filled from the id tv_title.
      id = R.id.tv_title;
      FontTextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification1;
      FontTextView notification1 = ViewBindings.findChildViewById(rootView, id);
      if (notification1 == null) {
        break missingId;
      }

      id = R.id.notification2;
      FontTextView notification2 = ViewBindings.findChildViewById(rootView, id);
      if (notification2 == null) {
        break missingId;
      }

      // The field tvContent is filled from the id tv_notice_content.
      id = R.id.tv_notice_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The field v9 is filled from the id v_container.
      id = R.id.v_container;
      ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogNotificationPermissionAlertBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, checkboxChecked, ivLeftImg, ivRightImg, notification, notification1,
          notification2, tvContent, v9);
    }
    // getResourceName renders the failing id as package:type/name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
