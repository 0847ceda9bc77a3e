/*
 * Binds the close-all-positions dialog layout, a LinearLayout root holding three text views and a
 * RecyclerView for per-pair rows. inflate inflates that layout and passes it to bind. bind checks
 * each child in a fixed order and throws a NullPointerException with the first missing ID's
 * resource name. Callers fill the text views and give the RecyclerView an adapter; no such code
 * appears here.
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

public final class DialogCloseAllPositionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the neighbouring dialog bindings;
   * getRoot returns this exact type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView firstFontText;

  @NonNull
  public final FontTextView secondFontText;

  @NonNull
  public final FontTextView thirdFontText;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCloseAllPositionBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView firstFontText, @NonNull FontTextView secondFontText,
      @NonNull FontTextView thirdFontText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstFontText = firstFontText;
    this.secondFontText = secondFontText;
    this.thirdFontText = thirdFontText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAllPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAllPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_close_all_position, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAllPositionBinding bind(@NonNull View rootView) {
    // Holds each ID before its lookup, so when a break happens it names the view that was not
    // found.
    int id;
    missingId: {
      // These three text views use consecutive literal integer IDs, checked in ascending order, so
      // when several are missing the smallest ID is the one reported.
      id = 2131428333;
      FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
      if (firstFontText == null) {
        break missingId;
      }

      id = 2131428337;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      id = 2131428338;
      FontTextView thirdFontText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFontText == null) {
        break missingId;
      }

      // The RecyclerView is checked last; a layout missing only this view still fails after the
      // three text views were found.
      id = R.id.recyclerview_trade_pair_pnl;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and a layout with a different root type throws
      // ClassCastException here.
      return new DialogCloseAllPositionBinding((LinearLayout) rootView, firstFontText,
          secondFontText, thirdFontText, recyclerView);
    }
    // Only reached through a break, so id is always a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
