/*
 * Binds the view_simple_list_pop_window layout, a LinearLayout root with a RecyclerView. inflate
 * builds the tree and calls bind. bind does not look up llContainer: it takes the root itself, so
 * llContainer and getRoot return the same object. Only rv_common_popup_list is searched for, and
 * its absence makes bind throw a NullPointerException naming that ID.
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

public final class ViewSimpleListPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvCommonPopupList;

  private ViewSimpleListPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvCommonPopupList) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvCommonPopupList = rvCommonPopupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleListPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as LayoutParams, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleListPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps adding under caller control; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_simple_list_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleListPopWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view carries the container's ID, so it is cast rather than searched for; a
      // non-LinearLayout root throws ClassCastException here, before any lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      // This is the only lookup, so a failure can only ever report rv_common_popup_list.
      id = R.id.rv_common_popup_list;
      RecyclerView rvCommonPopupList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonPopupList == null) {
        break missingId;
      }

      return new ViewSimpleListPopWindowBinding((LinearLayout) rootView, llContainer,
          rvCommonPopupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
