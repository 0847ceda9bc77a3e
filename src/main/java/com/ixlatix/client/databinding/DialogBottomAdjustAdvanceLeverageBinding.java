/*
 * Connects the views of the dialog_bottom_adjust_advance_leverage layout to final fields. inflate
 * creates the tree and bind checks each required view in turn, throwing with the name of the first
 * one missing. The included top section is wrapped in its own binding, stored in topBinding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

public final class DialogBottomAdjustAdvanceLeverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineCheckBoxView checkBox;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views of the top section are reached through this nested binding rather than through flat
   * fields on this class.
   */
  @NonNull
  public final ViewAdvanceLeverageTopBinding topBinding;

  private DialogBottomAdjustAdvanceLeverageBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineCheckBoxView checkBox, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull RecyclerView recyclerView,
      @NonNull ViewAdvanceLeverageTopBinding topBinding) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.topBinding = topBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAdjustAdvanceLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAdjustAdvanceLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's LinearLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_adjust_advance_leverage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it and any other type
   * throws ClassCastException.
   */
  @NonNull
  public static DialogBottomAdjustAdvanceLeverageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131427806;
      UnderlineCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428485;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428652;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_advance_leverage_top;
      // Only the included root is checked here. The nested binding is built after this null check,
      // so its bind is never given null.
      View top_ = ViewBindings.findChildViewById(rootView, id);
      if (top_ == null) {
        break missingId;
      }
      ViewAdvanceLeverageTopBinding topBinding = ViewAdvanceLeverageTopBinding.bind(top_);

      // Reached only when every lookup has succeeded, including the top section.
      return new DialogBottomAdjustAdvanceLeverageBinding((LinearLayout) rootView, checkBox,
          titleText, subtitleText, recyclerView, topBinding);
    }
    // id still holds the first missing view, so a missing recycler view yields a message ending in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
