/*
 * Holds typed references to a centered toast layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a status image and a message text. Callers inflate through either overload or
 * bind an existing root. Both overloads inflate unattached, optionally add the root to parent, and
 * call bind. bind checks the three children in a fixed order and builds the instance only when all
 * are present. Otherwise it reports the first missing id.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class ToastCenterObBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout found by its own id under the root, separate from the root reference.
   */
  @NonNull
  public final ConstraintLayout clToastContent;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final TextView tvToastMsg;

  private ToastCenterObBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToastContent, @NonNull ImageView ivStatusImg,
      @NonNull TextView tvToastMsg) {
    this.rootView = rootView;
    this.clToastContent = clToastContent;
    this.ivStatusImg = ivStatusImg;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false, because the true path calls parent.addView.
   * Passing parent to the inflater lets the root get layout params from it without being attached
   * twice.
   */
  @NonNull
  public static ToastCenterObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_center_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: content layout, status image, message text. For example, a root lacking only
   * the message text fails on the third lookup, and the message names tv_toast_msg. rootView must
   * be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ToastCenterObBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_toast_content;
      ConstraintLayout clToastContent = ViewBindings.findChildViewById(rootView, id);
      if (clToastContent == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_toast_msg;
      TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMsg == null) {
        break missingId;
      }

      return new ToastCenterObBinding((ConstraintLayout) rootView, clToastContent, ivStatusImg,
          tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
