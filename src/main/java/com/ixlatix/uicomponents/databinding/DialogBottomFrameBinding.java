/*
 * Binds the dialog_bottom_frame layout: a LimitHeightLinearLayout root plus back and close images,
 * a divider view, a content frame, a title ConstraintLayout and a title text. Both inflate
 * overloads end in bind, which checks six views by id in a fixed order and stores them with the
 * root in final fields. The root is exposed twice, through getRoot() and the container field.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.LimitHeightLinearLayout;

public final class DialogBottomFrameBinding implements ViewBinding {
  @NonNull
  private final LimitHeightLinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View horizonDivider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final LimitHeightLinearLayout container;

  @NonNull
  public final FontTextView tvTitle;

  private DialogBottomFrameBinding(@NonNull LimitHeightLinearLayout rootView,
      @NonNull ImageView backImg, @NonNull View horizonDivider, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutContainer, @NonNull ConstraintLayout layoutTitle,
      @NonNull LimitHeightLinearLayout container, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.horizonDivider = horizonDivider;
    this.ivClose = ivClose;
    this.layoutContainer = layoutContainer;
    this.layoutTitle = layoutTitle;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LimitHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate, so the parent only provides layout parameters; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup keeps its id in id and breaks to the throw. For example, if back_img and
    // horizonDivider resolve but ivClose does not, the message names ivClose and the remaining ids
    // are never checked.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.horizonDivider;
      View horizonDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizonDivider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException here,
      // before tvTitle is checked.
      LimitHeightLinearLayout container = (LimitHeightLinearLayout) rootView;

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomFrameBinding((LimitHeightLinearLayout) rootView, backImg,
          horizonDivider, ivClose, layoutContainer, layoutTitle, container, tvTitle);
    }
    // getResourceName yields a package:id/name string, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
