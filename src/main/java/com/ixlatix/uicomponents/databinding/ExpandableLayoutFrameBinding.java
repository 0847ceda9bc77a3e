/*
 * Binds the expandable_layout_frame layout to an arrow image, a cover frame and the root frame.
 * bind looks up arrow and then cover, throwing with the name of the first missing id, and takes
 * the root itself as the third view.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class ExpandableLayoutFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout cover;

  /**
   * The same object that getRoot returns; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  private ExpandableLayoutFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull FrameLayout cover, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cover = cover;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableLayoutFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_layout_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutFrameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the root's children, not the root itself, which is why the root
      // is assigned by a cast further down rather than looked up.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Because this step casts rather than searches, it cannot fail with a missing id; a root of
      // another type throws ClassCastException instead.
      FrameLayout root = (FrameLayout) rootView;

      return new ExpandableLayoutFrameBinding((FrameLayout) rootView, arrow, cover, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
