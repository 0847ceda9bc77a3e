package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a plain View as binding root; assign the public root field first.
 */
public final class PlainAltViewBinding implements ViewBinding {
  @NonNull
  public View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
