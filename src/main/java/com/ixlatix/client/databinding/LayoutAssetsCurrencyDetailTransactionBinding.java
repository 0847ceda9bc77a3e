/*
 * Wraps a layout whose root is a LinearLayout and exposes its required children as typed final
 * fields; contentLayout is the root itself, not a separate child. inflate builds the tree from the
 * layout resource and passes the unattached root to bind. bind looks up twelve children by id in a
 * fixed order and throws a NullPointerException naming the first missing one. Only when all are
 * found does it build the binding through the private constructor, so no field is ever null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsCurrencyDetailTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object that getRoot returns; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView headerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ObButton submitButton;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final RecyclerView summaryList;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FontTextView tipText;

  @NonNull
  public final ObButton topButton;

  @NonNull
  public final ObButton webButton;

  @NonNull
  public final TextView bottomText;

  /**
   * Private, so instances come only from bind, after every lookup passed. Arguments are
   * positional, and several share a type such as ObButton or TextView. A swapped pair would still
   * compile, so the order must match the parameter list exactly.
   */
  private LayoutAssetsCurrencyDetailTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout contentLayout,
      @NonNull View divider, @NonNull FontTextView headerText, @NonNull TextView statusText,
      @NonNull ObButton submitButton, @NonNull ConstraintLayout summaryLayout,
      @NonNull RecyclerView summaryList, @NonNull TextView summaryText,
      @NonNull FontTextView tipText, @NonNull ObButton topButton, @NonNull ObButton webButton,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.headerText = headerText;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.summaryLayout = summaryLayout;
    this.summaryList = summaryList;
    this.summaryText = summaryText;
    this.tipText = tipText;
    this.topButton = topButton;
    this.webButton = webButton;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching stays false and is done by
    // addView below, because inflating with attach true would return the parent instead of the
    // root, and bind must receive the root.
    View root = inflater.inflate(R.layout.layout_assets_currency_detail_transaction, parent, false);
    if (attachToParent) {
      // Passing true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsCurrencyDetailTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if contentFrame and divider are both missing, only
      // contentFrame's id appears in the message.
      id = 2131427956;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root itself cannot be missing, so no null check is needed. But this cast runs after
      // only the first lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException here, even if later children are missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131428080;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428991;
      FontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.operating_hint_txt;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.pos_currency_constraint;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.pos_recycler_view;
      RecyclerView summaryList = ViewBindings.findChildViewById(rootView, id);
      if (summaryList == null) {
        break missingId;
      }

      id = R.id.pos_type_hint_txt;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      ObButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.transfer_to_contract_btn;
      ObButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.tv_go_trade;
      FontTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn;
      ObButton webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      id = R.id.yield_hint_txt;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the one above already succeeded.
      return new LayoutAssetsCurrencyDetailTransactionBinding((LinearLayout) rootView, contentFrame,
          contentLayout, divider, headerText, statusText, submitButton, summaryLayout, summaryList,
          summaryText, tipText, topButton, webButton, bottomText);
    }
    // Reached only through a break, with id holding the value that failed; the resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
