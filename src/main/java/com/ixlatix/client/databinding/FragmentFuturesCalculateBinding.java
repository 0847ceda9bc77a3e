/*
 * Binds the views of the futures-calculate layout to typed final fields, so callers can reach each
 * widget without repeated lookups. Both inflate overloads inflate the layout resource and hand its
 * root to bind. bind looks up every required child id in a fixed order, then either passes all of
 * them to the private constructor or throws with the first id it could not find. A finished
 * binding therefore never holds a null view, and none of its fields change after construction.
 * Callers only need a binding from inflate or bind before they read fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.FuturesCalculateResultItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.CalculateEntryPriceView;
import com.ixlatix.mvp.ui.widget.view.CalculateMaxOpenView;
import com.ixlatix.mvp.ui.widget.view.CalculatorFundingRateView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SliderBar;

/**
 * Instances come only from bind, because the constructor is private, and inflate also goes through
 * bind, so every instance has passed the same missing-view check.
 */
public final class FragmentFuturesCalculateBinding implements ViewBinding {
  /**
   * This is the layout root. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child view that bind found under its id. None is null, because
   * bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FontTextView fontTextD;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final FontTextView fontTextG;

  @NonNull
  public final View secondView;

  @NonNull
  public final CalculateEntryPriceView entryPriceView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompatJ;

  /**
   * numberInputK through numberInputO, along with numberInputT, share one type, so the compiler
   * cannot catch two of them being swapped in a constructor call.
   */
  @NonNull
  public final NumberInputView numberInputK;

  @NonNull
  public final NumberInputView numberInputL;

  @NonNull
  public final NumberInputView numberInputM;

  @NonNull
  public final NumberInputView numberInputN;

  @NonNull
  public final NumberInputView numberInputO;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SliderBar sliderBar;

  @NonNull
  public final CalculateMaxOpenView maxOpenView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NumberInputView numberInputT;

  @NonNull
  public final NumberInputView5 numberInputFive;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView fontTextW;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompatX;

  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final FontTextView fontTextZ;

  @NonNull
  public final ObButton obButtonA;

  /**
   * resultItemB, resultItemC and resultItemD share a type too. Only the argument order in bind
   * keeps each one tied to its own id.
   */
  @NonNull
  public final FuturesCalculateResultItem resultItemB;

  @NonNull
  public final FuturesCalculateResultItem resultItemC;

  @NonNull
  public final FuturesCalculateResultItem resultItemD;

  @NonNull
  public final ObButton obButtonE;

  @NonNull
  public final FontTextView fontTextF;

  @NonNull
  public final FontTabLayout fontTabLayout;

  @NonNull
  public final TradeSegmented tradeSegmented;

  @NonNull
  public final FontTextView fontTextI;

  @NonNull
  public final FontTextView fontTextJ;

  @NonNull
  public final FontTextView fontTextK;

  @NonNull
  public final FontTextView fontTextL;

  @NonNull
  public final FontTextView fontTextM;

  @NonNull
  public final FontTextView fontTextN;

  @NonNull
  public final AppCompatImageView appCompatImageO;

  @NonNull
  public final CalculatorFundingRateView fundingRateView;

