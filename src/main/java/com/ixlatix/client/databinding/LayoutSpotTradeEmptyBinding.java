/*
 * Wraps the views of the layout_spot_trade_empty layout in one object, so callers reach them
 * through typed fields instead of repeated id lookups. Both inflate overloads end in bind, and a
 * caller that already has an inflated root can call bind directly. bind resolves six child views
 * in a fixed order and builds the object only when all six are found. Otherwise it throws before
 * any instance exists, so every field of a constructed binding refers to a real view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotTradeEmptyBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts whatever root it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupIcon;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final FontTextView actionText;

  /**
   * Private, so bind is the only way to create an instance; it stores the references unchecked
   * because bind has already rejected every null.
   */
  private LayoutSpotTradeEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupIcon, @NonNull ShapeableImageView icon, @NonNull FontTextView titleText,
      @NonNull FontTextView descriptionText, @NonNull FontTextView actionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupIcon = groupIcon;
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotTradeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotTradeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent, if given, only supplies layout
    // params, and the addView below does the attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_spot_trade_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotTradeEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_icon;
      Group groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.action_text;
      FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // ConstraintLayout.
      return new LayoutSpotTradeEmptyBinding((ConstraintLayout) rootView, barrier, groupIcon, icon,
          titleText, descriptionText, actionText);
    }
    // Reached only through a break, with id holding the first lookup that failed; if barrier and
    // group_icon are found but icon is not, the message names the resource of R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
