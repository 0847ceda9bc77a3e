/*
 * Gives typed access to the view_toggle_settings layout: a ConstraintLayout root holding an
 * ObSwitchView, a FrameLayout container, a title TextView, an UnderlineFontTextView and a divider
 * View. Both inflate overloads create the root detached, optionally add it to parent, then hand it
 * to bind. bind looks up the five children in a fixed order and builds the binding only if all
 * exist. The first absent child ends the search and raises a NullPointerException carrying its
 * resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;

public final class ViewToggleSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObSwitchView switchView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnderlineFontTextView underlineText;

  /**
   * Typed only as View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  private ViewToggleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObSwitchView switchView, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleText, @NonNull UnderlineFontTextView underlineText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.underlineText = underlineText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toggle_settings, parent, false);
    // Requires a non-null parent when true. The one-argument inflate passes false, so it never
    // reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found. Example: if switch_view and frame_container exist but title_text does not, the
    // message reports title_text.
    missingId: {
      id = R.id.switch_view;
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.underline_text;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ViewToggleSettingsBinding((ConstraintLayout) rootView, switchView, frameContainer,
          titleText, underlineText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
