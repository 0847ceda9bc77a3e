/*
 * Binds the views of the spot exchange position totals layout, whose root is a LinearLayoutCompat
 * rather than a ConstraintLayout. inflate builds R.layout.layout_spot_exchange_position_total_list
 * and hands the root to bind. bind resolves thirteen child IDs in order, stops at the first
 * missing one with a NullPointerException naming it, and otherwise passes all views to the private
 * constructor. Several fields are filled from IDs whose names differ from the field names, so the
 * ID lookups in bind, not the field names, decide which view each field holds.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotExchangePositionTotalListBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it typed as LinearLayoutCompat, and bind's final cast
   * requires the inflated root to be that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final LinearLayoutCompat layoutTotals;

  @NonNull
  public final FontTextView textLabel;

  @NonNull
  public final FontTextView textValue;

  @NonNull
  public final FontTextView textUnit;

  @NonNull
  public final FontTextView textFee;

  @NonNull
  public final FontTextView textCount;

  @NonNull
  public final FontTextView textAverage;

  @NonNull
  public final FontTextView textHigh;

  @NonNull
  public final FontTextView textLow;

  @NonNull
  public final FontTextView textClose;

  private LayoutSpotExchangePositionTotalListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull ConstraintLayout layoutSummary, @NonNull LinearLayoutCompat layoutTotals,
      @NonNull FontTextView textLabel, @NonNull FontTextView textValue,
      @NonNull FontTextView textUnit, @NonNull FontTextView textFee, @NonNull FontTextView textCount,
      @NonNull FontTextView textAverage, @NonNull FontTextView textHigh,
      @NonNull FontTextView textLow, @NonNull FontTextView textClose) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutSummary = layoutSummary;
    this.layoutTotals = layoutTotals;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.textUnit = textUnit;
    this.textFee = textFee;
    this.textCount = textCount;
    this.textAverage = textAverage;
    this.textHigh = textHigh;
    this.textLow = textLow;
    this.textClose = textClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotExchangePositionTotalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangePositionTotalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. parent, if
    // given, only supplies layout params until addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_spot_exchange_position_total_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotExchangePositionTotalListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // After a break, id names the lookup that failed; none of the later IDs are checked.
    missingId: {
      id = R.id.image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      // layoutSummary must be a ConstraintLayout; another class under this ID throws
      // ClassCastException when assigned.
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_totals;
      LinearLayoutCompat layoutTotals = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotals == null) {
        break missingId;
      }

      // textLabel is looked up under text_change and, next, textValue under text_volume.
      id = R.id.text_change;
      FontTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_volume;
      FontTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.text_total_unit;
      FontTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_total_fee;
      FontTextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      // textCount reads the text_amount view, and textAverage below reads text_fee. Renaming
      // either ID in the layout means changing these lookups; the fields keep their names.
      id = R.id.text_amount;
      FontTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_fee;
      FontTextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.text_total_high;
      FontTextView textHigh = ViewBindings.findChildViewById(rootView, id);
      if (textHigh == null) {
        break missingId;
      }

      id = R.id.text_total_low;
      FontTextView textLow = ViewBindings.findChildViewById(rootView, id);
      if (textLow == null) {
        break missingId;
      }

      // textClose is bound to the text_total view.
      id = R.id.text_total;
      FontTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The constructor gets layoutTotals and the
      // root as separate views, each of type LinearLayoutCompat.
      return new LayoutSpotExchangePositionTotalListBinding((LinearLayoutCompat) rootView,
          imageLeft, imageRight, layoutSummary, layoutTotals, textLabel, textValue, textUnit,
          textFee, textCount, textAverage, textHigh, textLow, textClose);
    }
    // For example, if layout_totals is missing, the first three lookups pass, and the message
    // names id/layout_totals with the package prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
