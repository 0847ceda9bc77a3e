/*
 * Wraps the layout_spot_exchange_coin_risk_warning layout, whose root is itself a single
 * FontTextView. Because of that, bind does no child lookups: it casts the root and exposes the
 * same view both through getRoot() and through warningText.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotExchangeCoinRiskWarningBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView warningText;

  private LayoutSpotExchangeCoinRiskWarningBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangeCoinRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangeCoinRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create layout params for the root without attaching it.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spot_exchange_coin_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangeCoinRiskWarningBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. This check fails fast, with a message naming
    // the argument, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontTextView throws ClassCastException here. warningText and rootView
    // end up as the same object.
    FontTextView warningText = (FontTextView) rootView;

    return new LayoutSpotExchangeCoinRiskWarningBinding((FontTextView) rootView, warningText);
  }
}
