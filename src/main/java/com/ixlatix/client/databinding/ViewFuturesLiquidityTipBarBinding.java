/*
 * Gives typed access to a tip bar whose root is a LinearLayout holding one message TextView. Both
 * inflate overloads build the layout and pass its root to bind, which finds the message view by id
 * and returns a binding, or throws a NullPointerException naming the id when the view is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds view_futures_liquidity_tip_bar.
 */
public final class ViewFuturesLiquidityTipBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFuturesLiquidityTipMessage;

  private ViewFuturesLiquidityTipBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFuturesLiquidityTipMessage) {
    this.rootView = rootView;
    this.tvFuturesLiquidityTipMessage = tvFuturesLiquidityTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuturesLiquidityTipBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesLiquidityTipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it;
    // attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_futures_liquidity_tip_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuturesLiquidityTipBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_futures_liquidity_tip_message;
      TextView tvFuturesLiquidityTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesLiquidityTipMessage == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast.
      return new ViewFuturesLiquidityTipBarBinding((LinearLayout) rootView, tvFuturesLiquidityTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
