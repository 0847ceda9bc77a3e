/*
 * Holds typed references to the views of the activity_bind_modify_mail layout, so callers reach
 * them without doing their own lookups. Callers either inflate that layout through one of the
 * inflate overloads or pass an already inflated tree to bind. Both routes end in bind, which looks
 * up each required child and throws if any is absent. When every child is found, bind passes them
 * all to the private constructor. Every field is final and set once there, so a binding never
 * changes which views it points to.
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
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.input.MorePopupInputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityBindModifyMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final CountdownInputView firstCountdownInput;

  @NonNull
  public final CountdownInputView secondCountdownInput;

  @NonNull
  public final CountdownInputView thirdCountdownInput;

  @NonNull
  public final MorePopupInputTextView morePopupInput;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final NoticeStatusView noticeStatus;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final FontTextView fontText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind, because several parameters
   * share a type and a swap would still compile.
   */
  private ActivityBindModifyMailBinding(@NonNull LinearLayout rootView, @NonNull ObButton button,
      @NonNull CountdownInputView firstCountdownInput,
      @NonNull CountdownInputView secondCountdownInput,
      @NonNull CountdownInputView thirdCountdownInput,
      @NonNull MorePopupInputTextView morePopupInput, @NonNull InputTextView inputText,
      @NonNull NoticeStatusView noticeStatus, @NonNull ObToolbar toolbar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull FontTextView fontText) {
    this.rootView = rootView;
    this.button = button;
    this.firstCountdownInput = firstCountdownInput;
    this.secondCountdownInput = secondCountdownInput;
    this.thirdCountdownInput = thirdCountdownInput;
    this.morePopupInput = morePopupInput;
    this.inputText = inputText;
    this.noticeStatus = noticeStatus;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.fontText = fontText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindModifyMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to generate layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindModifyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater with attach set to false lets the root take layout params
    // from parent without being added yet. Adding happens on the next step only when asked, so the
    // tree is already attached before bind runs.
    View root = inflater.inflate(R.layout.activity_bind_modify_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths bind the same root, so the lookups in bind see the whole
    // inflated tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityBindModifyMailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several views are missing,
    // only the earliest in this sequence is reported, because id still holds the last value tried
    // when break leaves the block.
    missingId: {
      // Some ids are written as literal numbers and others use R.id names. Both are plain int ids
      // and are looked up the same way.
      id = 2131427619;
      // findChildViewById returns a generic type that is cast to the declared local on assignment.
      // A view of another class under this id fails here with ClassCastException rather than
      // yielding null.
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131427937;
      CountdownInputView firstCountdownInput = ViewBindings.findChildViewById(rootView, id);
      if (firstCountdownInput == null) {
        break missingId;
      }

      id = 2131427939;
      CountdownInputView secondCountdownInput = ViewBindings.findChildViewById(rootView, id);
      if (secondCountdownInput == null) {
        break missingId;
      }

      id = 2131427940;
      CountdownInputView thirdCountdownInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdCountdownInput == null) {
        break missingId;
      }

      id = 2131428127;
      MorePopupInputTextView morePopupInput = ViewBindings.findChildViewById(rootView, id);
      if (morePopupInput == null) {
        break missingId;
      }

      id = 2131428610;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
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

      id = R.id.tv_current_mail_verfy_title;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_google_code_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131431150;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131431151;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131431202;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131431263;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout, and any other root type fails here with ClassCastException.
      return new ActivityBindModifyMailBinding((LinearLayout) rootView, button, firstCountdownInput,
          secondCountdownInput, thirdCountdownInput, morePopupInput, inputText, noticeStatus,
          toolbar, textView1, textView2, textView3, textView4, textView5, fontText);
    }
    // Turns the failing int id into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a plain NullPointerException, so a caller has to catch that type to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
