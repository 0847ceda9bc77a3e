/*
 * Binds the dialog_share_image_preview layout: a ConstraintLayout root holding a picture view, a
 * logo view and an action row with two ObButton buttons. inflate creates the tree and hands the
 * root to bind. bind resolves all five children by id in a fixed order. It builds the binding only
 * when every one is present, and otherwise throws with the resource name of the first id that
 * failed.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class DialogShareImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLeft and btnRight are typed as ObButton, so the layout must declare those ids with that
   * view class. Otherwise the assignment from the generic findChildViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final ObButton btnLeft;

  @NonNull
  public final ObButton btnRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ImageView sivPic;

  /**
   * Private, and bind is the only caller, so every field is set to a found view.
   */
  private DialogShareImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton btnLeft, @NonNull ObButton btnRight, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAction, @NonNull ImageView sivPic) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivLogo = ivLogo;
    this.llAction = llAction;
    this.sivPic = sivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unparented, unattached inflation.
   */
  @NonNull
  public static DialogShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params from that parent
    // without adding it. The addView below does the adding and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImagePreviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in place for the error message.
    int id;
    // For example, if btn_left and btn_right are found but iv_logo is missing, id still equals
    // R.id.iv_logo when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.btn_left;
      ObButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ObButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.siv_pic;
      ImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a ConstraintLayout.
      return new DialogShareImagePreviewBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          ivLogo, llAction, sivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
