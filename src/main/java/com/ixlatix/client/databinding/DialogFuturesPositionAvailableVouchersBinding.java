/*
 * Binds the dialog_futures_position_available_vouchers layout to a TextView and a RecyclerView
 * held in final fields, next to the LinearLayout root. The static inflate methods create the tree
 * and route it through bind. bind requires both children and throws, naming the resource, when
 * either one is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds dialog_futures_position_available_vouchers.
 */
public final class DialogFuturesPositionAvailableVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView b;

  private DialogFuturesPositionAvailableVouchersBinding(@NonNull LinearLayout rootView, @NonNull TextView c, @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesPositionAvailableVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesPositionAvailableVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_position_available_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesPositionAvailableVouchersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TextView is looked up before the RecyclerView, so if both are missing the error names
      // the TextView's id.
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new DialogFuturesPositionAvailableVouchersBinding((LinearLayout) rootView, c, b);
    }
    // Reached only through a break, and id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
