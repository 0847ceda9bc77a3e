/*
 * Binds the item_home_futures_countdown layout: a countdown picker, a Flow helper, a guideline, an
 * icon, a tags container, a tag view and three text views under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind. bind resolves the nine children by id in order and
 * hands them to the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException naming it, so no partially filled binding is returned.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.widget.CountdownPicker;

public final class ItemHomeFuturesCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownPicker countdownPicker;

  /**
   * Flow is a ConstraintLayout virtual helper that arranges the sibling views it references. It is
   * looked up like any other child because it also carries an id.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TagsContainer tagsContainer;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView footerText;

  /**
   * Private, so instances come only from bind, which passes nine views it has already checked
   * against null.
   */
  private ItemHomeFuturesCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownPicker countdownPicker, @NonNull Flow flow, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull TagsContainer tagsContainer,
      @NonNull FontTextView titleText, @NonNull TagView tagView,
      @NonNull FontTextView subtitleText, @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.countdownPicker = countdownPicker;
    this.flow = flow;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.tagView = tagView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFuturesCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFuturesCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters. The separate addView means
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_home_futures_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFuturesCountdownBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The countdown_picker and guideline ids are also used by ItemHomeCountdownBinding. Each
      // lookup is scoped to this rootView, so sharing ids between layouts does not mix their
      // views.
      id = R.id.countdown_picker;
      CountdownPicker countdownPicker = ViewBindings.findChildViewById(rootView, id);
      if (countdownPicker == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainer tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // titleText is the child with id value_text.
      id = R.id.value_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemHomeFuturesCountdownBinding((ConstraintLayout) rootView, countdownPicker, flow,
          guideline, iconImage, tagsContainer, titleText, tagView, subtitleText, footerText);
    }
    // The id's name is resolved only on failure, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
