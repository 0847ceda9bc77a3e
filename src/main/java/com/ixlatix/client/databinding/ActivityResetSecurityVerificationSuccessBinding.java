/*
 * Binds the views of layout activity_reset_security_verification_success, whose root is a
 * ConstraintLayout rather than the LinearLayout used by the other bindings here. inflate produces
 * the root and passes it to bind, which looks up five child views by id. bind throws on the first
 * one missing and otherwise builds the binding through the private constructor.
 */
package com.ixlatix.client.databinding;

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

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class ActivityResetSecurityVerificationSuccessBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot returns that type and bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ObButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * Declared as TextView but bound to R.id.font_label. The whatever view carries that id must
   * therefore be a TextView or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView labelThree;

  private ActivityResetSecurityVerificationSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull ObButton button, @NonNull ImageView imageView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetSecurityVerificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSecurityVerificationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the explicit addView below attaches it only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_reset_security_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSecurityVerificationSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.success_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.success_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.success_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.font_label;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout whose top element is a LinearLayout
      // would throw ClassCastException here.
      return new ActivityResetSecurityVerificationSuccessBinding((ConstraintLayout) rootView,
          button, imageView, labelOne, labelTwo, labelThree);
    }
    // Only reached through a break; the resource name of the failing id becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
