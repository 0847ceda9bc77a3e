/*
 * Binds the item_entrust_type_select layout, a ConstraintLayout root holding a divider and a
 * FontTextView label. inflate builds the tree and hands it to bind. bind finds both children by id
 * in order and throws NullPointerException naming the first one absent.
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

public final class ItemEntrustTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FontTextView labelText;

  private ItemEntrustTypeSelectBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull FontTextView labelText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEntrustTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag check so the root still gets layout params from parent.
    View root = inflater.inflate(R.layout.item_entrust_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustTypeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = 2131428049;
      // dividerView is typed as plain View, so any view class carrying that id satisfies the
      // lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This lookup runs only if the divider was found, so a layout missing both reports the
      // divider's id.
      id = 2131428148;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Once both children exist, the cast is the remaining failure point, throwing
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemEntrustTypeSelectBinding((ConstraintLayout) rootView, dividerView, labelText);
    }
    // id holds the last lookup attempted, which is exactly the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
