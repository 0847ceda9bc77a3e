/*
 * Gives typed access to the views of the dialog_bottom_search_list layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout detached, add it to the parent only if
 * asked, and pass the root to bind. bind looks up the five child views by id in a fixed order and
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.input.InputTextView;

public final class DialogBottomSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final InputTextView inputSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEmptyTips;

  private DialogBottomSearchListBinding(@NonNull LinearLayout root,
      @NonNull InputTextView inputSearch, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recycler,
      @NonNull TextView tvEmptyTips) {
    this.root = root;
    this.inputSearch = inputSearch;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own LinearLayout
    // root rather than the parent; that root is what bind casts and getRoot returns.
    View root = inflater.inflate(R.layout.dialog_bottom_search_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.input_search;
      InputTextView inputSearch = (InputTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new DialogBottomSearchListBinding((LinearLayout) rootView, inputSearch, ivEmpty,
          layoutEmpty, recycler, tvEmptyTips);
    }
    // This is reached only by a break, so id holds the first id that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
