/*
 * Holds references to thirteen child views of the item_home_star_coin layout plus its
 * ConstraintLayout root. Both inflate methods end in bind, which looks the children up in a fixed
 * order and throws a NullPointerException naming the first missing ID. The constructor is private
 * and runs only after every lookup succeeds, so each field of a returned instance is non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemHomeStarCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from the view with ID tv_amt_value, not from an ID matching this field's name.
   */
  @NonNull
  public final FontTextView titleText;

  /**
   * Filled from the view with ID tv_coin_name.
   */
  @NonNull
  public final FontTextView subtitleText;

  /**
   * Filled from the view with ID tv_etf_tag, and typed as a plain TextView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Filled from the view with ID tv_full_name.
   */
  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final NumericalTextView valueText;

  @NonNull
  public final FontTextView unitText;

  @NonNull
  public final NumericalTextView secondValueText;

  @NonNull
  public final FontTextView captionText;

  /**
   * Filled from the view with ID tv_st_tag.
   */
  @NonNull
  public final FontTextView footerText;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemHomeStarCoinBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull ImageView iconImage,
      @NonNull LinearLayout linearLayout, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull TextView textView,
      @NonNull FontTextView labelText, @NonNull NumericalTextView valueText,
      @NonNull FontTextView unitText, @NonNull NumericalTextView secondValueText,
      @NonNull FontTextView captionText, @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textView = textView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.secondValueText = secondValueText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStarCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStarCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build the root's layout params from
    // it without attaching; attachToParent then decides attaching, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_home_star_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStarCoinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first and breaks on null, so after this labelled block id
    // names the one view that was absent.
    missingId: {
      // The lookup order sets which ID is reported: if barrier and tv_st_tag are both missing, the
      // message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131428460;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428507;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131429166;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_amt_value;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_etf_tag;
      // Declared as TextView, so any TextView subclass under tv_etf_tag is accepted, while the
      // FontTextView and NumericalTextView lookups throw ClassCastException for a view of another
      // type.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431069;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131431076;
      FontTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131431319;
      NumericalTextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = 2131431323;
      FontTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tv_st_tag;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or this cast throws after all lookups have
      // passed.
      return new ItemHomeStarCoinBinding((ConstraintLayout) rootView, barrier, guideline, iconImage,
          linearLayout, titleText, subtitleText, textView, labelText, valueText, unitText,
          secondValueText, captionText, footerText);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
