/*
 * Binds a label-value row made of a Guideline and two FontTextViews. inflate puts the layout's
 * views into the given parent and binds the parent, so the binding's root is that parent. bind
 * alone works on any root that already holds the three IDs. Lookup order is guideline, tv_label,
 * tv_value, and the first absent one is named in the thrown exception.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewSymbolsInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FontTextView tvLabel;

  @NonNull
  public final FontTextView tvValue;

  private ViewSymbolsInfoItemBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull FontTextView tvLabel, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSymbolsInfoItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. For example, with guideline present but tv_label absent, it
    // ends as R.id.tv_label.
    int id;
    missingId: {
      id = R.id.guideline;
      // The Guideline is required just like the visible views, so its absence fails the bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_label;
      FontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Built only when all three lookups succeed. rootView is kept as a plain View with no cast.
      return new ViewSymbolsInfoItemBinding(rootView, guideline, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSymbolsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, which is why bind is then given
    // parent.
    inflater.inflate(R.layout.view_symbols_info_item, parent);
    return bind(parent);
  }
}
