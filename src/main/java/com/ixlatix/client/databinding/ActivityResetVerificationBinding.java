/*
 * Inflates or binds the reset-verification screen and keeps typed, final references to its root
 * and eight child views, so callers skip repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind looks up each required child in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The private
 * constructor runs only after every lookup succeeds, so a built instance never holds a null
 * reference.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityResetVerificationBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBoxFirst;

  @NonNull
  public final CheckBoxView checkBoxSecond;

  @NonNull
  public final CheckBoxView checkBoxThird;

  @NonNull
  public final ObButton button;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * Filled from the view with id R.id.tv_desc, while descriptionText gets
   * R.id.tv_verification_title, so go by the ids in bind, not the field names, when setting text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ActivityResetVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBoxFirst, @NonNull CheckBoxView checkBoxSecond,
      @NonNull CheckBoxView checkBoxThird, @NonNull ObButton button,
      @NonNull NoticeStatusView noticeStatus, @NonNull ObToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.button = button;
    this.noticeStatus = noticeStatus;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself. A non-null parent only
    // supplies layout params, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_reset_verification, parent, false);
    // When attachToParent is true, the parent must be non-null, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id always holds the last id tried, so the message below names exactly the first missing
      // view. Literal ids and R.id constants are both plain int resource ids here.
      id = 2131427800;
      // The generic result is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than the missing-view error.
      CheckBoxView checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = 2131427801;
      CheckBoxView checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = 2131427802;
      CheckBoxView checkBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.notice_status;
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_verification_title;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityResetVerificationBinding((ConstraintLayout) rootView, checkBoxFirst,
          checkBoxSecond, checkBoxThird, button, noticeStatus, toolbar, titleText, descriptionText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
