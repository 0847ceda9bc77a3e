/*
 * Turns the fragment_fear_greed_index_card_small layout into typed references: a Barrier, a gauge,
 * an icon and three FontTextViews under a ConstraintLayout root. The root itself also serves as
 * the content layout. As in the other bindings, the inflate overloads delegate to bind. bind
 * either fills every field or throws, naming the first child id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.feargreed.widget.FearGreedGaugeView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentFearGreedIndexCardSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against a group of views. It is still a
   * required child here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FearGreedGaugeView gaugeView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast, not from a
   * lookup, so getRoot() and contentLayout are identical.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * text1 to text3 come from ids text_5, text_6 and text_7. For example, text1 is the view with id
   * text_5, not text_1.
   */
  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  private FragmentFearGreedIndexCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FearGreedGaugeView gaugeView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.gaugeView = gaugeView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFearGreedIndexCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFearGreedIndexCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since attaching is done with addView
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_fear_greed_index_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFearGreedIndexCardSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed, and the code after the block reports that id by
    // resource name.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.gaugeView;
      FearGreedGaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is made for the content layout, so it can never cause the missing-view
      // exception. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here the field names and ids differ by four: text_5 fills text1, text_6 fills text2,
      // and text_7 fills text3.
      id = R.id.text_5;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_6;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_7;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first and fifth constructor arguments are the same
      // view.
      return new FragmentFearGreedIndexCardSmallBinding((ConstraintLayout) rootView, barrier,
          gaugeView, iconImage, contentLayout, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
