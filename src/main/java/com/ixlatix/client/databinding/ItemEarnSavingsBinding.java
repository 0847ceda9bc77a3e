/*
 * Collects the views of the item_earn_savings ConstraintLayout into one object: sixteen public
 * fields covering three containers, two icons and eleven FontTextViews, where contentLayout is the
 * root again. inflate builds the tree and passes it to bind. bind fetches the children one by one,
 * in field order, and builds the binding only once all are found. The first lookup that returns
 * null ends the walk and throws NullPointerException with that view's resource name.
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

public final class ItemEarnSavingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconImageOne;

  @NonNull
  public final AppCompatImageView iconImageTwo;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView amountText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView rateText;

  @NonNull
  public final FontTextView changeText;

  @NonNull
  public final FontTextView balanceText;

  @NonNull
  public final FontTextView hintText;

  @NonNull
  public final FontTextView noteText;

  @NonNull
  public final FontTextView footerText;

  @NonNull
  public final FontTextView detailText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child argument for null.
   */
  private ItemEarnSavingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView iconImageOne,
      @NonNull AppCompatImageView iconImageTwo, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull FontTextView amountText,
      @NonNull FontTextView valueText, @NonNull FontTextView rateText,
      @NonNull FontTextView changeText, @NonNull FontTextView balanceText,
      @NonNull FontTextView hintText, @NonNull FontTextView noteText,
      @NonNull FontTextView footerText, @NonNull FontTextView detailText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconImageOne = iconImageOne;
    this.iconImageTwo = iconImageTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.valueText = valueText;
    this.rateText = rateText;
    this.changeText = changeText;
    this.balanceText = balanceText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEarnSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params and leaves
    // adding it to the flag check below.
    View root = inflater.inflate(R.layout.item_earn_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnSavingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If several views are missing, only the earliest one in this sequence is reported, since
      // each failure breaks out at once.
      id = 2131427850;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so unlike the other fields it cannot
      // be missing and skips the null check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131427854;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131428782;
      AppCompatImageView iconImageOne = ViewBindings.findChildViewById(rootView, id);
      if (iconImageOne == null) {
        break missingId;
      }

      id = 2131428815;
      AppCompatImageView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconImageTwo == null) {
        break missingId;
      }

      // From here on, field names do not follow ids: titleText binds tv_amount_usd, subtitleText
      // tv_amount_value, amountText tv_cumulative_earnings_label and valueText
      // tv_cumulative_earnings_value.
      id = R.id.tv_amount_usd;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_earnings_label;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_earnings_value;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Likewise, rateText binds tv_currency_name, changeText tv_est_apy_label, balanceText
      // tv_est_apy_max and hintText tv_est_apy_value.
      id = R.id.tv_currency_name;
      FontTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_est_apy_label;
      FontTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_est_apy_max;
      FontTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_est_apy_value;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131431308;
      FontTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // footerText and detailText bind the today-earnings label and value, which are separate from
      // the footerLayout container found earlier by its numeric id.
      id = R.id.tv_today_earnings_label;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tv_today_earnings_value;
      FontTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the
      // FontTextView type, so a swapped pair would still compile and quietly bind the wrong views.
      return new ItemEarnSavingsBinding((ConstraintLayout) rootView, headerLayout, contentLayout,
          footerLayout, iconImageOne, iconImageTwo, titleText, subtitleText, amountText, valueText,
          rateText, changeText, balanceText, hintText, noteText, footerText, detailText);
    }
    // Because id is reassigned before each lookup, it names the view that failed; for example, a
    // missing tv_est_apy_max yields its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
