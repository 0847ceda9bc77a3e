/*
 * Binds the dialog_base_bottom_sheet layout: a ConstraintLayout root holding a content
 * FrameLayout, a title Group, a SimpleLoadingView, an ObToolbar and a divider View. inflate builds
 * the tree and hands it to bind. bind requires all five children and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SimpleLoadingView;

/**
 * A {@link ViewBinding} for {@code R.layout.dialog_base_bottom_sheet}.
 */
public final class DialogBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final SimpleLoadingView loadingView;

  @NonNull
  public final ObToolbar obToolbar;

  /**
   * The divider is typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View obToolbarDivider;

  private DialogBaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull Group groupTitle,
      @NonNull SimpleLoadingView loadingView, @NonNull ObToolbar obToolbar,
      @NonNull View obToolbarDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupTitle = groupTitle;
    this.loadingView = loadingView;
    this.obToolbar = obToolbar;
    this.obToolbarDivider = obToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. addView below attaches the view instead, and
    // it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: content_layout, group_title, loading_view, ob_toolbar,
      // ob_toolbar_divider. id always holds the view being checked. So if loading_view and
      // ob_toolbar are both absent, the error names loading_view.
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_title;
      // A Group is a ConstraintLayout helper view, so it is found by id like any other child.
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SimpleLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar obToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obToolbar == null) {
        break missingId;
      }

      id = R.id.ob_toolbar_divider;
      View obToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (obToolbarDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView must be a ConstraintLayout for the
      // cast to work.
      return new DialogBaseBottomSheetBinding((ConstraintLayout) rootView, contentLayout,
          groupTitle, loadingView, obToolbar, obToolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
