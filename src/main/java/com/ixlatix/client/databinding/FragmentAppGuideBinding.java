/*
 * Gives typed access to the views of the fragment_app_guide layout: three guidelines, an image and
 * two FontTextViews under a ConstraintLayout root. inflate builds the view tree and always ends in
 * bind, which looks up the six children in field order and passes them to the private constructor.
 * The binding holds only final references taken at bind time, so if the view tree is rebuilt, a
 * new binding has to be made for it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentAppGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible position marker in a ConstraintLayout, but bind still requires it,
   * so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline fragmentAppGuideGLeft;

  @NonNull
  public final Guideline fragmentAppGuideGRight;

  @NonNull
  public final Guideline fragmentAppGuideGTop;

  @NonNull
  public final ImageView fragmentAppGuideImage;

  @NonNull
  public final FontTextView fragmentAppGuideTitle;

  @NonNull
  public final FontTextView fragmentAppGuideTxt;

  private FragmentAppGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fragmentAppGuideGLeft, @NonNull Guideline fragmentAppGuideGRight,
      @NonNull Guideline fragmentAppGuideGTop, @NonNull ImageView fragmentAppGuideImage,
      @NonNull FontTextView fragmentAppGuideTitle, @NonNull FontTextView fragmentAppGuideTxt) {
    this.rootView = rootView;
    this.fragmentAppGuideGLeft = fragmentAppGuideGLeft;
    this.fragmentAppGuideGRight = fragmentAppGuideGRight;
    this.fragmentAppGuideGTop = fragmentAppGuideGTop;
    this.fragmentAppGuideImage = fragmentAppGuideImage;
    this.fragmentAppGuideTitle = fragmentAppGuideTitle;
    this.fragmentAppGuideTxt = fragmentAppGuideTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one in this
    // sequence is named in the exception.
    missingId: {
      id = R.id.fragment_app_guide_gLeft;
      Guideline fragmentAppGuideGLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideGLeft == null) {
        break missingId;
      }

      id = R.id.fragment_app_guide_gRight;
      Guideline fragmentAppGuideGRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideGRight == null) {
        break missingId;
      }

      id = R.id.fragment_app_guide_gTop;
      Guideline fragmentAppGuideGTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideGTop == null) {
        break missingId;
      }

      id = R.id.fragment_app_guide_image;
      ImageView fragmentAppGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideImage == null) {
        break missingId;
      }

      id = R.id.fragment_app_guide_title;
      FontTextView fragmentAppGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideTitle == null) {
        break missingId;
      }

      id = R.id.fragment_app_guide_txt;
      FontTextView fragmentAppGuideTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppGuideTxt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentAppGuideBinding((ConstraintLayout) rootView, fragmentAppGuideGLeft,
          fragmentAppGuideGRight, fragmentAppGuideGTop, fragmentAppGuideImage, fragmentAppGuideTitle,
          fragmentAppGuideTxt);
    }
    // Reached only through a break, with id set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
