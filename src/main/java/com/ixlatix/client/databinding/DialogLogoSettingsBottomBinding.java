/*
 * Binds the dialog_logo_settings_bottom layout: twenty-one child views under a ConstraintLayout
 * root. They are an icon, a NoticeStatusView, two ConstraintLayout groups, fifteen FontTextViews
 * and two plain Views. inflate builds the tree, optionally adds it to a parent and passes it to
 * bind. bind looks the children up in the same order as the constructor parameters and builds the
 * binding only when every lookup succeeds. The first lookup that returns null ends the search and
 * becomes a NullPointerException naming that resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogLogoSettingsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NoticeStatusView noticeStatus;

  /**
   * The ordinal names firstText through fifteenthText follow the order of the lookups in bind;
   * this one is matched at R.id.symbol_preview_no.
   */
  @NonNull
  public final FontTextView firstText;

  /**
   * Matched at R.id.symbol_preview_no_group, while secondLayout is matched at
   * R.id.symbol_preview_with_group.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  @NonNull
  public final FontTextView sixthText;

  /**
   * seventhText through fourteenthText are matched by literal IDs in bind rather than by R.id
   * names.
   */
  @NonNull
  public final FontTextView seventhText;

  @NonNull
  public final FontTextView eighthText;

  @NonNull
  public final FontTextView ninthText;

  @NonNull
  public final FontTextView tenthText;

  @NonNull
  public final FontTextView eleventhText;

  @NonNull
  public final FontTextView twelfthText;

  @NonNull
  public final FontTextView thirteenthText;

  @NonNull
  public final FontTextView fourteenthText;

  @NonNull
  public final FontTextView fifteenthText;

  /**
   * Typed as View, so any view class at R.id.v_no_logo_bg satisfies the lookup; dividerTwo works
   * the same way at R.id.v_with_logo_bg.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Parameter order matches the lookup order in bind and the argument list of the single call
   * there.
   */
  private DialogLogoSettingsBottomBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull NoticeStatusView noticeStatus,
      @NonNull FontTextView firstText, @NonNull ConstraintLayout firstLayout,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
      @NonNull ConstraintLayout secondLayout, @NonNull FontTextView fourthText,
      @NonNull FontTextView fifthText, @NonNull FontTextView sixthText,
      @NonNull FontTextView seventhText, @NonNull FontTextView eighthText,
      @NonNull FontTextView ninthText, @NonNull FontTextView tenthText,
      @NonNull FontTextView eleventhText, @NonNull FontTextView twelfthText,
      @NonNull FontTextView thirteenthText, @NonNull FontTextView fourteenthText,
      @NonNull FontTextView fifteenthText, @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.root = root;
    this.icon = icon;
    this.noticeStatus = noticeStatus;
    this.firstText = firstText;
    this.firstLayout = firstLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondLayout = secondLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLogoSettingsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoSettingsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the explicit addView below is the only way the root
    // joins parent.
    View root = inflater.inflate(R.layout.dialog_logo_settings_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws from bind, even though the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static DialogLogoSettingsBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With twenty-one lookups, the error names only the first gap. If tv_dialog_title and
    // v_with_logo_bg are both absent, id holds tv_dialog_title's ID at the break, and the
    // remaining twelve lookups never run.
    missingId: {
      id = 2131428905;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ns_tips;
      // The lookup result is cast to the declared type. A view of a different class at this ID
      // throws ClassCastException here instead of reaching the missing-view path.
      NoticeStatusView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.symbol_preview_no;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.symbol_preview_no_group;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.symbol_preview_no_quote;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.symbol_preview_with;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.symbol_preview_with_group;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.symbol_preview_with_quote;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131431226;
      FontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131431311;
      FontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131431312;
      FontTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131431313;
      FontTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131431314;
      FontTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131431315;
      FontTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = 2131431316;
      FontTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = 2131431317;
      FontTextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = 2131431318;
      FontTextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.tv_with_logo_label;
      FontTextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = R.id.v_no_logo_bg;
      // A plain View lookup accepts any view class, so this check guards only against absence.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.v_with_logo_bg;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty-one children are found.
      return new DialogLogoSettingsBottomBinding((ConstraintLayout) rootView, icon, noticeStatus,
          firstText, firstLayout, secondText, thirdText, secondLayout, fourthText, fifthText,
          sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText,
          thirteenthText, fourteenthText, fifteenthText, dividerOne, dividerTwo);
    }
    // id still holds the value from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
