/*
 * Binds a rewards layout of one button, two images, a step progress view and three text views, and
 * exposes each one as a typed field. inflate builds the tree from the layout resource and hands
 * the root to bind. bind resolves the seven children in a fixed order and throws on the first that
 * is absent. The binding keeps the views it was built with and never looks them up again.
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

import com.ixlatix.app.home.rewards.HomeRewardsStepProgressView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutHomeRewardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can add or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final HomeRewardsStepProgressView stepProgressView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  private LayoutHomeRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ObButton button,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull HomeRewardsStepProgressView stepProgressView, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.stepProgressView = stepProgressView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind always receives the layout root rather
    // than the parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_home_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRewardsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path below can report it.
    int id;
    // Each null result breaks out of this labeled block. The return inside is reached only when
    // all seven children exist.
    missingId: {
      id = 2131427647;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428761;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428957;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.progress;
      HomeRewardsStepProgressView stepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressView == null) {
        break missingId;
      }

      id = 2131431410;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131431411;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131431412;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new LayoutHomeRewardsBinding((ConstraintLayout) rootView, button, firstImage,
          secondImage, stepProgressView, firstText, secondText, thirdText);
    }
    // Only one ID is ever reported. If firstImage and thirdText are both missing, the lookups stop
    // at firstImage, so the message names that ID alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
