/*
 * Keeps typed references to the views of the second guide-bubble background layout: a title, a
 * divider, an action button and a subtitle. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and builds the binding only if all four are
 * present. Otherwise it throws, naming the missing id.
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
 * The fields match those of LayoutGuideBubbleBgBinding; only the inflated layout resource differs.
 */
public final class LayoutGuideBubbleBg2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind assigns the root itself rather than looking up
     * a child.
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

    private LayoutGuideBubbleBg2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuideBubbleBg2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBubbleBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so a non-null parent only supplies LayoutParams; addView below
      // requires that parent is non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.layout_guide_bubble_bg2, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutGuideBubbleBg2Binding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out of this block to the throw below, skipping the return; id then
      // still names the view that was not found.
      missingId: {
          // No lookup is needed because the content layout is the root itself; this cast throws
          // ClassCastException if the root is not a ConstraintLayout.
          ConstraintLayout contentLayout = (ConstraintLayout) rootView;

          // Lookups run in the order title, divider, button, subtitle, so when several views are
          // absent the error names the earliest one in that order.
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

          return new LayoutGuideBubbleBg2Binding((ConstraintLayout) rootView, contentLayout,
              titleText, divider, actionButton, subtitleText);
      }
      // Turns the numeric id into its resource name so the exception message identifies which view
      // the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
