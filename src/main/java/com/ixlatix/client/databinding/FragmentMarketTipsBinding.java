/*
 * Wraps the market tips layout, whose root is a ScrollView, in typed fields. These are a helpful
 * view, an image, a title and a subtitle, and two plain text views. The inflate overloads create
 * the layout and pass its root to bind. bind resolves the six children in field order and returns
 * a binding only when all of them are found. The first missing child ends binding with an
 * exception that names its ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentMarketTipsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EntrustTipsHelpfulView helpfulView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  /**
   * leftText and rightText are plain TextViews, unlike the two FontTextView fields.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private FragmentMarketTipsBinding(@NonNull ScrollView rootView,
      @NonNull EntrustTipsHelpfulView helpfulView, @NonNull AppCompatImageView imageView,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.helpfulView = helpfulView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView root itself for bind; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_market_tips, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, which the
    // code after the block reports.
    missingId: {
      id = R.id.helpfulView;
      // findChildViewById returns null rather than throwing, so each lookup is checked before the
      // next one.
      EntrustTipsHelpfulView helpfulView = ViewBindings.findChildViewById(rootView, id);
      if (helpfulView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // leftText is bound to textView14 and rightText to textView15. Error messages use those IDs,
      // and renaming them in the layout must be mirrored here.
      id = R.id.textView14;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, once all six children have
      // been found.
      return new FragmentMarketTipsBinding((ScrollView) rootView, helpfulView, imageView, titleText,
          subtitleText, leftText, rightText);
    }
    // For example, if the right text is missing, id is R.id.textView15 and the message ends with
    // "id/textView15".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
