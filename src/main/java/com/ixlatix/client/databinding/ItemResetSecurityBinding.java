/*
 * Binds the reset security item, whose whole layout is a single AppCompatTextView. The root and
 * securityText are the same view, so bind needs no id lookups.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

public final class ItemResetSecurityBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView securityText;

  private ItemResetSecurityBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView securityText) {
    this.rootView = rootView;
    this.securityText = securityText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResetSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView attaches the view when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reset_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResetSecurityBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and build a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself. A root of any other type throws ClassCastException here.
    AppCompatTextView securityText = (AppCompatTextView) rootView;

    return new ItemResetSecurityBinding((AppCompatTextView) rootView, securityText);
  }
}
