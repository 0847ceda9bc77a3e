/*
 * Binds the server-error screen and holds typed references to its ConstraintLayout root, two
 * buttons, two TextViews and an image. Either inflate overload inflates activity_server_err and
 * passes the root to bind. bind can also wrap a view that is already inflated. bind stops at the
 * first absent child with a NullPointerException naming its id, and otherwise builds an instance
 * whose fields never change.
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

public final class ActivityServerErrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton buttonFirst;

  /**
   * Filled from R.id.lock_sys_placard_tv and cast to ObButton on assignment, so that layout view
   * must be an ObButton, or binding throws ClassCastException.
   */
  @NonNull
  public final ObButton buttonSecond;

  /**
   * textFirst is R.id.ob_user_maintence_description_txt and textSecond is
   * R.id.system_under_maintenance_txt. image comes from R.id.upgrade_bg_iv.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView image;

  private ActivityServerErrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton buttonFirst, @NonNull ObButton buttonSecond, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_server_err, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerErrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id holds the last id tried, so the exception after a break names the first missing view
      // only.
      id = 2131427979;
      ObButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.lock_sys_placard_tv;
      ObButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.ob_user_maintence_description_txt;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.system_under_maintenance_txt;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.upgrade_bg_iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root throws ClassCastException here.
      return new ActivityServerErrBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          textFirst, textSecond, image);
    }
    // Reached only by a break. The int id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
