/*
 * Gives an SNSBackgroundView as binding root; getRoot returns the root field, which nothing in
 * this class assigns.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBackgroundView;

public final class BackgroundViewBinding implements ViewBinding {
  @NonNull
  public SNSBackgroundView root;

  @NonNull
  @Override
  public SNSBackgroundView getRoot() {
    return root;
  }
}
