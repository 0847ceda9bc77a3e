/*
 * Binds the marquee variant of the notice-status layout, exposing two AppCompatImageViews (action
 * and icon) and a FontTextView title. inflate attaches the layout's views to the given parent and
 * binds that parent as the root. bind resolves iv_action, iv_icon and tv_title in order, and all
 * three must be present. The first one absent is named in a NullPointerException.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewNoticStatusMarqueeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  /**
   * Unlike ViewNoticStatusBinding, where iconView is a FontTextView, iconView here is an image
   * view and is looked up under iv_icon.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FontTextView titleView;

  private ViewNoticStatusMarqueeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView iconView,
      @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticStatusMarqueeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If iv_action is missing, the other two ids are never looked up, because break leaves the
    // block at once.
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewNoticStatusMarqueeBinding(rootView, actionIcon, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNoticStatusMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and is then searched by bind.
    inflater.inflate(R.layout.view_notic_status_marquee, parent);
    return bind(parent);
  }
}
