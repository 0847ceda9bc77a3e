/*
 * Binds the recharge network select item, a ConstraintLayout root with a network name, a network
 * code and a status text, to typed fields. Both inflate overloads finish in bind. bind resolves
 * the three children by id and either builds the binding or throws, naming the first id that is
 * absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRechargeNetworkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView networkNameText;

  @NonNull
  public final FontTextView networkCodeText;

  @NonNull
  public final AppCompatTextView statusText;

  private ItemRechargeNetworkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView networkNameText, @NonNull FontTextView networkCodeText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.networkNameText = networkNameText;
    this.networkCodeText = networkCodeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeNetworkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeNetworkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater derive layout params, while attachment happens only
    // via addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_network_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeNetworkSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block, leaving id at the missing child, which the code
    // after the block reports.
    missingId: {
      id = R.id.network_name_text;
      FontTextView networkNameText = ViewBindings.findChildViewById(rootView, id);
      if (networkNameText == null) {
        break missingId;
      }

      id = R.id.network_code_text;
      FontTextView networkCodeText = ViewBindings.findChildViewById(rootView, id);
      if (networkCodeText == null) {
        break missingId;
      }

      // This id is written in camel case, statusText, unlike the other ids here, and the R
      // constant must match the layout exactly.
      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // An unchecked cast: a root of another type throws ClassCastException once all three
      // children are found.
      return new ItemRechargeNetworkSelectBinding((ConstraintLayout) rootView, networkNameText,
          networkCodeText, statusText);
    }
    // getResourceName maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
