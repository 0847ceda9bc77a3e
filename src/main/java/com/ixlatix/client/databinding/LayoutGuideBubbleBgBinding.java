/*
 * Binds the first guide-bubble background layout and exposes its title, divider, action button and
 * subtitle as typed fields. The two inflate overloads end in bind, which resolves each child by id
 * and constructs the binding only when every lookup succeeds. A missing view makes bind throw with
 * that view's resource name. The fields and lookup order are the same as in
 * LayoutGuideBubbleBg2Binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Instances are immutable, and the private constructor leaves bind as the only way to create one.
 */
public final class LayoutGuideBubbleBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind assigns the root to it
     * directly.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ObButton actionButton;

    @NonNull
    public final FontTextView subtitleText;

    private LayoutGuideBubbleBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull FontTextView titleText,
            @NonNull View divider, @NonNull ObButton actionButton,
            @NonNull FontTextView subtitleText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.divider = divider;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static LayoutGuideBubbleBgBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the returned root has no container
      // LayoutParams until the caller adds it somewhere.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBubbleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the call returns the layout's own root; attaching is done
      // separately below and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.layout_guide_bubble_bg, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutGuideBubbleBgBinding bind(@NonNull View rootView) {
      // Always holds the id of the most recent lookup, so the error path can report exactly which
      // view was missing.
      int id;
      missingId: {
          // Taken from the root without a lookup; the cast fails with ClassCastException if the
          // root is not a ConstraintLayout.
          ConstraintLayout contentLayout = (ConstraintLayout) rootView;

          id = R.id.title_text;
          FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
              break missingId;
          }

          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
              break missingId;
          }

          // The action button must be an ObButton in the layout, or the assignment from the
          // generic lookup throws ClassCastException.
          id = R.id.action_button;
          ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
          if (actionButton == null) {
              break missingId;
          }

          id = R.id.subtitle_text;
          FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
              break missingId;
          }

          return new LayoutGuideBubbleBgBinding((ConstraintLayout) rootView, contentLayout,
              titleText, divider, actionButton, subtitleText);
      }
      // Reached only through a break; the resource name makes the exception message point to the
      // first missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
