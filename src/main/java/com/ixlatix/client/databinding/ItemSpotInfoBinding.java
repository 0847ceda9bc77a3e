/*
 * Binds the item_spot_info layout to a parent supplied by the caller: inflate adds the layout's
 * views directly into parent, and bind then finds seven children there by id, in order. It fails
 * on the first absent child, naming it by resource name. The root is the parent itself, typed only
 * as View, so getRoot() returns whatever container the caller passed.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

import java.util.Objects;

public final class ItemSpotInfoBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final FontTextView subtitleText;

  private ItemSpotInfoBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout frame,
      @NonNull FontTextView titleText, @NonNull UnderlineFontTextView underlineText,
      @NonNull FontTextView subtitleText, @NonNull LinearLayout infoContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icon = icon;
    this.frame = frame;
    this.titleText = titleText;
    this.underlineText = underlineText;
    this.subtitleText = subtitleText;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out with id still set to the id that failed, which
    // the message below uses.
    missingId: {
      id = R.id.middle_guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_underline_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      return new ItemSpotInfoBinding(rootView, guideline, icon, frame, titleText, underlineText,
          subtitleText, infoContainer);
    }
    // Only reached through a break. The failing id is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException named parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent, so they become its children and
    // bind can locate them from parent.
    inflater.inflate(R.layout.item_spot_info, parent);
    // parent becomes the binding's root, so any children it held before inflation are searched by
    // the lookups as well.
    return bind(parent);
  }
}
