/*
 * Binds one legend entry layout, a text label plus a colour swatch view, to typed fields. Either
 * inflate overload creates the view tree and hands it to bind. bind looks up both children by id
 * and builds the immutable holder. A missing child makes bind throw instead of returning a partial
 * binding.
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

public final class LayoutTradingDataLegendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView legendText;

  @NonNull
  public final View legendColor;

  private LayoutTradingDataLegendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView legendText, @NonNull View legendColor) {
    this.rootView = rootView;
    this.legendText = legendText;
    this.legendColor = legendColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingDataLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradingDataLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // from parent without adding it. Attachment happens separately below, so parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_trading_data_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradingDataLegendItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, it still holds the id that
      // failed; for example, if the text view is found but the dot is not, the message names the
      // dot's resource.
      id = 2131431121;
      FontTextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      id = R.id.view_legend_dot;
      View legendColor = ViewBindings.findChildViewById(rootView, id);
      if (legendColor == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when both children exist.
      return new LayoutTradingDataLegendItemBinding((ConstraintLayout) rootView, legendText,
          legendColor);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
