/*
 * Binds the item_home_countdown layout: a countdown picker, a guideline, an icon, a content
 * container and five text views under a ConstraintLayout root. inflate creates the view tree from
 * the layout and hands its root to bind. bind resolves the ten children by id in a fixed order and
 * stores them, with the root, in final fields. A missing child ends binding with a
 * NullPointerException naming that id, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CountdownPicker;

public final class ItemHomeCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownPicker countdownPicker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView unitText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView footerText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemHomeCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownPicker countdownPicker, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull FontTextView titleText, @NonNull TextView labelText,
      @NonNull FontTextView valueText, @NonNull FontTextView unitText,
      @NonNull FontTextView subtitleText, @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.countdownPicker = countdownPicker;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters without adding the
    // view yet. The explicit addView below then requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCountdownBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. If both guideline and
    // footer_text were absent, the error would name only guideline, because its lookup comes
    // second and the break skips the rest.
    missingId: {
      id = R.id.countdown_picker;
      CountdownPicker countdownPicker = ViewBindings.findChildViewById(rootView, id);
      if (countdownPicker == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_ic;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      FontTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // subtitleText comes from the id countdown_subtitle_text. A rename in the layout has to be
      // mirrored here, or every bind call throws.
      id = R.id.countdown_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Binding a view of another type throws
      // ClassCastException here, after all ten lookups passed.
      return new ItemHomeCountdownBinding((ConstraintLayout) rootView, countdownPicker, guideline,
          iconImage, contentLayout, titleText, labelText, valueText, unitText, subtitleText,
          footerText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
