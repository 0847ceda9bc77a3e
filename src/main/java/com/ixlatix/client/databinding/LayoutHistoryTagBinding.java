/*
 * Binds a layout whose root is itself an ObButton, so the binding holds just that button. The
 * inflate overloads inflate the layout and pass the root to bind. bind performs no child lookups
 * and only casts the root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class LayoutHistoryTagBinding implements ViewBinding {
    /**
     * The whole layout is this single button, so there are no child view fields.
     */
    @NonNull
    private final ObButton rootView;

    private LayoutHistoryTagBinding(@NonNull ObButton rootView) {
      this.rootView = rootView;
  }

  @Override
  @NonNull
  public ObButton getRoot() {
      return rootView;
  }

  @NonNull
  public static LayoutHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_history_tag, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutHistoryTagBinding bind(@NonNull View rootView) {
      // Null is rejected explicitly here, because there are no child lookups that would otherwise
      // fail first.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the layout's root is not an ObButton.
      return new LayoutHistoryTagBinding((ObButton) rootView);
  }
}
