/*
 * Binds the activity_register_verification layout: a ConstraintLayout root holding a button, an
 * input, an image, a countdown text view and four text views. bind looks each one up in a fixed
 * order and throws naming the first one it cannot find. The root is cast and used for both
 * rootView and contentLayout. ActivityRegisterGroupBinding reaches this class by calling bind on
 * an included child view rather than through inflate.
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

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.CountdownTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityRegisterVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CountdownTextView countdownText;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final TextView textView;

  /**
   * The argument order must match the call at the end of bind; the three FontTextView parameters
   * in particular are told apart only by position.
   */
  private ActivityRegisterVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull InputTextView inputText,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull CountdownTextView countdownText, @NonNull FontTextView fontTextOne,
      @NonNull FontTextView fontTextTwo, @NonNull FontTextView fontTextThree,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.inputText = inputText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.countdownText = countdownText;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.fontTextThree = fontTextThree;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not built from the root's layout_ attributes, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; it is added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the message names the first missing view
    // in this order.
    missingId: {
      id = 2131427680;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428645;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428737;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits after the image lookup, so a missing button, input or image is reported
      // before a root of the wrong type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.send_code;
      CountdownTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.tv_verify_desc;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.tv_verify_unavailable;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout slots.
      return new ActivityRegisterVerificationBinding(contentLayout, button, inputText,
          imageView, contentLayout, countdownText, fontTextOne, fontTextTwo, fontTextThree,
          textView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
