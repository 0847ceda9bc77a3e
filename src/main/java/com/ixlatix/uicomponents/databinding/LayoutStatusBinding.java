/*
 * Inflates the status layout and resolves its button, status image, inner linear layout and two
 * font text views, keeping the constraint-layout root both as getRoot() and as container. Callers
 * get a binding from inflate, which adds the root to a parent on request, or from bind when the
 * view tree already exists. bind walks the required ids in a fixed order and throws for the first
 * one absent, so no partly resolved binding reaches a caller.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * A view binding for the layout {@link R.layout#layout_status}.
 */
public final class LayoutStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ObButton clickButton;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final FontTextView tvAction;

  @NonNull
  public final FontTextView tvStatus;

  /**
   * Every field is final and set only here, so a binding never changes which views it points to.
   * Binding a new tree means calling bind again.
   */
  private LayoutStatusBinding(@NonNull ConstraintLayout root, @NonNull ObButton clickButton,
      @NonNull AppCompatImageView ivStatus, @NonNull ConstraintLayout container,
      @NonNull LinearLayout statusLayout, @NonNull FontTextView tvAction,
      @NonNull FontTextView tvStatus) {
    this.root = root;
    this.clickButton = clickButton;
    this.ivStatus = ivStatus;
    this.container = container;
    this.statusLayout = statusLayout;
    this.tvAction = tvAction;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still naming
    // that lookup. For example, if btn_click and tv_action are both absent, only btn_click is
    // reported, because it is checked first.
    missingId: {
      id = R.id.btn_click;
      ObButton clickButton = ViewBindings.findChildViewById(rootView, id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // container is taken from the root rather than looked up, so it adds no failure case of its
      // own.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linear_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      FontTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_status;
      FontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutStatusBinding((ConstraintLayout) rootView, clickButton, ivStatus, container,
          statusLayout, tvAction, tvStatus);
    }
    // getResourceName gives the package-qualified resource name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
