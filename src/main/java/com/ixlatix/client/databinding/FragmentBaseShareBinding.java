/*
 * Wraps an inflated fragment_base_share layout in an object holding one typed, final field per
 * required view, including ConstraintLayout helpers such as the barrier, group and guideline. The
 * inflate methods build the view tree and pass its root to bind, and bind can also be called on an
 * existing tree. bind checks twenty-five ids below the root in a fixed order and stops at the
 * first one missing. It builds the instance only when all are present, casting the root to
 * ConstraintLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentBaseShareBinding implements ViewBinding {
  /**
   * Private and readable only through getRoot. It is typed ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are helper views of ConstraintLayout rather than drawn content.
   * bind still treats each as required, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility affects views other than the group itself.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ShapeableImageView imgAvatarFirst;

  @NonNull
  public final ImageView imgFourth;

  @NonNull
  public final ShapeableImageView imgAvatarSecond;

  @NonNull
  public final AppCompatImageView imgCopyFirst;

  @NonNull
  public final AppCompatImageView imgCopySecond;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final Space space;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textSecond;

  @NonNull
  public final FontTextView textThird;

  @NonNull
  public final FontTextView textFourth;

  @NonNull
  public final FontTextView textFifth;

  @NonNull
  public final FontTextView textSixth;

  @NonNull
  public final FontTextView textSeventh;

  /**
   * Declared as plain View, so the lookups accept any view class under view_first and view_second;
   * only absence makes bind fail for these two.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * Private, and bind is its only caller. bind passes the views in the same positional order as
   * the fields, each already checked to be non-null.
   */
  private FragmentBaseShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ShapeableImageView imgAvatarFirst, @NonNull ImageView imgFourth,
      @NonNull ShapeableImageView imgAvatarSecond, @NonNull AppCompatImageView imgCopyFirst,
      @NonNull AppCompatImageView imgCopySecond, @NonNull ConstraintLayout layoutFirst,
      @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
      @NonNull Space space, @NonNull FontTextView textFirst, @NonNull FontTextView textSecond,
      @NonNull FontTextView textThird, @NonNull FontTextView textFourth,
      @NonNull FontTextView textFifth, @NonNull FontTextView textSixth,
      @NonNull FontTextView textSeventh, @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.group = group;
    this.guideline = guideline;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imgAvatarFirst = imgAvatarFirst;
    this.imgFourth = imgFourth;
    this.imgAvatarSecond = imgAvatarSecond;
    this.imgCopyFirst = imgCopyFirst;
    this.imgCopySecond = imgCopySecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.space = space;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind. After inflate this is the layout's own root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from the root's layout_ attributes, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_base_share, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order below. For example, with text_fifth and view_second
   * both absent, the error names text_fifth.
   */
  @NonNull
  public static FragmentBaseShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // The assignment casts the found view to Barrier. A view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.img_avatar_first;
      ShapeableImageView imgAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarFirst == null) {
        break missingId;
      }

      id = R.id.img_fourth;
      ImageView imgFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgFourth == null) {
        break missingId;
      }

      id = R.id.img_avatar_second;
      ShapeableImageView imgAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSecond == null) {
        break missingId;
      }

      id = R.id.img_copy_first;
      AppCompatImageView imgCopyFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyFirst == null) {
        break missingId;
      }

      id = R.id.img_copy_second;
      AppCompatImageView imgCopySecond = ViewBindings.findChildViewById(rootView, id);
      if (imgCopySecond == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_first;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      FontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      FontTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      FontTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      FontTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentBaseShareBinding((ConstraintLayout) rootView, barrier, contentLayout,
          group, guideline, imageFirst, imageSecond, imageThird, imgAvatarFirst, imgFourth,
          imgAvatarSecond, imgCopyFirst, imgCopySecond, layoutFirst, layoutSecond, layoutThird,
          space, textFirst, textSecond, textThird, textFourth, textFifth, textSixth, textSeventh,
          viewFirst, viewSecond);
    }
    // Names the id in "package:type/entry" form, for example "com.ixlatix.client:id/text_seventh".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
