/*
 * Gives typed access to the three text views of layout_stop_loss_copy_window under a LinearLayout
 * root. inflate builds the view tree and hands its root to bind. bind looks up tv_stoploss,
 * tv_copy and tv_cancel in that order and either returns a binding holding all three or throws,
 * naming the first id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutStopLossCopyWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvStoploss;

  @NonNull
  public final FontTextView tvCopy;

  @NonNull
  public final FontTextView tvCancel;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutStopLossCopyWindowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvStoploss, @NonNull FontTextView tvCopy,
      @NonNull FontTextView tvCancel) {
    this.rootView = rootView;
    this.tvStoploss = tvStoploss;
    this.tvCopy = tvCopy;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopLossCopyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopLossCopyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stop_loss_copy_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopLossCopyWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_stoploss;
      FontTextView tvStoploss = ViewBindings.findChildViewById(rootView, id);
      if (tvStoploss == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      FontTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // three text views were found.
      return new LayoutStopLossCopyWindowBinding((LinearLayout) rootView, tvStoploss, tvCopy,
          tvCancel);
    }
    // If tv_stoploss and tv_copy exist but tv_cancel does not, id still holds R.id.tv_cancel and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
