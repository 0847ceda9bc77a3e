/*
 * Binds the recharge network selection bottom dialog layout to its title text and list. inflate
 * builds the tree and passes the root to bind. bind looks up both children and returns a binding,
 * or throws a NullPointerException naming the missing one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogBottomRechargeNetworkSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBottomRechargeNetworkSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout at the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogBottomRechargeNetworkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRechargeNetworkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, and attaches
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_bottom_recharge_network_select, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRechargeNetworkSelectBinding bind(@NonNull View rootView) {
    // Each missing child keeps its id and breaks out to the error below.
    int id;
    // title is checked before recyclerView, so if both are missing the error names title.
    missingId: {
      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogBottomRechargeNetworkSelectBinding((LinearLayout) rootView, title,
          recyclerView);
    }
    // id holds whichever lookup failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
