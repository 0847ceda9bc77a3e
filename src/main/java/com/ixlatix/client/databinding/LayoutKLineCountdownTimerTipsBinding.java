/*
 * Binds a countdown tip layout of a divider, an icon and three text views in a ConstraintLayout.
 * inflate creates the tree from the layout resource and hands the root to bind. bind resolves the
 * five children in order and throws on the first one absent, naming its ID. The binding keeps
 * those references for the life of the inflated tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutKLineCountdownTimerTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FontTextView firstText;

  /**
   * Typed as a plain TextView, unlike the other two texts, so callers get only TextView methods on
   * it.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final FontTextView thirdText;

  private LayoutKLineCountdownTimerTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatImageView iconImage,
      @NonNull FontTextView firstText, @NonNull TextView secondText,
      @NonNull FontTextView thirdText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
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
  public static LayoutKLineCountdownTimerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineCountdownTimerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_k_line_countdown_timer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineCountdownTimerTipsBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the error path can report it.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. If the divider and tv_tips are
      // both missing, only the divider is named.
      id = 2131428049;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428904;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new LayoutKLineCountdownTimerTipsBinding((ConstraintLayout) rootView, dividerView,
          iconImage, firstText, secondText, thirdText);
    }
    // Turns the failing ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
