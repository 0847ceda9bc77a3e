/*
 * Binds a layout whose root is itself the only bound view, an InputTextView, so bind does no child
 * lookups and cannot fail on a missing id; inflate builds the view and passes it straight to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.input.InputTextView;

public final class DialogAreaCodeBinding implements ViewBinding {
  @NonNull
  private final InputTextView rootView;

  @NonNull
  public final InputTextView inputText;

  private DialogAreaCodeBinding(@NonNull InputTextView rootView, @NonNull InputTextView inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public InputTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaCodeBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with a NullPointerException whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // inputText and the root are the same object; the cast throws ClassCastException if the layout
    // root is another type.
    InputTextView inputText = (InputTextView) rootView;

    return new DialogAreaCodeBinding((InputTextView) rootView, inputText);
  }
}
