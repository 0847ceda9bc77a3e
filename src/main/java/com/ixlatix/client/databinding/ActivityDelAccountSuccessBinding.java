/*
 * Binds the activity_del_account_success layout, a ConstraintLayout root, to sixteen typed child
 * views. These are a button, three images, a nested ConstraintLayout, a toolbar, eight
 * FontTextView texts, one plain TextView and a separator. Both inflate overloads create the tree
 * and pass it to bind. bind resolves the children one at a time in a fixed order and breaks out at
 * the first missing one to throw with its resource name. Only when all sixteen are found is the
 * private constructor called, so a live binding has no null fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityDelAccountSuccessBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. It is distinct from contentLayout, which is a nested
   * ConstraintLayout found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * The only text field typed as plain TextView; the other eight text fields are FontTextView.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final FontTextView noteText;

  @NonNull
  public final FontTextView detailText;

  @NonNull
  public final FontTextView footerText;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView amountText;

  /**
   * Declared as plain View, so the view under separator_view may be of any class.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private and called only from bind, once all sixteen lookups have returned non-null views.
   */
  private ActivityDelAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageThree,
      @NonNull ObToolbar toolbar, @NonNull TextView headerText, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull FontTextView descriptionText,
      @NonNull FontTextView noteText, @NonNull FontTextView detailText,
      @NonNull FontTextView footerText, @NonNull FontTextView labelText,
      @NonNull FontTextView amountText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.contentLayout = contentLayout;
    this.imageThree = imageThree;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent makes addView run below, and a null
    // parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_del_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelAccountSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // status_action_button is shared with the status binding. The lookup stays within this root,
      // so that screen does not affect this one.
      id = R.id.status_action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // contentLayout comes from success_content_layout, and its declared type requires a
      // ConstraintLayout there.
      id = R.id.success_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_text;
      // A view under header_text that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // titleText is read from success_title_text, not from an ID matching the field name.
      id = R.id.success_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Example: if note_text is absent, the first ten lookups succeed, this eleventh one breaks
      // out, and detail_text through separator_view are never searched.
      id = R.id.note_text;
      FontTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      FontTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.label_text;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Last of the sixteen lookups; reaching the return below means every child was found.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityDelAccountSuccessBinding((ConstraintLayout) rootView, actionButton,
          imageOne, imageTwo, contentLayout, imageThree, toolbar, headerText, titleText,
          subtitleText, descriptionText, noteText, detailText, footerText, labelText, amountText,
          separatorView);
    }
    // id was overwritten before each lookup, so it names exactly the view whose absence ended the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
