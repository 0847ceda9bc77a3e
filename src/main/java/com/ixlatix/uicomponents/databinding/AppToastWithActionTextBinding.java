/*
 * Binds the app_toast_with_action_text layout: a FrameLayout root with two text views,
 * tvActionText and tvMsg. inflate creates the view tree and hands it to bind. bind fetches both
 * children or throws a NullPointerException naming the missing id.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * A {@link ViewBinding} for {@code R.layout.app_toast_with_action_text}.
 */
public final class AppToastWithActionTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView tvActionText;

  @NonNull
  public final FontTextView tvMsg;

  private AppToastWithActionTextBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView tvActionText, @NonNull FontTextView tvMsg) {
    this.rootView = rootView;
    this.tvActionText = tvActionText;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToastWithActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToastWithActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_toast_with_action_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToastWithActionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvActionText is looked up first, so when both views are absent the error names it. When
      // only tvMsg is absent, id has already moved on and the error names tvMsg.
      id = R.id.tvActionText;
      FontTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      FontTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reaching this point means both lookups succeeded. The root must be a FrameLayout for the
      // cast to work.
      return new AppToastWithActionTextBinding((FrameLayout) rootView, tvActionText, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
