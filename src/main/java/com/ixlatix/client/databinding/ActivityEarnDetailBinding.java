/*
 * Holds typed references to the views of the activity_earn_detail layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also be called directly on a root that was inflated elsewhere. bind resolves all eighteen
 * child views by id and creates an instance only when every one of them is found; otherwise it
 * throws, naming the first absent id. After construction the fields never change, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * The constructor is private, so instances come only from bind, and each field is set once with a
 * view that was found.
 */
public final class ActivityEarnDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ObButton primaryButton;

  @NonNull
  public final ObButton secondaryButton;

  /**
   * Typed as a plain View, so using any widget-specific method needs a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout positioning helper that is bound like any other child, so removing it from
   * the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView amountText;

  @NonNull
  public final FontTextView rateText;

  @NonNull
  public final FontTextView periodText;

  @NonNull
  public final FontTextView earnedText;

  @NonNull
  public final FontTextView statusText;

  @NonNull
  public final FontTextView dateText;

  @NonNull
  public final FontTextView noteText;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView valueText;

  /**
   * Only stores references and runs no checks, relying on bind to have found every argument.
   */
  private ActivityEarnDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ObButton primaryButton,
      @NonNull ObButton secondaryButton, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage, @NonNull ObToolbar toolbar,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView amountText, @NonNull FontTextView rateText,
      @NonNull FontTextView periodText, @NonNull FontTextView earnedText,
      @NonNull FontTextView statusText, @NonNull FontTextView dateText,
      @NonNull FontTextView noteText, @NonNull FontTextView labelText,
      @NonNull FontTextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.rateText = rateText;
    this.periodText = periodText;
    this.earnedText = earnedText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Part of the ViewBinding contract; it returns the view given to bind, not a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so nothing is attached and the root gets no layout parameters
   * generated from a parent.
   */
  @NonNull
  public static ActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. Parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_earn_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent. Throws ClassCastException if
   * rootView is not a ConstraintLayout or a found view does not match its field's type.
   */
  @NonNull
  public static ActivityEarnDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id still holding the id just searched. That skips the
    // return and reaches the throw below.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the subtrees under rootView's direct children and returns null
      // when no view there has this id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      ObButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ObButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Example: if the layout lacks toolbar, the checks for contentLayout through iconImage pass,
      // id becomes R.id.toolbar, the lookup returns null, and the exception names toolbar.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.rateText;
      FontTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.periodText;
      FontTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.earnedText;
      FontTextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.statusText;
      FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      FontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.noteText;
      FontTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.labelText;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All eighteen children are known to be non-null here. The cast succeeds only when the
      // layout's root element is a ConstraintLayout.
      return new ActivityEarnDetailBinding((ConstraintLayout) rootView, contentLayout,
          primaryButton, secondaryButton, divider, guideline, iconImage, toolbar, titleText,
          subtitleText, amountText, rateText, periodText, earnedText, statusText, dateText,
          noteText, labelText, valueText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
