/*
 * Gives typed access to the views of the dialog_futures_share_image_preview layout, whose root is
 * a LinearLayout. Callers either inflate through one of the overloads or hand an existing tree to
 * bind. bind checks six required children in a fixed order. It returns a binding holding all of
 * them, or throws a NullPointerException when one is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.ObIconTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogFuturesShareImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Bound to a child found by a numeric id, not to the root; the root is the private LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ObIconTextView iconTextView;

  /**
   * Only bind calls this, after each of the six views has been found.
   */
  private DialogFuturesShareImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton, @NonNull CheckBoxView checkBox,
      @NonNull ShapeableImageView imageView, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ObIconTextView iconTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.iconTextView = iconTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesShareImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachToRoot
    // false keeps the return value the root itself. Any attaching follows by hand.
    View root = inflater.inflate(R.layout.dialog_futures_share_image_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesShareImagePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup the break lands on the error report, with id left at the value that
    // failed.
    missingId: {
      id = 2131427672;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427677;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131427758;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428934;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429040;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ObIconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new DialogFuturesShareImagePreviewBinding((LinearLayout) rootView, firstButton,
          secondButton, checkBox, imageView, rootConstraintLayout, iconTextView);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
