/*
 * Wraps a FrameLayout root that holds two included screens and binds each with its own binding
 * class. Callers reach the register views through registerBinding and the verification views
 * through verificationBinding. bind finds the two included roots in order and hands each to the
 * nested bind. It throws naming the first of the two ids that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class ActivityRegisterGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityRegisterBinding registerBinding;

  @NonNull
  public final ActivityRegisterVerificationBinding verificationBinding;

  private ActivityRegisterGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityRegisterBinding registerBinding,
      @NonNull ActivityRegisterVerificationBinding verificationBinding) {
    this.rootView = rootView;
    this.registerBinding = registerBinding;
    this.verificationBinding = verificationBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this layout's root; it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterGroupBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of whichever lookup failed, so the message after the block names that
    // view.
    missingId: {
      id = 2131428428;
      View registerBinding = ViewBindings.findChildViewById(rootView, id);
      if (registerBinding == null) {
        break missingId;
      }
      // The nested bind casts the view it is given to ConstraintLayout and requires all of its own
      // children, so the included view must carry that whole tree. Any failure inside it
      // propagates out of here.
      ActivityRegisterBinding binding_registerBinding = ActivityRegisterBinding.bind(registerBinding);

      id = 2131428429;
      View verificationBinding = ViewBindings.findChildViewById(rootView, id);
      if (verificationBinding == null) {
        break missingId;
      }
      ActivityRegisterVerificationBinding binding_verificationBinding = ActivityRegisterVerificationBinding.bind(verificationBinding);

      // The root is cast only after both includes are bound, so a missing include is reported
      // before a root that is not a FrameLayout.
      return new ActivityRegisterGroupBinding((FrameLayout) rootView, binding_registerBinding,
          binding_verificationBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
