/*
 * Binds the text input field into a ViewGroup the caller supplies. inflate adds the layout's views
 * to parent, and bind finds the counter text and the FontEditText under it. parent is kept as the
 * root, so getRoot returns the caller's ViewGroup.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.FontEditText;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutMgInputTextfieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView counterTextView;

  @NonNull
  public final FontEditText editText;

  private LayoutMgInputTextfieldBinding(@NonNull View rootView,
      @NonNull FontTextView counterTextView, @NonNull FontEditText editText) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMgInputTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check rejects it before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_mg_input_textfield, parent);
    // Binding parent means the lookups cover all its children, not only those just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutMgInputTextfieldBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The counter is checked before the edit text, so if both ids are absent the message names
      // counter_text_view.
      id = R.id.counter_text_view;
      FontTextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      FontEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // There is no cast on the root, so any ViewGroup works as parent.
      return new LayoutMgInputTextfieldBinding(rootView, counterTextView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
