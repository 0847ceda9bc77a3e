/*
 * Binds fourteen required child views of layout_futures_cur_plan_entrust_list_item plus its
 * ConstraintLayout root. They are five FuturesOrderInfoItemView rows, three TagView tags, one
 * ObButton, two FontTextView texts, an AppCompatImageView, a divider and a Barrier. Both inflate
 * overloads create the tree and end in bind. bind resolves the fourteen ids in sequence and either
 * returns the binding or throws with the first missing id's resource name. The barrier, the
 * divider and the first, second, third and fourth info rows use the same id values as the
 * limit-entrust item binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Constructed only by bind, after all fourteen lookups succeed.
 */
public final class LayoutFuturesCurPlanEntrustListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As in the limit-entrust binding, the Barrier must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoFirst;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoSecond;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoThird;

  /**
   * Looked up between the third and fourth info rows, so its absence is reported only after the
   * five views before it resolve.
   */
  @NonNull
  public final FontTextView fontTextFirst;

  /**
   * orderInfoFourth uses the same id as orderInfoFourth in the limit-entrust binding, while
   * orderInfoFifth's id has no counterpart there.
   */
  @NonNull
  public final FuturesOrderInfoItemView orderInfoFourth;

  @NonNull
  public final FuturesOrderInfoItemView orderInfoFifth;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final FontTextView fontTextSecond;

  @NonNull
  public final TagView tagFirst;

  @NonNull
  public final TagView tagSecond;

  @NonNull
  public final ObButton button;

  @NonNull
  public final TagView tagThird;

  /**
   * The parameter order matches bind's lookup order, and the call at the end of bind must keep it.
   * Swapping two arguments of the same type, such as two info rows, would still compile but mix up
   * the fields.
   */
  private LayoutFuturesCurPlanEntrustListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider,
      @NonNull FuturesOrderInfoItemView orderInfoFirst,
      @NonNull FuturesOrderInfoItemView orderInfoSecond,
      @NonNull FuturesOrderInfoItemView orderInfoThird, @NonNull FontTextView fontTextFirst,
      @NonNull FuturesOrderInfoItemView orderInfoFourth,
      @NonNull FuturesOrderInfoItemView orderInfoFifth, @NonNull AppCompatImageView appImage,
      @NonNull FontTextView fontTextSecond, @NonNull TagView tagFirst, @NonNull TagView tagSecond,
      @NonNull ObButton button, @NonNull TagView tagThird) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.orderInfoFirst = orderInfoFirst;
    this.orderInfoSecond = orderInfoSecond;
    this.orderInfoThird = orderInfoThird;
    this.fontTextFirst = fontTextFirst;
    this.orderInfoFourth = orderInfoFourth;
    this.orderInfoFifth = orderInfoFifth;
    this.appImage = appImage;
    this.fontTextSecond = fontTextSecond;
    this.tagFirst = tagFirst;
    this.tagSecond = tagSecond;
    this.button = button;
    this.tagThird = tagThird;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached.
   */
  @NonNull
  public static LayoutFuturesCurPlanEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesCurPlanEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_futures_cur_plan_entrust_list_item, parent, false);
    // When attachment is asked for, it happens here, before bind runs the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view whose class does not fit its local's type fails with ClassCastException at the
   * assignment, not with the missing-view exception below.
   */
  @NonNull
  public static LayoutFuturesCurPlanEntrustListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First check, so if it fails, no other id is looked up.
      id = 2131427540;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = 2131428711;
      FontTextView fontTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFirst == null) {
        break missingId;
      }

      id = 2131428716;
      FuturesOrderInfoItemView orderInfoFourth = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFourth == null) {
        break missingId;
      }

      id = 2131428718;
      FuturesOrderInfoItemView orderInfoFifth = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFifth == null) {
        break missingId;
      }

      id = 2131428803;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      // The contract name view, the contract type view, the button and the tv_side view are sought
      // by the same ids as in the limit-entrust binding.
      id = R.id.tv_contract_name;
      FontTextView fontTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TagView tagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = 2131431160;
      TagView tagSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagSecond == null) {
        break missingId;
      }

      id = 2131431405;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TagView tagThird = ViewBindings.findChildViewById(rootView, id);
      if (tagThird == null) {
        break missingId;
      }

      // Reached only after fourteen successful lookups. The cast to ConstraintLayout assumes the
      // class of the layout's root.
      return new LayoutFuturesCurPlanEntrustListItemBinding((ConstraintLayout) rootView, barrier,
          divider, orderInfoFirst, orderInfoSecond, orderInfoThird, fontTextFirst, orderInfoFourth,
          orderInfoFifth, appImage, fontTextSecond, tagFirst, tagSecond, button, tagThird);
    }
    // For example, if the view with id 2131431160 were absent, eleven checks pass and id holds
    // that value, so its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at once instead of leaving null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
