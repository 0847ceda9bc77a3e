/*
 * Gives typed access to the views of the activity_update_pwd layout: a LinearLayout root with a
 * button, two countdown inputs, four text inputs, a notice view, a toolbar and seven labels under
 * it. Callers reach bind either through an inflate overload or directly with an existing view.
 * bind looks up each child id in a fixed sequence and stores the root as both rootView and
 * contentLayout. It builds the binding only when every lookup succeeds, and throws on the first
 * absent view. All fields are final and assigned once in the private constructor.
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
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final CountdownInputView countdownInputOne;

  @NonNull
  public final CountdownInputView countdownInputTwo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final InputTextView inputOne;

  @NonNull
  public final InputTextView inputTwo;

  @NonNull
  public final InputTextView inputThree;

  @NonNull
  public final InputTextView inputFour;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView tvLabelFive;

  @NonNull
  public final FontTextView tvLabelFour;

  @NonNull
  public final FontTextView tvLabelOne;

  @NonNull
  public final FontTextView tvLabelSeven;

  @NonNull
  public final FontTextView tvLabelSix;

  @NonNull
  public final FontTextView tvLabelThree;

  @NonNull
  public final FontTextView tvLabelTwo;

  /**
   * Private, so instances come only from bind, which has already resolved every argument to a
   * non-null view of the declared type.
   */
  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton actionButton, @NonNull CountdownInputView countdownInputOne,
      @NonNull CountdownInputView countdownInputTwo, @NonNull LinearLayout contentLayout,
      @NonNull InputTextView inputOne, @NonNull InputTextView inputTwo,
      @NonNull InputTextView inputThree, @NonNull InputTextView inputFour,
      @NonNull NoticeStatusView noticeStatus, @NonNull ObToolbar toolbar,
      @NonNull FontTextView tvLabelFive, @NonNull FontTextView tvLabelFour,
      @NonNull FontTextView tvLabelOne, @NonNull FontTextView tvLabelSeven,
      @NonNull FontTextView tvLabelSix, @NonNull FontTextView tvLabelThree,
      @NonNull FontTextView tvLabelTwo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countdownInputOne = countdownInputOne;
    this.countdownInputTwo = countdownInputTwo;
    this.contentLayout = contentLayout;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.noticeStatus = noticeStatus;
    this.toolbar = toolbar;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelSeven = tvLabelSeven;
    this.tvLabelSix = tvLabelSix;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a given parent still shapes its
    // layout params; attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but an unrelated type fails with ClassCastException instead of taking the missing-view
      // path below.
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.countdownInputOne;
      CountdownInputView countdownInputOne = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputOne == null) {
        break missingId;
      }

      id = R.id.countdownInputTwo;
      CountdownInputView countdownInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputTwo == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so no check can fail at
      // this step and id keeps the previous lookup's value. contentLayout and getRoot() return the
      // same object, and a root that is not a LinearLayout fails here with ClassCastException
      // before the remaining lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.inputOne;
      InputTextView inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      InputTextView inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.inputThree;
      InputTextView inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.inputFour;
      InputTextView inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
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

      // Labels are checked in alphabetical order of their names, not numeric order: Five, Four,
      // One, Seven, Six, Three, Two. So if tvLabelOne and tvLabelFive were both absent, the
      // exception would name tvLabelFive and say nothing of tvLabelOne.
      id = R.id.tvLabelFive;
      FontTextView tvLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFive == null) {
        break missingId;
      }

      id = R.id.tvLabelFour;
      FontTextView tvLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFour == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      FontTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelSeven;
      FontTextView tvLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSeven == null) {
        break missingId;
      }

      id = R.id.tvLabelSix;
      FontTextView tvLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSix == null) {
        break missingId;
      }

      id = R.id.tvLabelThree;
      FontTextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThree == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      FontTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time for the root field; both casts act on the
      // same object, which already passed the cast at contentLayout.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, actionButton,
          countdownInputOne, countdownInputTwo, contentLayout, inputOne, inputTwo, inputThree,
          inputFour, noticeStatus, toolbar, tvLabelFive, tvLabelFour, tvLabelOne, tvLabelSeven,
          tvLabelSix, tvLabelThree, tvLabelTwo);
    }
    // The message carries the resource name, e.g. "com.ixlatix.client:id/inputOne", rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call; once it is restored, bind may still fail on a
    // later id in the sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
