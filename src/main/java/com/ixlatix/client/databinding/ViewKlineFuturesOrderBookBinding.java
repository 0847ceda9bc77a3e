/*
 * Gives typed access to the view_kline_futures_order_book layout: a DepthChartView and six text
 * views, three of them FontTextView and three plain TextView. Unlike the bindings that create a
 * detached root, its only inflate form takes a required parent. The layout's views are inflated
 * straight into that parent, and bind then works on the parent. As a result getRoot returns the
 * caller's ViewGroup, not a newly created view. bind checks the seven children in a fixed order
 * and stops at the first one that is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jalvitra.klinechart.DepthChartView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewKlineFuturesOrderBookBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the parent the caller passed in, so it is
   * typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DepthChartView depthChart;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  @NonNull
  public final TextView sixthText;

  private ViewKlineFuturesOrderBookBinding(@NonNull View rootView,
      @NonNull DepthChartView depthChart, @NonNull FontTextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull FontTextView fourthText,
      @NonNull FontTextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.depthChart = depthChart;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKlineFuturesOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check makes a null parent fail at once with the name
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent
    // itself. No addView is needed, and parent is the view handed to bind.
    inflater.inflate(R.layout.view_kline_futures_order_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKlineFuturesOrderBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131428012;
      DepthChartView depthChart = ViewBindings.findChildViewById(rootView, id);
      if (depthChart == null) {
        break missingId;
      }

      id = R.id.tv_buy_quantity_title;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_gear_selector;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431333;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131431450;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131431451;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // No cast is made because the root is kept as View; any container that holds all seven ids
      // can be bound.
      return new ViewKlineFuturesOrderBookBinding(rootView, depthChart, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText);
    }
    // Because the lookups run in order, a missing depth chart is reported even if the text views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
