/*
 * Holds typed references to the fragment_spot_limit_order_confirm layout: a ConstraintLayout root
 * with twenty views, namely six Barriers, a Group, a Guideline, a CheckBoxView and eleven
 * FontTextViews. Most of the text views form label and value pairs for order price, amount,
 * trading fee, total and transaction type, plus a single order-type value. inflate creates the
 * tree and passes its root to bind. bind looks up the views in the order the fields are declared
 * and throws NullPointerException naming the first id it cannot find. A returned binding therefore
 * has all twenty final fields set, once, in the private constructor.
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
 * A view binding for layout {@code R.layout.fragment_spot_limit_order_confirm}.
 */
public final class FragmentSpotLimitOrderConfirmBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so
   * constraints against it follow whichever of those views is widest or tallest. This class does
   * not set which views it references.
   */
  @NonNull
  public final Barrier barrierAmount;

  @NonNull
  public final Barrier barrierOrderPrice;

  /**
   * Bound from R.id.check_box.
   */
  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final Barrier barrierTradingFee;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * one call on this field shows or hides those views together.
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
   * Label views precede their matching value views in each pair, and bind looks them up in that
   * same order.
   */
  @NonNull
  public final FontTextView labelOrderPrice;

  @NonNull
  public final FontTextView valueOrderPrice;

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
   * This is the only value field with no label field; the order-type row exposes just its value.
   */
  @NonNull
  public final FontTextView valueOrderType;

  /**
   * A ConstraintLayout Guideline is never drawn; it only gives other views a fixed line to
   * constrain against.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Most parameters share a type, for example six Barriers and eleven FontTextViews. Swapping two
   * arguments of the same type still compiles but binds the wrong views, so the call in bind must
   * follow this exact order.
   */
  private FragmentSpotLimitOrderConfirmBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrierAmount, @NonNull final Barrier barrierOrderPrice,
      @NonNull final CheckBoxView checkBox, @NonNull final Barrier barrierTradingFee,
      @NonNull final Group group, @NonNull final Barrier barrierTotal,
      @NonNull final Barrier barrierTransactionType, @NonNull final Barrier barrierOrderType,
      @NonNull final FontTextView labelOrderPrice, @NonNull final FontTextView valueOrderPrice,
      @NonNull final FontTextView labelAmount, @NonNull final FontTextView valueAmount,
      @NonNull final FontTextView labelTradingFee, @NonNull final FontTextView valueTradingFee,
      @NonNull final FontTextView labelTotal, @NonNull final FontTextView valueTotal,
      @NonNull final FontTextView labelTransactionType,
      @NonNull final FontTextView valueTransactionType,
      @NonNull final FontTextView valueOrderType, @NonNull final Guideline guideline) {
    // Each field is final and assigned once here; a binding never points at a different view
    // afterwards.
    this.rootView = rootView;
    this.barrierAmount = barrierAmount;
    this.barrierOrderPrice = barrierOrderPrice;
    this.checkBox = checkBox;
    this.barrierTradingFee = barrierTradingFee;
    this.group = group;
    this.barrierTotal = barrierTotal;
    this.barrierTransactionType = barrierTransactionType;
    this.barrierOrderType = barrierOrderType;
    this.labelOrderPrice = labelOrderPrice;
    this.valueOrderPrice = valueOrderPrice;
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
   * Succeeds only if all twenty ids resolve under root. Otherwise it throws on the first miss, and
   * the ids after that one are never checked.
   */
  @NonNull
  public static FragmentSpotLimitOrderConfirmBinding bind(@NonNull final View root) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. Code after the block runs only when a
    // view is missing, because success returns from inside it.
    missingId: {
      id = R.id.barrier_amount;
      // findChildViewById searches beneath root and returns null when no view has the id; for
      // example, if only label_total is absent, the break occurs with id equal to
      // R.id.label_total.
      final Barrier barrierAmount = ViewBindings.findChildViewById(root, id);
      if (barrierAmount == null) {
        break missingId;
      }

      id = R.id.barrier_order_price;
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

      // Group and Barrier helpers carry ids like ordinary views, so a missing helper fails the
      // whole bind just as a missing text view would.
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

      // The text-view lookups begin here, after all barriers except the last helper, the
      // guideline.
      id = R.id.label_order_price;
      final FontTextView labelOrderPrice = ViewBindings.findChildViewById(root, id);
      if (labelOrderPrice == null) {
        break missingId;
      }

      id = R.id.value_order_price;
      final FontTextView valueOrderPrice = ViewBindings.findChildViewById(root, id);
      if (valueOrderPrice == null) {
        break missingId;
      }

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

      // On failure here, id is already R.id.value_total, which is what the message will name.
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

      // Once this lookup succeeds, all twenty views have been found and the return below is
      // reached.
      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentSpotLimitOrderConfirmBinding((ConstraintLayout) root, barrierAmount,
          barrierOrderPrice, checkBox, barrierTradingFee, group, barrierTotal,
          barrierTransactionType, barrierOrderType, labelOrderPrice, valueOrderPrice, labelAmount,
          valueAmount, labelTradingFee, valueTradingFee, labelTotal, valueTotal,
          labelTransactionType, valueTransactionType, valueOrderType, guideline);
    }
    // getResourceName gives the "package:type/entry" form of the id that was current at the break.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSpotLimitOrderConfirmBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent means the root gets no parent-specific layout params; the caller attaches
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotLimitOrderConfirmBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is passed only so that the inflater can create layout params for it; attaching
    // happens separately below. A true attachToParent requires a non-null parent, or addView
    // throws NullPointerException.
    final View root =
        inflater.inflate(R.layout.fragment_spot_limit_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws while root is already in parent.
    return bind(root);
  }
}
