/*
 * Holds typed references to the views of a toast layout whose FrameLayout root carries one image
 * and two text views. Both inflate overloads inflate the layout and end in bind, and callers can
 * also pass an already inflated root straight to bind. bind resolves every child by id before the
 * private constructor runs, so each instance has all four references set. A missing child stops
 * construction with an exception instead of yielding a partly filled binding.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class LayoutToastOperateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOperate;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked against null.
   */
  private LayoutToastOperateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMsg,
      @NonNull TextView tvMsg, @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.tvMsg = tvMsg;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it. The root
   * is always inflated unattached and added afterwards. Passing parent even when not attaching
   * lets the inflater build layout params for the root from it.
   */
  @NonNull
  public static LayoutToastOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout at the layout's top, or the cast before the constructor
   * fails. The checks run in the order image, message text, action text.
   */
  @NonNull
  public static LayoutToastOperateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      return new LayoutToastOperateBinding((FrameLayout) rootView, ivMsg, tvMsg, tvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
