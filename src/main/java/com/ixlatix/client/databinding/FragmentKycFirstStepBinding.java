/*
 * Wraps one inflated form layout in an object that holds a typed, final reference to each of its
 * required child views, so callers reach widgets through fields instead of repeated lookups. The
 * inflate methods build the view tree from the fragment_kyc_first_step layout and pass its root to
 * bind. bind looks up every required child by ID in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that ID. When all lookups succeed, the private
 * constructor stores the views, and getRoot hands back the root ScrollView for the caller to place
 * on screen.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.SpinnerView;

public final class FragmentKycFirstStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView labelBottom;

  @NonNull
  public final InputTextView nameInputView;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final InputTextView textIdentityNumber;

  @NonNull
  public final TextView textInfoIdentity;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpinnerView spinnerCountry;

  @NonNull
  public final InputTextView textInfoAddress;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentKycFirstStepBinding(@NonNull ScrollView rootView, @NonNull ImageView imageTop,
      @NonNull TextView textTop, @NonNull RelativeLayout layoutTop, @NonNull TextView labelTop,
      @NonNull ObButton actionButton, @NonNull TextView subtitleText,
      @NonNull ImageView imageBottom, @NonNull TextView textBottom,
      @NonNull RelativeLayout layoutBottom, @NonNull TextView labelBottom,
      @NonNull InputTextView nameInputView, @NonNull TextView labelName,
      @NonNull InputTextView textIdentityNumber, @NonNull TextView textInfoIdentity,
      @NonNull ScrollView scrollView, @NonNull SpinnerView spinnerCountry,
      @NonNull InputTextView textInfoAddress, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.textTop = textTop;
    this.layoutTop = layoutTop;
    this.labelTop = labelTop;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.imageBottom = imageBottom;
    this.textBottom = textBottom;
    this.layoutBottom = layoutBottom;
    this.labelBottom = labelBottom;
    this.nameInputView = nameInputView;
    this.labelName = labelName;
    this.textIdentityNumber = textIdentityNumber;
    this.textInfoIdentity = textInfoIdentity;
    this.scrollView = scrollView;
    this.spinnerCountry = spinnerCountry;
    this.textInfoAddress = textInfoAddress;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params that match it, but attachment is always
    // false here, because with true the inflater returns the parent instead of the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(com.ixlatix.client.R.layout.fragment_kyc_first_step, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycFirstStepBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // This labelled block returns from inside when every lookup succeeds, so the code after it
    // runs only when a lookup breaks out on a missing view.
    missingId: {
      id = 2131427564;
      // findChildViewById returns null when no view with this ID exists under rootView; the result
      // is cast to the variable's type on assignment, so a view of another class throws
      // ClassCastException instead of returning null.
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131427565;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = 2131427566;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131427567;
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = 2131427595;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131427700;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427913;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131427914;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = 2131427915;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = 2131427916;
      TextView labelBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelBottom == null) {
        break missingId;
      }

      id = 2131428434;
      InputTextView nameInputView = ViewBindings.findChildViewById(rootView, id);
      if (nameInputView == null) {
        break missingId;
      }

      id = 2131428435;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The lookups from here on use R constants rather than literal integers; either kind of ID
      // only has to match an ID in the inflated layout.
      id = R.id.local_video_view;
      InputTextView textIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityNumber == null) {
        break missingId;
      }

      id = R.id.locale;
      TextView textInfoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textInfoIdentity == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself is cast, so a root that is not a ScrollView
      // throws ClassCastException here, before the remaining views are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.skeleton_spot_section_icon;
      SpinnerView spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.sns_data_datetime;
      InputTextView textInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInfoAddress == null) {
        break missingId;
      }

      id = R.id.sns_data_file;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull promise on each
      // field.
      return new FragmentKycFirstStepBinding((ScrollView) rootView, imageTop, textTop, layoutTop,
          labelTop, actionButton, subtitleText, imageBottom, textBottom, layoutBottom, labelBottom,
          nameInputView, labelName, textIdentityNumber, textInfoIdentity, scrollView,
          spinnerCountry, textInfoAddress, tipText);
    }
    // For example, if imageTop and textTop are found but layoutTop is missing, id holds
    // layoutTop's ID at the break, so the message names that view and later views are never
    // checked. getResourceName turns the ID into its package:type/entry name, and it throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
