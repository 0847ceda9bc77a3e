/*
 * Binds the views of the spot exchange position layout to typed fields, so callers can reach them
 * without their own ID lookups. Either inflate method turns R.layout.layout_spot_exchange_position
 * into a view tree and hands its root to bind. bind looks up each required child by ID in a fixed
 * order and builds the binding through the private constructor. A binding exists only if every
 * lookup succeeded; the first missing child stops the walk with a NullPointerException naming its
 * ID. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutSpotExchangePositionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Holds the same object as rootView, since bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final UnderlineFontTextView textTitle;

  @NonNull
  public final FontTextView textPrice;

  @NonNull
  public final FontTextView textChange;

  @NonNull
  public final FontTextView textVolume;

  @NonNull
  public final FontTextView textHigh;

  @NonNull
  public final FontTextView textLow;

  @NonNull
  public final FontTextView textOpen;

  @NonNull
  public final FontTextView textClose;

  @NonNull
  public final FontTextView textAverage;

  @NonNull
  public final FontTextView textAmount;

  @NonNull
  public final FontTextView textFee;

  @NonNull
  public final FontTextView textUnit;

  @NonNull
  public final FontTextView textCount;

  @NonNull
  public final FontTextView textTotal;

  @NonNull
  public final FontTextView textNote;

  @NonNull
  public final View dividerBottom;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * after its checks.
   */
  private LayoutSpotExchangePositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull ImageView imageArrow, @NonNull AppCompatImageView imageLogo,
      @NonNull ImageView imageClose, @NonNull ImageView imageInfo, @NonNull ImageView imageSearch,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView,
      @NonNull View dividerTop, @NonNull UnderlineFontTextView textTitle,
      @NonNull FontTextView textPrice, @NonNull FontTextView textChange,
      @NonNull FontTextView textVolume, @NonNull FontTextView textHigh, @NonNull FontTextView textLow,
      @NonNull FontTextView textOpen, @NonNull FontTextView textClose, @NonNull FontTextView textAverage,
      @NonNull FontTextView textAmount, @NonNull FontTextView textFee, @NonNull FontTextView textUnit,
      @NonNull FontTextView textCount, @NonNull FontTextView textTotal,
      @NonNull FontTextView textNote, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageArrow = imageArrow;
    this.imageLogo = imageLogo;
    this.imageClose = imageClose;
    this.imageInfo = imageInfo;
    this.imageSearch = imageSearch;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.dividerTop = dividerTop;
    this.textTitle = textTitle;
    this.textPrice = textPrice;
    this.textChange = textChange;
    this.textVolume = textVolume;
    this.textHigh = textHigh;
    this.textLow = textLow;
    this.textOpen = textOpen;
    this.textClose = textClose;
    this.textAverage = textAverage;
    this.textAmount = textAmount;
    this.textFee = textFee;
    this.textUnit = textUnit;
    this.textCount = textCount;
    this.textTotal = textTotal;
    this.textNote = textNote;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams, and the tree
   * stays detached until a caller adds it.
   */
  @NonNull
  public static LayoutSpotExchangePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotExchangePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; with true, LayoutInflater would return parent instead. Passing parent still lets
    // the root's layout params be built from it.
    View root = inflater.inflate(R.layout.layout_spot_exchange_position, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout lacking a required ID throws here.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a ConstraintLayout that
   * holds every required ID among its descendants.
   */
  @NonNull
  public static LayoutSpotExchangePositionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup and left in place on failure, so after a break it holds
    // exactly the ID that was not found. Lookups after that one never run, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.guideline_start;
      // findChildViewById returns the type the local variable asks for. If the view under this ID
      // is of another class, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root itself, so this step can't break out. A
      // root that is not a ConstraintLayout fails on this cast before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.text_title;
      UnderlineFontTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_price;
      FontTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_change;
      FontTextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_volume;
      FontTextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.text_high;
      FontTextView textHigh = ViewBindings.findChildViewById(rootView, id);
      if (textHigh == null) {
        break missingId;
      }

      id = R.id.text_low;
      FontTextView textLow = ViewBindings.findChildViewById(rootView, id);
      if (textLow == null) {
        break missingId;
      }

      id = R.id.text_open;
      FontTextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      id = R.id.text_close;
      FontTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_average;
      FontTextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.text_amount;
      FontTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_fee;
      FontTextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_unit;
      FontTextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_count;
      FontTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_total;
      FontTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_note;
      FontTextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Reached only when all 25 child lookups returned non-null; the root is cast again for the
      // constructor's first argument.
      return new LayoutSpotExchangePositionBinding((ConstraintLayout) rootView, guidelineStart,
          guidelineEnd, imageArrow, imageLogo, imageClose, imageInfo, imageSearch, contentLayout,
          animationView, dividerTop, textTitle, textPrice, textChange, textVolume, textHigh,
          textLow, textOpen, textClose, textAverage, textAmount, textFee, textUnit, textCount,
          textTotal, textNote, dividerBottom);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if image_info is
    // absent, the six lookups before it succeed, id stays R.id.image_info, and the message ends in
    // ":id/image_info" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same type as a failed null check, and no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
