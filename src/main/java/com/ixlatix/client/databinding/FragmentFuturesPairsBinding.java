/*
 * Wraps the inflated futures pairs layout, with a search input, icon, toolbar, title and list, in
 * a typed holder. inflate creates the tree and passes it to bind, which finds each required view
 * by id and returns a fully filled holder or throws naming the first missing id.
 */
package com.ixlatix.client.databinding;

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

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Created only by bind, so an instance always has all six child views and the root.
 */
public final class FragmentFuturesPairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputTextView inputSearch;

  @NonNull
  public final ImageView iconView;

  /**
   * A separate LinearLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private FragmentFuturesPairsBinding(@NonNull LinearLayout rootView,
      @NonNull InputTextView inputSearch, @NonNull ImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesPairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind gets the inflated root; when attachToParent is true, parent must
   * be non-null or addView throws.
   */
  @NonNull
  public static FragmentFuturesPairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesPairsBinding bind(@NonNull View rootView) {
    // Outside the block so the id of the failed lookup is still set after a break.
    int id;
    // Stops at the first view that is not found; for example, a missing toolbar leaves
    // recyclerView and titleText unsearched and the message names toolbar.
    missingId: {
      id = R.id.inputSearch;
      InputTextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFuturesPairsBinding((LinearLayout) rootView, inputSearch, iconView,
          contentLayout, toolbar, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
