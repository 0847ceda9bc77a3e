/*
 * Binds the notice-status layout: a constraint Barrier, an AppCompatImageView action icon, and
 * three FontTextViews for the icon, title and content. inflate adds the layout's views to the
 * supplied parent and binds that parent, so getRoot returns it. bind fetches each child by id and
 * builds the binding only when all five are found. Otherwise it throws with the name of the first
 * missing id.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewNoticStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The Barrier is a layout helper, but it is held like the other children, so bind requires it
   * too and fails if its id is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final FontTextView contentView;

  @NonNull
  public final FontTextView iconView;

  @NonNull
  public final FontTextView titleView;

  private ViewNoticStatusBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView actionIcon, @NonNull FontTextView contentView,
      @NonNull FontTextView iconView, @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionIcon = actionIcon;
    this.contentView = contentView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run barrier, action icon, content, icon, title. A layout lacking both tv_icon and
    // tv_title is reported as missing tv_icon.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      FontTextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewNoticStatusBinding(rootView, barrier, actionIcon, contentView, iconView,
          titleView);
    }
    // This is reached only by break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNoticStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notic_status, parent);
    return bind(parent);
  }
}
