/*
 * Holds typed references to a layout with a LinearLayout root containing an arrow image, a nested
 * LinearLayout and a text view. Both inflate overloads inflate the layout unattached, optionally
 * add it to parent, and then call bind. bind finds each child by id in a fixed order and builds
 * the instance only when all three exist. Otherwise it throws with the resource name of the first
 * id not found.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class LayoutTopIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorArrow;

  /**
   * A nested LinearLayout looked up by id under the root, kept apart from rootView, which is also
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Declared and looked up as a plain TextView.
   */
  @NonNull
  public final TextView isbProgress;

  private LayoutTopIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorArrow, @NonNull LinearLayout indicatorContainer,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only when attachToParent is false, because the true branch calls addView
   * on it. Passing parent during inflation lets the inflater create layout params without
   * attaching.
   */
  @NonNull
  public static LayoutTopIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run as arrow, container, progress text. rootView must be a LinearLayout, or the cast in
   * the constructor call fails after all three lookups succeed.
   */
  @NonNull
  public static LayoutTopIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicator_arrow;
      ImageView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new LayoutTopIndicatorBinding((LinearLayout) rootView, indicatorArrow,
          indicatorContainer, isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
