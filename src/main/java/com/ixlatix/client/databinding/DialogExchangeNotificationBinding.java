/*
 * Wraps the dialog_exchange_notification layout, whose whole content is a single FontTextView
 * serving as the root. There are no child views to look up, and getRoot is the only accessor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogExchangeNotificationBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private DialogExchangeNotificationBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FontTextView itself; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_exchange_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeNotificationBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, so without it a null root would yield a
    // binding whose getRoot returns null. Any other non-FontTextView root fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogExchangeNotificationBinding((FontTextView) rootView);
  }
}
