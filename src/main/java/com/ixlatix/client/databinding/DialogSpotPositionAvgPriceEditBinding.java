/*
 * Wraps the average-price edit dialog layout, a LinearLayoutCompat root with one NumberInputView
 * child. Inflate produces the tree and bind finds that single child. A binding is returned only
 * when that child is present; otherwise bind throws an exception naming the missing resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

/**
 * Created only by bind; both fields are final.
 */
public final class DialogSpotPositionAvgPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NumberInputView input;

  private DialogSpotPositionAvgPriceEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotPositionAvgPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotPositionAvgPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below performs any attachment.
    View root = inflater.inflate(R.layout.dialog_spot_position_avg_price_edit, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotPositionAvgPriceEditBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, any failure reports this id.
      id = 2131428598;
      NumberInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException.
      return new DialogSpotPositionAvgPriceEditBinding((LinearLayoutCompat) rootView, input);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
