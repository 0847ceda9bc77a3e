/*
 * Inflates the stepper increase layout and gathers its end frame container, a constraint Group, a
 * divider image and the increase icon under a constraint-layout root. inflate binds the freshly
 * inflated root, adding it to a parent first if asked. bind looks the four children up in a fixed
 * order and throws naming the first one missing, so a returned binding has every field set.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_stepper_increase}.
 */
public final class LayoutStepperIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout endContainer;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references. It
   * is required like the other fields, so a layout without group_extra_layout cannot be bound.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final AppCompatImageView increaseIcon;

  private LayoutStepperIncreaseBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout endContainer, @NonNull Group extraGroup, @NonNull ImageView divider,
      @NonNull AppCompatImageView increaseIcon) {
    this.root = root;
    this.endContainer = endContainer;
    this.extraGroup = extraGroup;
    this.divider = divider;
    this.increaseIcon = increaseIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStepperIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepperIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so root is the layout's own constraint layout, matching the cast
    // in bind.
    View root = inflater.inflate(R.layout.layout_stepper_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepperIncreaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order fl_end_container, group_extra_layout, iv_divider, iv_increase,
      // and the exception names whichever of these fails first.
      id = R.id.fl_end_container;
      FrameLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.group_extra_layout;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      AppCompatImageView increaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (increaseIcon == null) {
        break missingId;
      }

      return new LayoutStepperIncreaseBinding((ConstraintLayout) rootView, endContainer, extraGroup,
          divider, increaseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
