/*
 * Inflates or wraps the activity_verify layout and holds its ConstraintLayout root plus twelve
 * typed child views, including an InputTextView, two CountdownInputView fields and an ObButton.
 * The one-argument inflate delegates to the three-argument one, which inflates, optionally
 * attaches, and passes the root to bind. bind resolves each id in order and either builds the
 * binding with every field set or throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnP;

  @NonNull
  public final TextView btnU;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final InputTextView itvPwd;

  @NonNull
  public final CountdownInputView civCountListener;

  @NonNull
  public final CountdownInputView civTypeBand;

  /**
   * tvForget is found under R.id.mail_hint_tv and tvChange under R.id.sms_hint_tv; field names
   * here do not follow the id names, so match views to the layout by id.
   */
  @NonNull
  public final TextView tvForget;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final ObToolbar ob;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final LinearLayoutCompat lineView;

  @NonNull
  public final ObButton obConfirm;

  /**
   * Private, so bind, which checks each view first, is the only caller; all twelve references are
   * stored as given.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnP,
      @NonNull TextView btnU, @NonNull LinearLayoutCompat llFooter, @NonNull InputTextView itvPwd,
      @NonNull CountdownInputView civCountListener, @NonNull CountdownInputView civTypeBand,
      @NonNull TextView tvForget, @NonNull LinearLayoutCompat ll, @NonNull ObToolbar ob,
      @NonNull TextView tvChange, @NonNull LinearLayoutCompat lineView,
      @NonNull ObButton obConfirm) {
    this.rootView = rootView;
    this.btnP = btnP;
    this.btnU = btnU;
    this.llFooter = llFooter;
    this.itvPwd = itvPwd;
    this.civCountListener = civCountListener;
    this.civTypeBand = civTypeBand;
    this.tvForget = tvForget;
    this.ll = ll;
    this.ob = ob;
    this.tvChange = tvChange;
    this.lineView = lineView;
    this.obConfirm = obConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent, while parent still
    // shapes the root's layout params; bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id left at that lookup's value; for
    // instance, a missing btnU exits with id 2131428387 before itvPwd or any later view is
    // searched.
    missingId: {
      id = 2131427981;
      TextView btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = 2131428387;
      TextView btnU = ViewBindings.findChildViewById(rootView, id);
      if (btnU == null) {
        break missingId;
      }

      id = 2131428388;
      LinearLayoutCompat llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = 2131428610;
      InputTextView itvPwd = ViewBindings.findChildViewById(rootView, id);
      if (itvPwd == null) {
        break missingId;
      }

      // A view with this id whose class is not CountdownInputView throws ClassCastException at
      // this assignment rather than being reported as missing.
      id = 2131428614;
      CountdownInputView civCountListener = ViewBindings.findChildViewById(rootView, id);
      if (civCountListener == null) {
        break missingId;
      }

      id = 2131428628;
      CountdownInputView civTypeBand = ViewBindings.findChildViewById(rootView, id);
      if (civTypeBand == null) {
        break missingId;
      }

      id = R.id.mail_hint_tv;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.mail_verify_view;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar ob = ViewBindings.findChildViewById(rootView, id);
      if (ob == null) {
        break missingId;
      }

      id = R.id.sms_hint_tv;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.sms_verify_view;
      LinearLayoutCompat lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ObButton obConfirm = ViewBindings.findChildViewById(rootView, id);
      if (obConfirm == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other class throws
      // ClassCastException here, even though all lookups succeeded.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, btnP, btnU, llFooter, itvPwd,
          civCountListener, civTypeBand, tvForget, ll, ob, tvChange, lineView, obConfirm);
    }
    // getResourceName yields the id's full resource name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
