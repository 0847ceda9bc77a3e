/*
 * Binds the activity_setting_nickname layout to seven child views under a LinearLayout root: a
 * button, an input field, a toolbar and four FontTextViews. inflate builds the tree and optionally
 * attaches it, then always defers to bind. bind checks each id in a fixed order and builds the
 * binding only when all seven are found. Otherwise it throws a NullPointerException whose message
 * names the first id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivitySettingNicknameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so another root type makes
   * binding fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ObButton in the layout. bind's cast rejects any other class under its id with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ObButton confirmButton;

  @NonNull
  public final InputTextView nicknameInput;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView hintText;

  @NonNull
  public final FontTextView counterText;

  @NonNull
  public final FontTextView errorText;

  private ActivitySettingNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton confirmButton, @NonNull InputTextView nicknameInput,
      @NonNull ObToolbar toolbar, @NonNull FontTextView titleText, @NonNull FontTextView hintText,
      @NonNull FontTextView counterText, @NonNull FontTextView errorText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching, when requested, happens just after.
    // parent must therefore be non-null if attachToParent is true.
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_setting_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The button is checked first and the input second. When both are missing, the error names
      // the button's id, and the remaining lookups are skipped.
      id = 2131427674;
      ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131428533;
      InputTextView nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_funding_value;
      // The four FontTextView lookups run in field order. If the one under R.id.tv_future_balance
      // is missing, id holds that value when the block is left, and the message carries that
      // resource's full name.
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_future_balance;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131431031;
      FontTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131431345;
      FontTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Parameter order has four FontTextViews in a row, so swapping any two would compile and
      // bind the wrong text view to a field.
      return new ActivitySettingNicknameBinding((LinearLayout) rootView, confirmButton,
          nicknameInput, toolbar, titleText, hintText, counterText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
