/*
 * Gives typed access to the view_kline_order_book layout. It looks up the same seven child ids, in
 * the same order, as ViewKlineFuturesOrderBookBinding: a DepthChartView followed by six text
 * views. Its only inflate form needs a parent. The layout is inflated into that parent, and bind
 * runs on the parent itself, so getRoot returns the caller's container. Any view that already
 * holds all seven ids can also be passed straight to bind.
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

public final class ViewKlineOrderBookBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created here, which is why it is kept as
   * a plain View.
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

  private ViewKlineOrderBookBinding(@NonNull View rootView, @NonNull DepthChartView depthChart,
      @NonNull FontTextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull FontTextView fourthText, @NonNull FontTextView fifthText,
      @NonNull TextView sixthText) {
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
  public static ViewKlineOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter annotation does not stop a null at run time; this check makes a null parent
    // fail at once, naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root with no attach flag makes the inflater attach the layout's views to
    // parent itself, so bind can find the children under parent.
    inflater.inflate(R.layout.view_kline_order_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKlineOrderBookBinding bind(@NonNull View rootView) {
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

      // No cast is made on the root, so the kind of container the caller passed does not matter
      // here.
      return new ViewKlineOrderBookBinding(rootView, depthChart, firstText, secondText, thirdText,
          fourthText, fifthText, sixthText);
    }
    // The first absent child stops the search. For example, if the depth chart is present but the
    // gear selector is missing, the message names tv_gear_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
