/*
 * Binds the view_spot_pnl_share layout, a ConstraintLayout holding a barrier, two groups and five
 * text views. inflate builds the tree and forwards it to bind, which resolves each child by ID in
 * declaration order. clRoot is not looked up: it is the root itself, so clRoot and getRoot return
 * the same object. The first child that cannot be found ends bind with a NullPointerException
 * naming its ID. The barrier and groups are ConstraintLayout helper views and are found by ID like
 * any other child.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewSpotPnlShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view inside the layout, so findChildViewById can locate
   * it under barrier like a normal child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Found under group_pnl; a ConstraintLayout Group lets the views it references be shown or
   * hidden together.
   */
  @NonNull
  public final Group groupPnl;

  @NonNull
  public final Group groupRatio;

  /**
   * Set to the root view itself by a cast in bind, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FontTextView tvMsg;

  @NonNull
  public final FontTextView tvPnl;

  @NonNull
  public final FontTextView tvPnlTitle;

  /**
   * Unlike the other text fields this one is typed as a plain TextView, so the view under tv_ratio
   * need not be a FontTextView.
   */
  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final FontTextView tvTime;

  private ViewSpotPnlShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupPnl, @NonNull Group groupRatio, @NonNull ConstraintLayout clRoot,
      @NonNull FontTextView tvMsg, @NonNull FontTextView tvPnl, @NonNull FontTextView tvPnlTitle,
      @NonNull TextView tvRatio, @NonNull FontTextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupPnl = groupPnl;
    this.groupRatio = groupRatio;
    this.clRoot = clRoot;
    this.tvMsg = tvMsg;
    this.tvPnl = tvPnl;
    this.tvPnlTitle = tvPnlTitle;
    this.tvRatio = tvRatio;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpotPnlShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as LayoutParams and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotPnlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that adding happens only in the explicit step below, which throws at
    // addView when parent is null.
    View root = inflater.inflate(R.layout.view_spot_pnl_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpotPnlShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first; a break then reports the earliest missing child, in
    // the order barrier, group_pnl, group_ratio, tv_msg, tv_pnl, tv_pnl_title, tv_ratio, tv_time.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_pnl;
      Group groupPnl = ViewBindings.findChildViewById(rootView, id);
      if (groupPnl == null) {
        break missingId;
      }

      id = R.id.group_ratio;
      Group groupRatio = ViewBindings.findChildViewById(rootView, id);
      if (groupRatio == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id; a non-ConstraintLayout root throws
      // ClassCastException here rather than a missing-ID error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_msg;
      FontTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      FontTextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_pnl_title;
      FontTextView tvPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTitle == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as clRoot, so both fields refer to one view.
      return new ViewSpotPnlShareBinding((ConstraintLayout) rootView, barrier, groupPnl, groupRatio,
          clRoot, tvMsg, tvPnl, tvPnlTitle, tvRatio, tvTime);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
