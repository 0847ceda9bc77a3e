/*
 * Binds the item_home_futures layout: a guideline, an icon, title, subtitle, label and footer
 * texts, and two NumericalTextView values under a ConstraintLayout root. inflate creates the tree
 * from the layout and delegates to bind, which resolves the eight children by id in a fixed order.
 * Binding either returns a holder whose final fields all point at found views, or throws a
 * NullPointerException naming the first id not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemHomeFuturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from guideline_futures, not from the plain guideline id that the countdown item bindings
   * look up.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final NumericalTextView firstValue;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final NumericalTextView secondValue;

  @NonNull
  public final FontTextView footerText;

  private ItemHomeFuturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView iconImage,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull NumericalTextView firstValue, @NonNull FontTextView labelText,
      @NonNull NumericalTextView secondValue, @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstValue = firstValue;
    this.labelText = labelText;
    this.secondValue = secondValue;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, since attachToRoot is false. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, so it also accepts a view inflated elsewhere, as long as
   * that tree carries all eight ids.
   */
  @NonNull
  public static ItemHomeFuturesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.guideline_futures;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.futures_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.futures_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.futures_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_value;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another type under first_value fails with ClassCastException, not with the missing-view
      // message.
      NumericalTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.futures_label_text;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.second_value;
      NumericalTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.futures_footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemHomeFuturesBinding((ConstraintLayout) rootView, guideline, iconImage,
          titleText, subtitleText, firstValue, labelText, secondValue, footerText);
    }
    // For example, if first_value and futures_label_text were found but second_value was not, id
    // still holds second_value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
