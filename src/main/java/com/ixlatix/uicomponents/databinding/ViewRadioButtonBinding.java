/*
 * Ties the radio-button layout to typed references. bind looks up a MaterialRadioButton and a
 * FontTextView under a given root and fails fast if either is absent. inflate adds the layout's
 * views into a caller-supplied parent and then binds against that parent. getRoot returns whatever
 * view bind received, so after inflate it is the parent itself, not a separate inflated root.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewRadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final FontTextView radioText;

  private ViewRadioButtonBinding(@NonNull View rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull FontTextView radioText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioText = radioText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the first view found
    // missing.
    int id;
    // Success returns from inside this block, so the code after it is reached only through a break
    // from a failed lookup.
    missingId: {
      id = R.id.radio_button;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_text;
      FontTextView radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      return new ViewRadioButtonBinding(rootView, radioButton, radioText);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why the children are searched for under parent next.
    inflater.inflate(R.layout.view_radio_button, parent);
    return bind(parent);
  }
}
