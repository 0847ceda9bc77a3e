/*
 * Wraps the order-edit confirmation dialog layout, which has a ConstraintLayout root and
 * twenty-two required children. Among them are six Barriers, a Guideline and a Space, which shape
 * the constraint layout, as well as a check box and thirteen text views. Inflate produces the
 * tree, and bind checks each child in declaration order. Bind keeps every child it finds in a
 * final public field. The first absent child aborts bind with a NullPointerException that names
 * its resource, so callers either get a complete binding or none.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

/**
 * Instances exist only through bind; fields are assigned once in the constructor and cannot be
 * replaced.
 */
public final class DialogSpotOrderEditConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers, the Guideline and the Space are exposed like the text views, so callers can change
   * their visibility or constraints directly.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final Barrier middleBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  @NonNull
  public final FontTextView text7;

  @NonNull
  public final FontTextView text8;

  @NonNull
  public final FontTextView text9;

  @NonNull
  public final FontTextView text10;

  @NonNull
  public final FontTextView text11;

  @NonNull
  public final FontTextView text12;

  @NonNull
  public final FontTextView text13;

  @NonNull
  public final Guideline guideline;

  /**
   * The parameter order matches the order in which bind finds the views, and the call at the end
   * of bind depends on that order.
   */
  private DialogSpotOrderEditConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier topBarrier, @NonNull CheckBoxView checkBox, @NonNull Barrier middleBarrier,
      @NonNull Barrier bottomBarrier, @NonNull Space spacer, @NonNull Barrier startBarrier,
      @NonNull Barrier endBarrier, @NonNull Barrier labelBarrier, @NonNull FontTextView text1,
      @NonNull FontTextView text2, @NonNull FontTextView text3, @NonNull FontTextView text4,
      @NonNull FontTextView text5, @NonNull FontTextView text6, @NonNull FontTextView text7,
      @NonNull FontTextView text8, @NonNull FontTextView text9, @NonNull FontTextView text10,
      @NonNull FontTextView text11, @NonNull FontTextView text12, @NonNull FontTextView text13,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.checkBox = checkBox;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.spacer = spacer;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.labelBarrier = labelBarrier;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotOrderEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotOrderEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached afterwards by addView,
    // which appends it to the parent.
    View root = inflater.inflate(R.layout.dialog_spot_order_edit_confirm, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotOrderEditConfirmBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Twenty-two lookups share one id variable; each overwrites it before searching, so a break
    // leaves it on the child that was missing.
    missingId: {
      id = 2131427450;
      // The generic lookup casts to the target type, so a view with this id but of another class
      // throws ClassCastException instead of failing as missing.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = 2131427760;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428157;
      Barrier middleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (middleBarrier == null) {
        break missingId;
      }

      id = 2131429016;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // The Space is looked up like any other child, so removing it from the layout makes bind
      // fail even though it only reserves room.
      id = R.id.middle_space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.symbol_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.total_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_est_title;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_est_value;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The first thirteen checks must all pass before any text view is searched, so a missing
      // barrier is reported before any missing text view.
      id = 2131431106;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131431111;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131431112;
      FontTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131431333;
      FontTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131431336;
      FontTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tv_symbol_title;
      FontTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_symbol_value;
      FontTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      FontTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      FontTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      // The guideline is checked last; if it alone is absent, every other view has already been
      // found, yet no binding is returned.
      id = R.id.vertical_guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new DialogSpotOrderEditConfirmBinding((ConstraintLayout) rootView, topBarrier, checkBox,
          middleBarrier, bottomBarrier, spacer, startBarrier, endBarrier, labelBarrier, text1,
          text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13,
          guideline);
    }
    // getResourceName gives the package-qualified name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
