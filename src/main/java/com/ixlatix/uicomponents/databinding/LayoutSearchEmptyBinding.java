/*
 * Inflates the empty-search layout and exposes its status image, its status text and the
 * linear-layout root, which appears both as getRoot() and as the container field. The no-parent
 * inflate delegates to the three-argument one, which defers to bind. bind resolves each required
 * child in order, then either builds the holder or throws, naming the first id it could not find.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_search_empty}.
 */
public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvStatus;

  private LayoutSearchEmptyBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout container,
      @NonNull TextView tvStatus) {
    this.root = root;
    this.ivStatus = ivStatus;
    this.container = container;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching is done afterwards, so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so it cannot be missing. A root of
      // another type throws ClassCastException here, after the image check has passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((LinearLayout) rootView, ivStatus, container, tvStatus);
    }
    // This line is reached only through a break, with id holding the last id assigned: iv_status
    // if the image was absent, otherwise tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
