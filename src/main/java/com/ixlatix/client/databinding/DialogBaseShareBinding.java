/*
 * Connects the views of the dialog_base_share layout to typed, final fields. The inflate overloads
 * create the tree and delegate to bind, which looks up each required view in a fixed order. bind
 * stops at the first missing view and throws with its resource name; otherwise it passes all the
 * views to the private constructor. Unlike a binding that reuses its root as a child field, every
 * field here except the root comes from its own id lookup.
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
 * Instances exist only through bind, so all public fields are non-null and final for the life of
 * the binding.
 */
public final class DialogBaseShareBinding implements ViewBinding {
  /**
   * The value returned by getRoot. It is distinct from bottomLayout, which bind finds by its own
   * id.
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
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Obtained from a separate id lookup in bind rather than taken from the root, so it is a
   * different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView captionText;

  /**
   * bind fills this field from the view_mask id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The constructor is private so that only bind, after every null check, can create a binding.
   * The parameter order must stay in step with the call at the end of bind.
   */
  private DialogBaseShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton firstButton, @NonNull LoadingButton secondButton,
      @NonNull LoadingButton thirdButton, @NonNull ObButton actionButton,
      @NonNull Group contentGroup, @NonNull IndicatorView pageIndicator,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ShapeableImageView shapeImage,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout frameContainer, @NonNull CardView cardView,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TagFlowLayout tagLayout, @NonNull FrameLayout overlayFrame,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView captionText, @NonNull View dividerView, @NonNull ViewPager2 pager) {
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
    this.shapeImage = shapeImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.tagLayout = tagLayout;
    this.overlayFrame = overlayFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching there would make the inflater return the
    // parent instead of this layout's root. parent only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.dialog_base_share, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final constructor call casts it; any other
   * type fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  public static DialogBaseShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null leaves this block with id still set to that view, and the
    // exception below reports it. Only the path where every lookup succeeds returns from inside
    // the block.
    missingId: {
      id = 2131427640;
      // The order of the lookups decides which view is reported. If the buttons and the pager are
      // all missing, the message names the first button, because checking stops there.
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

      id = 2131428859;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428879;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131428935;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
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

      // Here bottomLayout must exist as a child with its own id, so a tree whose root is the only
      // candidate fails at this check.
      id = 2131429111;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131429147;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131429150;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131429151;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429168;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.shareInfoSelectLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      // view_mask is the one plain View looked up here, and it fills dividerView.
      id = R.id.view_mask;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. Adjacent arguments of the same type, such as
      // three LoadingButtons, four ImageViews and four ConstraintLayouts, would still compile if
      // swapped, so the order must match the constructor exactly.
      return new DialogBaseShareBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, actionButton, contentGroup, pageIndicator, firstImage, secondImage,
          thirdImage, fourthImage, shapeImage, firstIcon, secondIcon, contentLayout, bottomLayout,
          frameContainer, cardView, footerLayout, toolbarLayout, tagLayout, overlayFrame, titleText,
          subtitleText, captionText, dividerView, pager);
    }
    // getResourceName formats the failing id as package:type/entry, so a missing pager yields a
    // message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
