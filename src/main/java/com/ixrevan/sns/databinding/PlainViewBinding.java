package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Presents a plain View as binding root; the root field must be set before getRoot.
 */
public final class PlainViewBinding implements ViewBinding {
  @NonNull
  public View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
