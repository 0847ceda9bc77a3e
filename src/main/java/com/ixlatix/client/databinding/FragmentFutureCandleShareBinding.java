/*
 * Holds typed references to the views of the fragment_future_candle_share layout so callers reach
 * them without repeated lookups. inflate adds the layout straight into a caller-supplied parent
 * and then hands that parent to bind. bind finds seventeen required children by id in a fixed
 * order and builds an instance only if every one is present; otherwise it throws, naming the first
 * id not found. Every reference is set once in the private constructor and never reassigned.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.share.FutureShareCandleChartView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentFutureCandleShareBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate this is the caller's parent, not a view created from
   * the layout, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NumericalTextView numericalTextView1;

  @NonNull
  public final FontTextView fontTextView1;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final NumericalTextView numericalTextView2;

  @NonNull
  public final FontTextView fontTextView3;

  @NonNull
  public final NumericalTextView numericalTextView3;

  @NonNull
  public final FontTextView fontTextView4;

  @NonNull
  public final FutureShareCandleChartView candleChartView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here; each
   * one is simply stored in its matching final field.
   */
  private FragmentFutureCandleShareBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull NumericalTextView numericalTextView1,
      @NonNull FontTextView fontTextView1, @NonNull FontTextView fontTextView2,
      @NonNull NumericalTextView numericalTextView2, @NonNull FontTextView fontTextView3,
      @NonNull NumericalTextView numericalTextView3, @NonNull FontTextView fontTextView4,
      @NonNull FutureShareCandleChartView candleChartView, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.numericalTextView1 = numericalTextView1;
    this.fontTextView1 = fontTextView1;
    this.fontTextView2 = fontTextView2;
    this.numericalTextView2 = numericalTextView2;
    this.fontTextView3 = fontTextView3;
    this.numericalTextView3 = numericalTextView3;
    this.fontTextView4 = fontTextView4;
    this.candleChartView = candleChartView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Satisfies ViewBinding by returning whatever view bind searched under, so after inflate it is
   * the parent the layout was inflated into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory: the explicit check throws a NullPointerException with message
   * "parent" even where the annotation is not enforced, because the layout is added directly to it
   * and there is no separate root to return.
   */
  @NonNull
  public static FragmentFutureCandleShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is ignored.
    // Lookups then run on parent, so children it already had are searched as well.
    inflater.inflate(R.layout.fragment_future_candle_share, parent);
    return bind(parent);
  }

  /**
   * Precondition: rootView must contain every required child. Each lookup result is cast to its
   * declared type on assignment, so a view with the right id but a different class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentFutureCandleShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The first six lookups use literal ids and the rest use R.id constants. Both go through the
      // same search, so a literal only matches if it equals the id of a view in this hierarchy.
      id = 2131428462;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428741;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429043;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131429044;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131429045;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131429046;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_candle_pnl;
      NumericalTextView numericalTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_candle_side;
      FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_candle_symbol;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_price;
      NumericalTextView numericalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_price_label;
      FontTextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_exit_price;
      NumericalTextView numericalTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_exit_price_label;
      FontTextView fontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView4 == null) {
        break missingId;
      }

      id = R.id.view_candle_chart;
      FutureShareCandleChartView candleChartView = ViewBindings.findChildViewById(rootView, id);
      if (candleChartView == null) {
        break missingId;
      }

      id = R.id.view_candle_pnl_divider;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_candle_price_divider;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_candle_symbol_divider;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The argument order must match the
      // constructor's parameter order exactly, since neighbouring parameters often share a type
      // and a swap would still compile.
      return new FragmentFutureCandleShareBinding(rootView, guideline, imageView, constraintLayout,
          linearLayout1, linearLayout2, linearLayout3, numericalTextView1, fontTextView1,
          fontTextView2, numericalTextView2, fontTextView3, numericalTextView3, fontTextView4,
          candleChartView, view1, view2, view3);
    }
    // id still holds the value that was being checked when the break happened, so the message
    // names exactly the first absent view. For example, if the chart is absent, the message
    // carries the resource name for view_candle_chart, and the three dividers after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
