/*
 * Binds a rewards layout of two buttons, a step progress view and two text views, and gives
 * callers typed references to them. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by ID and stops at the
 * first one it cannot find. The references are fixed at construction, so one binding instance
 * stays tied to one inflated tree for its whole life.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.home.rewards.HomeRewardsStepProgressView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutHomeNewbieRewardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can attach or show the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final HomeRewardsStepProgressView stepProgressView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  private LayoutHomeNewbieRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull HomeRewardsStepProgressView stepProgressView, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.stepProgressView = stepProgressView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNewbieRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNewbieRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, because inflating with true would return the
    // parent instead of the layout root that bind needs. When attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_newbie_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNewbieRewardsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the child that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means all five children were found.
    missingId: {
      id = 2131427647;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427678;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.onboarding_progress;
      HomeRewardsStepProgressView stepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressView == null) {
        break missingId;
      }

      id = 2131431218;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131431219;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutHomeNewbieRewardsBinding((ConstraintLayout) rootView, firstButton,
          secondButton, stepProgressView, firstText, secondText);
    }
    // Turns the failing ID into its resource name for the message. For example, if only the second
    // button is absent, the first lookup succeeds, the second breaks, and the exception names the
    // second button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
