/*
 * Binds the activity_chart_settings layout, whose root is a ConstraintLayout, to its two
 * SimpleMenuItem children. inflate creates the view tree and passes it to bind. bind finds both
 * items by literal id before constructing the binding, or throws naming the first one missing.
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

import com.ixlatix.app.kline.view.SimpleMenuItem;
import com.ixlatix.client.R;

public final class ActivityChartSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleMenuItem menuItem1;

  @NonNull
  public final SimpleMenuItem menuItem2;

  /**
   * The two SimpleMenuItem arguments share a type, so their order must match the call in bind.
   */
  private ActivityChartSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleMenuItem menuItem1, @NonNull SimpleMenuItem menuItem2) {
    this.rootView = rootView;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to generate the root's layout params, then attaches it by hand if
    // requested.
    View root = inflater.inflate(R.layout.activity_chart_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Both items are found by literal ids. menuItem1 is always checked first, so it is the one
      // reported if both are absent.
      id = 2131428672;
      SimpleMenuItem menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = 2131428697;
      SimpleMenuItem menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type fails with
      // ClassCastException after both lookups succeed.
      return new ActivityChartSettingsBinding((ConstraintLayout) rootView, menuItem1, menuItem2);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
