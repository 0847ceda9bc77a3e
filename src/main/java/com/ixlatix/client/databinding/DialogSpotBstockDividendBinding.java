/*
 * Binds the dialog_spot_bstock_dividend layout: a ConstraintLayout root with three divider views,
 * three AppCompatImageView icons, one plain spacer view and ten FontTextView text fields. inflate
 * builds the tree and passes its root to bind. bind resolves the seventeen ids in a fixed order
 * and throws a NullPointerException naming the first missing one. The public field names differ
 * from the layout ids: the constructor takes parameters named after the ids and stores them under
 * fields such as iconTwo, spacer and textOne through textTen. The comments below record which id
 * fills which field.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogSpotBstockDividendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three divider fields are plain View instances, found under the ids
   * divide_horizontal_line_1 to divide_horizontal_line_3.
   */
  @NonNull
  public final View divideHorizontalLine1;

  @NonNull
  public final View divideHorizontalLine2;

  @NonNull
  public final View divideHorizontalLine3;

  @NonNull
  public final AppCompatImageView labelIv1;

  /**
   * Holds the view found under R.id.label_iv_2.
   */
  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView labelIv3;

  /**
   * Holds the plain View found under R.id.place_holder1.
   */
  @NonNull
  public final View spacer;

  /**
   * textNine and textTen hold the views with ids tv_amount_label and tv_amount_value.
   */
  @NonNull
  public final FontTextView textNine;

  @NonNull
  public final FontTextView textTen;

  /**
   * Holds tv_currency_hold; textFive holds tv_currency_hold_label and textOne holds
   * tv_currency_hold_unit.
   */
  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final FontTextView textFive;

  @NonNull
  public final FontTextView textOne;

  /**
   * Holds tv_currency_issue; textFour holds tv_currency_issue_label and textThree holds
   * tv_currency_issue_unit.
   */
  @NonNull
  public final FontTextView textEight;

  @NonNull
  public final FontTextView textFour;

  @NonNull
  public final FontTextView textThree;

  /**
   * textSix and textSeven hold the views with ids tv_date_label and tv_date_value.
   */
  @NonNull
  public final FontTextView textSix;

  @NonNull
  public final FontTextView textSeven;

  /**
   * Parameters follow the layout ids and bind's lookup order, not the field names. Each assignment
   * below moves one parameter into its renamed field, so adding a view means changing bind, this
   * signature and the assignments together.
   */
  private DialogSpotBstockDividendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideHorizontalLine1, @NonNull View divideHorizontalLine2,
      @NonNull View divideHorizontalLine3, @NonNull AppCompatImageView labelIv1,
      @NonNull AppCompatImageView labelIv2, @NonNull AppCompatImageView labelIv3,
      @NonNull View placeHolder1, @NonNull FontTextView tvAmountLabel,
      @NonNull FontTextView tvAmountValue, @NonNull FontTextView tvCurrencyHold,
      @NonNull FontTextView tvCurrencyHoldLabel, @NonNull FontTextView tvCurrencyHoldUnit,
      @NonNull FontTextView tvCurrencyIssue, @NonNull FontTextView tvCurrencyIssueLabel,
      @NonNull FontTextView tvCurrencyIssueUnit, @NonNull FontTextView tvDateLabel,
      @NonNull FontTextView tvDateValue) {
    this.rootView = rootView;
    this.divideHorizontalLine1 = divideHorizontalLine1;
    this.divideHorizontalLine2 = divideHorizontalLine2;
    this.divideHorizontalLine3 = divideHorizontalLine3;
    this.labelIv1 = labelIv1;
    this.iconTwo = labelIv2;
    this.labelIv3 = labelIv3;
    this.spacer = placeHolder1;
    // Parameter order and field order differ here. Because all ten text views share the
    // FontTextView type, a swapped argument in bind's constructor call would put a view under the
    // wrong field without any compile error.
    this.textNine = tvAmountLabel;
    this.textTen = tvAmountValue;
    this.textTwo = tvCurrencyHold;
    this.textFive = tvCurrencyHoldLabel;
    this.textOne = tvCurrencyHoldUnit;
    this.textEight = tvCurrencyIssue;
    this.textFour = tvCurrencyIssueLabel;
    this.textThree = tvCurrencyIssueUnit;
    this.textSix = tvDateLabel;
    this.textSeven = tvDateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone, with no parent and without attaching.
   */
  @NonNull
  public static DialogSpotBstockDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotBstockDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below attaches the root when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spot_bstock_dividend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotBstockDividendBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in place for the error message.
    int id;
    // Seventeen lookups run in declaration order. For example, if label_iv_2 is missing, the three
    // divider lookups and label_iv_1 have succeeded, id equals R.id.label_iv_2, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.divide_horizontal_line_1;
      View divideHorizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideHorizontalLine1 == null) {
        break missingId;
      }

      id = R.id.divide_horizontal_line_2;
      View divideHorizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideHorizontalLine2 == null) {
        break missingId;
      }

      id = R.id.divide_horizontal_line_3;
      View divideHorizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (divideHorizontalLine3 == null) {
        break missingId;
      }

      id = R.id.label_iv_1;
      AppCompatImageView labelIv1 = ViewBindings.findChildViewById(rootView, id);
      if (labelIv1 == null) {
        break missingId;
      }

      id = R.id.label_iv_2;
      AppCompatImageView labelIv2 = ViewBindings.findChildViewById(rootView, id);
      if (labelIv2 == null) {
        break missingId;
      }

      id = R.id.label_iv_3;
      AppCompatImageView labelIv3 = ViewBindings.findChildViewById(rootView, id);
      if (labelIv3 == null) {
        break missingId;
      }

      // place_holder1 is looked up as a plain View, so any view class is accepted for it.
      id = R.id.place_holder1;
      View placeHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      FontTextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      FontTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_currency_hold;
      FontTextView tvCurrencyHold = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHold == null) {
        break missingId;
      }

      id = R.id.tv_currency_hold_label;
      FontTextView tvCurrencyHoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHoldLabel == null) {
        break missingId;
      }

      id = R.id.tv_currency_hold_unit;
      FontTextView tvCurrencyHoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyHoldUnit == null) {
        break missingId;
      }

      id = R.id.tv_currency_issue;
      FontTextView tvCurrencyIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyIssue == null) {
        break missingId;
      }

      id = R.id.tv_currency_issue_label;
      FontTextView tvCurrencyIssueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyIssueLabel == null) {
        break missingId;
      }

      id = R.id.tv_currency_issue_unit;
      FontTextView tvCurrencyIssueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyIssueUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      FontTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      FontTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogSpotBstockDividendBinding((ConstraintLayout) rootView,
          divideHorizontalLine1, divideHorizontalLine2, divideHorizontalLine3, labelIv1, labelIv2,
          labelIv3, placeHolder1, tvAmountLabel, tvAmountValue, tvCurrencyHold, tvCurrencyHoldLabel,
          tvCurrencyHoldUnit, tvCurrencyIssue, tvCurrencyIssueLabel, tvCurrencyIssueUnit,
          tvDateLabel, tvDateValue);
    }
    // Only a break reaches here, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
