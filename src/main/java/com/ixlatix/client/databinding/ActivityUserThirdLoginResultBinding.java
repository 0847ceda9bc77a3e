/*
 * Binds the activity_user_third_login_result layout, a ConstraintLayout root with two buttons, a
 * toolbar and two text views, to typed fields. inflate inflates the layout and passes its root to
 * bind. bind finds the five views by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding always holds all five.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityUserThirdLoginResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton primaryButton;

  @NonNull
  public final ObButton secondaryButton;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView messageText;

  /**
   * Private, so the only way to get an instance is through bind. primaryButton and secondaryButton
   * share a type, so swapping them in a call would still compile.
   */
  private ActivityUserThirdLoginResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton primaryButton, @NonNull ObButton secondaryButton,
      @NonNull ObToolbar toolbar, @NonNull FontTextView titleText,
      @NonNull FontTextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserThirdLoginResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserThirdLoginResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_third_login_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserThirdLoginResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Order matters for the report. With secondaryButton and messageText both absent, the break at
    // secondaryButton leaves id as R.id.secondaryButton, and the later lookups never run.
    missingId: {
      id = R.id.primaryButton;
      ObButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ObButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      FontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityUserThirdLoginResultBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, toolbar, titleText, messageText);
    }
    // The resource name in package:id/entry form replaces the raw int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
