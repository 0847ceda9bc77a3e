/*
 * Holds direct references to the nine required descendants of the item_symbol_switch layout, whose
 * root is a ConstraintLayout, among them a Guideline, a SymbolView and a TagsContainer. Callers
 * either use one of the two inflate overloads or hand an already inflated row to bind. Both paths
 * end in bind, which looks the views up in a fixed order and either returns the finished binding
 * or throws naming the first missing id. The object keeps no state beyond these final references.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SymbolView;

public final class ItemSymbolSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  /**
   * A Guideline only positions constraints, yet it is a view with an id in this layout, so bind
   * fails if it is absent just as it would for a visible child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final SymbolView symbolView;

  @NonNull
  public final TagsContainer tagsContainer;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final NumericalTextView valueText;

  private ItemSymbolSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView nameText, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage,
      @NonNull SymbolView symbolView, @NonNull TagsContainer tagsContainer,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull NumericalTextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.symbolView = symbolView;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymbolSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymbolSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then attaches by
    // addView when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_symbol_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymbolSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block on a null result leaves it
    // holding the id of the first view that was not found.
    missingId: {
      id = R.id.name_text;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      SymbolView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      TagsContainer tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // Uses an integer literal instead of an R.id constant; if this view is missing, the message
      // gives whatever name the resources hold for that integer.
      id = 2131431319;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_st_tag;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a missing view is
      // reported before a wrong root type could raise ClassCastException.
      return new ItemSymbolSwitchBinding((ConstraintLayout) rootView, nameText, guideline,
          iconImage, arrowImage, symbolView, tagsContainer, titleText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
