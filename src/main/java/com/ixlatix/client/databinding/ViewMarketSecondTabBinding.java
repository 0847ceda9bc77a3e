/*
 * Binds the view_market_second_tab layout, a LinearLayout root holding an image view and a text
 * view. inflate builds the tree and delegates to bind, which resolves ic and then title by ID. If
 * either is absent, bind throws a NullPointerException that names the missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ViewMarketSecondTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView title;

  private ViewMarketSecondTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ic = ic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketSecondTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived
    // LayoutParams; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the view is only added when attachToParent is true, and then
    // through parent.addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_market_second_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketSecondTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ViewMarketSecondTabBinding((LinearLayout) rootView, ic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
