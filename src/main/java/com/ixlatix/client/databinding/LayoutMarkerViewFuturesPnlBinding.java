/*
 * Binds the layout_marker_view_futures_pnl layout, a LinearLayout holding a plain title TextView
 * and a BoldNumericalTextView for the value. inflate creates the views, and bind resolves
 * title_text and then value_text, throwing with the resource name of the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;

public final class LayoutMarkerViewFuturesPnlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BoldNumericalTextView valueText;

  private LayoutMarkerViewFuturesPnlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull BoldNumericalTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so inflate returns the marker root itself and
    // bind receives that root, not the parent.
    View root = inflater.inflate(R.layout.layout_marker_view_futures_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerViewFuturesPnlBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      BoldNumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both lookups succeeded. titleText is a plain TextView while valueText is typed as
      // BoldNumericalTextView, so a view of another class under value_text fails at assignment.
      return new LayoutMarkerViewFuturesPnlBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
