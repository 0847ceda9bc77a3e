/*
 * Binds a preference layout with two parallel rows, each made of a container, an icon, an arrow
 * and a label, plus a toolbar, under a LinearLayout root. inflate and bind form one path. The
 * layout is inflated unattached and optionally added to a parent. bind then looks up the nine
 * children in a fixed order and returns only when every one exists; otherwise it throws with the
 * resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityColorPreferenceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four first-row fields and the four second-row fields mirror each other, so code that
   * drives one row can drive the other through the matching field.
   */
  @NonNull
  public final RelativeLayout firstItemLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView firstArrow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView secondArrow;

  @NonNull
  public final TextView secondLabel;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityColorPreferenceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout firstItemLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView firstArrow, @NonNull TextView firstLabel, @NonNull ObToolbar toolbar,
      @NonNull RelativeLayout secondItemLayout, @NonNull ImageView secondIcon,
      @NonNull ImageView secondArrow, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstItemLayout = firstItemLayout;
    this.firstIcon = firstIcon;
    this.firstArrow = firstArrow;
    this.firstLabel = firstLabel;
    this.toolbar = toolbar;
    this.secondItemLayout = secondItemLayout;
    this.secondIcon = secondIcon;
    this.secondArrow = secondArrow;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens in the next step and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_color_preference_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPreferenceSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The lookups run first row, then toolbar, then second row; that order decides which id the
    // error names when several are missing.
    missingId: {
      id = R.id.first_item_layout;
      RelativeLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_arrow;
      ImageView firstArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstArrow == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // If both the toolbar and second_label are absent, the break happens here, so the toolbar is
      // the one reported.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.second_item_layout;
      RelativeLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_arrow;
      ImageView secondArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondArrow == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new ActivityColorPreferenceSettingBinding((LinearLayout) rootView, firstItemLayout,
          firstIcon, firstArrow, firstLabel, toolbar, secondItemLayout, secondIcon, secondArrow,
          secondLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
