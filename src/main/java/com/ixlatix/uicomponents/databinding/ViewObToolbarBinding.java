/*
 * Binds the toolbar layout, whose root is a LinearLayout that also serves as toolbarLayout, plus
 * title and subtitle FontTextViews. inflate builds the view unattached, adds it to parent only
 * when attachToParent is true, and binds it. bind takes the root as the layout by casting it. It
 * looks up only the two text views by id and throws with the name of the first one missing.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewObToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final FontTextView subtitleView;

  @NonNull
  public final FontTextView titleView;

  private ViewObToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarLayout,
      @NonNull FontTextView subtitleView, @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewObToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // toolbarLayout is the root itself, so it needs no id lookup and can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      // Subtitle is checked before title, so if both are absent, subtitle_view is the one named.
      id = R.id.subtitle_view;
      FontTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewObToolbarBinding((LinearLayout) rootView, toolbarLayout, subtitleView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewObToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewObToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ob_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
