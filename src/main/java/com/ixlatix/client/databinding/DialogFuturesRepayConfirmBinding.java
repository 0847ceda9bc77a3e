/*
 * Binds the views of the dialog_futures_repay_confirm layout to typed fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the thirteen child ids in a fixed order and reaches the private
 * constructor only when every one is found. The root stays private behind getRoot, while the child
 * fields are public and final, so an instance is complete from the moment it exists and is never
 * rewired.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogFuturesRepayConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatImageView iconAlert;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView amountText;

  @NonNull
  public final FontTextView feeText;

  @NonNull
  public final FontTextView totalText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView actionText;

  /**
   * Seven of the parameters are FontTextView in a row, so a swapped pair in the call from bind
   * would still compile; the order here must match the arguments there. No nulls are checked,
   * because bind rejects them before calling.
   */
  private DialogFuturesRepayConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatImageView iconInfo, @NonNull AppCompatImageView iconAlert,
      @NonNull LinearLayout contentLayout, @NonNull NoticeStatusView noticeStatus,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView amountText, @NonNull FontTextView feeText,
      @NonNull FontTextView totalText, @NonNull FontTextView valueText,
      @NonNull FontTextView actionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconClose = iconClose;
    this.iconInfo = iconInfo;
    this.iconAlert = iconAlert;
    this.contentLayout = contentLayout;
    this.noticeStatus = noticeStatus;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get that type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout width
   * and height attributes are ignored.
   */
  @NonNull
  public static DialogFuturesRepayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only lets the inflater create LayoutParams of the parent's type; attaching is
   * done afterwards with addView, and only if asked. When attachToParent is true the parent must
   * be non-null, or addView throws NullPointerException. Since addView runs before bind, a missing
   * id is reported after the root has already been added.
   */
  @NonNull
  public static DialogFuturesRepayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_repay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesRepayConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding the id just tried, while a
    // full set returns from inside and never reaches the code below. Because lookups run in this
    // order, if both icon_info and fee_text were absent only icon_info would be named.
    missingId: {
      id = R.id.divider_view;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view with this id but of another class throws ClassCastException here instead of
      // counting as missing.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_alert;
      AppCompatImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.notice_status;
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      FontTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      FontTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.action_text;
      FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new DialogFuturesRepayConfirmBinding((ConstraintLayout) rootView, dividerView,
          iconClose, iconInfo, iconAlert, contentLayout, noticeStatus, titleText, subtitleText,
          amountText, feeText, totalText, valueText, actionText);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; the
    // throw uses NullPointerException although nothing was dereferenced, so that is the type a
    // caller must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
