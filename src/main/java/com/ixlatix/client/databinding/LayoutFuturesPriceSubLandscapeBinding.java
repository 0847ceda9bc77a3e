/*
 * Binds the four TextView children of a LinearLayout from layout_futures_price_sub_landscape,
 * exposed as last-price, high-price, low-price and volume text. inflate creates the tree and calls
 * bind. bind looks up each text view by a numeric literal id and builds the binding only if all
 * four are found. Otherwise it throws a NullPointerException naming the first id it could not
 * resolve.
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

public final class LayoutFuturesPriceSubLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highPriceText;

  @NonNull
  public final TextView lastPriceText;

  @NonNull
  public final TextView lowPriceText;

  @NonNull
  public final TextView volumeText;

  /**
   * lastPriceText comes first here, unlike the field order. All four parameters are TextView, so a
   * swap at the call in bind would compile and mislabel the prices.
   */
  private LayoutFuturesPriceSubLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastPriceText, @NonNull TextView highPriceText,
      @NonNull TextView lowPriceText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.highPriceText = highPriceText;
    this.lastPriceText = lastPriceText;
    this.lowPriceText = lowPriceText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesPriceSubLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesPriceSubLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_price_sub_landscape, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesPriceSubLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // All four ids are numeric literals, and this order decides which one is reported. If the
      // last-price and volume views were both absent, only this first id would appear in the
      // message.
      id = 2131427449;
      TextView lastPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceText == null) {
        break missingId;
      }

      id = 2131428218;
      TextView highPriceText = ViewBindings.findChildViewById(rootView, id);
      if (highPriceText == null) {
        break missingId;
      }

      id = 2131428345;
      TextView lowPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceText == null) {
        break missingId;
      }

      id = 2131428584;
      // Any TextView subclass under this id is accepted. A view that is not a TextView throws
      // ClassCastException here.
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new LayoutFuturesPriceSubLandscapeBinding((LinearLayout) rootView, lastPriceText,
          highPriceText, lowPriceText, volumeText);
    }
    // If the literal id has no resource entry, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
