/*
 * Binds the activity_transactions layout, a toolbar above three SettingItemView rows, to typed
 * fields. inflate creates the tree and calls bind, which resolves each row and the toolbar by id
 * and throws with the resource name of the first one it cannot find.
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
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final SettingItemView itemOne;

  @NonNull public final SettingItemView itemThree;

  @NonNull public final SettingItemView itemTwo;

  @NonNull public final ObToolbar toolbar;

  /**
   * Private and called only from bind, after all four lookups have succeeded.
   */
  private ActivityTransactionsBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final SettingItemView itemOne,
      @NonNull final SettingItemView itemThree,
      @NonNull final SettingItemView itemTwo,
      @NonNull final ObToolbar toolbar) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params for the root; addView below performs the attachment
    // and needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull final View rootView) {
    int id;
    // Any break skips the return and reaches the exception lines below, with id still holding the
    // id that failed.
    missingId:
    {
      // These three rows are looked up by integer literals rather than R.id constants, so the
      // layout must give the rows exactly these ids.
      id = 2131428591;
      final SettingItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = 2131428597;
      final SettingItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = 2131428622;
      final SettingItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only when all three rows are present.
      id = R.id.toolbar;
      final ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTransactionsBinding((LinearLayout) rootView, itemOne, itemThree, itemTwo, toolbar);
    }
    // Resolves the failing id to its resource name. For example, if the toolbar is missing, the
    // message names the toolbar id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
