/*
 * Binds the dialog_simplified_list layout: a ConstraintLayout root with one CheckBoxView and four
 * FontTextView entries, func1 to func4. inflate creates the tree and forwards its root to bind.
 * bind resolves the five ids in order and builds the binding only if all exist, otherwise throwing
 * with the name of the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogSimplifiedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id R.id.checkbox, which must be a CheckBoxView or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBoxView checkBox;

  /**
   * func1 to func4 are filled from the ids func_1 to func_4 respectively, each required to be a
   * FontTextView.
   */
  @NonNull
  public final FontTextView func1;

  @NonNull
  public final FontTextView func2;

  @NonNull
  public final FontTextView func3;

  @NonNull
  public final FontTextView func4;

  /**
   * Only bind calls this, and only once every lookup is non-null.
   */
  private DialogSimplifiedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull FontTextView func1, @NonNull FontTextView func2,
      @NonNull FontTextView func3, @NonNull FontTextView func4) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.func1 = func1;
    this.func2 = func2;
    this.func3 = func3;
    this.func4 = func4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplifiedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplifiedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here. Attaching is left to the addView below, which
    // runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_simplified_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplifiedListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in place for the error message.
    int id;
    // A lookup returning null leaves the block early. For example, if func_3 is absent, func_4 is
    // never searched and the message carries the name of func_3.
    missingId: {
      id = R.id.checkbox;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.func_1;
      FontTextView func1 = ViewBindings.findChildViewById(rootView, id);
      if (func1 == null) {
        break missingId;
      }

      id = R.id.func_2;
      FontTextView func2 = ViewBindings.findChildViewById(rootView, id);
      if (func2 == null) {
        break missingId;
      }

      id = R.id.func_3;
      FontTextView func3 = ViewBindings.findChildViewById(rootView, id);
      if (func3 == null) {
        break missingId;
      }

      id = R.id.func_4;
      FontTextView func4 = ViewBindings.findChildViewById(rootView, id);
      if (func4 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new DialogSimplifiedListBinding((ConstraintLayout) rootView, checkBox, func1, func2,
          func3, func4);
    }
    // Reached only through a break, so id holds the failing resource id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
