/*
 * Inflates or binds a layout with a ConstraintLayout root and eleven children. They are a plain
 * View separator, an ObButton, an AppCompatImageView, three SpotInfoItemView items, a
 * CircleProgressView and four FontTextView texts. Both inflate overloads end in bind, which looks
 * the children up in the order the constructor takes them. bind stops at the first absent id and
 * throws a NullPointerException carrying its resource name. A finished binding holds final
 * references, and callers reach the views through its fields.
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

import com.ixlatix.app.view.SpotInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CircleProgressView;

public final class LayoutSpotCurrentEntrustHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with the separator id passes bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ObButton button;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The progress view sits between infoItem1 and infoItem2 in the field order. The constructor
   * parameters and the lookups in bind use the same sequence.
   */
  @NonNull
  public final SpotInfoItemView infoItem1;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final SpotInfoItemView infoItem2;

  @NonNull
  public final SpotInfoItemView infoItem3;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  /**
   * Private. The three SpotInfoItemView parameters share a type, as do the four FontTextView ones,
   * so swapping any pair at the call in bind would compile and bind the wrong views.
   */
  private LayoutSpotCurrentEntrustHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull ObButton button,
      @NonNull AppCompatImageView image, @NonNull SpotInfoItemView infoItem1,
      @NonNull CircleProgressView progress, @NonNull SpotInfoItemView infoItem2,
      @NonNull SpotInfoItemView infoItem3, @NonNull FontTextView text1, @NonNull FontTextView text2,
      @NonNull FontTextView text3, @NonNull FontTextView text4) {
    this.rootView = rootView;
    this.separator = separator;
    this.button = button;
    this.image = image;
    this.infoItem1 = infoItem1;
    this.progress = progress;
    this.infoItem2 = infoItem2;
    this.infoItem3 = infoItem3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotCurrentEntrustHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotCurrentEntrustHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_spot_current_entrust_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotCurrentEntrustHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order: separator, button, image, info_item_1, progress,
      // info_item_2, info_item_3, then text1 to text4. If both button and text2 are absent, button
      // is the one reported.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The resource ids use underscores (info_item_1 and so on) while the fields are camelCase.
      // Renaming the ids in the layout means changing these R.id references too.
      id = R.id.info_item_1;
      SpotInfoItemView infoItem1 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem1 == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.info_item_2;
      SpotInfoItemView infoItem2 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem2 == null) {
        break missingId;
      }

      id = R.id.info_item_3;
      SpotInfoItemView infoItem3 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem3 == null) {
        break missingId;
      }

      id = R.id.text1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // all eleven children are found.
      return new LayoutSpotCurrentEntrustHolderBinding((ConstraintLayout) rootView, separator,
          button, image, infoItem1, progress, infoItem2, infoItem3, text1, text2, text3, text4);
    }
    // Turns the numeric id into its resource name, so the message names an entry such as text4
    // rather than a raw integer. If the id has no name, Resources.NotFoundException is thrown
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
