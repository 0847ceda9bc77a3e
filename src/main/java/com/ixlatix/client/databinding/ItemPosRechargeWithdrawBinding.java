/*
 * Binds the item_pos_recharge_withdraw layout, a ConstraintLayout root with an action button, a
 * guideline, a label and an amount text, and exposes each as a final field. The short inflate
 * overload delegates with no parent. The long one inflates, attaches if asked and passes the root
 * to bind, which resolves the four children and builds the binding or throws.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;

public final class ItemPosRechargeWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  /**
   * The guideline is looked up by bind like the visible children, so a layout without it makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final NumericalTextView amountText;

  private ItemPosRechargeWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull Guideline guideline,
      @NonNull AppCompatTextView labelText, @NonNull NumericalTextView amountText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.labelText = labelText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosRechargeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params. Attaching is done
    // separately with addView, so a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_pos_recharge_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosRechargeWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // Checks run in the order action_button, guideline, label_text, amount_text. If both
    // label_text and amount_text are missing, id is left at label_text when the block breaks, and
    // that is the one named.
    missingId: {
      id = R.id.action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      NumericalTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, after
      // all four lookups have passed.
      return new ItemPosRechargeWithdrawBinding((ConstraintLayout) rootView, actionButton,
          guideline, labelText, amountText);
    }
    // id holds the last id tried, and getResourceName gives its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
