/*
 * Binds the view_market_third_tab layout, a LinearLayout root with ic and title children. The
 * inflate overloads create the view tree and forward its root to bind. bind resolves both children
 * by ID or throws a NullPointerException naming the missing one. These are the same IDs and field
 * types as the second-tab binding, but a different layout.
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

public final class ViewMarketThirdTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView title;

  private ViewMarketThirdTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic,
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
  public static ViewMarketThirdTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout attributes get no
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketThirdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_market_third_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketThirdTabBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both children are missing, the message names ic
    // because it is checked first.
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

      // Succeeds only when the passed root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewMarketThirdTabBinding((LinearLayout) rootView, ic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
