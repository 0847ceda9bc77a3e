/*
 * Wraps an inflated fragment_assets_earn layout in an object with one typed, final field per
 * required view, so callers can reach views without repeating id lookups. Callers either use one
 * of the two inflate methods, which build the view tree and hand its root to bind, or call bind
 * directly on a tree they already have. bind looks up thirty-two views below the root in a fixed
 * order and stops at the first one that is absent, so an instance exists only when all of them
 * were found. The root is held privately and returned by getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.viewpager.WrapContentViewPager;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAssetsEarnBinding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot. Its FrameLayout type comes from the cast in bind,
   * so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ObButton thirdButton;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The three guidelines are layout anchors rather than visible content. bind still requires them
   * exactly like the buttons and texts, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final UnderlineFontTextView firstUnderlineText;

  @NonNull
  public final NumericalTextView firstAmountText;

  @NonNull
  public final FontTextView firstLabelText;

  @NonNull
  public final FontTextView firstSubText;

  @NonNull
  public final UnderlineFontTextView secondUnderlineText;

  @NonNull
  public final NumericalTextView secondAmountText;

  @NonNull
  public final FontTextView secondLabelText;

  @NonNull
  public final UnderlineFontTextView thirdUnderlineText;

  @NonNull
  public final NumericalTextView thirdAmountText;

  @NonNull
  public final FontTextView thirdLabelText;

  @NonNull
  public final FontTextView thirdSubText;

  @NonNull
  public final UnderlineFontTextView fourthUnderlineText;

  @NonNull
  public final NumericalTextView fourthAmountText;

  @NonNull
  public final FontTextView fourthLabelText;

  @NonNull
  public final FontTextView fourthSubText;

  @NonNull
  public final NumericalTextView fifthAmountText;

  @NonNull
  public final NumericalTextView sixthAmountText;

  @NonNull
  public final WrapContentViewPager viewPager;

  private FragmentAssetsEarnBinding(@NonNull FrameLayout rootView, @NonNull ObButton firstButton,
      @NonNull ObButton secondButton, @NonNull ObButton thirdButton,
      @NonNull ConstraintLayout topLayout, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull Guideline guidelineThird,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull LottieAnimationView animationView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout contentContainer,
      @NonNull FontTabLayout tabLayout, @NonNull UnderlineFontTextView firstUnderlineText,
      @NonNull NumericalTextView firstAmountText, @NonNull FontTextView firstLabelText,
      @NonNull FontTextView firstSubText, @NonNull UnderlineFontTextView secondUnderlineText,
      @NonNull NumericalTextView secondAmountText, @NonNull FontTextView secondLabelText,
      @NonNull UnderlineFontTextView thirdUnderlineText, @NonNull NumericalTextView thirdAmountText,
      @NonNull FontTextView thirdLabelText, @NonNull FontTextView thirdSubText,
      @NonNull UnderlineFontTextView fourthUnderlineText,
      @NonNull NumericalTextView fourthAmountText, @NonNull FontTextView fourthLabelText,
      @NonNull FontTextView fourthSubText, @NonNull NumericalTextView fifthAmountText,
      @NonNull NumericalTextView sixthAmountText, @NonNull WrapContentViewPager viewPager) {
    // All fields are final and set once here, so a binding points at the same views for its whole
    // lifetime; a layout inflated again needs a new binding.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.topLayout = topLayout;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomLayout = bottomLayout;
    this.animationView = animationView;
    this.refreshLayout = refreshLayout;
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
    this.firstUnderlineText = firstUnderlineText;
    this.firstAmountText = firstAmountText;
    this.firstLabelText = firstLabelText;
    this.firstSubText = firstSubText;
    this.secondUnderlineText = secondUnderlineText;
    this.secondAmountText = secondAmountText;
    this.secondLabelText = secondLabelText;
    this.thirdUnderlineText = thirdUnderlineText;
    this.thirdAmountText = thirdAmountText;
    this.thirdLabelText = thirdLabelText;
    this.thirdSubText = thirdSubText;
    this.fourthUnderlineText = fourthUnderlineText;
    this.fourthAmountText = fourthAmountText;
    this.fourthLabelText = fourthLabelText;
    this.fourthSubText = fourthSubText;
    this.fifthAmountText = fifthAmountText;
    this.sixthAmountText = sixthAmountText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout. After inflate this is the
   * freshly inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes are dropped and the caller must add
   * the root to a container itself.
   */
  @NonNull
  public static FragmentAssetsEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to that parent, but always tells
   * the inflater not to attach. Attaching there would make inflate return the parent instead of
   * the layout root, and bind needs the layout root.
   */
  @NonNull
  public static FragmentAssetsEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assets_earn, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent calls addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout that lacks a required view throws here even
    // though the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every view is present below rootView; the first absent one ends
   * the search and the later ones are not examined. For example, if both third_button and
   * view_pager are missing, the error names third_button, because it is checked earlier.
   */
  @NonNull
  public static FragmentAssetsEarnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labelled block with the id of the first missing view.
    int id;
    // The label marks the failure path. The success path returns from inside the block, so control
    // reaches the code after it only through a break, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.first_button;
      // findChildViewById searches the views below rootView. The assignment casts its result to
      // the declared type, so a view with this id but of another class fails with
      // ClassCastException rather than reaching the null check.
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Resource names here mix camelCase and snake_case. Each must match the id in the layout
      // exactly, since the R.id fields are named after them.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.guideline_third;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThird == null) {
        break missingId;
      }

      id = R.id.leftImage;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The same id name is used for the container in FragmentBaseStateFragmentBinding. Every
      // lookup is scoped to rootView, so each binding finds only the one in its own layout.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.first_underline_text;
      UnderlineFontTextView firstUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (firstUnderlineText == null) {
        break missingId;
      }

      id = R.id.first_amount_text;
      NumericalTextView firstAmountText = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountText == null) {
        break missingId;
      }

      id = R.id.first_label_text;
      FontTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.first_sub_text;
      FontTextView firstSubText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubText == null) {
        break missingId;
      }

      id = R.id.second_underline_text;
      UnderlineFontTextView secondUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (secondUnderlineText == null) {
        break missingId;
      }

      id = R.id.second_amount_text;
      NumericalTextView secondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountText == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      FontTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.third_underline_text;
      UnderlineFontTextView thirdUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (thirdUnderlineText == null) {
        break missingId;
      }

      id = R.id.third_amount_text;
      NumericalTextView thirdAmountText = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmountText == null) {
        break missingId;
      }

      id = R.id.third_label_text;
      FontTextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.third_sub_text;
      FontTextView thirdSubText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubText == null) {
        break missingId;
      }

      id = R.id.fourth_underline_text;
      UnderlineFontTextView fourthUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (fourthUnderlineText == null) {
        break missingId;
      }

      id = R.id.fourth_amount_text;
      NumericalTextView fourthAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fourthAmountText == null) {
        break missingId;
      }

      id = R.id.fourth_label_text;
      FontTextView fourthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelText == null) {
        break missingId;
      }

      id = R.id.fourth_sub_text;
      FontTextView fourthSubText = ViewBindings.findChildViewById(rootView, id);
      if (fourthSubText == null) {
        break missingId;
      }

      id = R.id.fifth_amount_text;
      NumericalTextView fifthAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fifthAmountText == null) {
        break missingId;
      }

      id = R.id.sixth_amount_text;
      NumericalTextView sixthAmountText = ViewBindings.findChildViewById(rootView, id);
      if (sixthAmountText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last lookup; reaching the constructor call below means all thirty-two views
      // were found.
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed. A layout with the right
      // ids but a root that is not a FrameLayout therefore fails here with ClassCastException, not
      // with the missing-view error.
      return new FragmentAssetsEarnBinding((FrameLayout) rootView, firstButton, secondButton,
          thirdButton, topLayout, guidelineFirst, guidelineSecond, guidelineThird, leftImage,
          rightImage, bottomLayout, animationView, refreshLayout, contentContainer, tabLayout,
          firstUnderlineText, firstAmountText, firstLabelText, firstSubText, secondUnderlineText,
          secondAmountText, secondLabelText, thirdUnderlineText, thirdAmountText, thirdLabelText,
          thirdSubText, fourthUnderlineText, fourthAmountText, fourthLabelText, fourthSubText,
          fifthAmountText, sixthAmountText, viewPager);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.ixlatix.client:id/view_pager" when the view pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
