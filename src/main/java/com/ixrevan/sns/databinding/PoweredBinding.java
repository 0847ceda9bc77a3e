/*
 * Binds a layout whose root is itself an SNSCaptionTextView. AgreementSelectorBinding.bind uses
 * this for its sns_powered view. When built by bind, rootView and label are the same view.
 */
package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class PoweredBinding implements ViewBinding {
  @NonNull
  public final SNSCaptionTextView rootView;

  @NonNull
  public final SNSCaptionTextView label;

  public PoweredBinding(@NonNull SNSCaptionTextView rootView, @NonNull SNSCaptionTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public SNSCaptionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredBinding bind(@NonNull View rootView) {
    // Checked despite the non-null annotation, so a null view fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id; the cast throws ClassCastException if the view is not an
    // SNSCaptionTextView.
    SNSCaptionTextView label = (SNSCaptionTextView) rootView;
    return new PoweredBinding((SNSCaptionTextView) rootView, label);
  }
}
