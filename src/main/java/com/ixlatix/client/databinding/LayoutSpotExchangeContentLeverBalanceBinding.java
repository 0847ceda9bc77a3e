/*
 * Binds an arrow image and four text views of the layout_spot_exchange_content_lever_balance tree,
 * which has a ConstraintLayout root, to fields. Both inflate overloads create the tree and hand
 * its root to bind. bind checks arrow_icon, available, available_amount, frozen and frozen_amount
 * in that order. It builds the binding only when all five are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

/** ViewBinding for {@code layout_spot_exchange_content_lever_balance.xml}. */
public final class LayoutSpotExchangeContentLeverBalanceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and never null once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView availableAmount;

  @NonNull
  public final TextView frozen;

  @NonNull
  public final TextView frozenAmount;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private LayoutSpotExchangeContentLeverBalanceBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrowIcon,
      @NonNull TextView available, @NonNull TextView availableAmount,
      @NonNull TextView frozen, @NonNull TextView frozenAmount) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.available = available;
    this.availableAmount = availableAmount;
    this.frozen = frozen;
    this.frozenAmount = frozenAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpotExchangeContentLeverBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentLeverBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachment happens below only on request.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content_lever_balance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentLeverBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById searches inside rootView, and assigning its generic result to a typed
      // local throws ClassCastException if the view with this id has another class.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // These ids are resolved only within this root, so the same ids used in other layouts do not
      // collide here.
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.available_amount;
      TextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.frozen;
      TextView frozen = ViewBindings.findChildViewById(rootView, id);
      if (frozen == null) {
        break missingId;
      }

      id = R.id.frozen_amount;
      TextView frozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (frozenAmount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutSpotExchangeContentLeverBalanceBinding((ConstraintLayout) rootView, arrowIcon,
          available, availableAmount, frozen, frozenAmount);
    }
    // For example, if frozen was null, this returns the full resource name of R.id.frozen for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
