/*
 * Holds typed references to a tooltip layout: a ConstraintLayout root with a close icon, four
 * direction indicator images, a nested ConstraintLayout and a text view. Both inflate overloads
 * inflate the layout and end in bind, which resolves all seven children by id before the private
 * constructor stores them. An instance therefore has no null field, and a layout that lacks any
 * one child throws at bind time instead. Nothing here sets visibility or content, so choosing
 * which indicator shows is left to the code that holds the binding.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutTooltipContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * One image per side: bottom, end, start and top. All four are required, even though a given
   * tooltip may show only one of them.
   */
  @NonNull
  public final AppCompatImageView ivIndicatorBottom;

  @NonNull
  public final AppCompatImageView ivIndicatorEnd;

  @NonNull
  public final AppCompatImageView ivIndicatorStart;

  @NonNull
  public final AppCompatImageView ivIndicatorTop;

  /**
   * A nested ConstraintLayout found under the root by its own id, kept separately from rootView.
   */
  @NonNull
  public final ConstraintLayout tooltipContainer;

  @NonNull
  public final FontTextView tvText;

  /**
   * Private; bind is the only caller, and it passes the seven children in the same order it looks
   * them up.
   */
  private LayoutTooltipContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIndicatorBottom,
      @NonNull AppCompatImageView ivIndicatorEnd, @NonNull AppCompatImageView ivIndicatorStart,
      @NonNull AppCompatImageView ivIndicatorTop, @NonNull ConstraintLayout tooltipContainer,
      @NonNull FontTextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIndicatorBottom = ivIndicatorBottom;
    this.ivIndicatorEnd = ivIndicatorEnd;
    this.ivIndicatorStart = ivIndicatorStart;
    this.ivIndicatorTop = ivIndicatorTop;
    this.tooltipContainer = tooltipContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflation
   * itself never attaches, so the root is added only once. parent is still passed so the inflater
   * can build layout params for the root.
   */
  @NonNull
  public static LayoutTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltip_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order close, bottom, end, start, top, container, text. If only the end
   * indicator is missing, id holds iv_indicator_end when the break runs, so the message names that
   * id even though the first two were found. The full resource name comes from getResourceName, of
   * the form package:id/entry. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayoutTooltipContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_indicator_bottom;
      AppCompatImageView ivIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.iv_indicator_end;
      AppCompatImageView ivIndicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorEnd == null) {
        break missingId;
      }

      id = R.id.iv_indicator_start;
      AppCompatImageView ivIndicatorStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStart == null) {
        break missingId;
      }

      id = R.id.iv_indicator_top;
      AppCompatImageView ivIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorTop == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      ConstraintLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FontTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutTooltipContainerBinding((ConstraintLayout) rootView, ivClose,
          ivIndicatorBottom, ivIndicatorEnd, ivIndicatorStart, ivIndicatorTop, tooltipContainer,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
