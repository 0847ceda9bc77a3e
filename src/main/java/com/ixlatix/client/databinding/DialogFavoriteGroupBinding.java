/*
 * Binds the dialog layout that holds one InputTextView. inflate builds the view tree and passes
 * its root to bind, which finds the input view by ID and wraps it together with the root. If the
 * view is absent, bind throws instead of returning, so an instance never holds a null field.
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
import com.ixlatix.uicomponents.input.InputTextView;

public final class DialogFavoriteGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTextView inputTextView;

  private DialogFavoriteGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTextView inputTextView) {
    this.rootView = rootView;
    this.inputTextView = inputTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here, and attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428611;
      // A null result jumps past the return to the throw, and id still holds the ID that failed.
      InputTextView inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout.
      return new DialogFavoriteGroupBinding((ConstraintLayout) rootView, inputTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
