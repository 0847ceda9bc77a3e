/*
 * Binds the agreement-selector fragment layout. inflate builds the view tree from
 * R.layout.sns_fragment_agreement_selector and passes its root to bind, which looks up twelve
 * child views by id and keeps them in final fields. The view under sns_powered is wrapped through
 * PoweredBinding.bind, so this binding holds a PoweredBinding rather than a raw view. A binding is
 * returned only when every lookup succeeds; the first view not found stops the lookups and raises
 * a NullPointerException naming its resource id.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class AgreementSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final SNSCaptionTextView footer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icon;

  /**
   * Reached through powered.label or powered.getRoot(); when built by bind, both are the view
   * found under sns_powered.
   */
  @NonNull
  public final PoweredBinding powered;

  @NonNull
  public final SNSPrimaryButton primaryButton;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH2TextView title;

  @NonNull
  public final SNSToolbarView toolbar;

  /**
   * Stores the views as given without checking them; bind null-checks each one before calling
   * this.
   */
  public AgreementSelectorBinding(@NonNull LinearLayout rootView, @NonNull Barrier startBarrier,
      @NonNull SNSCaptionTextView footer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView icon, @NonNull PoweredBinding powered,
      @NonNull SNSPrimaryButton primaryButton, @NonNull RadioGroup radiogroup,
      @NonNull NestedScrollView scroller, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSH2TextView title, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.startBarrier = startBarrier;
    this.footer = footer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.powered = powered;
    this.primaryButton = primaryButton;
    this.radiogroup = radiogroup;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the view is attached at most once, below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.sns_fragment_agreement_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only when a view was not found, with id still holding that view's id.
    missingId: {
      id = R.id.sns_barrier_start;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSCaptionTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.sns_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.sns_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sns_powered;
      // Kept as a plain View because PoweredBinding.bind does the cast to SNSCaptionTextView.
      View poweredView = ViewBindings.findChildViewById(rootView, id);
      if (poweredView == null) {
        break missingId;
      }
      // If the sns_powered view is not an SNSCaptionTextView, the cast inside PoweredBinding.bind
      // throws ClassCastException instead of the missing-view error.
      PoweredBinding powered = PoweredBinding.bind(poweredView);

      id = R.id.sns_primary_button;
      SNSPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sns_radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.sns_scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every child was found.
      return new AgreementSelectorBinding((LinearLayout) rootView, startBarrier, footer,
          guidelineEnd, guidelineStart, icon, powered, primaryButton, radiogroup, scroller,
          subtitle, title, toolbar);
    }
    // Example: if the barrier is found but sns_footer is not, id here is R.id.sns_footer and the
    // message ends with its full resource name in package:type/entry form. Only the first view not
    // found is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
