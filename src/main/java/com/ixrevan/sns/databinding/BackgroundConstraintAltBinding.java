/*
 * Presents an SNSBackgroundConstraintLayout as a view binding root; the public root field must be
 * assigned before getRoot is called.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;

public final class BackgroundConstraintAltBinding implements ViewBinding {
  @NonNull
  public SNSBackgroundConstraintLayout root;

  @NonNull
  @Override
  public SNSBackgroundConstraintLayout getRoot() {
    return root;
  }
}
