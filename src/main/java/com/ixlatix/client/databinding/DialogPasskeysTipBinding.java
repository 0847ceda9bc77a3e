/*
 * Binds the passkeys tip dialog layout, whose root is a LinearLayout holding four images and eight
 * text labels. Callers get an instance from either inflate overload or from bind on an existing
 * view. bind requires all twelve children and builds the instance through the private constructor
 * once every lookup succeeds. The fields are final and assigned once, so a binding always refers
 * to the same views for its whole life.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogPasskeysTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four image fields map one-to-one to the ids first_image through fourth_image in bind.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * label1 through label8 map to the layout ids of the same names, and each must be a
   * FontTextView.
   */
  @NonNull
  public final FontTextView label1;

  @NonNull
  public final FontTextView label2;

  @NonNull
  public final FontTextView label3;

  @NonNull
  public final FontTextView label4;

  @NonNull
  public final FontTextView label5;

  @NonNull
  public final FontTextView label6;

  @NonNull
  public final FontTextView label7;

  @NonNull
  public final FontTextView label8;

  /**
   * Private so that instances come only from bind, which guarantees that no argument here is null.
   */
  private DialogPasskeysTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull FontTextView label1, @NonNull FontTextView label2,
      @NonNull FontTextView label3, @NonNull FontTextView label4, @NonNull FontTextView label5,
      @NonNull FontTextView label6, @NonNull FontTextView label7, @NonNull FontTextView label8) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeysTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeysTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root view as the return
    // value in both cases. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_passkeys_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeysTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order: the images first, then the labels. If both fourth_image
      // and label2 are absent, the exception names fourth_image because the block exits at the
      // first miss.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.label1;
      // If the view found for this id is not a FontTextView, the generic result's assignment
      // throws ClassCastException instead of the missing-view NullPointerException.
      FontTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      FontTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      FontTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      FontTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      FontTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      FontTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      FontTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      FontTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogPasskeysTipBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, label1, label2, label3, label4, label5, label6, label7, label8);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, so the
    // message depends on id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
