/*
 * Binds the layout_market_tab_view layout, whose root is a LinearLayout, to two TextView fields
 * looked up by raw numeric ids. inflate creates the tree and calls bind. bind checks the two ids
 * in order and throws NullPointerException naming the first one missing.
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

public final class LayoutMarketTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  private LayoutMarketTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTabText, @NonNull TextView secondTabText) {
    this.rootView = rootView;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only provides layout params; attaching through
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketTabViewBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, the second is never tried, so the message names only one id even
    // when both are absent.
    missingId: {
      id = 2131431118;
      TextView firstTabText = ViewBindings.findChildViewById(rootView, id);
      if (firstTabText == null) {
        break missingId;
      }

      id = 2131431413;
      TextView secondTabText = ViewBindings.findChildViewById(rootView, id);
      if (secondTabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutMarketTabViewBinding((LinearLayout) rootView, firstTabText, secondTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
