/*
 * Binds the layout_futures_trailing_take_profit layout, whose views are inflated directly into a
 * parent the caller supplies rather than under a root of their own. The only inflate overload
 * inflates into that parent and then runs bind on the parent, so getRoot returns the caller's
 * container. bind resolves fourteen child views, among them three number inputs, three radio
 * buttons and a slider, in a fixed order. It throws naming the first missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

public final class LayoutFuturesTrailingTakeProfitBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. Through inflate that is the caller's parent, not a view
   * created by the layout, so it can also contain other children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final UnderlineCheckBoxView underlineCheckBox;

  @NonNull
  public final NumberInputView firstNumberInput;

  @NonNull
  public final NumberInputView secondNumberInput;

  @NonNull
  public final NumberInputView thirdNumberInput;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final SliderBar sliderBar;

  @NonNull
  public final FontTextView firstLabelText;

  @NonNull
  public final FontTextView secondLabelText;

  @NonNull
  public final FontTextView thirdLabelText;

  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final FontTextView fourthLabelText;

  @NonNull
  public final FontTextView fifthLabelText;

  /**
   * The parameter order matches both the lookup order in bind and the field order above, so the
   * constructor call at the end of bind lines up one to one.
   */
  private LayoutFuturesTrailingTakeProfitBinding(@NonNull View rootView,
      @NonNull UnderlineCheckBoxView underlineCheckBox,
      @NonNull NumberInputView firstNumberInput, @NonNull NumberInputView secondNumberInput,
      @NonNull NumberInputView thirdNumberInput, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton,
      @NonNull SliderBar sliderBar, @NonNull FontTextView firstLabelText,
      @NonNull FontTextView secondLabelText, @NonNull FontTextView thirdLabelText,
      @NonNull NumericalTextView numericalText, @NonNull FontTextView fourthLabelText,
      @NonNull FontTextView fifthLabelText) {
    this.rootView = rootView;
    this.underlineCheckBox = underlineCheckBox;
    this.firstNumberInput = firstNumberInput;
    this.secondNumberInput = secondNumberInput;
    this.thirdNumberInput = thirdNumberInput;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.sliderBar = sliderBar;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.numericalText = numericalText;
    this.fourthLabelText = fourthLabelText;
    this.fifthLabelText = fifthLabelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to land in;
   * a null parent throws before any inflation.
   */
  @NonNull
  public static LayoutFuturesTrailingTakeProfitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value, which is
    // parent itself, is dropped because bind is called on parent directly.
    inflater.inflate(R.layout.layout_futures_trailing_take_profit, parent);
    // Because binding starts at parent, the IDs are searched among all of parent's children,
    // including any the caller added earlier.
    return bind(parent);
  }

  @NonNull
  public static LayoutFuturesTrailingTakeProfitBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID being checked. For example, a failure at slider_bar skips
    // the six text lookups after it and reports slider_bar.
    missingId: {
      id = R.id.underline_check_box;
      UnderlineCheckBoxView underlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (underlineCheckBox == null) {
        break missingId;
      }

      id = R.id.first_number_input;
      NumberInputView firstNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberInput == null) {
        break missingId;
      }

      id = R.id.second_number_input;
      NumberInputView secondNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberInput == null) {
        break missingId;
      }

      id = R.id.third_number_input;
      NumberInputView thirdNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberInput == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.third_radio_button;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.slider_bar;
      SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      id = R.id.first_label_text;
      FontTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      FontTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.third_label_text;
      FontTextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.numerical_text;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.fourth_label_text;
      FontTextView fourthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelText == null) {
        break missingId;
      }

      id = R.id.fifth_label_text;
      FontTextView fifthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabelText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here.
      return new LayoutFuturesTrailingTakeProfitBinding(rootView, underlineCheckBox,
          firstNumberInput, secondNumberInput, thirdNumberInput, firstRadioButton,
          secondRadioButton, thirdRadioButton, sliderBar, firstLabelText, secondLabelText,
          thirdLabelText, numericalText, fourthLabelText, fifthLabelText);
    }
    // Resolves the int ID to its resource name so the exception text identifies the missing view;
    // getResourceName itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
