/*
 * Binds one button and five text views from a dialog layout whose root is a ConstraintLayout.
 * Either inflate method creates the view tree and passes its root to bind. bind finds each view in
 * order and throws, naming the first one absent. Otherwise it returns a binding whose final fields
 * all point into that same tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;

public final class DialogExchangeAssetsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  /**
   * cellOne to cellFive are typed TextView, so any TextView subclass at these ids is accepted by
   * the lookups.
   */
  @NonNull
  public final TextView cellOne;

  @NonNull
  public final TextView cellTwo;

  @NonNull
  public final TextView cellThree;

  @NonNull
  public final TextView cellFour;

  @NonNull
  public final TextView cellFive;

  private DialogExchangeAssetsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull TextView cellOne, @NonNull TextView cellTwo,
      @NonNull TextView cellThree, @NonNull TextView cellFour, @NonNull TextView cellFive) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeAssetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeAssetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching, if requested,
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_exchange_assets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeAssetsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left early on the first failed lookup, so control only reaches the throw after
    // it when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the view that was not
      // found.
      id = 2131427636;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tv_close_price_label;
      TextView cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView cellTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.tv_contract_earnings;
      TextView cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.tv_contract_entry;
      TextView cellFive = ViewBindings.findChildViewById(rootView, id);
      if (cellFive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new DialogExchangeAssetsLayoutBinding((ConstraintLayout) rootView, actionButton,
          cellOne, cellTwo, cellThree, cellFour, cellFive);
    }
    // Converts the failing id to its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
