/*
 * Binds the view_simple_leverage_top layout, a ConstraintLayout containing a slider, a numeric
 * input and three text views. inflate creates the tree and forwards it to bind, which looks up the
 * five children by ID and stores them in final fields next to the root. Callers reach the slider
 * and input through these fields and the root through getRoot. A missing child aborts bind with a
 * NullPointerException naming the first ID that was not found.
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
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

public final class ViewSimpleLeverageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by sb_leverage; typed as SliderBar, so the view under that ID must be that class or a
   * subclass.
   */
  @NonNull
  public final SliderBar sbLeverage;

  @NonNull
  public final FontTextView tvCurLeverage;

  /**
   * Although named like a text view, this field is typed NumberInputView5 and is found by
   * tv_leverage_input.
   */
  @NonNull
  public final NumberInputView5 tvLeverageInput;

  @NonNull
  public final FontTextView tvLeftText;

  @NonNull
  public final FontTextView tvRightText;

  private ViewSimpleLeverageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderBar sbLeverage, @NonNull FontTextView tvCurLeverage,
      @NonNull NumberInputView5 tvLeverageInput, @NonNull FontTextView tvLeftText,
      @NonNull FontTextView tvRightText) {
    this.rootView = rootView;
    this.sbLeverage = sbLeverage;
    this.tvCurLeverage = tvCurLeverage;
    this.tvLeverageInput = tvLeverageInput;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleLeverageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the returned root is standalone and carries no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleLeverageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the view is added below when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.view_simple_leverage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleLeverageTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run sb_leverage, tv_cur_leverage, tv_leverage_input, tv_left_text, tv_right_text;
    // because id is overwritten before each one, a missing tv_left_text is reported even if
    // tv_right_text is also absent.
    missingId: {
      id = R.id.sb_leverage;
      SliderBar sbLeverage = ViewBindings.findChildViewById(rootView, id);
      if (sbLeverage == null) {
        break missingId;
      }

      id = R.id.tv_cur_leverage;
      FontTextView tvCurLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverage_input;
      NumberInputView5 tvLeverageInput = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageInput == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      FontTextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      FontTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast then requires a
      // ConstraintLayout root.
      return new ViewSimpleLeverageTopBinding((ConstraintLayout) rootView, sbLeverage, tvCurLeverage,
          tvLeverageInput, tvLeftText, tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
