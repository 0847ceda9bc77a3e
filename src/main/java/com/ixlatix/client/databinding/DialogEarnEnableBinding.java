/*
 * Gives typed, ready-found references to the ten child views of one dialog layout whose root is a
 * ConstraintLayout. Both inflate methods end in bind. bind searches the root's descendants one id
 * at a time in a fixed order. The first id it cannot find stops the search and is reported by
 * resource name in a NullPointerException; otherwise the private constructor stores every view.
 * The fields are final and share their view objects with the tree that getRoot returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogEarnEnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final NumericalTextView amountValue;

  @NonNull
  public final FontTextView amountLabel;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final FontTextView footerLabel;

  @NonNull
  public final NumericalTextView balanceValue;

  @NonNull
  public final FontTextView balanceLabel;

  @NonNull
  public final FontTextView hintText;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id, whereas every
   * other field also requires a matching class.
   */
  @NonNull
  public final View dividerView;

  private DialogEarnEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull FontTextView titleText,
      @NonNull NumericalTextView amountValue, @NonNull FontTextView amountLabel,
      @NonNull FontTextView descriptionText, @NonNull FontTextView footerLabel,
      @NonNull NumericalTextView balanceValue, @NonNull FontTextView balanceLabel,
      @NonNull FontTextView hintText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.amountValue = amountValue;
    this.amountLabel = amountLabel;
    this.descriptionText = descriptionText;
    this.footerLabel = footerLabel;
    this.balanceValue = balanceValue;
    this.balanceLabel = balanceLabel;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root's layout params are left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_earn_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnEnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early is the only way to reach the throw after it; a full pass returns
    // from inside.
    missingId: {
      // The id is assigned before each lookup so that, after a break, it names exactly the view
      // that was not found.
      id = 2131427715;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_alert_type_title;
      // A view found at this id that is not a NumericalTextView causes a ClassCastException on
      // assignment, not the missing-view message.
      NumericalTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      FontTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.tv_btn_sell_title;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      FontTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_qty;
      NumericalTextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.tv_buy_quantity_title;
      FontTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = 2131431323;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_symbol_info_title;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all ten children were found.
      return new DialogEarnEnableBinding((ConstraintLayout) rootView, checkBox, titleText,
          amountValue, amountLabel, descriptionText, footerLabel, balanceValue, balanceLabel,
          hintText, dividerView);
    }
    // Turns the numeric id of the first missing view into its resource name so the exception
    // message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
