/*
 * Binds the dialog_contract_track_order_edit layout: a ConstraintLayout root holding a separator,
 * a FrameLayout container and four text views. inflate creates the views and delegates to bind.
 * bind resolves each child by id in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. The resulting object only exposes the references it found and
 * holds no other state.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogContractTrackOrderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorView;

  /**
   * Assigned from a generic lookup, so the element with frame_container must be a FrameLayout or a
   * subclass; otherwise bind fails with ClassCastException at that assignment.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final FontTextView fontTextFour;

  private DialogContractTrackOrderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorView, @NonNull FrameLayout frameContainer,
      @NonNull FontTextView fontTextOne, @NonNull FontTextView fontTextTwo,
      @NonNull FontTextView fontTextThree, @NonNull FontTextView fontTextFour) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.frameContainer = frameContainer;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.fontTextThree = fontTextThree;
    this.fontTextFour = fontTextFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractTrackOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractTrackOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root for bind. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_contract_track_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractTrackOrderEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each search, so a break leaves it at the first view that was not found.
    // When all six views are present, the return inside the block is taken instead.
    missingId: {
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.font_text_one;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.font_text_two;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = R.id.font_text_five;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.font_text_six;
      FontTextView fontTextFour = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFour == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogContractTrackOrderEditBinding((ConstraintLayout) rootView, separatorView,
          frameContainer, fontTextOne, fontTextTwo, fontTextThree, fontTextFour);
    }
    // Converts the failing id to its resource name. For example, a missing frame_container stops
    // the search there and is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
