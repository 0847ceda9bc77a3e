/*
 * Binds the views of layout activity_reset_password_check_account to typed, non-null fields, so
 * callers need no findViewById calls or casts. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up fourteen child views by resource id, stops at the first
 * one that is missing, and passes them all to the private constructor. The resulting instance only
 * exposes those final references and getRoot, and nothing in it changes after construction.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityResetPasswordCheckAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts rootView to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * layout, as with the two Groups below.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound to R.id.check_account_button rather than an id named button, so renaming that id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ObButton button;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final FontTextView fontLabel;

  @NonNull
  public final TextView labelFive;

  /**
   * The two countdown inputs use the ids countdown_input_first and countdown_input_second, and
   * they are looked up last in bind.
   */
  @NonNull
  public final CountdownInputView countdownInputFirst;

  @NonNull
  public final CountdownInputView countdownInputSecond;

  private ActivityResetPasswordCheckAccountBinding(@NonNull LinearLayout root,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Group groupThird,
      @NonNull InputTextView inputText, @NonNull ImageView imageView, @NonNull ObButton button,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull FontTextView fontLabel, @NonNull TextView labelFive,
      @NonNull CountdownInputView countdownInputFirst,
      @NonNull CountdownInputView countdownInputSecond) {
    this.root = root;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.inputText = inputText;
    this.imageView = imageView;
    this.button = button;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.fontLabel = fontLabel;
    this.labelFive = labelFive;
    this.countdownInputFirst = countdownInputFirst;
    this.countdownInputSecond = countdownInputSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityResetPasswordCheckAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands false to LayoutInflater.inflate so that it returns the layout root itself rather than
   * parent, while a non-null parent still supplies layout params. The root is then added by hand
   * only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ActivityResetPasswordCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_first;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.group_second;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.group_third;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.input_text;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.check_account_button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.font_label;
      FontTextView fontLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.countdown_input_first;
      CountdownInputView countdownInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputFirst == null) {
        break missingId;
      }

      id = R.id.countdown_input_second;
      CountdownInputView countdownInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityResetPasswordCheckAccountBinding((LinearLayout) rootView, groupFirst,
          groupSecond, groupThird, inputText, imageView, button, labelOne, labelTwo, labelThree,
          labelFour, fontLabel, labelFive, countdownInputFirst, countdownInputSecond);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
