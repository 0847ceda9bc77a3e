/*
 * Binds fifteen required child views of layout_futures_cur_limit_entrust_list_item under its
 * ConstraintLayout root. They are four FuturesOrderInfoItemView rows, three TagView tags, two
 * ObButton buttons, two images, two FontTextView texts, a divider and a Barrier. The inflate
 * overloads create the tree and pass it to bind, and bind can also be given a tree inflated
 * elsewhere. bind resolves the fifteen ids in a fixed sequence and constructs the binding only
 * when every one is found. Otherwise it throws, naming the first absent id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

/**
 * There is no public constructor, so every instance holds fifteen non-null child views plus the
 * root.
 */
public final class LayoutFuturesCurLimitEntrustListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is required like any visible view, so a layout without it fails bind even though a
   * ConstraintLayout barrier only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton button;

  /**
   * Declared as plain View, so whatever view class the layout uses at this id passes the type
   * check.
   */
  @NonNull
  public final View divider;

  /**
   * The four info rows share one class, so which row is which depends only on the id each was
   * found by.
   */
  @NonNull
  public final FuturesOrderInfoItemView orderInfoFirst;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoSecond;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoThird;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoFourth;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView fontTextFirst;

  @NonNull
  public final TagView tagFirst;

  @NonNull
  public final TagView tagSecond;

  /**
   * Found by the same id value that the plan-entrust item binding stores in its button field.
   */
  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final TagView tagThird;

  @NonNull
  public final FontTextView fontTextSecond;

  private LayoutFuturesCurLimitEntrustListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ObButton button, @NonNull View divider,
      @NonNull FuturesOrderInfoItemView orderInfoFirst,
      @NonNull FuturesOrderInfoItemView orderInfoSecond,
      @NonNull FuturesOrderInfoItemView orderInfoThird,
      @NonNull FuturesOrderInfoItemView orderInfoFourth, @NonNull AppCompatImageView appImage,
      @NonNull ImageView imageView, @NonNull FontTextView fontTextFirst, @NonNull TagView tagFirst,
      @NonNull TagView tagSecond, @NonNull ObButton secondButton, @NonNull TagView tagThird,
      @NonNull FontTextView fontTextSecond) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.divider = divider;
    this.orderInfoFirst = orderInfoFirst;
    this.orderInfoSecond = orderInfoSecond;
    this.orderInfoThird = orderInfoThird;
    this.orderInfoFourth = orderInfoFourth;
    this.appImage = appImage;
    this.imageView = imageView;
    this.fontTextFirst = fontTextFirst;
    this.tagFirst = tagFirst;
    this.tagSecond = tagSecond;
    this.secondButton = secondButton;
    this.tagThird = tagThird;
    this.fontTextSecond = fontTextSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and is
   * not attached.
   */
  @NonNull
  public static LayoutFuturesCurLimitEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesCurLimitEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false regardless of the flag, so the returned view is always the
    // item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_futures_cur_limit_entrust_list_item, parent, false);
    // attachToParent is honoured here by addView, after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared. A view found with an incompatible class
   * throws ClassCastException at its assignment, because the local's type fixes the generic return
   * type.
   */
  @NonNull
  public static LayoutFuturesCurLimitEntrustListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first of fifteen checks, so a missing barrier is the one reported even when
      // other views are also absent.
      id = 2131427540;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427611;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428377;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428671;
      FuturesOrderInfoItemView orderInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFirst == null) {
        break missingId;
      }

      id = 2131428693;
      FuturesOrderInfoItemView orderInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoSecond == null) {
        break missingId;
      }

      id = 2131428704;
      FuturesOrderInfoItemView orderInfoThird = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoThird == null) {
        break missingId;
      }

      id = 2131428716;
      FuturesOrderInfoItemView orderInfoFourth = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFourth == null) {
        break missingId;
      }

      id = 2131428805;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = 2131428966;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // First lookup written with a named R.id constant. It runs only after the nine earlier ids
      // have all resolved.
      id = R.id.tv_contract_name;
      FontTextView fontTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TagView tagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = 2131431122;
      TagView tagSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagSecond == null) {
        break missingId;
      }

      id = 2131431405;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TagView tagThird = ViewBindings.findChildViewById(rootView, id);
      if (tagThird == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView fontTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSecond == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout, so a root of another class throws
      // ClassCastException after all lookups have succeeded.
      return new LayoutFuturesCurLimitEntrustListItemBinding((ConstraintLayout) rootView, barrier,
          button, divider, orderInfoFirst, orderInfoSecond, orderInfoThird, orderInfoFourth,
          appImage, imageView, fontTextFirst, tagFirst, tagSecond, secondButton, tagThird,
          fontTextSecond);
    }
    // For example, with tv_side absent, thirteen checks pass and id equals R.id.tv_side, so its
    // resource name is appended to the message. The tv_time view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
