/*
 * Inflates or wraps the activity_verification_submit layout and keeps typed references to its
 * RelativeLayout root and twenty-three child views, so callers reach them as fields instead of
 * looking them up. Both inflate overloads end in bind. bind searches for each child by id in a
 * fixed order and builds the object only when all of them are present; otherwise it throws, naming
 * the first id it could not find. The class holds no state beyond these final references.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.input.MorePopupInputTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityVerificationSubmitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and is set only by the private constructor, which bind calls
   * after all twenty-three lookups succeed, so none of them is ever null.
   */
  @NonNull
  public final ObButton submitButton;

  @NonNull
  public final CheckBoxView agreementCheckBoxView;

  @NonNull
  public final MorePopupInputTextView morePopupInputTextView;

  @NonNull
  public final CountryInputView countryInputView;

  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CountdownInputView countdownInputView;

  @NonNull
  public final CountdownInputView countdownInputView2;

  @NonNull
  public final ImageView iconImageView2;

  @NonNull
  public final LinearLayout llview;

  @NonNull
  public final ObToolbar obToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tipTextView2;

  @NonNull
  public final TextView tipTextView3;

  @NonNull
  public final TextView tipTextView4;

  @NonNull
  public final FontTextView tipTextView5;

  @NonNull
  public final TextView tipTextView6;

  @NonNull
  public final TextView tipTextView7;

  @NonNull
  public final TextView tipTextView8;

  @NonNull
  public final TextView tipTextView9;

  @NonNull
  public final TextView tipTextViewa;

  /**
   * Private so bind is the only way to build an instance; it stores each reference as given and
   * performs no checks of its own.
   */
  private ActivityVerificationSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ObButton submitButton, @NonNull CheckBoxView agreementCheckBoxView,
      @NonNull MorePopupInputTextView morePopupInputTextView,
      @NonNull CountryInputView countryInputView, @NonNull Group group, @NonNull Group group2,
      @NonNull ImageView iconImageView, @NonNull CountdownInputView countdownInputView,
      @NonNull CountdownInputView countdownInputView2, @NonNull ImageView iconImageView2,
      @NonNull LinearLayout llview, @NonNull ObToolbar obToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tipTextView, @NonNull TextView tipTextView2,
      @NonNull TextView tipTextView3, @NonNull TextView tipTextView4,
      @NonNull FontTextView tipTextView5, @NonNull TextView tipTextView6,
      @NonNull TextView tipTextView7, @NonNull TextView tipTextView8, @NonNull TextView tipTextView9,
      @NonNull TextView tipTextViewa) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.agreementCheckBoxView = agreementCheckBoxView;
    this.morePopupInputTextView = morePopupInputTextView;
    this.countryInputView = countryInputView;
    this.group = group;
    this.group2 = group2;
    this.iconImageView = iconImageView;
    this.countdownInputView = countdownInputView;
    this.countdownInputView2 = countdownInputView2;
    this.iconImageView2 = iconImageView2;
    this.llview = llview;
    this.obToolbar = obToolbar;
    this.recyclerView = recyclerView;
    this.tipTextView = tipTextView;
    this.tipTextView2 = tipTextView2;
    this.tipTextView3 = tipTextView3;
    this.tipTextView4 = tipTextView4;
    this.tipTextView5 = tipTextView5;
    this.tipTextView6 = tipTextView6;
    this.tipTextView7 = tipTextView7;
    this.tipTextView8 = tipTextView8;
    this.tipTextView9 = tipTextView9;
    this.tipTextViewa = tipTextViewa;
  }

  /**
   * Returns the same view object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityVerificationSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it. attachToRoot is false so
    // that inflate returns the layout root itself rather than the parent, and the layout root is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_verification_submit, parent, false);
    // Attachment is done here instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and drops to the throw below, with id
    // still holding the failed lookup; later views are not searched. For example, if submitButton
    // is found but agreementCheckBoxView is not, the block exits with id 2131427733 and only that
    // view is reported.
    missingId: {
      id = 2131427670;
      // findChildViewById is generic, so its result is cast to ObButton at this assignment; a view
      // with this id but an unrelated class throws ClassCastException here instead of returning
      // null.
      ObButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131427733;
      CheckBoxView agreementCheckBoxView = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBoxView == null) {
        break missingId;
      }

      id = 2131428111;
      MorePopupInputTextView morePopupInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (morePopupInputTextView == null) {
        break missingId;
      }

      id = 2131428120;
      CountryInputView countryInputView = ViewBindings.findChildViewById(rootView, id);
      if (countryInputView == null) {
        break missingId;
      }

      id = 2131428416;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131428417;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = 2131428564;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // These two numeric ids are the same ones used for civCountListener and civTypeBand in
      // ActivityVerifyBinding, where they are also read as CountdownInputView.
      id = 2131428614;
      CountdownInputView countdownInputView = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputView == null) {
        break missingId;
      }

      id = 2131428628;
      CountdownInputView countdownInputView2 = ViewBindings.findChildViewById(rootView, id);
      if (countdownInputView2 == null) {
        break missingId;
      }

      id = 2131428892;
      ImageView iconImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView2 == null) {
        break missingId;
      }

      // Ids mix numeric literals and R.id constants; both are plain ints, and the lookup and the
      // error message treat them alike.
      id = R.id.lin_bottom;
      LinearLayout llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar obToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obToolbar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Field names here do not follow the id names: tipTextView is found under R.id.tv_add_photo,
      // and tipTextView8 and tipTextView9 under the sms title ids, so trace a view to the layout
      // by its id.
      id = R.id.tv_add_photo;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = 2131431149;
      TextView tipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView2 == null) {
        break missingId;
      }

      id = 2131431150;
      TextView tipTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView3 == null) {
        break missingId;
      }

      id = 2131431229;
      TextView tipTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView4 == null) {
        break missingId;
      }

      id = 2131431230;
      FontTextView tipTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView5 == null) {
        break missingId;
      }

      id = 2131431231;
      TextView tipTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView6 == null) {
        break missingId;
      }

      id = 2131431282;
      TextView tipTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView7 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_title;
      TextView tipTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView8 == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tipTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView9 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipTextViewa = ViewBindings.findChildViewById(rootView, id);
      if (tipTextViewa == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets all fields be
      // marked NonNull.
      return new ActivityVerificationSubmitBinding((RelativeLayout) rootView, submitButton,
          agreementCheckBoxView, morePopupInputTextView, countryInputView, group, group2,
          iconImageView, countdownInputView, countdownInputView2, iconImageView2, llview, obToolbar,
          recyclerView, tipTextView, tipTextView2, tipTextView3, tipTextView4, tipTextView5,
          tipTextView6, tipTextView7, tipTextView8, tipTextView9, tipTextViewa);
    }
    // getResourceName turns the int into a package:type/entry name for the message, and throws
    // Resources.NotFoundException instead if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a partly bound object; the exception names only
    // the first missing view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
