/*
 * Holds the views of the dialog_mini_kline_settings layout in one object, each found once by id so
 * callers reach them through fields instead of repeated lookups. Both inflate methods end in bind,
 * and bind can also be given a root inflated elsewhere. bind checks the eight required views in a
 * fixed order and either builds the holder or throws naming the first id it could not find, so a
 * constructed holder never has a null field.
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
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class DialogBelbeNexSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed root, so a root that is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ConstraintLayout llState1;

  @NonNull
  public final ConstraintLayout llState2;

  @NonNull
  public final RadioButtonView rbVolumeBelbenex;

  @NonNull
  public final RadioButtonView rbVolumeBelbenex2;

  @NonNull
  public final RadioGroupView rgVolumeBelbenex;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private DialogBelbeNexSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSetting,
      @NonNull ConstraintLayout llState1, @NonNull ConstraintLayout llState2,
      @NonNull RadioButtonView rbVolumeBelbenex, @NonNull RadioButtonView rbVolumeBelbenex2,
      @NonNull RadioGroupView rgVolumeBelbenex, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSetting = ivSetting;
    this.llState1 = llState1;
    this.llState2 = llState2;
    this.rbVolumeBelbenex = rbVolumeBelbenex;
    this.rbVolumeBelbenex2 = rbVolumeBelbenex2;
    this.rgVolumeBelbenex = rgVolumeBelbenex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelbeNexSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelbeNexSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still supplies layout
    // params for the root, and the inflater then returns the inflated root rather than the parent,
    // which is what bind needs. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.dialog_mini_kline_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelbeNexSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_close and iv_setting are found but ll_state1 is not, id still holds
    // R.id.ll_state1 when the break jumps past this block, so the exception names ll_state1 and
    // the five lookups after it never run.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_state1;
      ConstraintLayout llState1 = ViewBindings.findChildViewById(rootView, id);
      if (llState1 == null) {
        break missingId;
      }

      id = R.id.ll_state2;
      ConstraintLayout llState2 = ViewBindings.findChildViewById(rootView, id);
      if (llState2 == null) {
        break missingId;
      }

      // The radio buttons are fetched by their own ids rather than through rgVolumeBelbenex. The
      // lookup searches the whole tree below the root, so they need not be direct children of the
      // group.
      id = R.id.rb_volume_belbenex;
      RadioButtonView rbVolumeBelbenex = ViewBindings.findChildViewById(rootView, id);
      if (rbVolumeBelbenex == null) {
        break missingId;
      }

      id = R.id.rb_volume_belbenex2;
      RadioButtonView rbVolumeBelbenex2 = ViewBindings.findChildViewById(rootView, id);
      if (rbVolumeBelbenex2 == null) {
        break missingId;
      }

      id = R.id.rg_volume_belbenex;
      RadioGroupView rgVolumeBelbenex = ViewBindings.findChildViewById(rootView, id);
      if (rgVolumeBelbenex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new DialogBelbeNexSettingsBinding((ConstraintLayout) rootView, ivClose, ivSetting,
          llState1, llState2, rbVolumeBelbenex, rbVolumeBelbenex2, rgVolumeBelbenex, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
