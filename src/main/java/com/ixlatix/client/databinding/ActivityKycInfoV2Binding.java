/*
 * Gives a screen typed access to 24 views of one layout: a toolbar, two LinearLayout containers,
 * twelve FontTextView labels, two ObButton buttons and seven KycInfoItemView rows. Either inflate
 * overload ends in bind, which looks up all 24 by id in declaration order and returns the binding
 * only when every one is present; otherwise it throws a NullPointerException naming the first
 * missing id. Callers can therefore read any field without null checks, and the root, cast to
 * LinearLayout, is exposed through getRoot.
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
import com.ixlatix.app.view.KycInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Binds activity_kyc_info_v2.
 */
public final class ActivityKycInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * Typed as LinearLayout, like clKycInfoItem below; a view with this id of another class makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llUnknownStatus;

  /**
   * First of the twelve FontTextView fields; each is found separately, so each needs its own id in
   * the layout.
   */
  @NonNull
  public final FontTextView tvPrimaryCertify;

  @NonNull
  public final FontTextView tvPrimaryKycInfo;

  @NonNull
  public final FontTextView tvPrimaryRateTitle;

  @NonNull
  public final FontTextView tvPrimaryBtcTitle;

  @NonNull
  public final FontTextView tvPrimaryBtcAmount;

  /**
   * One of two ObButton fields, with btnSenior; the binding holds only the reference and sets no
   * listeners, so click handling belongs to the code that owns the binding.
   */
  @NonNull
  public final ObButton btnPrimary;

  @NonNull
  public final FontTextView tvSeniorCertify;

  @NonNull
  public final FontTextView tvSeniorBtcTitle;

  @NonNull
  public final FontTextView tvSeniorRateTitle;

  /**
   * Looked up by tv_senior_usdtitle, not by an id spelled like the field, and likewise
   * tvSeniorUSDAmount by tv_senior_usdamount.
   */
  @NonNull
  public final FontTextView tvSeniorUSDTitle;

  @NonNull
  public final FontTextView tvSeniorUSDAmount;

  @NonNull
  public final FontTextView tvJuniorStatus;

  @NonNull
  public final ObButton btnSenior;

  @NonNull
  public final LinearLayout clKycInfoItem;

  @NonNull
  public final FontTextView tvKycInfoHint;

  /**
   * First of seven KycInfoItemView rows, cvCountry through cvBirthday, resolved last in bind, so a
   * missing row is only reported once all the texts and buttons above were found.
   */
  @NonNull
  public final KycInfoItemView cvCountry;

  @NonNull
  public final KycInfoItemView cvName;

  @NonNull
  public final KycInfoItemView cvAccount;

  @NonNull
  public final KycInfoItemView cvType;

  @NonNull
  public final KycInfoItemView cvDocument;

  @NonNull
  public final KycInfoItemView cvCompletionTime;

  @NonNull
  public final KycInfoItemView cvBirthday;

  /**
   * Private and called only from bind with 25 references, root included, all already checked for
   * null; the fields are final, so a binding never points at other views later.
   */
  private ActivityKycInfoV2Binding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar, @NonNull LinearLayout llUnknownStatus, @NonNull FontTextView tvPrimaryCertify, @NonNull FontTextView tvPrimaryKycInfo, @NonNull FontTextView tvPrimaryRateTitle, @NonNull FontTextView tvPrimaryBtcTitle, @NonNull FontTextView tvPrimaryBtcAmount, @NonNull ObButton btnPrimary, @NonNull FontTextView tvSeniorCertify, @NonNull FontTextView tvSeniorBtcTitle, @NonNull FontTextView tvSeniorRateTitle, @NonNull FontTextView tvSeniorUSDTitle, @NonNull FontTextView tvSeniorUSDAmount, @NonNull FontTextView tvJuniorStatus, @NonNull ObButton btnSenior, @NonNull LinearLayout clKycInfoItem, @NonNull FontTextView tvKycInfoHint, @NonNull KycInfoItemView cvCountry, @NonNull KycInfoItemView cvName, @NonNull KycInfoItemView cvAccount, @NonNull KycInfoItemView cvType, @NonNull KycInfoItemView cvDocument, @NonNull KycInfoItemView cvCompletionTime, @NonNull KycInfoItemView cvBirthday) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llUnknownStatus = llUnknownStatus;
    this.tvPrimaryCertify = tvPrimaryCertify;
    this.tvPrimaryKycInfo = tvPrimaryKycInfo;
    this.tvPrimaryRateTitle = tvPrimaryRateTitle;
    this.tvPrimaryBtcTitle = tvPrimaryBtcTitle;
    this.tvPrimaryBtcAmount = tvPrimaryBtcAmount;
    this.btnPrimary = btnPrimary;
    this.tvSeniorCertify = tvSeniorCertify;
    this.tvSeniorBtcTitle = tvSeniorBtcTitle;
    this.tvSeniorRateTitle = tvSeniorRateTitle;
    this.tvSeniorUSDTitle = tvSeniorUSDTitle;
    this.tvSeniorUSDAmount = tvSeniorUSDAmount;
    this.tvJuniorStatus = tvJuniorStatus;
    this.btnSenior = btnSenior;
    this.clKycInfoItem = clKycInfoItem;
    this.tvKycInfoHint = tvKycInfoHint;
    this.cvCountry = cvCountry;
    this.cvName = cvName;
    this.cvAccount = cvAccount;
    this.cvType = cvType;
    this.cvDocument = cvDocument;
    this.cvCompletionTime = cvCompletionTime;
    this.cvBirthday = cvBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so inflate returns the layout root;
    // the parent, when given, only supplies layout params, and addView then attaches it, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.activity_kyc_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycInfoV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; ViewBindings.findChildViewById searches the root's descendants
      // but not the root, and takes the first match in child order if an id repeats.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ll_unknown_status;
      LinearLayout llUnknownStatus = ViewBindings.findChildViewById(rootView, id);
      if (llUnknownStatus == null) {
        break missingId;
      }

      id = R.id.tv_primary_certify;
      FontTextView tvPrimaryCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCertify == null) {
        break missingId;
      }

      id = R.id.tv_primary_kyc_info;
      FontTextView tvPrimaryKycInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryKycInfo == null) {
        break missingId;
      }

      id = R.id.tv_primary_rate_title;
      FontTextView tvPrimaryRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_btc_title;
      FontTextView tvPrimaryBtcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryBtcTitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_btc_amount;
      FontTextView tvPrimaryBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryBtcAmount == null) {
        break missingId;
      }

      // The generic lookup casts to ObButton at this assignment, so a different view class under
      // btn_primary throws ClassCastException instead of breaking to the missing-id path.
      id = R.id.btn_primary;
      ObButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.tv_senior_certify;
      FontTextView tvSeniorCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorCertify == null) {
        break missingId;
      }

      id = R.id.tv_senior_btc_title;
      FontTextView tvSeniorBtcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorBtcTitle == null) {
        break missingId;
      }

      id = R.id.tv_senior_rate_title;
      FontTextView tvSeniorRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_senior_usdtitle;
      FontTextView tvSeniorUSDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorUSDTitle == null) {
        break missingId;
      }

      id = R.id.tv_senior_usdamount;
      FontTextView tvSeniorUSDAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorUSDAmount == null) {
        break missingId;
      }

      id = R.id.tv_junior_status;
      FontTextView tvJuniorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorStatus == null) {
        break missingId;
      }

      id = R.id.btn_senior;
      ObButton btnSenior = ViewBindings.findChildViewById(rootView, id);
      if (btnSenior == null) {
        break missingId;
      }

      id = R.id.cl_kyc_info_item;
      LinearLayout clKycInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (clKycInfoItem == null) {
        break missingId;
      }

      id = R.id.tv_kyc_info_hint;
      FontTextView tvKycInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKycInfoHint == null) {
        break missingId;
      }

      id = R.id.cv_country;
      KycInfoItemView cvCountry = ViewBindings.findChildViewById(rootView, id);
      if (cvCountry == null) {
        break missingId;
      }

      id = R.id.cv_name;
      KycInfoItemView cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.cv_account;
      KycInfoItemView cvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvAccount == null) {
        break missingId;
      }

      id = R.id.cv_type;
      KycInfoItemView cvType = ViewBindings.findChildViewById(rootView, id);
      if (cvType == null) {
        break missingId;
      }

      id = R.id.cv_document;
      KycInfoItemView cvDocument = ViewBindings.findChildViewById(rootView, id);
      if (cvDocument == null) {
        break missingId;
      }

      id = R.id.cv_completion_time;
      KycInfoItemView cvCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (cvCompletionTime == null) {
        break missingId;
      }

      // Worked case: if cv_birthday were the only view missing, the 23 lookups above succeed, id
      // is set to R.id.cv_birthday here, the break fires, and the thrown message ends in
      // id/cv_birthday.
      id = R.id.cv_birthday;
      KycInfoItemView cvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthday == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityKycInfoV2Binding((LinearLayout) rootView, toolbar, llUnknownStatus, tvPrimaryCertify, tvPrimaryKycInfo, tvPrimaryRateTitle, tvPrimaryBtcTitle, tvPrimaryBtcAmount, btnPrimary, tvSeniorCertify, tvSeniorBtcTitle, tvSeniorRateTitle, tvSeniorUSDTitle, tvSeniorUSDAmount, tvJuniorStatus, btnSenior, clKycInfoItem, tvKycInfoHint, cvCountry, cvName, cvAccount, cvType, cvDocument, cvCompletionTime, cvBirthday);
    }
    // Runs only after a break, with id holding the failed lookup's value; getResourceName gives
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an inflation error, is what callers of inflate or bind see when
    // the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
