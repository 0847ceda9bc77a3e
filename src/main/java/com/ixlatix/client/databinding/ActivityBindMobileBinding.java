/*
 * Gives typed access to twelve child views of the activity_bind_mobile layout under a LinearLayout
 * root: three CountdownInputView fields, a CountryInputView, a NoticeStatusView, a toolbar, a
 * button and five FontTextView fields. Inflation through either inflate method ends in bind, which
 * looks every view up by id in a fixed order. It constructs the binding only when none is missing;
 * otherwise it throws, naming the first absent id.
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
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Every public field is final and non-null after construction, because no instance exists unless
 * bind found all twelve views.
 */
public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownInputView countdownInput1;

  @NonNull
  public final CountdownInputView countdownInput2;

  @NonNull
  public final CountdownInputView countdownInput3;

  @NonNull
  public final CountryInputView countryInput;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final ObButton button;

  @NonNull
  public final FontTextView fontText1;

  @NonNull
  public final FontTextView fontText2;

  @NonNull
  public final FontTextView fontText3;

  @NonNull
  public final FontTextView fontText4;

  @NonNull
  public final FontTextView fontText5;

  /**
   * Private; parameter order must match the argument list built at the end of bind.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownInputView countdownInput1, @NonNull CountdownInputView countdownInput2,
      @NonNull CountdownInputView countdownInput3, @NonNull CountryInputView countryInput,
      @NonNull NoticeStatusView noticeStatusView, @NonNull ObToolbar toolbar,
      @NonNull ObButton button, @NonNull FontTextView fontText1, @NonNull FontTextView fontText2,
      @NonNull FontTextView fontText3, @NonNull FontTextView fontText4,
      @NonNull FontTextView fontText5) {
    this.rootView = rootView;
    this.countdownInput1 = countdownInput1;
    this.countdownInput2 = countdownInput2;
    this.countdownInput3 = countdownInput3;
    this.countryInput = countryInput;
    this.noticeStatusView = noticeStatusView;
    this.toolbar = toolbar;
    this.button = button;
    this.fontText1 = fontText1;
    this.fontText2 = fontText2;
    this.fontText3 = fontText3;
    this.fontText4 = fontText4;
    this.fontText5 = fontText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then casts
    // to LinearLayout; the parent argument only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, breaking out with id holding that
    // view's id. For example, if countryInput is missing, id equals R.id.countryInput and the
    // remaining eight lookups are skipped.
    missingId: {
      id = R.id.countdownInput1;
      // findChildViewById searches below rootView only, so an id placed on the root itself would
      // not be found.
      CountdownInputView countdownInput1 = ViewBindings.findChildViewById(rootView, id);
      if (countdownInput1 == null) {
        break missingId;
      }

      id = R.id.countdownInput2;
      CountdownInputView countdownInput2 = ViewBindings.findChildViewById(rootView, id);
      if (countdownInput2 == null) {
        break missingId;
      }

      id = R.id.countdownInput3;
      CountdownInputView countdownInput3 = ViewBindings.findChildViewById(rootView, id);
      if (countdownInput3 == null) {
        break missingId;
      }

      id = R.id.countryInput;
      CountryInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.noticeStatusView;
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looks up R.id.bindButton for the field named button; a rename of the layout id has to be
      // mirrored here.
      id = R.id.bindButton;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fontText1;
      FontTextView fontText1 = ViewBindings.findChildViewById(rootView, id);
      if (fontText1 == null) {
        break missingId;
      }

      id = R.id.fontText2;
      FontTextView fontText2 = ViewBindings.findChildViewById(rootView, id);
      if (fontText2 == null) {
        break missingId;
      }

      id = R.id.fontText3;
      FontTextView fontText3 = ViewBindings.findChildViewById(rootView, id);
      if (fontText3 == null) {
        break missingId;
      }

      id = R.id.fontText4;
      FontTextView fontText4 = ViewBindings.findChildViewById(rootView, id);
      if (fontText4 == null) {
        break missingId;
      }

      id = R.id.fontText5;
      FontTextView fontText5 = ViewBindings.findChildViewById(rootView, id);
      if (fontText5 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups pass; another root type throws
      // ClassCastException.
      return new ActivityBindMobileBinding((LinearLayout) rootView, countdownInput1, countdownInput2,
          countdownInput3, countryInput, noticeStatusView, toolbar, button, fontText1, fontText2,
          fontText3, fontText4, fontText5);
    }
    // Runs only after a break, turning the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports a single id even if several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
