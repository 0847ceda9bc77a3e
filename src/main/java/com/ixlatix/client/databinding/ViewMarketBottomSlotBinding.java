/*
 * Turns the view_market_bottom_slot layout into a holder of typed views. The inflate methods build
 * the view tree from the layout and pass its root to bind. bind looks up the action button, the
 * two image views and the text view by ID and stores them with the root in final fields. A caller
 * can also call bind directly on a tree inflated elsewhere. In every path, a missing child stops
 * construction with a NullPointerException that names the first absent ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMarketBottomSlotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton btAction;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final FontTextView tvTabName;

  private ViewMarketBottomSlotBinding(@NonNull ConstraintLayout rootView, @NonNull ObButton btAction,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOpen,
      @NonNull FontTextView tvTabName) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketBottomSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for, so the layout's
    // root-level layout attributes are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketBottomSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create LayoutParams for that
    // parent without adding the view; adding happens below only when attachToParent is true, and a
    // null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.view_market_bottom_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketBottomSlotBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block makes the message name the
    // first missing child; lookups run bt_action, iv_close, iv_open, then tv_tab_name.
    missingId: {
      id = R.id.bt_action;
      ObButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      FontTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ViewMarketBottomSlotBinding((ConstraintLayout) rootView, btAction, ivClose, ivOpen,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
