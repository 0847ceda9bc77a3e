/*
 * Binds the activity_edit_anti_phishing_code layout to typed, final fields. inflate builds the
 * view tree and hands its root to bind. bind finds five children by id and reuses the root itself
 * for formLayout. If a child is absent, bind throws, naming that child's id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityEditAntiPhishingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton submitButton;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final InputTextView codeInput;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView hintText;

  private ActivityEditAntiPhishingCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton submitButton, @NonNull LinearLayout formLayout,
      @NonNull InputTextView codeInput, @NonNull NoticeStatusView noticeStatus,
      @NonNull ObToolbar toolbar, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.codeInput = codeInput;
    this.noticeStatus = noticeStatus;
    this.toolbar = toolbar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself for bind. The parent, if
    // any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_anti_phishing_code, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAntiPhishingCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.submitButton;
      ObButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById searches
      // only below rootView. Once submitButton has been found, a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.codeInput;
      InputTextView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.noticeStatus;
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.hintText;
      // A plain TextView, unlike the custom widgets above; the assignment still checks the found
      // view's type.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as formLayout, so both fields hold one view.
      return new ActivityEditAntiPhishingCodeBinding((LinearLayout) rootView, submitButton,
          formLayout, codeInput, noticeStatus, toolbar, hintText);
    }
    // id holds the last id tried. For example, it is R.id.noticeStatus when that view is the first
    // one missing, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
