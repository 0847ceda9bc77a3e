/*
 * Binds layout_trade_depth_position, a LinearLayout holding an image view and a SelectorView.
 * inflate builds the tree and passes its root to bind. bind looks up the icon, then the selector,
 * and returns a binding only when both exist. Otherwise it throws with the resource name of the
 * first id not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.SelectorView;

public final class LayoutTradeDepthPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SelectorView selector;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private LayoutTradeDepthPositionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SelectorView selector) {
    this.rootView = rootView;
    this.icon = icon;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeDepthPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeDepthPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trade_depth_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeDepthPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is written as a numeric literal rather than an R.id constant, but it is used the
      // same way, and a failure is still reported through getResourceName.
      id = 2131428902;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selector;
      SelectorView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutTradeDepthPositionBinding((LinearLayout) rootView, icon, selector);
    }
    // If the icon is found but the selector is not, id is R.id.selector and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
