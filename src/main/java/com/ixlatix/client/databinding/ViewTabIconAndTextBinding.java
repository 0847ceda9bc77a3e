/*
 * Holds typed references to the label TextView and the ObIconTextView inside the
 * view_tab_icon_and_text layout, whose root is a LinearLayout. inflate always creates a detached
 * view and adds it to parent only if asked. bind then looks up both children and throws a
 * NullPointerException naming the first missing id.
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
import com.ixlatix.mvp.ui.widget.textview.ObIconTextView;

public final class ViewTabIconAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ObIconTextView iconText;

  private ViewTabIconAndTextBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ObIconTextView iconText) {
    this.rootView = rootView;
    this.label = label;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // staying detached. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_tab_icon_and_text, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabIconAndTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ObIconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other view type passed to bind throws
      // ClassCastException here, after both children were found.
      return new ViewTabIconAndTextBinding((LinearLayout) rootView, label, iconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
