/*
 * Binds the fragment_app_guide_dialog layout: an ObButton, a top Guideline, an IndicatorView, a
 * Space, a title TextView and a ViewPager2 under a ConstraintLayout root. Callers either inflate
 * the layout with one of the inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which resolves every child before it constructs the binding. The ViewPager2
 * and the IndicatorView are only exposed here; this class does not connect them to each other.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.zhpan.indicator.IndicatorView;

public final class FragmentAppGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton appGuideBtn;

  @NonNull
  public final Guideline appGuideFrameLayoutGTop;

  @NonNull
  public final IndicatorView appGuideIndicator;

  /**
   * A Space draws nothing, but it must still exist in the layout under this ID, because bind
   * treats it as required.
   */
  @NonNull
  public final Space appGuideSpace;

  @NonNull
  public final TextView appGuideTitle;

  @NonNull
  public final ViewPager2 appGuideView;

  private FragmentAppGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton appGuideBtn, @NonNull Guideline appGuideFrameLayoutGTop,
      @NonNull IndicatorView appGuideIndicator, @NonNull Space appGuideSpace,
      @NonNull TextView appGuideTitle, @NonNull ViewPager2 appGuideView) {
    this.rootView = rootView;
    this.appGuideBtn = appGuideBtn;
    this.appGuideFrameLayoutGTop = appGuideFrameLayoutGTop;
    this.appGuideIndicator = appGuideIndicator;
    this.appGuideSpace = appGuideSpace;
    this.appGuideTitle = appGuideTitle;
    this.appGuideView = appGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root; a true attachToParent then
    // adds it, and that flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppGuideDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup stops binding at once, so no partly filled binding is ever returned; either
    // all six views are set or an exception is thrown.
    missingId: {
      id = R.id.appGuideBtn;
      ObButton appGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (appGuideBtn == null) {
        break missingId;
      }

      id = R.id.appGuideFrameLayout_gTop;
      Guideline appGuideFrameLayoutGTop = ViewBindings.findChildViewById(rootView, id);
      if (appGuideFrameLayoutGTop == null) {
        break missingId;
      }

      id = R.id.appGuideIndicator;
      IndicatorView appGuideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appGuideIndicator == null) {
        break missingId;
      }

      id = R.id.appGuideSpace;
      Space appGuideSpace = ViewBindings.findChildViewById(rootView, id);
      if (appGuideSpace == null) {
        break missingId;
      }

      id = R.id.appGuideTitle;
      TextView appGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (appGuideTitle == null) {
        break missingId;
      }

      id = R.id.appGuideView;
      ViewPager2 appGuideView = ViewBindings.findChildViewById(rootView, id);
      if (appGuideView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every child is found; a root of another type
      // throws ClassCastException here.
      return new FragmentAppGuideDialogBinding((ConstraintLayout) rootView, appGuideBtn,
          appGuideFrameLayoutGTop, appGuideIndicator, appGuideSpace, appGuideTitle, appGuideView);
    }
    // id is left at the failed lookup's ID and is converted to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
