/*
 * Binds the item_k_line_action_bar layout and exposes its constraint group, images, containers,
 * button row, spacer, tag and text views as final fields. Both inflate overloads create the tree
 * and pass its root to bind. bind looks up the children in a fixed order. It takes the root itself
 * as firstContainer instead of searching for it. If any looked-up child is absent, it aborts with
 * an exception naming the first such ID. Several fields use a different name from their layout ID,
 * so a maintainer who renames a view must check the ID used in bind, not the field name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ItemKLineActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * this one field can show or hide several views together.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Holds the same object as rootLayout; it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatImageView sixthImage;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  /**
   * This is the only text field typed as NumericalTextView, and it is filled from the view whose
   * ID is indexText.
   */
  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final FontTextView fifthText;

  private ItemKLineActionBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group actionGroup,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull LinearLayout buttonRow,
      @NonNull Space spacer, @NonNull AppCompatImageView sixthImage, @NonNull TagView tagView,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull NumericalTextView numericalText, @NonNull FontTextView thirdText,
      @NonNull FontTextView fourthText, @NonNull FontTextView fifthText) {
    this.rootLayout = rootLayout;
    this.actionGroup = actionGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.buttonRow = buttonRow;
    this.spacer = spacer;
    this.sixthImage = sixthImage;
    this.tagView = tagView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.numericalText = numericalText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemKLineActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKLineActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind, while a
    // non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_k_line_action_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKLineActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing child in lookup order.
    // The root is cast to ConstraintLayout midway through the lookups. With a root of another
    // type, ClassCastException is thrown only after actionGroup and the first five images have
    // been found. If one of those is missing, the missing-ID exception comes first.
    missingId: {
      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // The root view doubles as the first container
      ConstraintLayout firstContainer = (ConstraintLayout) rootView;

      // secondContainer, unlike firstContainer, is a descendant that must exist under its own ID.
      id = R.id.secondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      // tagView is filled from the view whose ID is actionTagView, so a missing tag is reported
      // under that name.
      id = R.id.actionTagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.firstText;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // numericalText comes from the view whose ID is indexText, and the exception names indexText
      // if it is absent.
      id = R.id.indexText;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // rootView is passed both as rootLayout and as firstContainer, so getRoot() and
      // firstContainer return the same ConstraintLayout.
      return new ItemKLineActionBarBinding((ConstraintLayout) rootView, actionGroup, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, firstContainer, secondContainer,
          buttonRow, spacer, sixthImage, tagView, firstText, secondText, numericalText, thirdText,
          fourthText, fifthText);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
