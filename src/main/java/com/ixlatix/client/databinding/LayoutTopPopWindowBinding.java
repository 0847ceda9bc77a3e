/*
 * Binds the six views of layout_top_pop_window under a LinearLayout root: two plain views, an
 * image view and three text views. inflate creates the tree and passes its root to bind. bind
 * looks the views up in declaration order and returns the binding only when all six are present.
 * Otherwise it throws with the resource name of the first id it could not find.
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

public final class LayoutTopPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the v_top id satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView itemAnchor;

  @NonNull
  public final TextView itemCondition;

  @NonNull
  public final TextView itemState;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private LayoutTopPopWindowBinding(@NonNull LinearLayout rootView, @NonNull View vTop,
      @NonNull View vBottom, @NonNull ImageView ivIcon, @NonNull TextView itemAnchor,
      @NonNull TextView itemCondition, @NonNull TextView itemState) {
    this.rootView = rootView;
    this.vTop = vTop;
    this.vBottom = vBottom;
    this.ivIcon = ivIcon;
    this.itemAnchor = itemAnchor;
    this.itemCondition = itemCondition;
    this.itemState = itemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopPopWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.v_top;
      // findChildViewById casts its result to the variable's type, so a view of a different class
      // under this id would fail with ClassCastException rather than be treated as missing.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.item_anchor;
      TextView itemAnchor = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchor == null) {
        break missingId;
      }

      id = R.id.item_condition;
      TextView itemCondition = ViewBindings.findChildViewById(rootView, id);
      if (itemCondition == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutTopPopWindowBinding((LinearLayout) rootView, vTop, vBottom, ivIcon,
          itemAnchor, itemCondition, itemState);
    }
    // If v_top, v_bottom and iv_icon are found but item_anchor is not, id is R.id.item_anchor and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
