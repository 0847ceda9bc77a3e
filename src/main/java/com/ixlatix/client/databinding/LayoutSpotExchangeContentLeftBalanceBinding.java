/*
 * Binds the two text views of the layout_spot_exchange_content_left_balance tree to fields.
 * inflate builds the tree and calls bind. bind looks up available and then available_amount, and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it returns a binding
 * whose root must be a LinearLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/** ViewBinding for {@code layout_spot_exchange_content_left_balance.xml}. */
public final class LayoutSpotExchangeContentLeftBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView available;

  @NonNull
  public final FontTextView availableAmount;

  /**
   * Private, so instances come only from bind, and every field is non-null once the object exists.
   */
  private LayoutSpotExchangeContentLeftBalanceBinding(@NonNull LinearLayout root,
      @NonNull FontTextView available, @NonNull FontTextView availableAmount) {
    this.root = root;
    this.available = available;
    this.availableAmount = availableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpotExchangeContentLeftBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeContentLeftBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_spot_exchange_content_left_balance, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeContentLeftBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id left on the missing view's id, so the error reports
    // the first absent child.
    missingId: {
      id = R.id.available;
      FontTextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.available_amount;
      FontTextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutSpotExchangeContentLeftBalanceBinding((LinearLayout) rootView, available,
          availableAmount);
    }
    // getResourceName gives the package:type/name form that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
