/*
 * Wraps the fast-login layout: a ConstraintLayout with a divider Group, two icons, a title text
 * and left and right divider lines. inflate builds and optionally attaches the root, then bind
 * looks up the six children in order and throws a NullPointerException naming the first missing
 * id. Field names do not follow the layout ids: left_icon is stored as ivGoogle, right_icon as
 * ivTelegram and login_text as tvThirdLoginTitle.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutFastLoginForRegisterLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group dividerGroup;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final FontTextView tvThirdLoginTitle;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * Parameters keep the id-based names and are stored under different field names, so the order
   * here decides which view lands in which field.
   */
  private LayoutFastLoginForRegisterLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group dividerGroup, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull FontTextView loginText, @NonNull View leftDivider, @NonNull View rightDivider) {
    this.rootView = rootView;
    this.dividerGroup = dividerGroup;
    this.ivGoogle = leftIcon;
    this.ivTelegram = rightIcon;
    this.tvThirdLoginTitle = loginText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastLoginForRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastLoginForRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to addView; a null parent with attachToParent
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_fast_login_for_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastLoginForRegisterLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.group_divider;
      Group dividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerGroup == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.login_text;
      FontTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // Argument order matches the constructor, putting leftIcon into ivGoogle and rightIcon into
      // ivTelegram; the root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutFastLoginForRegisterLoginBinding((ConstraintLayout) rootView, dividerGroup,
          leftIcon, rightIcon, loginText, leftDivider, rightDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
