/*
 * Gives typed references to each required child of one list-item layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.layout_futures_hold_list_item and pass its root to bind. bind looks up each child by id
 * in a fixed order. It then either returns one binding holding all of them, through the private
 * constructor, or throws naming the first id it could not find. The fields are final and set once,
 * so a binding stays tied to the single view tree it was built from.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;

/**
 * Only bind creates an instance, because the constructor is private. Whenever a binding exists,
 * every field holds a view that was found in the tree. A layout change that drops or renames one
 * of these ids shows up as an exception from bind, not as a null field later.
 */
public final class LayoutFuturesHoldListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The four barriers and two guidelines are ConstraintLayout helpers that other children are
   * positioned against. They are still required ids, so removing one from the layout makes bind
   * fail even though nothing in this class reads them.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierMiddle;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ObButton primaryButton;

  @NonNull
  public final ObButton secondaryButton;

  @NonNull
  public final ObButton tertiaryButton;

  @NonNull
  public final ObButton quaternaryButton;

  /**
   * Typed as plain View, so whatever widget class carries this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so toggling this
   * one hides or shows several children at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final LinearLayout firstContainer;

  /**
   * A second ConstraintLayout nested below the root, distinct from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  /**
   * Only a reference to the Lottie view; nothing in this class starts, stops or loads an animation
   * on it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NumericalTextView valueText;

  @NonNull
  public final ObSwitchView switchView;

  @NonNull
  public final Space spacer;

  /**
   * From here on the text fields mix FontTextView, NumericalTextView, UnderlineFontTextView,
   * AppCompatTextView and TagView. Each declared type must match the widget class the layout uses
   * for that id, or the assignment in bind fails.
   */
  @NonNull
  public final FontTextView labelOne;

  @NonNull
  public final NumericalTextView valueOne;

  @NonNull
  public final UnderlineFontTextView underlineTextOne;

  @NonNull
  public final FontTextView labelTwo;

  @NonNull
  public final FontTextView labelThree;

  @NonNull
  public final FontTextView labelFour;

  @NonNull
  public final FontTextView labelFive;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final NumericalTextView valueTwo;

  @NonNull
  public final UnderlineFontTextView underlineTextTwo;

  @NonNull
  public final NumericalTextView valueThree;

  @NonNull
  public final AppCompatTextView captionTwo;

  @NonNull
  public final FontTextView labelSix;

  @NonNull
  public final FontTextView labelSeven;

  @NonNull
  public final FontTextView labelEight;

  @NonNull
  public final UnderlineFontTextView underlineTextThree;

  @NonNull
  public final NumericalTextView valueFour;

  @NonNull
  public final AppCompatTextView captionThree;

  @NonNull
  public final FontTextView labelNine;

  @NonNull
  public final NumericalTextView valueFive;

  @NonNull
  public final AppCompatTextView captionFour;

  @NonNull
  public final UnderlineFontTextView underlineTextFour;

  @NonNull
  public final FontTextView labelTen;

  @NonNull
  public final FontTextView labelEleven;

  @NonNull
  public final TagView tagViewSecondary;

  @NonNull
  public final FontTextView labelTwelve;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Parameters follow field declaration order. Many neighbours share a type; for example labelTwo
   * through labelFive are all FontTextView. Swapping two arguments here or in bind's call still
   * compiles and silently binds the wrong view to a field.
   */
  private LayoutFuturesHoldListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrierStart, @NonNull Barrier barrierMiddle, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierBottom, @NonNull ObButton primaryButton,
      @NonNull ObButton secondaryButton, @NonNull ObButton tertiaryButton,
      @NonNull ObButton quaternaryButton, @NonNull View dividerView, @NonNull Group contentGroup,
      @NonNull ImageView firstImage, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull ImageView secondImage,
      @NonNull FontTextView titleText, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull LinearLayout firstContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout secondContainer,
      @NonNull LinearLayout thirdContainer, @NonNull LottieAnimationView animationView,
      @NonNull NumericalTextView valueText, @NonNull ObSwitchView switchView, @NonNull Space spacer,
      @NonNull FontTextView labelOne, @NonNull NumericalTextView valueOne,
      @NonNull UnderlineFontTextView underlineTextOne, @NonNull FontTextView labelTwo,
      @NonNull FontTextView labelThree, @NonNull FontTextView labelFour,
      @NonNull FontTextView labelFive, @NonNull AppCompatTextView captionText,
      @NonNull TagView tagView, @NonNull NumericalTextView valueTwo,
      @NonNull UnderlineFontTextView underlineTextTwo, @NonNull NumericalTextView valueThree,
      @NonNull AppCompatTextView captionTwo, @NonNull FontTextView labelSix,
      @NonNull FontTextView labelSeven, @NonNull FontTextView labelEight,
      @NonNull UnderlineFontTextView underlineTextThree, @NonNull NumericalTextView valueFour,
      @NonNull AppCompatTextView captionThree, @NonNull FontTextView labelNine,
      @NonNull NumericalTextView valueFive, @NonNull AppCompatTextView captionFour,
      @NonNull UnderlineFontTextView underlineTextFour, @NonNull FontTextView labelTen,
      @NonNull FontTextView labelEleven, @NonNull TagView tagViewSecondary,
      @NonNull FontTextView labelTwelve, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    // Plain assignments with no checks. The values are non-null only because bind never reaches
    // this constructor when a lookup returned null.
    this.rootLayout = rootLayout;
    this.barrierStart = barrierStart;
    this.barrierMiddle = barrierMiddle;
    this.barrierEnd = barrierEnd;
    this.barrierBottom = barrierBottom;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.dividerView = dividerView;
    this.contentGroup = contentGroup;
    this.firstImage = firstImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstContainer = firstContainer;
    this.contentLayout = contentLayout;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.animationView = animationView;
    this.valueText = valueText;
    this.switchView = switchView;
    this.spacer = spacer;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.underlineTextOne = underlineTextOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.captionText = captionText;
    this.tagView = tagView;
    this.valueTwo = valueTwo;
    this.underlineTextTwo = underlineTextTwo;
    this.valueThree = valueThree;
    this.captionTwo = captionTwo;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.underlineTextThree = underlineTextThree;
    this.valueFour = valueFour;
    this.captionThree = captionThree;
    this.labelNine = labelNine;
    this.valueFive = valueFive;
    this.captionFour = captionFour;
    this.underlineTextFour = underlineTextFour;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.tagViewSecondary = tagViewSecondary;
    this.labelTwelve = labelTwelve;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * Returns the same root on every call: the view inflate created, or the view a caller handed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the layout's root from a
   * container, and the view is left unattached. The three-argument overload with a parent is the
   * way to get those params.
   */
  @NonNull
  public static LayoutFuturesHoldListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * With a parent but attachToParent false, the parent only supplies LayoutParams, and adding the
   * view is up to the caller.
   */
  @NonNull
  public static LayoutFuturesHoldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // inflated root, when it attaches. Passing false keeps root pointing at the layout's own top
    // view, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_futures_hold_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing id, the inflated
      // view is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top-level ConstraintLayout. The lookups search below it, and the
   * cast at construction throws ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutFuturesHoldListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order, so one failure reports exactly one id. If both barrier_start
    // and end_guideline were absent, the message names barrier_start. end_guideline would surface
    // only on the next run after barrier_start is restored.
    missingId: {
      // id is reassigned before each lookup rather than passed inline, because after a break it is
      // the only record of which view was missing.
      id = R.id.barrier_start;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view with the right id but an incompatible class throws ClassCastException
      // here instead of the missing-view exception.
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.barrier_middle;
      Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
      if (barrierMiddle == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.primary_button;
      ObButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ObButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      ObButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.quaternary_button;
      ObButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Because the local is a plain View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Looked up against rootView like every other entry, not against firstContainer or any
      // container found earlier.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.value_text;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // Bound like the others; this class neither reads nor sets the switch's state.
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.label_one;
      FontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.value_one;
      NumericalTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.underline_text_one;
      UnderlineFontTextView underlineTextOne = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      FontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      FontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      FontTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      FontTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // If the layout declared one id on two views, the lookup would return whichever match the
      // search reaches first, and the other view would have no field.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.value_two;
      NumericalTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.underline_text_two;
      UnderlineFontTextView underlineTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextTwo == null) {
        break missingId;
      }

      id = R.id.value_three;
      NumericalTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.caption_two;
      AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.label_six;
      FontTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      FontTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      FontTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.underline_text_three;
      UnderlineFontTextView underlineTextThree = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextThree == null) {
        break missingId;
      }

      id = R.id.value_four;
      NumericalTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.caption_three;
      AppCompatTextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.label_nine;
      FontTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.value_five;
      NumericalTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.caption_four;
      AppCompatTextView captionFour = ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = R.id.underline_text_four;
      UnderlineFontTextView underlineTextFour = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextFour == null) {
        break missingId;
      }

      id = R.id.label_ten;
      FontTextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_eleven;
      FontTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.tag_view_secondary;
      TagView tagViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tagViewSecondary == null) {
        break missingId;
      }

      id = R.id.label_twelve;
      FontTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // The last lookup. Reaching the return below means every required id resolved to a non-null
      // view.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // This cast is the only check on rootView's own type. The argument order must match the
      // constructor's parameter list exactly.
      return new LayoutFuturesHoldListItemBinding((ConstraintLayout) rootView, barrierStart,
          barrierMiddle, barrierEnd, barrierBottom, primaryButton, secondaryButton, tertiaryButton,
          quaternaryButton, dividerView, contentGroup, firstImage, firstIcon, secondIcon,
          secondImage, titleText, thirdIcon, fourthIcon, firstContainer, contentLayout,
          secondContainer, thirdContainer, animationView, valueText, switchView, spacer, labelOne,
          valueOne, underlineTextOne, labelTwo, labelThree, labelFour, labelFive, captionText,
          tagView, valueTwo, underlineTextTwo, valueThree, captionTwo, labelSix, labelSeven,
          labelEight, underlineTextThree, valueFour, captionThree, labelNine, valueFive,
          captionFour, underlineTextFour, labelTen, labelEleven, tagViewSecondary, labelTwelve,
          startGuideline, endGuideline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. A missing
    // end_guideline is therefore reported with a name ending in id/end_guideline rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException whose message carries that name, for example
    // Missing required view with ID: followed by the package and id/end_guideline. The missing id
    // appears in the message text, not in the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
