/*
 * Gives typed access to the activity_leverage_mode_setting layout: two parallel option groups,
 * each with a container, a title, an introduction text and a check image, plus a mode description
 * text. inflate builds the tree and passes its root to bind. bind looks up all nine children in a
 * fixed order and hands them to the private constructor, so a returned binding holds every view.
 * If any lookup returns null, the remaining lookups are skipped and the exception reports that
 * view's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds activity_leverage_mode_setting.
 */
public final class ActivityLeverageModeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the simple option; its title, introduce and check views are looked up by their
   * own ids, not reached through this field.
   */
  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final TextView simpleTitle;

  @NonNull
  public final TextView simpleIntroduce;

  /**
   * This class only stores the reference and never changes the visibility or state of this or any
   * other view.
   */
  @NonNull
  public final ImageView simpleCheck;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final TextView advanceTitle;

  @NonNull
  public final TextView advanceIntroduce;

  @NonNull
  public final ImageView advanceCheck;

  @NonNull
  public final TextView modeDesc;

  private ActivityLeverageModeSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout simpleLayout, @NonNull TextView simpleTitle, @NonNull TextView simpleIntroduce, @NonNull ImageView simpleCheck, @NonNull LinearLayout advanceLayout, @NonNull TextView advanceTitle, @NonNull TextView advanceIntroduce, @NonNull ImageView advanceCheck, @NonNull TextView modeDesc) {
    this.rootView = rootView;
    this.simpleLayout = simpleLayout;
    this.simpleTitle = simpleTitle;
    this.simpleIntroduce = simpleIntroduce;
    this.simpleCheck = simpleCheck;
    this.advanceLayout = advanceLayout;
    this.advanceTitle = advanceTitle;
    this.advanceIntroduce = advanceIntroduce;
    this.advanceCheck = advanceCheck;
    this.modeDesc = modeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeverageModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeverageModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching, when requested, happens through addView.
    // This way bind receives the layout's own root and not the parent, which inflate would return
    // if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_leverage_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeverageModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the block, so only the earliest
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.simple_layout;
      LinearLayout simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.simple_title;
      TextView simpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitle == null) {
        break missingId;
      }

      id = R.id.simple_introduce;
      TextView simpleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (simpleIntroduce == null) {
        break missingId;
      }

      id = R.id.simple_check;
      ImageView simpleCheck = ViewBindings.findChildViewById(rootView, id);
      if (simpleCheck == null) {
        break missingId;
      }

      id = R.id.advance_layout;
      LinearLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advance_title;
      TextView advanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (advanceTitle == null) {
        break missingId;
      }

      id = R.id.advance_introduce;
      TextView advanceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (advanceIntroduce == null) {
        break missingId;
      }

      id = R.id.advance_check;
      ImageView advanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (advanceCheck == null) {
        break missingId;
      }

      id = R.id.mode_desc;
      TextView modeDesc = ViewBindings.findChildViewById(rootView, id);
      if (modeDesc == null) {
        break missingId;
      }

      return new ActivityLeverageModeSettingBinding((LinearLayout) rootView, simpleLayout, simpleTitle, simpleIntroduce, simpleCheck, advanceLayout, advanceTitle, advanceIntroduce, advanceCheck, modeDesc);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; for
    // example, a missing mode_desc is reported by that name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
