/*
 * Holds typed references to the fragment_spot_market_order_confirm layout: a ConstraintLayout root
 * with seventeen views, namely five Barriers, a Group, a Guideline, a CheckBoxView and nine
 * FontTextViews. Unlike the limit-order binding in this package, it has no amount barrier and no
 * order-price label or value, but it keeps an order-price barrier. inflate creates the tree and
 * passes its root to bind, which looks up each view in declaration order. On the first id it
 * cannot find, bind throws NullPointerException naming it, so a returned binding has every field
 * set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

/**
 * A view binding for layout {@code R.layout.fragment_spot_market_order_confirm}.
 */
public final class FragmentSpotMarketOrderConfirmBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This barrier is bound even though this class holds no order-price text views. The views it
   * references are set outside this class.
   */
  @NonNull
  public final Barrier barrierOrderPrice;

  /**
   * Bound from R.id.check_box, the same id used by the limit-order binding.
   */
  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final Barrier barrierTradingFee;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Barrier barrierTotal;

  @NonNull
  public final Barrier barrierTransactionType;

  @NonNull
  public final Barrier barrierOrderType;

  /**
   * The text fields pair a label with a value for amount, trading fee, total and transaction type.
   */
  @NonNull
  public final FontTextView labelAmount;

  @NonNull
  public final FontTextView valueAmount;

  @NonNull
  public final FontTextView labelTradingFee;

  @NonNull
  public final FontTextView valueTradingFee;

  @NonNull
  public final FontTextView labelTotal;

  @NonNull
  public final FontTextView valueTotal;

  @NonNull
  public final FontTextView labelTransactionType;

  @NonNull
  public final FontTextView valueTransactionType;

  /**
   * The only value field here without a matching label field.
   */
  @NonNull
  public final FontTextView valueOrderType;

  /**
   * A Guideline is an invisible anchor line in ConstraintLayout that other views constrain
   * against.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Five parameters are Barriers and nine are FontTextViews, so swapping two of the same type
   * compiles silently but binds the wrong views. The call in bind must keep this order.
   */
  private FragmentSpotMarketOrderConfirmBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrierOrderPrice, @NonNull final CheckBoxView checkBox,
      @NonNull final Barrier barrierTradingFee, @NonNull final Group group,
      @NonNull final Barrier barrierTotal, @NonNull final Barrier barrierTransactionType,
      @NonNull final Barrier barrierOrderType, @NonNull final FontTextView labelAmount,
      @NonNull final FontTextView valueAmount, @NonNull final FontTextView labelTradingFee,
      @NonNull final FontTextView valueTradingFee, @NonNull final FontTextView labelTotal,
      @NonNull final FontTextView valueTotal, @NonNull final FontTextView labelTransactionType,
      @NonNull final FontTextView valueTransactionType,
      @NonNull final FontTextView valueOrderType, @NonNull final Guideline guideline) {
    // Fields are final and set only here.
    this.rootView = rootView;
    this.barrierOrderPrice = barrierOrderPrice;
    this.checkBox = checkBox;
    this.barrierTradingFee = barrierTradingFee;
    this.group = group;
    this.barrierTotal = barrierTotal;
    this.barrierTransactionType = barrierTransactionType;
    this.barrierOrderType = barrierOrderType;
    this.labelAmount = labelAmount;
    this.valueAmount = valueAmount;
    this.labelTradingFee = labelTradingFee;
    this.valueTradingFee = valueTradingFee;
    this.labelTotal = labelTotal;
    this.valueTotal = valueTotal;
    this.labelTransactionType = labelTransactionType;
    this.valueTransactionType = valueTransactionType;
    this.valueOrderType = valueOrderType;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Checks seventeen ids in order. The first one missing ends the search and causes the throw, and
   * later ids are not examined.
   */
  @NonNull
  public static FragmentSpotMarketOrderConfirmBinding bind(@NonNull final View root) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the return, so control reaches the code after the
    // block only on a failed lookup.
    missingId: {
      id = R.id.barrier_order_price;
      // findChildViewById searches beneath root and returns null if no view has the id; for
      // example, with group absent, id holds R.id.group when the break runs.
      final Barrier barrierOrderPrice = ViewBindings.findChildViewById(root, id);
      if (barrierOrderPrice == null) {
        break missingId;
      }

      id = R.id.check_box;
      final CheckBoxView checkBox = ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.barrier_trading_fee;
      final Barrier barrierTradingFee = ViewBindings.findChildViewById(root, id);
      if (barrierTradingFee == null) {
        break missingId;
      }

      id = R.id.group;
      final Group group = ViewBindings.findChildViewById(root, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.barrier_total;
      final Barrier barrierTotal = ViewBindings.findChildViewById(root, id);
      if (barrierTotal == null) {
        break missingId;
      }

      id = R.id.barrier_transaction_type;
      final Barrier barrierTransactionType = ViewBindings.findChildViewById(root, id);
      if (barrierTransactionType == null) {
        break missingId;
      }

      id = R.id.barrier_order_type;
      final Barrier barrierOrderType = ViewBindings.findChildViewById(root, id);
      if (barrierOrderType == null) {
        break missingId;
      }

      // Text-view lookups start here, in label-then-value order.
      id = R.id.label_amount;
      final FontTextView labelAmount = ViewBindings.findChildViewById(root, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.value_amount;
      final FontTextView valueAmount = ViewBindings.findChildViewById(root, id);
      if (valueAmount == null) {
        break missingId;
      }

      id = R.id.label_trading_fee;
      final FontTextView labelTradingFee = ViewBindings.findChildViewById(root, id);
      if (labelTradingFee == null) {
        break missingId;
      }

      id = R.id.value_trading_fee;
      final FontTextView valueTradingFee = ViewBindings.findChildViewById(root, id);
      if (valueTradingFee == null) {
        break missingId;
      }

      id = R.id.label_total;
      final FontTextView labelTotal = ViewBindings.findChildViewById(root, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.value_total;
      final FontTextView valueTotal = ViewBindings.findChildViewById(root, id);
      if (valueTotal == null) {
        break missingId;
      }

      id = R.id.label_transaction_type;
      final FontTextView labelTransactionType = ViewBindings.findChildViewById(root, id);
      if (labelTransactionType == null) {
        break missingId;
      }

      id = R.id.value_transaction_type;
      final FontTextView valueTransactionType = ViewBindings.findChildViewById(root, id);
      if (valueTransactionType == null) {
        break missingId;
      }

      id = R.id.value_order_type;
      final FontTextView valueOrderType = ViewBindings.findChildViewById(root, id);
      if (valueOrderType == null) {
        break missingId;
      }

      // If this last lookup succeeds, all seventeen views are present.
      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      // root must be a ConstraintLayout, or this cast throws ClassCastException; the arguments
      // follow the constructor's order.
      return new FragmentSpotMarketOrderConfirmBinding((ConstraintLayout) root, barrierOrderPrice,
          checkBox, barrierTradingFee, group, barrierTotal, barrierTransactionType,
          barrierOrderType, labelAmount, valueAmount, labelTradingFee, valueTradingFee,
          labelTotal, valueTotal, labelTransactionType, valueTransactionType, valueOrderType,
          guideline);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the message.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpotMarketOrderConfirmBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotMarketOrderConfirmBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is passed so that layout params can be generated for it, while attaching is left
    // to the step below. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    final View root =
        inflater.inflate(R.layout.fragment_spot_market_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so on a missing view the root has already been added to parent.
    return bind(root);
  }
}
