/*
 * Binds the layout_auto_size_list_popup_item layout, a FrameLayout root holding one TextView found
 * by id. Inflating always ends in bind, which names the missing id in a NullPointerException when
 * the TextView is absent. Otherwise it returns a binding wrapping the root and that view.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class LayoutAutoSizeListPopupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valueText;

  private LayoutAutoSizeListPopupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoSizeListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so the caller must give the view
    // layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoSizeListPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because inflate with attach true returns parent, not the new root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auto_size_list_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoSizeListPopupItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only tv_auto_size_pop_value is looked up, so a break always leaves id pointing at it.
    missingId: {
      id = R.id.tv_auto_size_pop_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though the value
      // view was found.
      return new LayoutAutoSizeListPopupItemBinding((FrameLayout) rootView, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
