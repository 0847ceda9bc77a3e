/*
 * Binds the view_spot_market_qty_unit layout, whose root element is a single FontTextView with no
 * children. bind performs no lookups: tvUnit and the root are the same object, so getRoot and
 * tvUnit return the same view. There is therefore no missing-ID path, only a null check and a
 * cast.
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

public final class ViewSpotMarketQtyUnitBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView tvUnit;

  private ViewSpotMarketQtyUnitBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView tvUnit) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpotMarketQtyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached text view with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotMarketQtyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spot_market_qty_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpotMarketQtyUnitBinding bind(@NonNull View rootView) {
    // Runs despite the NonNull annotation, so a null argument gives a NullPointerException with
    // the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FontTextView.
    FontTextView tvUnit = (FontTextView) rootView;
    return new ViewSpotMarketQtyUnitBinding((FontTextView) rootView, tvUnit);
  }
}
