/*
 * Binds a layout whose root is a ConstraintLayout holding a slider, a drop image, a symbol type
 * text, a number input, a tab layout and two leverage texts. inflate creates the layout detached
 * from any parent, attaches it afterwards only on request, and passes the new root to bind. bind
 * finds the seven children by id in declaration order and fails on the first one missing. The root
 * is cast only after all seven are found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

public final class ViewAdvanceLeverageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderBar slider;

  @NonNull
  public final AppCompatImageView svgImvDrop;

  @NonNull
  public final FontTextView symbolTypeTxt;

  @NonNull
  public final NumberInputView5 tab1Input;

  @NonNull
  public final FontTabLayout tabs;

  @NonNull
  public final FontTextView txtLeverage;

  @NonNull
  public final FontTextView txtLeverageTier;

  private ViewAdvanceLeverageTopBinding(@NonNull ConstraintLayout rootView, @NonNull SliderBar slider,
      @NonNull AppCompatImageView svgImvDrop, @NonNull FontTextView symbolTypeTxt,
      @NonNull NumberInputView5 tab1Input, @NonNull FontTabLayout tabs,
      @NonNull FontTextView txtLeverage, @NonNull FontTextView txtLeverageTier) {
    this.rootView = rootView;
    this.slider = slider;
    this.svgImvDrop = svgImvDrop;
    this.symbolTypeTxt = symbolTypeTxt;
    this.tab1Input = tab1Input;
    this.tabs = tabs;
    this.txtLeverage = txtLeverage;
    this.txtLeverageTier = txtLeverageTier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvanceLeverageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvanceLeverageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving the root detached. attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.view_advance_leverage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvanceLeverageTopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below. For example, if tabs is missing, id stays
    // R.id.tabs and the message names tabs, even when txt_leverage is missing too.
    missingId: {
      id = R.id.slider;
      SliderBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.svg_imv_drop;
      AppCompatImageView svgImvDrop = ViewBindings.findChildViewById(rootView, id);
      if (svgImvDrop == null) {
        break missingId;
      }

      id = R.id.symbolTypeTxt;
      FontTextView symbolTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (symbolTypeTxt == null) {
        break missingId;
      }

      id = R.id.tab1_input;
      NumberInputView5 tab1Input = ViewBindings.findChildViewById(rootView, id);
      if (tab1Input == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_leverage;
      FontTextView txtLeverage = ViewBindings.findChildViewById(rootView, id);
      if (txtLeverage == null) {
        break missingId;
      }

      id = R.id.txt_leverage_tier;
      FontTextView txtLeverageTier = ViewBindings.findChildViewById(rootView, id);
      if (txtLeverageTier == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ViewAdvanceLeverageTopBinding((ConstraintLayout) rootView, slider, svgImvDrop,
          symbolTypeTxt, tab1Input, tabs, txtLeverage, txtLeverageTier);
    }
    // getResourceName turns the last id tried into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
