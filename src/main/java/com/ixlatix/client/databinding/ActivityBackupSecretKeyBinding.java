/*
 * Gives typed access to eight child views of the activity_backup_secret_key layout: text views,
 * two images, a loading view, a button and a toolbar, under a LinearLayout root. Callers inflate
 * it through either inflate method or pass an existing root to bind. bind finds each view by id in
 * declaration order and hands the full set to the private constructor, so every field is set
 * together or not at all.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;

public final class ActivityBackupSecretKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * titleText is a plain TextView while fontText is a FontTextView; bind assigns each lookup
   * result to these declared types, so a layout view of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FontTextView fontText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final ImageView imageView2;

  /**
   * Only bind calls this, after all eight views are found.
   */
  private ActivityBackupSecretKeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull FontTextView fontText, @NonNull TextView textView,
      @NonNull ImageView imageView1, @NonNull LoadingView loadingView, @NonNull ObButton button,
      @NonNull ObToolbar toolbar, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.fontText = fontText;
    this.textView = textView;
    this.imageView1 = imageView1;
    this.loadingView = loadingView;
    this.button = button;
    this.toolbar = toolbar;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupSecretKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupSecretKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which bind relies on when casting to LinearLayout.
    View root = inflater.inflate(R.layout.activity_backup_secret_key, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupSecretKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the missing view; the lookups after it never
    // run.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fontText;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The LinearLayout cast is attempted only once all lookups succeed.
      return new ActivityBackupSecretKeyBinding((LinearLayout) rootView, titleText, fontText,
          textView, imageView1, loadingView, button, toolbar, imageView2);
    }
    // Reached only by a break; the message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
