/*
 * Binds the views of its layout resource: a LinearLayout root with two ObButton views, a
 * FontTextView, an ImageView and an ObToolbar. inflate builds the tree and delegates to bind,
 * which looks the five children up in a fixed order and returns a new instance only when every one
 * is found. A missing child stops binding at once with a NullPointerException that names its
 * resource ID. Later code can therefore use the public fields without null checks.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Google Certification Activity - Binding Class
 */
public final class ActivityGoogleCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ObToolbar toolbar;

  private ActivityGoogleCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull FontTextView titleText, @NonNull ImageView imageView, @NonNull ObToolbar toolbar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself, and passing parent only shapes its layout params. A
    // true attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_google_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, leaving id at the ID whose lookup
    // came back null.
    missingId: {
      id = R.id.first_button;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field is imageView but the layout ID is img_icon, so the error message would show
      // img_icon.
      id = R.id.img_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityGoogleCertificationBinding((LinearLayout) rootView, firstButton,
          secondButton, titleText, imageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
