/*
 * Binds the layout_market_title_sort layout, rooted at a ConstraintLayout, to twenty-two typed
 * fields: a Guideline, four nested ConstraintLayouts, two LinearLayouts, a RelativeLayout, six
 * FontTextViews and eight AppCompatImageViews. inflate creates the tree and passes its root to
 * bind. bind looks the views up in the order the fields are declared and hands them to the private
 * constructor. A missing id ends the lookups at once and is reported as a NullPointerException
 * carrying its resource name. The object keeps only final references into the inflated tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutMarketTitleSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper. bind requires it at its id like any other view, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final AppCompatImageView seventhImage;

  @NonNull
  public final AppCompatImageView eighthImage;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  @NonNull
  public final FontTextView sixthText;

  /**
   * Twenty-two positional arguments, several sharing a type. The order here, in the assignments
   * and in the call from bind must agree, since swapping same-typed arguments compiles but binds
   * the wrong view.
   */
  private LayoutMarketTitleSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull ConstraintLayout fourthLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull AppCompatImageView fifthImage, @NonNull AppCompatImageView sixthImage,
      @NonNull AppCompatImageView seventhImage, @NonNull AppCompatImageView eighthImage,
      @NonNull FontTextView thirdText, @NonNull FontTextView fourthText,
      @NonNull FontTextView fifthText, @NonNull FontTextView sixthText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.relativeLayout = relativeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketTitleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketTitleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params. The addView below attaches
    // when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_market_title_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketTitleSortBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so when a null result breaks out of this block, the
    // code after it knows which id failed. A full match returns from inside the block and never
    // reaches that code.
    missingId: {
      id = 2131428267;
      // findChildViewById is generic, so the Guideline type comes from this assignment. A view of
      // another class at this id throws ClassCastException instead of breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131429103;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131429122;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131429131;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131429187;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      // The next five ids come from R. price_sort_icon_ll and right_arrow_view feed the two
      // LinearLayout fields, right_sort_container feeds the RelativeLayout, and tv_divider_market
      // and tv_divider_price feed firstText and secondText.
      id = R.id.price_sort_icon_ll;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow_view;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.right_sort_container;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_divider_market;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_divider_price;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Eight image lookups by raw id follow, filling firstImage through eighthImage in that
      // order.
      id = 2131431054;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131431055;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131431056;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131431057;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131431058;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131431059;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131431062;
      AppCompatImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = 2131431063;
      AppCompatImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      // The last four lookups fill thirdText through sixthText, declared after the images to match
      // this order.
      id = 2131431181;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431333;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // tv_up_down_rate_title feeds fifthText and tv_vol_title below feeds sixthText.
      id = R.id.tv_up_down_rate_title;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tv_vol_title;
      FontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned a view; the cast then requires rootView
      // itself to be a ConstraintLayout.
      return new LayoutMarketTitleSortBinding((ConstraintLayout) rootView, guideline, firstLayout,
          secondLayout, thirdLayout, fourthLayout, firstLinearLayout, secondLinearLayout,
          relativeLayout, firstText, secondText, firstImage, secondImage, thirdImage, fourthImage,
          fifthImage, sixthImage, seventhImage, eighthImage, thirdText, fourthText, fifthText,
          sixthText);
    }
    // Example: if right_sort_container is absent, id holds R.id.right_sort_container and the
    // fourteen later lookups are skipped. The name returned here then ends in
    // id/right_sort_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId; Java keeps labels apart from variables,
    // so both are legal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