  private FragmentFuturesCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
      @NonNull FontTextView fontTextD, @NonNull ConstraintLayout constraintLayout,
      @NonNull View firstView, @NonNull FontTextView fontTextG, @NonNull View secondView,
      @NonNull CalculateEntryPriceView entryPriceView,
      @NonNull LinearLayoutCompat linearLayoutCompatJ, @NonNull NumberInputView numberInputK,
      @NonNull NumberInputView numberInputL, @NonNull NumberInputView numberInputM,
      @NonNull NumberInputView numberInputN, @NonNull NumberInputView numberInputO,
      @NonNull AppCompatImageView iconImage, @NonNull SliderBar sliderBar,
      @NonNull CalculateMaxOpenView maxOpenView, @NonNull ImageView imageView,
      @NonNull NumberInputView numberInputT, @NonNull NumberInputView5 numberInputFive,
      @NonNull ObToolbar toolbar, @NonNull FontTextView fontTextW,
      @NonNull LinearLayoutCompat linearLayoutCompatX, @NonNull NumericalTextView numericalText,
      @NonNull FontTextView fontTextZ, @NonNull ObButton obButtonA,
      @NonNull FuturesCalculateResultItem resultItemB,
      @NonNull FuturesCalculateResultItem resultItemC,
      @NonNull FuturesCalculateResultItem resultItemD, @NonNull ObButton obButtonE,
      @NonNull FontTextView fontTextF, @NonNull FontTabLayout fontTabLayout,
      @NonNull TradeSegmented tradeSegmented, @NonNull FontTextView fontTextI,
      @NonNull FontTextView fontTextJ, @NonNull FontTextView fontTextK,
      @NonNull FontTextView fontTextL, @NonNull FontTextView fontTextM,
      @NonNull FontTextView fontTextN, @NonNull AppCompatImageView appCompatImageO,
      @NonNull CalculatorFundingRateView fundingRateView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.fontTextD = fontTextD;
    this.constraintLayout = constraintLayout;
    this.firstView = firstView;
    this.fontTextG = fontTextG;
    this.secondView = secondView;
    this.entryPriceView = entryPriceView;
    this.linearLayoutCompatJ = linearLayoutCompatJ;
    this.numberInputK = numberInputK;
    this.numberInputL = numberInputL;
    this.numberInputM = numberInputM;
    this.numberInputN = numberInputN;
    this.numberInputO = numberInputO;
    this.iconImage = iconImage;
    this.sliderBar = sliderBar;
    this.maxOpenView = maxOpenView;
    this.imageView = imageView;
    this.numberInputT = numberInputT;
    this.numberInputFive = numberInputFive;
    this.toolbar = toolbar;
    this.fontTextW = fontTextW;
    this.linearLayoutCompatX = linearLayoutCompatX;
    this.numericalText = numericalText;
    this.fontTextZ = fontTextZ;
    this.obButtonA = obButtonA;
    this.resultItemB = resultItemB;
    this.resultItemC = resultItemC;
    this.resultItemD = resultItemD;
    this.obButtonE = obButtonE;
    this.fontTextF = fontTextF;
    this.fontTabLayout = fontTabLayout;
    this.tradeSegmented = tradeSegmented;
    this.fontTextI = fontTextI;
    this.fontTextJ = fontTextJ;
    this.fontTextK = fontTextK;
    this.fontTextL = fontTextL;
    this.fontTextM = fontTextM;
    this.fontTextN = fontTextN;
    this.appCompatImageO = appCompatImageO;
    this.fundingRateView = fundingRateView;
  }

  /**
   * Returns the same object that bind was given as its root. The ConstraintLayout return type is
   * narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent at inflation time,
   * the root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentFuturesCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls addView on
   * parent.
   */
  @NonNull
  public static FragmentFuturesCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters for the root, and the add happens below. Inflating with true would return the
    // parent rather than the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_futures_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be the layout's ConstraintLayout
   * root, and each of the 41 child ids below must resolve beneath it.
   */
  @NonNull
  public static FragmentFuturesCalculateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks stop at the first gap, so a tree missing several views reports only the earliest
    // one in this order. For example, if linearLayout and scrollView resolve but fontTextD does
    // not, id still holds R.id.fontTextD when control reaches the throw, and later ids such as
    // first_view are never tried.
    missingId: {
      id = R.id.linearLayout;
      // ViewBindings.findChildViewById searches below the given root and returns null, rather than
      // throwing, when the id is absent, which is what lets each check break out. Assigning its
      // generic result to a typed local inserts a cast, so a view of another class under a valid
      // id throws ClassCastException at that assignment instead of breaking out.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fontTextD;
      FontTextView fontTextD = ViewBindings.findChildViewById(rootView, id);
      if (fontTextD == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Resource ids need not match field names. This lookup uses first_view for the firstView
      // field, and second_view does the same for secondView.
      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fontTextG;
      FontTextView fontTextG = ViewBindings.findChildViewById(rootView, id);
      if (fontTextG == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.entryPriceView;
      CalculateEntryPriceView entryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompatJ;
      LinearLayoutCompat linearLayoutCompatJ = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompatJ == null) {
        break missingId;
      }

      id = R.id.numberInputK;
      NumberInputView numberInputK = ViewBindings.findChildViewById(rootView, id);
      if (numberInputK == null) {
        break missingId;
      }

      id = R.id.numberInputL;
      NumberInputView numberInputL = ViewBindings.findChildViewById(rootView, id);
      if (numberInputL == null) {
        break missingId;
      }

      id = R.id.numberInputM;
      NumberInputView numberInputM = ViewBindings.findChildViewById(rootView, id);
      if (numberInputM == null) {
        break missingId;
      }

      id = R.id.numberInputN;
      NumberInputView numberInputN = ViewBindings.findChildViewById(rootView, id);
      if (numberInputN == null) {
        break missingId;
      }

      id = R.id.numberInputO;
      NumberInputView numberInputO = ViewBindings.findChildViewById(rootView, id);
      if (numberInputO == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sliderBar;
      SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      id = R.id.maxOpenView;
      CalculateMaxOpenView maxOpenView = ViewBindings.findChildViewById(rootView, id);
      if (maxOpenView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numberInputT;
      NumberInputView numberInputT = ViewBindings.findChildViewById(rootView, id);
      if (numberInputT == null) {
        break missingId;
      }

      id = R.id.numberInputFive;
      // This id is looked up as NumberInputView5, not the NumberInputView type of its neighbours,
      // so the widget in the layout must be of that class or the assignment fails with a cast
      // error.
      NumberInputView5 numberInputFive = ViewBindings.findChildViewById(rootView, id);
      if (numberInputFive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fontTextW;
      FontTextView fontTextW = ViewBindings.findChildViewById(rootView, id);
      if (fontTextW == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompatX;
      LinearLayoutCompat linearLayoutCompatX = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompatX == null) {
        break missingId;
      }

      id = R.id.numericalText;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.fontTextZ;
      FontTextView fontTextZ = ViewBindings.findChildViewById(rootView, id);
      if (fontTextZ == null) {
        break missingId;
      }

      id = R.id.obButtonA;
      ObButton obButtonA = ViewBindings.findChildViewById(rootView, id);
      if (obButtonA == null) {
        break missingId;
      }

      id = R.id.resultItemB;
      FuturesCalculateResultItem resultItemB = ViewBindings.findChildViewById(rootView, id);
      if (resultItemB == null) {
        break missingId;
      }

      id = R.id.resultItemC;
      FuturesCalculateResultItem resultItemC = ViewBindings.findChildViewById(rootView, id);
      if (resultItemC == null) {
        break missingId;
      }

      id = R.id.resultItemD;
      FuturesCalculateResultItem resultItemD = ViewBindings.findChildViewById(rootView, id);
      if (resultItemD == null) {
        break missingId;
      }

      id = R.id.obButtonE;
      ObButton obButtonE = ViewBindings.findChildViewById(rootView, id);
      if (obButtonE == null) {
        break missingId;
      }

      id = R.id.fontTextF;
      FontTextView fontTextF = ViewBindings.findChildViewById(rootView, id);
      if (fontTextF == null) {
        break missingId;
      }

      id = R.id.fontTabLayout;
      FontTabLayout fontTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontTabLayout == null) {
        break missingId;
      }

      id = R.id.tradeSegmented;
      TradeSegmented tradeSegmented = ViewBindings.findChildViewById(rootView, id);
      if (tradeSegmented == null) {
        break missingId;
      }

      id = R.id.fontTextI;
      FontTextView fontTextI = ViewBindings.findChildViewById(rootView, id);
      if (fontTextI == null) {
        break missingId;
      }

      id = R.id.fontTextJ;
      FontTextView fontTextJ = ViewBindings.findChildViewById(rootView, id);
      if (fontTextJ == null) {
        break missingId;
      }

      id = R.id.fontTextK;
      FontTextView fontTextK = ViewBindings.findChildViewById(rootView, id);
      if (fontTextK == null) {
        break missingId;
      }

      id = R.id.fontTextL;
      FontTextView fontTextL = ViewBindings.findChildViewById(rootView, id);
      if (fontTextL == null) {
        break missingId;
      }

      id = R.id.fontTextM;
      FontTextView fontTextM = ViewBindings.findChildViewById(rootView, id);
      if (fontTextM == null) {
        break missingId;
      }

      id = R.id.fontTextN;
      FontTextView fontTextN = ViewBindings.findChildViewById(rootView, id);
      if (fontTextN == null) {
        break missingId;
      }

      id = R.id.appCompatImageO;
      AppCompatImageView appCompatImageO = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageO == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means every earlier one was non-null,
      // since each check has its own break.
      id = R.id.fundingRateView;
      CalculatorFundingRateView fundingRateView = ViewBindings.findChildViewById(rootView, id);
      if (fundingRateView == null) {
        break missingId;
      }

      // The rootView cast happens only here, after every lookup has passed, so a root that is not
      // a ConstraintLayout throws ClassCastException rather than the missing-view error. Arguments
      // must follow the constructor's parameter order exactly. Several neighbours share a type, so
      // a swap would still compile and silently bind the wrong widgets.
      return new FragmentFuturesCalculateBinding((ConstraintLayout) rootView, linearLayout,
          scrollView, fontTextD, constraintLayout, firstView, fontTextG, secondView,
          entryPriceView, linearLayoutCompatJ, numberInputK, numberInputL, numberInputM,
          numberInputN, numberInputO, iconImage, sliderBar, maxOpenView, imageView, numberInputT,
          numberInputFive, toolbar, fontTextW, linearLayoutCompatX, numericalText, fontTextZ,
          obButtonA, resultItemB, resultItemC, resultItemD, obButtonE, fontTextF, fontTabLayout,
          tradeSegmented, fontTextI, fontTextJ, fontTextK, fontTextL, fontTextM, fontTextN,
          appCompatImageO, fundingRateView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // In the case traced above, the message is the fixed prefix followed by the resolved name of
    // R.id.fontTextD.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
