/*
 * Binds a layout with a NestedScrollView root and keeps five of its child views as final fields.
 * The two inflate overloads lead to bind, which looks up each child by ID in a fixed order. It
 * either builds the binding or throws a NullPointerException naming the first missing resource.
 * The private constructor runs only after every lookup succeeds, so no field is ever null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Holds view references only. Callers set the text and image content on the exposed fields after
 * binding.
 */
public final class LayoutFuturesEntrustIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView ivExampleImage;

  @NonNull
  public final FontTextView ttTwo;

  @NonNull
  public final FontTextView ttThree;

  @NonNull
  public final FontTextView tvTitle;

  private LayoutFuturesEntrustIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull AppCompatImageView ivExampleImage,
      @NonNull FontTextView ttTwo, @NonNull FontTextView ttThree, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivExampleImage = ivExampleImage;
    this.ttTwo = ttTwo;
    this.ttThree = ttThree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesEntrustIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only shapes the root's LayoutParams. The view
   * is added below only when asked, which needs a non-null parent.
   */
  @NonNull
  public static LayoutFuturesEntrustIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_entrust_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesEntrustIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the error message.
    missingId: {
      id = 2131428292;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = 2131428832;
      AppCompatImageView ivExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleImage == null) {
        break missingId;
      }

      // ttTwo reads the view with ID tv_content. The ID, not the field name, decides which view is
      // bound.
      id = R.id.tv_content;
      FontTextView ttTwo = ViewBindings.findChildViewById(rootView, id);
      if (ttTwo == null) {
        break missingId;
      }

      id = 2131431207;
      FontTextView ttThree = ViewBindings.findChildViewById(rootView, id);
      if (ttThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new LayoutFuturesEntrustIntroBinding((NestedScrollView) rootView, flexboxLayout,
          ivExampleImage, ttTwo, ttThree, tvTitle);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
