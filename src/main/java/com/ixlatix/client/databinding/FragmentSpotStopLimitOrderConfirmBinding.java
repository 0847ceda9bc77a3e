/*
 * Binds the views of the fragment_spot_stop_limit_order_confirm layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the layout detached, optionally attach it, and
 * then call bind. bind resolves twenty-four required children: seven Barriers, a CheckBoxView, a
 * Group, fourteen FontTextViews and a Guideline. Lookups run in a fixed sequence and stop at the
 * first missing id, which is reported by resource name in a NullPointerException. Only when all
 * succeed is the root cast and the immutable binding built.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class FragmentSpotStopLimitOrderConfirmBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout rather than View so getRoot can return the concrete type; the cast in
   * bind is the only place this is established.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Group group;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final Barrier fourthBarrier;

  @NonNull
  public final Barrier fifthBarrier;

  @NonNull
  public final Barrier sixthBarrier;

  @NonNull
  public final Barrier seventhBarrier;

  @NonNull
  public final FontTextView fontLabel1;

  @NonNull
  public final FontTextView fontLabel2;

  @NonNull
  public final FontTextView fontLabel3;

  @NonNull
  public final FontTextView fontLabel4;

  @NonNull
  public final FontTextView fontLabel5;

  @NonNull
  public final FontTextView fontLabel6;

  @NonNull
  public final FontTextView fontLabel7;

  @NonNull
  public final FontTextView fontLabel8;

  @NonNull
  public final FontTextView fontLabel9;

  @NonNull
  public final FontTextView fontLabel10;

  @NonNull
  public final FontTextView fontLabel11;

  @NonNull
  public final FontTextView fontLabel12;

  @NonNull
  public final FontTextView fontLabel13;

  @NonNull
  public final FontTextView fontLabel14;

  @NonNull
  public final Guideline guideline;

  /**
   * Twenty-five parameters, many of the same type, in bind's lookup order. Adjacent arguments of
   * the same type can be swapped without a compile error, so the order here, in the field
   * assignments and in bind's final call must be changed together.
   */
  private FragmentSpotStopLimitOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier firstBarrier, @NonNull CheckBoxView checkBox, @NonNull Barrier secondBarrier,
      @NonNull Group group, @NonNull Barrier thirdBarrier, @NonNull Barrier fourthBarrier,
      @NonNull Barrier fifthBarrier, @NonNull Barrier sixthBarrier, @NonNull Barrier seventhBarrier,
      @NonNull FontTextView fontLabel1, @NonNull FontTextView fontLabel2,
      @NonNull FontTextView fontLabel3, @NonNull FontTextView fontLabel4,
      @NonNull FontTextView fontLabel5, @NonNull FontTextView fontLabel6,
      @NonNull FontTextView fontLabel7, @NonNull FontTextView fontLabel8,
      @NonNull FontTextView fontLabel9, @NonNull FontTextView fontLabel10,
      @NonNull FontTextView fontLabel11, @NonNull FontTextView fontLabel12,
      @NonNull FontTextView fontLabel13, @NonNull FontTextView fontLabel14,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.checkBox = checkBox;
    this.secondBarrier = secondBarrier;
    this.group = group;
    this.thirdBarrier = thirdBarrier;
    this.fourthBarrier = fourthBarrier;
    this.fifthBarrier = fifthBarrier;
    this.sixthBarrier = sixthBarrier;
    this.seventhBarrier = seventhBarrier;
    this.fontLabel1 = fontLabel1;
    this.fontLabel2 = fontLabel2;
    this.fontLabel3 = fontLabel3;
    this.fontLabel4 = fontLabel4;
    this.fontLabel5 = fontLabel5;
    this.fontLabel6 = fontLabel6;
    this.fontLabel7 = fontLabel7;
    this.fontLabel8 = fontLabel8;
    this.fontLabel9 = fontLabel9;
    this.fontLabel10 = fontLabel10;
    this.fontLabel11 = fontLabel11;
    this.fontLabel12 = fontLabel12;
    this.fontLabel13 = fontLabel13;
    this.fontLabel14 = fontLabel14;
    this.guideline = guideline;
  }

  /**
   * The covariant return lets callers use the ConstraintLayout root without casting, while still
   * satisfying ViewBinding's View-typed getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent and without attaching; the caller is responsible for adding
   * getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentSpotStopLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so the inflated root, not parent, is returned and
   * can be bound. Attaching, when requested, is done afterwards with addView. A non-null parent
   * still matters when attachToParent is false, because LayoutInflater uses it to create the
   * root's layout parameters. With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentSpotStopLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spot_stop_limit_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required view is checked before construction, so a layout edit that removes or renames
   * any of the twenty-four ids makes binding fail at once instead of leaving a null field. The
   * shared id variable is updated before each lookup so the code after the block knows which
   * lookup failed. For example, if everything up to tv_symbol is present but tv_symbol_value is
   * absent, id equals R.id.tv_symbol_value at the break.
   */
  @NonNull
  public static FragmentSpotStopLimitOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427450;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = 2131427759;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.pnl_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.pnl_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = R.id.symbol_barrier;
      Barrier fourthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fourthBarrier == null) {
        break missingId;
      }

      id = R.id.tip_barrier;
      Barrier fifthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fifthBarrier == null) {
        break missingId;
      }

      id = R.id.total_barrier;
      Barrier sixthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sixthBarrier == null) {
        break missingId;
      }

      id = R.id.trigger_price_barrier;
      Barrier seventhBarrier = ViewBindings.findChildViewById(rootView, id);
      if (seventhBarrier == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      FontTextView fontLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      FontTextView fontLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel2 == null) {
        break missingId;
      }

      // Ids written as integer literals are handled exactly like the R.id ones: a literal that
      // matches no view under rootView breaks out the same way.
      id = 2131431106;
      FontTextView fontLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel3 == null) {
        break missingId;
      }

      id = 2131431285;
      FontTextView fontLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel4 == null) {
        break missingId;
      }

      id = 2131431299;
      FontTextView fontLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel5 == null) {
        break missingId;
      }

      id = 2131431319;
      FontTextView fontLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel6 == null) {
        break missingId;
      }

      id = 2131431336;
      FontTextView fontLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel7 == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      FontTextView fontLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel8 == null) {
        break missingId;
      }

      id = R.id.tv_symbol_value;
      FontTextView fontLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel9 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView fontLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel10 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      FontTextView fontLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel11 == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      FontTextView fontLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel12 == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price;
      FontTextView fontLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel13 == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price_value;
      FontTextView fontLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel14 == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // surfaces as a ClassCastException, not as a missing-view error.
      return new FragmentSpotStopLimitOrderConfirmBinding((ConstraintLayout) rootView, firstBarrier,
          checkBox, secondBarrier, group, thirdBarrier, fourthBarrier, fifthBarrier, sixthBarrier,
          seventhBarrier, fontLabel1, fontLabel2, fontLabel3, fontLabel4, fontLabel5, fontLabel6,
          fontLabel7, fontLabel8, fontLabel9, fontLabel10, fontLabel11, fontLabel12, fontLabel13,
          fontLabel14, guideline);
    }
    // getResourceName resolves the failing id through rootView's Resources, so the message shows a
    // resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
