/*
 * Maps the view_vip_card layout onto typed fields: a constraint Group, two AppCompatImageView and
 * one plain ImageView, five FontTextView texts and two NumericalTextView numbers. The layout is
 * inflated straight into the caller's parent, and that parent becomes the binding root. So getRoot
 * returns it, and every child is searched for beneath it. bind checks the eleven ids in a fixed
 * order and builds the binding only when all resolve. The first absent id stops the search and is
 * reported in a NullPointerException.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewVipCardBinding implements ViewBinding {
  /**
   * Refers to the parent given to inflate, or to whatever view was passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Typed as plain ImageView, unlike the two AppCompatImageView fields, so bind accepts any
   * ImageView under this id.
   */
  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final NumericalTextView numberOne;

  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final NumericalTextView numberTwo;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textFour;

  @NonNull
  public final FontTextView textFive;

  private ViewVipCardBinding(@NonNull View rootView, @NonNull Group vipGroup,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull FontTextView textOne,
      @NonNull NumericalTextView numberOne, @NonNull FontTextView textTwo,
      @NonNull NumericalTextView numberTwo, @NonNull FontTextView textThree,
      @NonNull FontTextView textFour, @NonNull FontTextView textFive) {
    this.rootView = rootView;
    this.vipGroup = vipGroup;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.numberOne = numberOne;
    this.textTwo = textTwo;
    this.numberTwo = numberTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the content is attached to parent during
   * inflation and has no detached form here.
   */
  @NonNull
  public static ViewVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NullPointerException names "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vip_card, parent);
    // Binding starts from parent, so the returned binding's getRoot is that same parent.
    return bind(parent);
  }

  @NonNull
  public static ViewVipCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // After a break, id holds the failing id. Example: with vipGroup through imageTwo present but
    // imageThree absent, id equals R.id.imageThree when the block exits.
    missingId: {
      id = R.id.vipGroup;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.textOne;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.numberOne;
      NumericalTextView numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.numberTwo;
      NumericalTextView numberTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      FontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. rootView is kept as given, with no
      // cast.
      return new ViewVipCardBinding(rootView, vipGroup, imageOne, imageTwo, imageThree, textOne,
          numberOne, textTwo, numberTwo, textThree, textFour, textFive);
    }
    // The message joins the fixed prefix with the id's "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
