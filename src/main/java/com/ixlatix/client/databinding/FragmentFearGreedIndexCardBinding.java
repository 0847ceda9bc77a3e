/*
 * Turns the fragment_fear_greed_index_card layout into twenty-one typed child references under a
 * FrameLayout root. The children are a gauge, a guideline, an icon, a content ConstraintLayout
 * with its Group, a shimmer container, nine text views, three images and three dividers. Both
 * inflate overloads go through bind. bind checks the children one by one in declaration order and
 * stops at the first that is absent. It throws a NullPointerException naming that id, so a
 * returned binding has every reference filled.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.app.feargreed.widget.FearGreedGaugeView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentFearGreedIndexCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FearGreedGaugeView gaugeView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Found by its own id, layout_content, as a child of the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group, which is a helper referencing other views by id rather than a
   * container that holds them.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * The shimmer container from the com.facebook.shimmer library. It is bound like any other child,
   * and nothing here starts or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * text1 through text9 map in order to ids text_1 through text_9. For example, text4 is the view
   * with id text_4.
   */
  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  @NonNull
  public final FontTextView text7;

  @NonNull
  public final FontTextView text8;

  @NonNull
  public final FontTextView text9;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * image1 through image3 map to ids view_image_1 through view_image_3.
   */
  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  /**
   * Bound to id view_image_divider_2, while divider1 and divider2 come from view_divider_1 and
   * view_divider_2. A search by field name for the id will not match.
   */
  @NonNull
  public final View divider3;

  /**
   * The parameter order matches the field order and the order of arguments in bind. Adding a view
   * means keeping all three in step.
   */
  private FragmentFearGreedIndexCardBinding(@NonNull FrameLayout rootView,
      @NonNull FearGreedGaugeView gaugeView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Group contentGroup, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3,
      @NonNull FontTextView text4, @NonNull FontTextView text5, @NonNull FontTextView text6,
      @NonNull FontTextView text7, @NonNull FontTextView text8, @NonNull FontTextView text9,
      @NonNull View divider1, @NonNull View divider2, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2, @NonNull ShapeableImageView image3,
      @NonNull View divider3) {
    this.rootView = rootView;
    this.gaugeView = gaugeView;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.shimmerLayout = shimmerLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFearGreedIndexCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFearGreedIndexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView after inflation. When it is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_fear_greed_index_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFearGreedIndexCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup stores its id before searching. A break therefore leaves id at the missing
    // view: if text_1 through text_6 exist but text_7 does not, the exception names text_7.
    missingId: {
      id = R.id.gaugeView;
      FearGreedGaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout helper view, and it is looked up and required like any
      // visible child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      FontTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text_8;
      FontTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text_9;
      FontTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_image_1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.view_image_2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.view_image_3;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-one children were
      // found.
      id = R.id.view_image_divider_2;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root of the given view is some other
      // type.
      return new FragmentFearGreedIndexCardBinding((FrameLayout) rootView, gaugeView, guideline,
          iconImage, contentLayout, contentGroup, shimmerLayout, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, divider1, divider2, image1, image2, image3, divider3);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
