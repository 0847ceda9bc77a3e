/*
 * Wraps the item_window_display_selected layout, which holds a CheckBoxView, two dividers, a
 * SymbolView and a label. inflate creates the tree and passes its root to bind, and bind can also
 * be called on an existing root. bind checks each child id in order and throws on the first one
 * that is absent. The container field is not a child lookup: it is the root itself, so container
 * and getRoot() refer to the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SymbolView;

public final class ItemWindowDisplaySelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * This is the same object as rootView, not a separate child; changes made through container
   * apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SymbolView symbol;

  @NonNull
  public final TextView label;

  private ItemWindowDisplaySelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull ConstraintLayout container, @NonNull SymbolView symbol, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.container = container;
    this.symbol = symbol;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowDisplaySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowDisplaySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.item_window_display_selected, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowDisplaySelectedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: if check_box is absent, id stays R.id.check_box and the dividers, symbol and label
    // are never searched.
    missingId: {
      id = R.id.check_box;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // No lookup happens here, so container can never be the view named in the exception. The
      // cast does run before symbol and label are checked, though, so a non-ConstraintLayout root
      // fails with ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.symbol;
      SymbolView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ItemWindowDisplaySelectedBinding((ConstraintLayout) rootView, checkBox,
          firstDivider, secondDivider, container, symbol, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
