/*
 * Binds the item_spot_position_zero_current_pair layout, a ConstraintLayout root holding an icon,
 * a divider and two FontTextViews. bind resolves them by id in that order and throws a
 * NullPointerException with the resource name of the first missing one. The inflate overloads
 * inflate the layout and pass it to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSpotPositionZeroCurrentPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView currentText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView pairText;

  private ItemSpotPositionZeroCurrentPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull View divider, @NonNull FontTextView pairText,
      @NonNull FontTextView currentText) {
    this.rootView = rootView;
    this.currentText = currentText;
    this.divider = divider;
    this.icon = icon;
    this.pairText = pairText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotPositionZeroCurrentPairBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null result breaks out, skipping the remaining lookups, with id still
    // holding the one that failed.
    missingId: {
      id = 2131428765;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.position_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // pairText comes from tv_amount and currentText from tv_currency, so field names and ids
      // differ. Follow the ids when changing the layout.
      id = R.id.tv_amount;
      FontTextView pairText = ViewBindings.findChildViewById(rootView, id);
      if (pairText == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      FontTextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      return new ItemSpotPositionZeroCurrentPairBinding((ConstraintLayout) rootView, icon, divider,
          pairText, currentText);
    }
    // Only reachable through a break. It converts the failing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpotPositionZeroCurrentPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotPositionZeroCurrentPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout parameters. The attach step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_position_zero_current_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
