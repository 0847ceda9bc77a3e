/*
 * Holds typed references to the views of its layout: a LinearLayout root, a CountdownInputView,
 * two InputTextView fields, an ObToolbar, a Space, an ObButton and four TextView labels. Views are
 * created by inflate and bound by bind, which checks the ten children one after another in field
 * order and gives up at the first gap. A gap surfaces as a NullPointerException whose message ends
 * with the resource name of the absent ID. A layout that drops or renames one of these views
 * therefore fails when bind runs.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityGoogleCerVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownInputView countdownInput;

  @NonNull
  public final InputTextView firstInput;

  @NonNull
  public final InputTextView secondInput;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * A Space takes room in the layout and draws nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ObButton submitButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  private ActivityGoogleCerVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownInputView countdownInput, @NonNull InputTextView firstInput,
      @NonNull InputTextView secondInput, @NonNull ObToolbar toolbar, @NonNull Space spacer,
      @NonNull ObButton submitButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.countdownInput = countdownInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.toolbar = toolbar;
    this.spacer = spacer;
    this.submitButton = submitButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleCerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleCerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching here means the root's layout params come from
    // parent's type. The optional addView below then adds it exactly once.
    View root = inflater.inflate(R.layout.activity_google_cer_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleCerVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, the
    // message built after this block names that lookup's ID. For example, if only the four labels
    // are absent, tv_first_label is reported.
    missingId: {
      id = R.id.countdown_input;
      CountdownInputView countdownInput = ViewBindings.findChildViewById(rootView, id);
      if (countdownInput == null) {
        break missingId;
      }

      id = R.id.first_input;
      InputTextView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      InputTextView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ObButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.tv_fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityGoogleCerVerifyBinding((LinearLayout) rootView, countdownInput, firstInput,
          secondInput, toolbar, spacer, submitButton, firstLabel, secondLabel, thirdLabel,
          fourthLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
