/*
 * Inflates or binds a layout whose root is a LinearLayout and gives access to that root only,
 * since the class has no child view fields. Both inflate overloads end in bind, which checks for
 * null and then casts the view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class LayoutSkeletonHomeAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkeletonHomeAnnouncementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.layout_skeleton_home_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeAnnouncementBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null view; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutSkeletonHomeAnnouncementBinding((LinearLayout) rootView);
  }
}
