/*
 * Inflates or wraps the activity_video layout and exposes its LinearLayout root with five child
 * views, among them a VideoView, a ProgressBar and an ObToolbar. inflate hands the inflated root
 * to bind, which finds each view by id in order. bind either returns a binding whose fields are
 * all non-null or throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final ObToolbar obToolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so bind is the only caller, and bind reaches it only after all five lookups succeed.
   */
  private ActivityVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView placeholderImageView, @NonNull ObToolbar obToolbar,
      @NonNull TextView titleTextView, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
    this.obToolbar = obToolbar;
    this.titleTextView = titleTextView;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // requires; parent is passed only so the root's layout params can be built.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still holding its value; if the VideoView is
    // absent, id ends as R.id.vv_content and the message names that id.
    missingId: {
      id = 2131428579;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar obToolbar = ViewBindings.findChildViewById(rootView, id);
      if (obToolbar == null) {
        break missingId;
      }

      id = 2131431236;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vv_content;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given a root of
      // another class.
      return new ActivityVideoBinding((LinearLayout) rootView, placeholderImageView, obToolbar,
          titleTextView, progressBar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
