/*
 * Binds the activity_create_passkey layout, a ConstraintLayout root, to five typed child views: a
 * button, an image, a toolbar, a progress bar and a text. inflate always creates the tree
 * detached, adds it to the parent only on request, and then defers to bind. bind resolves the
 * children in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws, naming the first absent ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityCreatePasskeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView titleText;

  /**
   * Private; bind is the only caller, and it calls this only after all five lookups succeed.
   */
  private ActivityCreatePasskeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull ImageView iconImage, @NonNull ObToolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePasskeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_create_passkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePasskeyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_button;
      // A view found under this ID that is not an ObButton causes a ClassCastException at this
      // assignment.
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The toolbar is checked third. If both toolbar and progress_bar are missing, the message
      // reports toolbar.
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCreatePasskeyBinding((ConstraintLayout) rootView, actionButton, iconImage,
          toolbar, progressBar, titleText);
    }
    // id is the ID that failed, because each step overwrites it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
