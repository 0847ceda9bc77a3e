/*
 * Binds the item_pop_event_card layout, whose root is a CardView, to twelve required children: a
 * CountdownPicker, two Groups, four image views, an inner ConstraintLayout, a plain View and three
 * text views. inflate builds the tree and forwards to bind, bind looks up each child in a fixed
 * order, and the constructor just stores them. A missing child aborts with a NullPointerException
 * naming it, and a root that is not a CardView fails the cast in bind. Nothing is optional, so a
 * layout variant lacking any of these views cannot be bound by this class.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CountdownPicker;

public final class ItemPopEventCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountdownPicker countdownPicker;

  /**
   * A Group applies its own visibility to the views it references, so visibility set directly on
   * those member views can be overridden by the Group.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and bind accepts
   * a view of any type at that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final ImageView lastImage;

  private ItemPopEventCardBinding(@NonNull CardView rootView,
      @NonNull CountdownPicker countdownPicker, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull AppCompatImageView badgeImage,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull ImageView lastImage) {
    this.rootView = rootView;
    this.countdownPicker = countdownPicker;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.badgeImage = badgeImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.lastImage = lastImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopEventCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. Only the first
      // missing one in this sequence is named, so fixing it may reveal the next one on the
      // following run.
      id = 2131427934;
      CountdownPicker countdownPicker = ViewBindings.findChildViewById(rootView, id);
      if (countdownPicker == null) {
        break missingId;
      }

      id = 2131428402;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131428441;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131428761;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131428771;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428980;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429054;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The error message names the resource entry checked here, not the field name divider.
      id = R.id.maskView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tip;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.video_player_preview;
      ImageView lastImage = ViewBindings.findChildViewById(rootView, id);
      if (lastImage == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a layout with a non-CardView root and
      // a missing child reports the missing child first.
      return new ItemPopEventCardBinding((CardView) rootView, countdownPicker, firstGroup,
          secondGroup, badgeImage, firstImage, secondImage, contentLayout, divider, firstText,
          secondText, thirdText, lastImage);
    }
    // id is definitely assigned here because every break follows an assignment, which is what lets
    // a single error path after the label compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
