/*
 * Binds the activity_pass_guide_biometric layout, with a ConstraintLayout root, to two ObButtons,
 * two ImageViews, two LinearLayouts and three FontTextViews. inflate creates the tree and bind
 * looks up each of the nine children by id. bind either returns a fully populated holder or throws
 * a NullPointerException naming the first absent child. The object keeps no other state; callers
 * use the public fields and getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityPassGuideBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton btnActivate;

  @NonNull
  public final ObButton btnSkip;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final ImageView secondImg;

  /**
   * Found by a numeric id, like the two buttons, the two images and twoColumnLayout.
   */
  @NonNull
  public final LinearLayout secureRemembeLayout;

  @NonNull
  public final LinearLayout twoColumnLayout;

  @NonNull
  public final FontTextView tvDesc;

  /**
   * tvGuide holds the view with id tv_title and tvTitle holds tv_welcome, while tvDesc matches
   * tv_desc, so two of the three names do not line up with their ids.
   */
  @NonNull
  public final FontTextView tvGuide;

  @NonNull
  public final FontTextView tvTitle;

  private ActivityPassGuideBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton btnActivate, @NonNull ObButton btnSkip, @NonNull ImageView firstImg,
      @NonNull ImageView secondImg, @NonNull LinearLayout secureRemembeLayout,
      @NonNull LinearLayout twoColumnLayout, @NonNull FontTextView tvDesc,
      @NonNull FontTextView tvGuide, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnSkip = btnSkip;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
    this.secureRemembeLayout = secureRemembeLayout;
    this.twoColumnLayout = twoColumnLayout;
    this.tvDesc = tvDesc;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassGuideBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller then adds getRoot to the hierarchy, for example as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassGuideBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching. The add happens only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pass_guide_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassGuideBiometricBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Numeric ids are used as they stand. On failure getResourceName converts whichever value is
      // in id into a readable name for the message.
      id = 2131427664;
      ObButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = 2131427673;
      ObButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = 2131428761;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = 2131428827;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = 2131429041;
      LinearLayout secureRemembeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secureRemembeLayout == null) {
        break missingId;
      }

      id = 2131429054;
      LinearLayout twoColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoColumnLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityPassGuideBiometricBinding((ConstraintLayout) rootView, btnActivate,
          btnSkip, firstImg, secondImg, secureRemembeLayout, twoColumnLayout, tvDesc, tvGuide,
          tvTitle);
    }
    // Because each check breaks immediately, id names the first missing child in lookup order. For
    // example, if btnSkip is absent, the message names its id even when later children are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
