/*
 * Gives typed access to the layout_futures_trading_alert layout: eight ToggleSettingsView rows, a
 * divider, an expand ImageView and an opening title text, under a ConstraintLayout root. inflate
 * builds the tree and hands the root to bind. bind resolves all eleven children in the order the
 * fields are declared and builds the binding only when every one is present. Each field is final
 * and set once in the private constructor, so a binding's views do not change after bind returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.ToggleSettingsView;

public final class LayoutFuturesTradingAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleSettingsView alert;

  @NonNull
  public final ToggleSettingsView alertCombine;

  @NonNull
  public final ToggleSettingsView alertGtcPending;

  @NonNull
  public final ToggleSettingsView alertOpenings;

  @NonNull
  public final ToggleSettingsView alertSliding;

  @NonNull
  public final ToggleSettingsView alertSlidingData;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView openingTitle;

  @NonNull
  public final ToggleSettingsView success;

  @NonNull
  public final ToggleSettingsView totalAlert;

  private LayoutFuturesTradingAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleSettingsView alert, @NonNull ToggleSettingsView alertCombine,
      @NonNull ToggleSettingsView alertGtcPending, @NonNull ToggleSettingsView alertOpenings,
      @NonNull ToggleSettingsView alertSliding, @NonNull ToggleSettingsView alertSlidingData,
      @NonNull View divider, @NonNull ImageView expandButton, @NonNull TextView openingTitle,
      @NonNull ToggleSettingsView success, @NonNull ToggleSettingsView totalAlert) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertCombine = alertCombine;
    this.alertGtcPending = alertGtcPending;
    this.alertOpenings = alertOpenings;
    this.alertSliding = alertSliding;
    this.alertSlidingData = alertSlidingData;
    this.divider = divider;
    this.expandButton = expandButton;
    this.openingTitle = openingTitle;
    this.success = success;
    this.totalAlert = totalAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesTradingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesTradingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params matching
    // parent for the root without adding it. addView below does the attaching when requested, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_futures_trading_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesTradingAlertBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before searching, and the first null result breaks out of
    // the block with that id intact. For example, if alert and alert_combine are found but
    // alert_gtc_pending is not, the message names alert_gtc_pending and the later ids are never
    // searched.
    missingId: {
      id = R.id.alert;
      ToggleSettingsView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_combine;
      ToggleSettingsView alertCombine = ViewBindings.findChildViewById(rootView, id);
      if (alertCombine == null) {
        break missingId;
      }

      id = R.id.alert_gtc_pending;
      ToggleSettingsView alertGtcPending = ViewBindings.findChildViewById(rootView, id);
      if (alertGtcPending == null) {
        break missingId;
      }

      id = R.id.alert_openings;
      ToggleSettingsView alertOpenings = ViewBindings.findChildViewById(rootView, id);
      if (alertOpenings == null) {
        break missingId;
      }

      id = R.id.alert_sliding;
      ToggleSettingsView alertSliding = ViewBindings.findChildViewById(rootView, id);
      if (alertSliding == null) {
        break missingId;
      }

      id = R.id.alert_sliding_data;
      ToggleSettingsView alertSlidingData = ViewBindings.findChildViewById(rootView, id);
      if (alertSlidingData == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.opening_title;
      TextView openingTitle = ViewBindings.findChildViewById(rootView, id);
      if (openingTitle == null) {
        break missingId;
      }

      id = R.id.success;
      ToggleSettingsView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.total_alert;
      ToggleSettingsView totalAlert = ViewBindings.findChildViewById(rootView, id);
      if (totalAlert == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded; the root cast requires the layout's
      // root to be a ConstraintLayout.
      return new LayoutFuturesTradingAlertBinding((ConstraintLayout) rootView, alert, alertCombine,
          alertGtcPending, alertOpenings, alertSliding, alertSlidingData, divider, expandButton,
          openingTitle, success, totalAlert);
    }
    // getResourceName turns the numeric id into its full resource name for the message, e.g. one
    // ending in id/total_alert when total_alert is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
