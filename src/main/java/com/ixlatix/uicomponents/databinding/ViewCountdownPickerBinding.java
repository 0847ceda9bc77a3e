/*
 * Binds the countdown picker layout's four CountdownView children (day, hour, minutes, second) to
 * typed final fields, so callers reach them without repeated id lookups. inflate adds the layout's
 * views to the given parent and then binds that parent, so getRoot returns the caller's own
 * ViewGroup. bind looks up each child by id in a fixed order. It builds the binding only when all
 * four are found; otherwise it throws, naming the first id that was not found.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.CountdownView;

public final class ViewCountdownPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountdownView dayView;

  @NonNull
  public final CountdownView hourView;

  @NonNull
  public final CountdownView minutesView;

  @NonNull
  public final CountdownView secondView;

  private ViewCountdownPickerBinding(@NonNull View rootView, @NonNull CountdownView dayView,
      @NonNull CountdownView hourView, @NonNull CountdownView minutesView,
      @NonNull CountdownView secondView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.hourView = hourView;
    this.minutesView = minutesView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The checks run day, hour, minutes, second. If both hour and second are absent, the exception
    // names time_hour, because the block exits at the first null.
    missingId: {
      id = R.id.time_day;
      CountdownView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.time_hour;
      CountdownView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.time_minutes;
      CountdownView minutesView = ViewBindings.findChildViewById(rootView, id);
      if (minutesView == null) {
        break missingId;
      }

      id = R.id.time_second;
      CountdownView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new ViewCountdownPickerBinding(rootView, dayView, hourView, minutesView, secondView);
    }
    // This is reached only through a break, so id holds the id of the failed lookup.
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCountdownPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_countdown_picker, parent);
    return bind(parent);
  }
}
