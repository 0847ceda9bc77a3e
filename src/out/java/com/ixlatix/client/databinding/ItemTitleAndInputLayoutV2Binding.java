/*
 * Holds direct references to a NumberInputView and a title TextView inside the
 * item_title_and_input_layout_v2 layout, whose root is a ConstraintLayout. Both inflate overloads
 * end in bind, which finds the two views in order and either builds the binding or throws naming
 * the first missing id.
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
import com.ixlatix.uicomponents.input.NumberInputView;

public final class ItemTitleAndInputLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberInputView inputView;

  @NonNull
  public final TextView titleText;

  private ItemTitleAndInputLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NumberInputView inputView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleAndInputLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleAndInputLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only sets layout params, then adds the root by addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_and_input_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleAndInputLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_view;
      NumberInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // An integer literal is used as this id; after a failed lookup, id still holds it so the
      // message can name it.
      id = 2131431585;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemTitleAndInputLayoutV2Binding((ConstraintLayout) rootView, inputView,
          titleText);
    }
    // Reached only by a break, when inputView or titleText was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
