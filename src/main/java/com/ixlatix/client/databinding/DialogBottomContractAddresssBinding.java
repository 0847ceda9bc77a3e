/*
 * Binds the dialog_bottom_contract_addresss layout: a LinearLayout root with a loading view, an
 * address list and an empty-state text. inflate builds the layout and calls bind, and bind
 * requires all three children. It throws if any of them is missing, so the returned instance never
 * holds a null field.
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
import com.ixlatix.uicomponents.widget.LoadingAnimView;

/**
 * Instances come only from bind, through inflate or a direct call.
 */
public final class DialogBottomContractAddresssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingAnimView loadingView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final FontTextView emptyText;

  private DialogBottomContractAddresssBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingAnimView loadingView, @NonNull RecyclerView addressList,
      @NonNull FontTextView emptyText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.addressList = addressList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomContractAddresssBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomContractAddresssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // needs. When a parent is given, it still sets the layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_contract_addresss, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomContractAddresssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the ID being searched for, so a break
      // leaves the missing view's ID in place for the message.
      id = R.id.loadingView;
      LoadingAnimView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another type throws ClassCastException.
      return new DialogBottomContractAddresssBinding((LinearLayout) rootView, loadingView,
          addressList, emptyText);
    }
    // Only reached by a break; the resource name, such as package:id/emptyText, makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
