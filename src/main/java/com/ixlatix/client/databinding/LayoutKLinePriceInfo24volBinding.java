/*
 * Binds the views of a price-info layout whose root is a ConstraintLayout to typed fields, so
 * callers reach its eleven children without looking them up themselves. Both inflate overloads
 * build the view tree and end in bind, and a caller holding an already-inflated tree can call bind
 * directly. bind resolves every child by id in a fixed order and returns a binding only when all
 * of them are found; otherwise it throws on the first absent one. The constructor is private and
 * only bind calls it, so a returned binding never holds a null field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class LayoutKLinePriceInfo24volBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; the public fields below are all
   * descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final AppCompatTextView value6;

  @NonNull
  public final AppCompatTextView value7;

  @NonNull
  public final AppCompatTextView value8;

  private LayoutKLinePriceInfo24volBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierEnd, @NonNull Guideline guideline,
      @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4,
      @NonNull AppCompatTextView value5, @NonNull AppCompatTextView value6,
      @NonNull AppCompatTextView value7, @NonNull AppCompatTextView value8) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.guideline = guideline;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLinePriceInfo24volBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent, so
    // the caller must add it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLinePriceInfo24volBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build the root's layout
    // params from parent. It also makes it return the layout's own root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.layout_k_line_price_info_24vol, parent, false);
    // When attachToParent is true a non-null parent is required, since the add is done on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLinePriceInfo24volBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. A view of the wrong type surfaces as a ClassCastException here, not as the
      // missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427510;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = 2131428458;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      AppCompatTextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.tv_amt_value;
      AppCompatTextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = 2131431030;
      AppCompatTextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = 2131431033;
      AppCompatTextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = 2131431147;
      AppCompatTextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = 2131431148;
      AppCompatTextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      AppCompatTextView value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.tv_vol_value;
      AppCompatTextView value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException after all lookups have succeeded.
      return new LayoutKLinePriceInfo24volBinding((ConstraintLayout) rootView, barrier, barrierEnd,
          guideline, value1, value2, value3, value4, value5, value6, value7, value8);
    }
    // Turns the id of the failed lookup into its resource name for the message. For example, if
    // the guideline is absent, id still holds the guideline's id and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
