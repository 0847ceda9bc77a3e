/*
 * Wraps the layout_futures_trading_rules layout, whose root is itself a FuturesTradingRules view.
 * inflate builds that view, and bind only casts the root, with no child IDs searched. bind
 * therefore fails only on a null root, or on a root of another type, which throws
 * ClassCastException.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.app.kline.view.FuturesTradingRules;
import com.ixlatix.client.R;

public final class LayoutFuturesTradingRulesBinding implements ViewBinding {
  @NonNull
  private final FuturesTradingRules rootRules;

  /**
   * The same object as the private root field; both come from casting the one rootView in bind.
   */
  @NonNull
  public final FuturesTradingRules rulesView;

  private LayoutFuturesTradingRulesBinding(@NonNull FuturesTradingRules rootRules,
      @NonNull FuturesTradingRules rulesView) {
    this.rootRules = rootRules;
    this.rulesView = rulesView;
  }

  @Override
  @NonNull
  public FuturesTradingRules getRoot() {
    return rootRules;
  }

  @NonNull
  public static LayoutFuturesTradingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesTradingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_trading_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesTradingRulesBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts silently, since casting null does not throw,
    // and end up in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FuturesTradingRules rulesView = (FuturesTradingRules) rootView;

    return new LayoutFuturesTradingRulesBinding((FuturesTradingRules) rootView, rulesView);
  }
}
