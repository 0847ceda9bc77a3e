/*
 * Holds typed references to the label and value text views of the item_mothly_pnl_layout layout,
 * whose root is a LinearLayout. inflate builds the tree and delegates to bind, which finds both
 * children or throws on the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemMothlyPnlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final NumericalTextView valueText;

  private ItemMothlyPnlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView labelText, @NonNull NumericalTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMothlyPnlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMothlyPnlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_mothly_pnl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMothlyPnlLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    missingId: {
      // Looked up before valueText, so if both are absent the exception names this id.
      id = 2131431205;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431299;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type only fails here
      // once both children exist.
      return new ItemMothlyPnlLayoutBinding((LinearLayout) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
