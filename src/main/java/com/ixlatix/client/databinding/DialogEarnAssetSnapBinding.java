/*
 * Holds typed references to the dialog_earn_asset_snap layout: a shapeable image, an icon, two
 * linear layouts, an MPAndroidChart PieChart, an action button, two separators and seven text
 * views under a ConstraintLayout root. inflate builds the views and hands the root to bind. bind
 * looks up the fifteen children one by one in a fixed order, then either passes them all to the
 * private constructor or throws, naming the first one missing. Beyond these final references the
 * binding holds no state, so each inflated layout needs its own instance.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogEarnAssetSnapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from a generic lookup, so the view with the pie_chart id must be a PieChart; otherwise
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final FontTextView fontTextFour;

  @NonNull
  public final FontTextView fontTextFive;

  @NonNull
  public final FontTextView fontTextSix;

  @NonNull
  public final FontTextView fontTextSeven;

  private DialogEarnAssetSnapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImage, @NonNull AppCompatImageView imageIcon,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull PieChart pieChart, @NonNull ObButton actionButton, @NonNull View separatorOne,
      @NonNull FontTextView fontTextOne, @NonNull FontTextView fontTextTwo,
      @NonNull View separatorTwo, @NonNull FontTextView fontTextThree,
      @NonNull FontTextView fontTextFour, @NonNull FontTextView fontTextFive,
      @NonNull FontTextView fontTextSix, @NonNull FontTextView fontTextSeven) {
    this.rootView = rootView;
    this.shapeableImage = shapeableImage;
    this.imageIcon = imageIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.pieChart = pieChart;
    this.actionButton = actionButton;
    this.separatorOne = separatorOne;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.separatorTwo = separatorTwo;
    this.fontTextThree = fontTextThree;
    this.fontTextFour = fontTextFour;
    this.fontTextFive = fontTextFive;
    this.fontTextSix = fontTextSix;
    this.fontTextSeven = fontTextSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnAssetSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnAssetSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while a
    // non-null parent still provides layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_earn_asset_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnAssetSnapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup first writes its id into id, so breaking out leaves id at the first view not
    // found. If all fifteen are found, the return inside the block runs and the throw is skipped.
    missingId: {
      id = R.id.shapeable_image;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      // The text fields one to six are found under the asset_text ids and fontTextSeven under
      // font_text_seven, so renaming any of these ids in the layout must be matched here, or bind
      // throws for that view.
      id = R.id.asset_text_one;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.asset_text_two;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.asset_text_three;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.asset_text_four;
      FontTextView fontTextFour = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFour == null) {
        break missingId;
      }

      id = R.id.asset_text_five;
      FontTextView fontTextFive = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFive == null) {
        break missingId;
      }

      id = R.id.asset_text_six;
      FontTextView fontTextSix = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSix == null) {
        break missingId;
      }

      id = R.id.font_text_seven;
      FontTextView fontTextSeven = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSeven == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogEarnAssetSnapBinding((ConstraintLayout) rootView, shapeableImage, imageIcon,
          firstLayout, secondLayout, pieChart, actionButton, separatorOne, fontTextOne, fontTextTwo,
          separatorTwo, fontTextThree, fontTextFour, fontTextFive, fontTextSix, fontTextSeven);
    }
    // For example, if the layout lacked pie_chart, the break after that lookup leaves id at
    // R.id.pie_chart and the message ends with its full resource name. action_button and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
