/*
 * Binds the dialog_futures_voucher_trade_pairs layout, whose root is a NestedScrollView, to two
 * FlowLayout children and a DashLineHView. Both inflate overloads funnel into bind, which looks up
 * each child by id in the fixed order flowLayoutFirst, flowLayoutSecond, dashLine. The first
 * lookup that comes back null stops the search and is reported by resource name. Views after it
 * are not checked.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;
import com.ixlatix.uicomponents.widget.DashLineHView;

public final class DialogFuturesVoucherTradePairsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowLayout flowLayoutFirst;

  @NonNull
  public final FlowLayout flowLayoutSecond;

  @NonNull
  public final DashLineHView dashLine;

  private DialogFuturesVoucherTradePairsBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowLayout flowLayoutFirst, @NonNull FlowLayout flowLayoutSecond,
      @NonNull DashLineHView dashLine) {
    this.rootView = rootView;
    this.flowLayoutFirst = flowLayoutFirst;
    this.flowLayoutSecond = flowLayoutSecond;
    this.dashLine = dashLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the returned root carries no container layout
   * parameters and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFuturesVoucherTradePairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesVoucherTradePairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_voucher_trade_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that was inflated elsewhere and returns a binding only when all three children
   * are found beneath it.
   */
  @NonNull
  public static DialogFuturesVoucherTradePairsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.flowLayoutFirst;
      FlowLayout flowLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutFirst == null) {
        break missingId;
      }

      id = R.id.flowLayoutSecond;
      FlowLayout flowLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSecond == null) {
        break missingId;
      }

      id = R.id.dashLine;
      DashLineHView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      return new DialogFuturesVoucherTradePairsBinding((NestedScrollView) rootView, flowLayoutFirst,
          flowLayoutSecond, dashLine);
    }
    // getResourceName turns the recorded integer id into its full package:type/name form, so a
    // missing dashLine is reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
