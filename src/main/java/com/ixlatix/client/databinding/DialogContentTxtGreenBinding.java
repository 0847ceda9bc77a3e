/*
 * Binds the green content text dialog, whose layout is a single TextView with no children. bind
 * does no lookups: the root is the only view, so both fields refer to the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

public final class DialogContentTxtGreenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * rootView and textView receive the same instance from bind.
   */
  private DialogContentTxtGreenBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentTxtGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentTxtGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the TextView root itself because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_content_txt_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentTxtGreenBinding bind(@NonNull View rootView) {
    // The only failure path that is checked; there are no child IDs to look up, so no missing-view
    // message is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root gives the textView field; a layout whose root is not a TextView fails here
    // with ClassCastException.
    TextView textView = (TextView) rootView;

    return new DialogContentTxtGreenBinding((TextView) rootView, textView);
  }
}
