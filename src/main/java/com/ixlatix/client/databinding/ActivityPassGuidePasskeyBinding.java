/*
 * Binds the views of the activity_pass_guide_passkey layout to typed fields, so callers reach two
 * buttons, three images, two linear layouts, a scroll view and eight text views without repeated
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * every required child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws an exception naming the first id it could not find. All fields are
 * final and are set once, at construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityPassGuidePasskeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * textView1 through textView8 follow the lookup order in bind: textView1 uses a numeric id,
   * textView2 to textView4 the three tip descriptions, textView5 to textView7 the three tip
   * labels, and textView8 the title.
   */
  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView textView3;

  @NonNull
  public final FontTextView textView4;

  @NonNull
  public final FontTextView textView5;

  @NonNull
  public final FontTextView textView6;

  @NonNull
  public final FontTextView textView7;

  @NonNull
  public final FontTextView textView8;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityPassGuidePasskeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull NestedScrollView scrollView, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2, @NonNull FontTextView textView3,
      @NonNull FontTextView textView4, @NonNull FontTextView textView5,
      @NonNull FontTextView textView6, @NonNull FontTextView textView7,
      @NonNull FontTextView textView8) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Returns the same view that bind received; after inflate this is the layout's own top view,
   * never the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPassGuidePasskeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassGuidePasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the ConstraintLayout. Parent is still passed so the root's layout parameters are
    // generated for that container.
    View root = inflater.inflate(R.layout.activity_pass_guide_passkey, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassGuidePasskeyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // findChildViewById searches the descendants of rootView and yields null for an absent id,
    // which triggers the break. If both buttons are found but firstImage is missing, id still
    // holds the image's id when control reaches the throw below.
    missingId: {
      // Numeric literals and R.id constants are both plain int ids here; only the order of these
      // lookups decides which missing view gets reported.
      id = 2131427664;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427673;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131428761;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428827;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131428851;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131429041;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131429095;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131431117;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc_1;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc_2;
      FontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc_3;
      FontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_tip_label_1;
      FontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_tip_label_2;
      FontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_tip_label_3;
      FontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityPassGuidePasskeyBinding((ConstraintLayout) rootView, firstButton,
          secondButton, firstImage, secondImage, thirdImage, firstLayout, secondLayout, scrollView,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
    }
    // Reached only through a break; getResourceName turns the saved int into its package:type/name
    // form for the message, and the unchecked exception needs no try block at call sites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
