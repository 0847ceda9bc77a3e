/*
 * Binds the scan-code screen, which stacks a camera PreviewView, a SurfaceView, a toolbar and four
 * mask views inside a LinearLayout root. Callers inflate activity_scancode through either inflate
 * overload or pass an existing view to bind. bind checks all eleven children in order and either
 * returns a fully populated instance or throws a NullPointerException naming the first absent id.
 * All references are final, so one binding stays tied to the view tree it was built from.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityScancodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both a SurfaceView and a CameraX PreviewView are required by bind, so removing either from the
   * layout makes binding fail.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Found by a numeric literal id and cast to ConstraintLayout on assignment in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final PreviewView previewView;

  /**
   * Requires the view under its literal id to be a FontTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView fontText;

  /**
   * The four mask fields are plain Views. viewFirst is R.id.view_bottom_mask, viewSecond
   * R.id.view_end_mask, viewThird R.id.view_start_mask and viewFourth R.id.view_top_mask.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  /**
   * Arguments arrive positionally from bind, and four adjacent parameters are plain Views.
   * Swapping two would compile but would mix up the bottom, end, start and top masks.
   */
  private ActivityScancodeBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ConstraintLayout layout,
      @NonNull ObToolbar toolbar, @NonNull PreviewView previewView,
      @NonNull FontTextView fontText, @NonNull View viewFirst, @NonNull View viewSecond,
      @NonNull View viewThird, @NonNull View viewFourth) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layout = layout;
    this.toolbar = toolbar;
    this.previewView = previewView;
    this.fontText = fontText;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScancodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout root as the return value, which bind casts below.
    View root = inflater.inflate(R.layout.activity_scancode, parent, false);
    // A true flag with a null parent throws on this addView call, so pair true with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScancodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it is the first missing one. With
      // several missing, only that first one is reported.
      id = 2131427713;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131428749;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131428925;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131429047;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Toolbar and preview lookups use R.id constants, while the earlier ones use literals; all
      // are int resource ids.
      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = 2131431435;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.view_bottom_mask;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_end_mask;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_start_mask;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.view_top_mask;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityScancodeBinding((LinearLayout) rootView, surfaceView, imageFirst,
          imageSecond, layout, toolbar, previewView, fontText, viewFirst, viewSecond, viewThird,
          viewFourth);
    }
    // Runs only after a break, turning the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
