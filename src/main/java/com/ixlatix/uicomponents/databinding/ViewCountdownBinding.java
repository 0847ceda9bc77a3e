/*
 * Binds a countdown layout with two text views, one for a time value and one for its unit. The
 * views are inflated into a caller's parent, and that parent becomes the binding's root. inflate
 * attaches the layout's views, then calls bind on parent, which resolves both children and throws
 * if either is missing.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewCountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTimeUnit;

  private ViewCountdownBinding(@NonNull View rootView, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvTimeUnit) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Null parent throws before inflating. Since the layout is attached to parent, calling this
   * twice on the same parent adds a second set of children.
   */
  @NonNull
  public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_countdown, parent);
    return bind(parent);
  }

  /**
   * tv_time is looked up before tv_time_unit, so it is named first when both are absent. rootView
   * is not cast and can be any View containing both ids.
   */
  @NonNull
  public static ViewCountdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      FontTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      return new ViewCountdownBinding(rootView, tvTime, tvTimeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
