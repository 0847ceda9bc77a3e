/*
 * Binds a countdown header layout and exposes its countdown text and title text as typed fields.
 * Both inflate overloads build the layout and call bind. bind looks up the two FontTextView
 * children by id. It returns a binding only when both are present and otherwise throws naming the
 * missing id.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutHomeCountdownHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from countdown_text, the first lookup in bind.
     */
    @NonNull
    public final FontTextView countdownText;

    /**
     * Bound from the header_title_text id, not from an id named title_text, so the layout must
     * define header_title_text.
     */
    @NonNull
    public final FontTextView titleText;

    private LayoutHomeCountdownHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView countdownText, @NonNull FontTextView titleText) {
      this.rootView = rootView;
      this.countdownText = countdownText;
      this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static LayoutHomeCountdownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, leaving it to the caller to add getRoot() to a
      // hierarchy.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCountdownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false for attachToRoot returns the layout's own root; attaching happens below and
      // needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.layout_home_countdown_header, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutHomeCountdownHeaderBinding bind(@NonNull View rootView) {
      // Set before each lookup, so after a break it holds the id of the first view not found.
      int id;
      missingId: {
          id = R.id.countdown_text;
          FontTextView countdownText = ViewBindings.findChildViewById(rootView, id);
          if (countdownText == null) {
              break missingId;
          }

          // Checked only after countdown_text succeeds, so if both views are missing the error
          // names countdown_text.
          id = R.id.header_title_text;
          FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
              break missingId;
          }

          // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
          // ClassCastException.
          return new LayoutHomeCountdownHeaderBinding((ConstraintLayout) rootView, countdownText,
              titleText);
      }
      // Maps the numeric id to its resource name so the exception message says which of the two
      // views is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
