/*
 * Binds the app_toast_with_action_icon layout: a FrameLayout root holding an ivIcon image and a
 * tvMsg text view. Each inflate path ends in bind, which needs both views and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * A {@link ViewBinding} for {@code R.layout.app_toast_with_action_icon}.
 */
public final class AppToastWithActionIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FontTextView tvMsg;

  private AppToastWithActionIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FontTextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToastWithActionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToastWithActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only provides layout params. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.app_toast_with_action_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToastWithActionIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in order, and id is set before each lookup. If both views are missing,
      // the error names ivIcon.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      FontTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new AppToastWithActionIconBinding((FrameLayout) rootView, ivIcon, tvMsg);
    }
    // Both failure paths break out of the labeled block to here. The label and this local share a
    // name, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
