/*
 * Holds typed references to a LinearLayout-rooted layout with two text views, one for a unit and
 * one for an action. The inflate overloads differ only in whether a parent is given. Both inflate
 * without attaching, optionally call addView, and hand the root to bind. bind requires both
 * children and throws with the first missing id's resource name otherwise.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutUnitWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvAction;

  @NonNull
  public final FontTextView tvUnit;

  private LayoutUnitWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvAction, @NonNull FontTextView tvUnit) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Otherwise the root is attached only
   * through this explicit call, never by the inflater.
   */
  @NonNull
  public static LayoutUnitWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unit_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The action text is checked before the unit text, so if both are missing the message names
   * tv_action. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static LayoutUnitWithActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_action;
      FontTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      FontTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutUnitWithActionBinding((LinearLayout) rootView, tvAction, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
