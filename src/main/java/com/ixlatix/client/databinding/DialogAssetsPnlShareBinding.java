/*
 * Connects the views of the dialog_assets_pnl_share layout to typed, final fields, so callers
 * reach each view without doing their own lookups. Both inflate overloads build the view tree,
 * optionally add it to a parent, and pass it to bind, which is the single place where views are
 * found. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, throwing an exception with that view's resource name. If every view is found, bind hands
 * them all to the private constructor, and the resulting references never change.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.LoadingButton;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flow.TagFlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.zhpan.indicator.IndicatorView;

/**
 * Instances come only from bind, so once a caller holds a binding, every public field is non-null.
 * The fields are final, so a binding cannot be pointed at a different view tree.
 */
public final class DialogAssetsPnlShareBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as bottomLayout, because bind passes the
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton firstButton;

  @NonNull
  public final LoadingButton secondButton;

  @NonNull
  public final LoadingButton thirdButton;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is not looked up by id. bind assigns it the root view, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The constructor is private so that the null checks in bind cannot be bypassed. It only stores
   * its arguments, so adding a view means changing the field, this parameter list and the call in
   * bind together.
   */
  private DialogAssetsPnlShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton firstButton, @NonNull LoadingButton secondButton,
      @NonNull LoadingButton thirdButton, @NonNull ObButton actionButton,
      @NonNull Group contentGroup, @NonNull IndicatorView pageIndicator,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout footerLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TagFlowLayout tagLayout,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout overlayFrame,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView captionText, @NonNull View dividerView, @NonNull View separatorView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.pageIndicator = pageIndicator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.shapeImage = shapeImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.toolbarLayout = toolbarLayout;
    this.tagLayout = tagLayout;
    this.scrollView = scrollView;
    this.overlayFrame = overlayFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogAssetsPnlShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsPnlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build matching
    // layout parameters. Attaching happens explicitly below, so bind always receives the layout's
    // own root; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_assets_pnl_share, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but it must be non-null whenever attachToParent is true, or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView must be a ConstraintLayout,
   * because it is cast both for bottomLayout and for the constructor call; any other root type
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogAssetsPnlShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check breaks out of this labeled block with id still naming the view that failed.
    // Only the path where every lookup succeeds returns from inside the block.
    missingId: {
      id = 2131427640;
      // Lookups run in the order of the fields. If both the first button and the pager are
      // missing, only the first button is reported, because the block is left at the first null.
      LoadingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427667;
      LoadingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131427672;
      LoadingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131427677;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131428439;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131428590;
      IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131428811;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428859;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131428879;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131428935;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131428936;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131428976;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131428982;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131429091;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This layout is the root view itself.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      // The cast of the root just above is not a lookup and cannot break out of the block, so a
      // root of the wrong type never reaches the missing-id message below.
      id = 2131429147;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131429148;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429150;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131429151;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.shareInfoSelectLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.sv_share_content;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_frameLayout;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131431083;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431084;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.view_invite_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The argument order must match the
      // constructor exactly: several neighbours share a type (three LoadingButtons, five
      // ImageViews, four ConstraintLayouts, three FontTextViews), so a swapped pair would still
      // compile but bind the wrong views.
      return new DialogAssetsPnlShareBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, actionButton, contentGroup, pageIndicator, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, shapeImage, firstIcon, secondIcon, contentLayout,
          bottomLayout, frameContainer, footerLayout, cardView, toolbarLayout, tagLayout,
          scrollView, overlayFrame, titleText, subtitleText, captionText, dividerView, separatorView,
          pager);
    }
    // Runs only after a break, so id is the first missing view. getResourceName turns it into a
    // package:type/entry string, so a missing pager gives a message ending in id/view_pager. An id
    // that is not a known resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that guards against a
    // mismatched layout must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
