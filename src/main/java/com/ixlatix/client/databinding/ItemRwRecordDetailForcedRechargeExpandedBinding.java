/*
 * Inflates or wraps the item_rw_record_detail_forced_recharge_expanded layout and holds its
 * ConstraintLayout root plus eleven child views: image views, font text views, one
 * AppCompatTextView, one NumericalTextView and one plain View. Every path into the class goes
 * through bind, which resolves all eleven ids in a fixed order before building the holder. A
 * layout missing any one of them yields no holder at all. Several fields take their value from ids
 * whose names differ from the field names, so edits to the layout must keep those ids and not the
 * field names.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRwRecordDetailForcedRechargeExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id forcedRechargeView and typed only as View, so any widget with that id is
   * accepted here.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final FontTextView primaryFontTextView;

  @NonNull
  public final FontTextView secondaryFontTextView;

  @NonNull
  public final FontTextView tertiaryFontTextView;

  /**
   * Filled from the id forcedRechargeAppTextView, not from an id named appTextView.
   */
  @NonNull
  public final AppCompatTextView appTextView;

  @NonNull
  public final FontTextView quaternaryFontTextView;

  @NonNull
  public final FontTextView quinaryFontTextView;

  @NonNull
  public final FontTextView senaryFontTextView;

  /**
   * Filled from the id forcedRechargeNumericalTextView.
   */
  @NonNull
  public final NumericalTextView numericalTextView;

  private ItemRwRecordDetailForcedRechargeExpandedBinding(@NonNull ConstraintLayout root,
      @NonNull View view, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull FontTextView primaryFontTextView,
      @NonNull FontTextView secondaryFontTextView, @NonNull FontTextView tertiaryFontTextView,
      @NonNull AppCompatTextView appTextView, @NonNull FontTextView quaternaryFontTextView,
      @NonNull FontTextView quinaryFontTextView, @NonNull FontTextView senaryFontTextView,
      @NonNull NumericalTextView numericalTextView) {
    this.root = root;
    this.view = view;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.primaryFontTextView = primaryFontTextView;
    this.secondaryFontTextView = secondaryFontTextView;
    this.tertiaryFontTextView = tertiaryFontTextView;
    this.appTextView = appTextView;
    this.quaternaryFontTextView = quaternaryFontTextView;
    this.quinaryFontTextView = quinaryFontTextView;
    this.senaryFontTextView = senaryFontTextView;
    this.numericalTextView = numericalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params, and
    // the inflater still returns the layout root. Attaching happens separately afterwards, so
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_rw_record_detail_forced_recharge_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailForcedRechargeExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if secondImageView
    // and senaryFontTextView are both absent, only secondImageView is reported, because the later
    // lookups never run.
    missingId: {
      // The lookup searches the views below rootView rather than rootView itself.
      id = R.id.forcedRechargeView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.primaryFontTextView;
      FontTextView primaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryFontTextView == null) {
        break missingId;
      }

      id = R.id.secondaryFontTextView;
      FontTextView secondaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFontTextView == null) {
        break missingId;
      }

      id = R.id.tertiaryFontTextView;
      FontTextView tertiaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryFontTextView == null) {
        break missingId;
      }

      id = R.id.forcedRechargeAppTextView;
      AppCompatTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      id = R.id.quaternaryFontTextView;
      FontTextView quaternaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryFontTextView == null) {
        break missingId;
      }

      id = R.id.quinaryFontTextView;
      FontTextView quinaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (quinaryFontTextView == null) {
        break missingId;
      }

      id = R.id.senaryFontTextView;
      FontTextView senaryFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (senaryFontTextView == null) {
        break missingId;
      }

      id = R.id.forcedRechargeNumericalTextView;
      NumericalTextView numericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found. A root of another
      // type therefore surfaces as ClassCastException rather than as a missing-view error.
      return new ItemRwRecordDetailForcedRechargeExpandedBinding((ConstraintLayout) rootView, view,
          firstImageView, secondImageView, primaryFontTextView, secondaryFontTextView,
          tertiaryFontTextView, appTextView, quaternaryFontTextView, quinaryFontTextView,
          senaryFontTextView, numericalTextView);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
