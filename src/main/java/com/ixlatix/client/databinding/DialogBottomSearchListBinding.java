/*
 * Holds typed references to the views of the dialog_bottom_search_list layout, whose root is a
 * LinearLayout. The layout has a search input, clear icon, container, result list and one text
 * view. inflate builds the layout and passes its root to bind. bind requires all five children in
 * order and throws for the first missing one, so a returned instance has every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogBottomSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputTextView searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Filled from the view with ID cancel_text, not from an ID named emptyText.
   */
  @NonNull
  public final FontTextView emptyText;

  private DialogBottomSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull InputTextView searchInput, @NonNull ImageView clearIcon,
      @NonNull LinearLayout container, @NonNull RecyclerView resultList,
      @NonNull FontTextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.container = container;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root for bind.
    // Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.dialog_bottom_search_list, parent, false);
    // Requires a non-null parent; true with null throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the missing view's ID in it.
      id = R.id.search_input;
      InputTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      // This lookup uses R.id.cancel_text, so a failure here reports cancel_text, not emptyText.
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBottomSearchListBinding((LinearLayout) rootView, searchInput, clearIcon,
          container, resultList, emptyText);
    }
    // Converts the recorded ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
