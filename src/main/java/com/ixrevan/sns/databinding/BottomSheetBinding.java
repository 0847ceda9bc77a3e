/*
 * Exposes an SNSBottomSheetView as binding root; callers must assign the public root field before
 * calling getRoot.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSBottomSheetView;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  public SNSBottomSheetView root;

  @NonNull
  @Override
  public SNSBottomSheetView getRoot() {
    return root;
  }
}
