/*
 * Binds the valuation method screen layout to a toolbar and a RecyclerView. inflate builds the
 * tree and hands the root to bind. bind finds both children by id and returns a binding, or throws
 * if either is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityValuationMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar obToolbar;

  @NonNull
  public final RecyclerView rvModes;

  private ActivityValuationMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ObToolbar obToolbar, @NonNull RecyclerView rvModes) {
    this.rootView = rootView;
    this.obToolbar = obToolbar;
    this.rvModes = rvModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValuationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValuationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params, and attaches manually so that bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_valuation_method, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValuationMethodBinding bind(@NonNull View rootView) {
    // Each missing child keeps its id and breaks out to the error below.
    int id;
    // obToolbar is checked first, so if both views are missing the error names the toolbar.
    missingId: {
      id = R.id.obToolbar;
      ObToolbar obToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obToolbar == null) {
        break missingId;
      }

      id = R.id.rvModes;
      RecyclerView rvModes = ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new ActivityValuationMethodBinding((LinearLayout) rootView, obToolbar, rvModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
