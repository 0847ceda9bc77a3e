/*
 * Binds the views of layout activity_reset_pwd_next_step to typed, non-null fields. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves eight child views by id,
 * throws on the first missing one, and hands them to the private constructor. The instance then
 * offers only those references and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityResetPwdNextStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to R.id.next_step_button; the three labels likewise use next_step_label_ ids, while
   * imageView and fontLabel use the unprefixed image_view and font_label ids.
   */
  @NonNull
  public final ObButton button;

  @NonNull
  public final InputTextView inputFirst;

  @NonNull
  public final InputTextView inputSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final FontTextView fontLabel;

  /**
   * Called only from bind, so every argument has already been checked for null.
   */
  private ActivityResetPwdNextStepBinding(@NonNull LinearLayout root, @NonNull ObButton button,
      @NonNull InputTextView inputFirst, @NonNull InputTextView inputSecond,
      @NonNull ImageView imageView, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull FontTextView fontLabel) {
    this.root = root;
    this.button = button;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.fontLabel = fontLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the returned binding's root is a detached view.
   */
  @NonNull
  public static ActivityResetPwdNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate makes it return the layout root itself, which is what bind needs. The
   * root is added to parent only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityResetPwdNextStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd_next_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdNextStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_step_button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input_first;
      InputTextView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      InputTextView inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_step_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.next_step_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.next_step_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.font_label;
      FontTextView fontLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all eight lookups succeed.
      return new ActivityResetPwdNextStepBinding((LinearLayout) rootView, button, inputFirst,
          inputSecond, imageView, labelOne, labelTwo, labelThree, fontLabel);
    }
    // Only reached through a break. The resource name of the last id tried becomes the text of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
