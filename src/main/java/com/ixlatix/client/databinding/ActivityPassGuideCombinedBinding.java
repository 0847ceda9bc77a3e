/*
 * Binds the activity_pass_guide_combined layout, whose root is a NestedScrollView, to sixteen
 * descendant views plus that root. bind resolves three buttons, four images, two linear layouts
 * and seven text views by id, in declaration order. It builds the holder only after every lookup
 * succeeds, and the first failed lookup aborts with a NullPointerException naming its id. The
 * scroll field is not looked up: it is the root itself, so scroll and getRoot return the same
 * object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityPassGuideCombinedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ObButton btnActivate;

  @NonNull
  public final ObButton btnActivateSkip;

  @NonNull
  public final ObButton btnActivateSkip2;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final ImageView thirdImg;

  /**
   * Unlike the plain View fields in the other bindings, view here is an ImageView, found by a
   * numeric id like the other three images.
   */
  @NonNull
  public final ImageView view;

  @NonNull
  public final LinearLayout secureRemembeLayout;

  @NonNull
  public final LinearLayout twoColumnLayout;

  /**
   * The same object as rootView. It is set from a cast in bind rather than from a lookup, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * tvActivateTitle holds the view with id tv_biometric_desc and tvDesc holds tv_biometric_label,
   * so these names do not follow their ids.
   */
  @NonNull
  public final FontTextView tvActivateTitle;

  @NonNull
  public final FontTextView tvDesc;

  @NonNull
  public final FontTextView tvDesc1;

  @NonNull
  public final FontTextView tvGuide;

  @NonNull
  public final FontTextView tvGuide1;

  @NonNull
  public final FontTextView tvGuide3;

  /**
   * tvTitle2 holds the view with id tv_title, and tvGuide3 holds tv_subtitle.
   */
  @NonNull
  public final FontTextView tvTitle2;

  private ActivityPassGuideCombinedBinding(@NonNull NestedScrollView rootView,
      @NonNull ObButton btnActivate, @NonNull ObButton btnActivateSkip,
      @NonNull ObButton btnActivateSkip2, @NonNull ImageView firstImg,
      @NonNull ImageView secondImg, @NonNull ImageView thirdImg, @NonNull ImageView view,
      @NonNull LinearLayout secureRemembeLayout, @NonNull LinearLayout twoColumnLayout,
      @NonNull NestedScrollView scroll, @NonNull FontTextView tvActivateTitle,
      @NonNull FontTextView tvDesc, @NonNull FontTextView tvDesc1, @NonNull FontTextView tvGuide,
      @NonNull FontTextView tvGuide1, @NonNull FontTextView tvGuide3,
      @NonNull FontTextView tvTitle2) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnActivateSkip = btnActivateSkip;
    this.btnActivateSkip2 = btnActivateSkip2;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
    this.thirdImg = thirdImg;
    this.view = view;
    this.secureRemembeLayout = secureRemembeLayout;
    this.twoColumnLayout = twoColumnLayout;
    this.scroll = scroll;
    this.tvActivateTitle = tvActivateTitle;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvGuide = tvGuide;
    this.tvGuide1 = tvGuide1;
    this.tvGuide3 = tvGuide3;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassGuideCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassGuideCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but added to parent only when
    // attachToParent is true. Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pass_guide_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassGuideCombinedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The three buttons, four images and two linear layouts are all found by numeric ids used as
      // they stand.
      id = 2131427604;
      ObButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = 2131427605;
      ObButton btnActivateSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSkip == null) {
        break missingId;
      }

      id = 2131427658;
      ObButton btnActivateSkip2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSkip2 == null) {
        break missingId;
      }

      id = 2131428746;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = 2131428761;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = 2131428827;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = 2131428889;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131429039;
      LinearLayout secureRemembeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secureRemembeLayout == null) {
        break missingId;
      }

      id = 2131429114;
      LinearLayout twoColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoColumnLayout == null) {
        break missingId;
      }

      // The cast runs before the text views are looked up. A root that is not a NestedScrollView
      // therefore throws ClassCastException here, even when later children would be missing.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.tv_biometric_desc;
      FontTextView tvActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTitle == null) {
        break missingId;
      }

      id = R.id.tv_biometric_label;
      FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tvDesc1, tvGuide and tvGuide1 use numeric ids, while their neighbours use named R.id
      // constants. Either kind can end up in id for the error message.
      id = 2131431117;
      FontTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = 2131431269;
      FontTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = 2131431270;
      FontTextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      FontTextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView is cast again here, to the same
      // object already stored in scroll.
      return new ActivityPassGuideCombinedBinding((NestedScrollView) rootView, btnActivate,
          btnActivateSkip, btnActivateSkip2, firstImg, secondImg, thirdImg, view,
          secureRemembeLayout, twoColumnLayout, scroll, tvActivateTitle, tvDesc, tvDesc1, tvGuide,
          tvGuide1, tvGuide3, tvTitle2);
    }
    // id holds the value set just before the failing lookup. For example, a layout lacking
    // tv_subtitle fails naming tv_subtitle, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
