/*
 * Holds typed references to the views of the break-even price tips dialog: two radio buttons in a
 * radio group, two numeric text views with their title texts, and one more text view. Either
 * inflate overload inflates the layout and hands the result to bind, or a caller can run bind on a
 * view already inflated from that layout. bind looks up each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. An instance therefore exists
 * only when all eight children were found and the root is a ConstraintLayout.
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

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class DialogBreakEvenPriceTipsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButtonView firstRadioButton;

  @NonNull
  public final RadioButtonView secondRadioButton;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final NumericalTextView firstNumericalText;

  @NonNull
  public final FontTextView firstFontText;

  @NonNull
  public final NumericalTextView secondNumericalText;

  @NonNull
  public final FontTextView secondFontText;

  @NonNull
  public final FontTextView thirdFontText;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private DialogBreakEvenPriceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButtonView firstRadioButton, @NonNull RadioButtonView secondRadioButton,
      @NonNull RadioGroupView radioGroup, @NonNull NumericalTextView firstNumericalText,
      @NonNull FontTextView firstFontText, @NonNull NumericalTextView secondNumericalText,
      @NonNull FontTextView secondFontText, @NonNull FontTextView thirdFontText) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstNumericalText = firstNumericalText;
    this.firstFontText = firstFontText;
    this.secondNumericalText = secondNumericalText;
    this.secondFontText = secondFontText;
    this.thirdFontText = thirdFontText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakEvenPriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakEvenPriceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while attachToRoot stays
    // false so the call returns the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_break_even_price_tips, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakEvenPriceTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with id still set to the
    // missing view's ID, and the error message uses it.
    int id;
    // Any break leaves this labeled block, skips construction and falls through to the throw; only
    // a pass where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.rb_maker;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID; a view found with a different class fails the assignment with
      // ClassCastException.
      RadioButtonView firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_taker;
      RadioButtonView secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_fee_calculate_select;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      NumericalTextView firstNumericalText = ViewBindings.findChildViewById(rootView, id);
      if (firstNumericalText == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_title;
      FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
      if (firstFontText == null) {
        break missingId;
      }

      id = R.id.tv_balance_price;
      NumericalTextView secondNumericalText = ViewBindings.findChildViewById(rootView, id);
      if (secondNumericalText == null) {
        break missingId;
      }

      id = R.id.tv_balance_price_title;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      // This lookup uses a literal integer ID instead of an R.id field, but a miss still goes
      // through the same error path.
      id = 2131431289;
      FontTextView thirdFontText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFontText == null) {
        break missingId;
      }

      return new DialogBreakEvenPriceTipsBinding((ConstraintLayout) rootView, firstRadioButton,
          secondRadioButton, radioGroup, firstNumericalText, firstFontText, secondNumericalText,
          secondFontText, thirdFontText);
    }
    // Example: if rb_maker is found but rb_taker is not, id still holds R.id.rb_taker, so the
    // message ends with that entry's full resource name in package:id/rb_taker form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
