/*
 * Inflates or wraps the activity_verify_passkey layout and exposes its ConstraintLayout root with
 * six child views: two ObButton fields, an ImageView, an ObToolbar and two FontTextView fields.
 * Both inflate overloads end in bind, which finds each view by id in order and builds the binding
 * only when all six exist; otherwise it throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityVerifyPasskeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton btnPrimary;

  @NonNull
  public final ObButton btnSecondary;

  @NonNull
  public final ImageView ivHeader;

  /**
   * The ObToolbar field title is found under R.id.ob_toolbar, tvTitle under R.id.tv_account and
   * tvBody under R.id.tv_state, so field names do not match the layout ids.
   */
  @NonNull
  public final ObToolbar title;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvBody;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityVerifyPasskeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton btnPrimary, @NonNull ObButton btnSecondary, @NonNull ImageView ivHeader,
      @NonNull ObToolbar title, @NonNull FontTextView tvTitle, @NonNull FontTextView tvBody) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivHeader = ivHeader;
    this.title = title;
    this.tvTitle = tvTitle;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPasskeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; attaching, if
    // asked, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_passkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPasskeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw with id still set to that lookup; a
    // missing btnSecondary, for example, leaves id at 2131427689.
    missingId: {
      id = 2131427608;
      ObButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = 2131427689;
      ObButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = 2131428859;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_account;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      FontTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityVerifyPasskeyBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          ivHeader, title, tvTitle, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
