/*
 * Keeps references to the four child views of the item_home_market_trends layout, a LineChart and
 * three text views, plus its ConstraintLayout root. Both inflate methods route into bind, which
 * finds each child by ID in order and throws a NullPointerException naming the first missing one,
 * so every field of a returned instance is non-null.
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

import com.github.mikephil.charting.charts.LineChart;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemHomeMarketTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final NumericalTextView valueText;

  private ItemHomeMarketTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull NumericalTextView valueText) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides attaching below, and
    // when it is true parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_market_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMarketTrendsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the view that was
    // absent.
    missingId: {
      id = R.id.line_chart;
      // A child found under line_chart that is not a LineChart fails with ClassCastException
      // rather than the missing-ID exception.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_category;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431214;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431354;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemHomeMarketTrendsBinding((ConstraintLayout) rootView, lineChart, titleText,
          subtitleText, valueText);
    }
    // Example: if only tv_category is missing, the break happens at the second lookup and this
    // message ends with tv_category's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
