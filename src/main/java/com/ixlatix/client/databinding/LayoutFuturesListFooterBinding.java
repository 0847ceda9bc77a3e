/*
 * Binds a footer whose ConstraintLayout root holds two FontTextView children, tv_tip and
 * tv_view_more, exposed as primaryText and secondaryText. inflate creates the tree from
 * layout_futures_list_footer and calls bind. bind fails with a NullPointerException naming the
 * first text view it cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutFuturesListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so layout and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  private LayoutFuturesListFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull FontTextView primaryText,
      @NonNull FontTextView secondaryText) {
    this.rootView = rootView;
    this.layout = layout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_list_footer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast, not by id lookup, so it can never cause a missing-view error. A
      // root of another type throws ClassCastException here, before either text view is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_tip;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Passing rootView twice, once as the root and once as layout, is what makes the two fields
      // identical.
      return new LayoutFuturesListFooterBinding((ConstraintLayout) rootView, layout,
          primaryText, secondaryText);
    }
    // id names tv_tip if both text views are absent, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
