/*
 * Binds the document-selector fragment layout. inflate builds the tree from
 * R.layout.sns_fragment_document_selector and passes it to bind, which finds ten child views by
 * id, in a fixed order, and stores them in final fields next to the root. The root must be an
 * SNSBackgroundConstraintLayout, and every child must be present. The first lookup that returns
 * null stops the search and ends in a NullPointerException naming that view's resource id, so no
 * partly filled binding is ever returned by bind.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class DocumentSelectorBinding implements ViewBinding {
  @NonNull
  public final SNSBackgroundConstraintLayout rootView;

  /**
   * A FragmentContainerView, so fragments placed into this binding's layout attach under this
   * view.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final SNSCountrySelectorView countrySelector;

  @NonNull
  public final SNSH2TextView countryTitle;

  @NonNull
  public final SNSSubtitle2TextView documentsEmpty;

  @NonNull
  public final SNSH2TextView documentsTitle;

  @NonNull
  public final SNSCaptionTextView footer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final SNSToolbarView toolbar;

  /**
   * Assigns the views without checks; only bind verifies that each is non-null.
   */
  public DocumentSelectorBinding(@NonNull SNSBackgroundConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull SNSCountrySelectorView countrySelector,
      @NonNull SNSH2TextView countryTitle, @NonNull SNSSubtitle2TextView documentsEmpty,
      @NonNull SNSH2TextView documentsTitle, @NonNull SNSCaptionTextView footer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull LinearLayout list,
      @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.countrySelector = countrySelector;
    this.countryTitle = countryTitle;
    this.documentsEmpty = documentsEmpty;
    this.documentsTitle = documentsTitle;
    this.footer = footer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params; the explicit
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sns_fragment_document_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the error code below, with id left at the id that
    // failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence, starting with sns_container, is reported.
      id = R.id.sns_container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sns_country_selector;
      SNSCountrySelectorView countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.sns_country_title;
      SNSH2TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.sns_documents_empty;
      SNSSubtitle2TextView documentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (documentsEmpty == null) {
        break missingId;
      }

      id = R.id.sns_documents_title;
      SNSH2TextView documentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentsTitle == null) {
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

      id = R.id.sns_list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not an
      // SNSBackgroundConstraintLayout, even when every child was found.
      return new DocumentSelectorBinding((SNSBackgroundConstraintLayout) rootView, container,
          countrySelector, countryTitle, documentsEmpty, documentsTitle, footer, guidelineEnd,
          guidelineStart, list, toolbar);
    }
    // Example: with sns_container and sns_country_selector found but sns_country_title absent, id
    // is R.id.sns_country_title and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
