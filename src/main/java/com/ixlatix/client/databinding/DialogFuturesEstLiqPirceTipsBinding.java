/*
 * Wraps a ConstraintLayout-rooted tips dialog and its two required text children. text1 is bound
 * from tv_est_lid_price_tips and text2 from tv_est_lid_price_warning. inflate creates the root and
 * delegates to bind, which either returns the holder or throws an error naming the first id it
 * could not find.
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

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogFuturesEstLiqPirceTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  private DialogFuturesEstLiqPirceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesEstLiqPirceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesEstLiqPirceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root. Attaching happens only through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_futures_est_liq_pirce_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesEstLiqPirceTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path. A
    // successful bind returns from inside the block, so the code after it runs only when a lookup
    // misses.
    missingId: {
      id = R.id.tv_est_lid_price_tips;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_est_lid_price_warning;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after both children were found.
      return new DialogFuturesEstLiqPirceTipsBinding((ConstraintLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
