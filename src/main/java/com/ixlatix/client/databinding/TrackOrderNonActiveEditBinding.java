/*
 * Binds an order-edit form whose layout is inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding's root. inflate requires a non-null parent, adds the
 * layout's views to it, and then binds the parent. bind looks up eleven children of several widget
 * types in a fixed order. Unlike the other bindings, no cast is applied to the root, which is kept
 * as a plain View.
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

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SpinnerView;

public final class TrackOrderNonActiveEditBinding implements ViewBinding {
  /**
   * rootView is whatever view bind received. After inflate it is the parent passed in, so getRoot
   * returns the caller's own container rather than a view this layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ObButton submitButton;

  @NonNull
  public final SpinnerView firstSpinner;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final NumberInputView numberInput;

  @NonNull
  public final NumberInputView4V2 firstNumberInput;

  @NonNull
  public final NumberInputView4V2 secondNumberInput;

  @NonNull
  public final SpinnerView secondSpinner;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  private TrackOrderNonActiveEditBinding(@NonNull View rootView, @NonNull ObButton submitButton,
      @NonNull SpinnerView firstSpinner, @NonNull CheckBoxView checkBox,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull NumberInputView numberInput, @NonNull NumberInputView4V2 firstNumberInput,
      @NonNull NumberInputView4V2 secondNumberInput, @NonNull SpinnerView secondSpinner,
      @NonNull FontTextView firstLabel, @NonNull FontTextView secondLabel) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstSpinner = firstSpinner;
    this.checkBox = checkBox;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.numberInput = numberInput;
    this.firstNumberInput = firstNumberInput;
    this.secondNumberInput = secondNumberInput;
    this.secondSpinner = secondSpinner;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument or detached overload: the layout's views are always attached to an
   * existing parent, so each call adds another copy of them to that parent.
   */
  @NonNull
  public static TrackOrderNonActiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is given parent
    // directly rather than a new root.
    inflater.inflate(R.layout.track_order_non_active_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackOrderNonActiveEditBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // Each id, numeric or from R.id, is set before its lookup. If the checkbox is the first
      // missing child, the block is left with id holding the checkbox id, and the two earlier
      // lookups are discarded.
      id = 2131427619;
      ObButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131427707;
      SpinnerView firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = 2131427732;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131427772;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131427773;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // numberInput is a NumberInputView, a different class from the two NumberInputView4V2 fields
      // that follow. The assignment casts the found view, so a widget of the wrong class here
      // throws ClassCastException.
      id = 2131428597;
      NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.number_input_active_price;
      NumberInputView4V2 firstNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberInput == null) {
        break missingId;
      }

      id = R.id.number_input_back_value;
      NumberInputView4V2 secondNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberInput == null) {
        break missingId;
      }

      id = R.id.select_track_price_type;
      SpinnerView secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.tv_callback_rate_title;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price_title;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // rootView is passed on uncast, so bind accepts any view type as root, as long as all eleven
      // children lie below it.
      return new TrackOrderNonActiveEditBinding(rootView, submitButton, firstSpinner, checkBox,
          firstRadio, secondRadio, numberInput, firstNumberInput, secondNumberInput, secondSpinner,
          firstLabel, secondLabel);
    }
    // Reached only by a break, so id names the child that was not found; getResourceName throws
    // Resources.NotFoundException instead if that id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
