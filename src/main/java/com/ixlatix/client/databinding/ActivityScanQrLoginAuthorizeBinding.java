/*
 * Turns the QR-login authorization layout into a binding with a LinearLayout root and fourteen
 * typed child references: two buttons, a countdown input, a text input, an image and nine
 * TextViews. The inflate overloads inflate activity_scan_qr_login_authorize without attaching it,
 * attach it afterwards if asked, then call bind. bind resolves each child by id in a fixed order
 * and stops at the first missing one with a NullPointerException naming that id. Only when all
 * fourteen are found does it call the private constructor, which stores them in final fields.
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
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;

public final class ActivityScanQrLoginAuthorizeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as LinearLayout, so callers get the concrete root
   * type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton buttonFirst;

  @NonNull
  public final ObButton buttonSecond;

  /**
   * Found by numeric id and cast to CountdownInputView on assignment in bind. If a different class
   * sits under that id in the layout, binding throws ClassCastException.
   */
  @NonNull
  public final CountdownInputView countdownInput;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final ImageView image;

  /**
   * Set from R.id.tv_authorize_code; textSecond and textThird come from R.id.tv_device_title and
   * R.id.tv_device_value.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * textEighth is R.id.tv_tips and textNinth is R.id.tv_title. textFourth to textSeventh use
   * numeric literal ids.
   */
  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  /**
   * Parameter order matches bind's argument list exactly. Nine same-typed TextViews follow one
   * another, so a reorder would still compile but would bind text to the wrong views.
   */
  private ActivityScanQrLoginAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton buttonFirst, @NonNull ObButton buttonSecond,
      @NonNull CountdownInputView countdownInput, @NonNull InputTextView inputText,
      @NonNull ImageView image, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull TextView textNinth) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.countdownInput = countdownInput;
    this.inputText = inputText;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrLoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the LinearLayout root. A non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_scan_qr_login_authorize, parent, false);
    // Attaching is a separate step, so a true flag needs a non-null parent; with null, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrLoginAuthorizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable names the first absent
      // view. Later views are not checked once one is missing.
      id = 2131427602;
      ObButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131427608;
      ObButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131428125;
      CountdownInputView countdownInput = ViewBindings.findChildViewById(rootView, id);
      if (countdownInput == null) {
        break missingId;
      }

      id = 2131428610;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428737;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // From here the lookups use R.id constants mixed with literals; both are plain int ids, and
      // only the order of checks affects which missing view is reported.
      id = R.id.tv_authorize_code;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131431087;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131431088;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131431134;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131431135;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the same type getRoot returns. Another
      // root type throws ClassCastException here.
      return new ActivityScanQrLoginAuthorizeBinding((LinearLayout) rootView, buttonFirst,
          buttonSecond, countdownInput, inputText, image, textFirst, textSecond, textThird,
          textFourth, textFifth, textSixth, textSeventh, textEighth, textNinth);
    }
    // Only reached by a break. The int id is resolved to its resource name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
