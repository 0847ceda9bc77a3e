/*
 * Binds a header layout made of a divider view and an included rank header, which is exposed
 * through its own nested binding. inflate builds the tree from the layout resource and passes the
 * root to bind. bind checks that both children exist and then binds the included header's subtree.
 * A missing child ends binding with an exception that names its ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutHomeStarCoinHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding for the included rank header. Its child views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ViewHomeRankHeaderBinding rankHeader;

  private LayoutHomeStarCoinHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull ViewHomeRankHeaderBinding rankHeader) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.rankHeader = rankHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeStarCoinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeStarCoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_star_coin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeStarCoinHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428049;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428474;
      // Fetched as a plain View so the null check can run before the nested binding is built from
      // it.
      View rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }
      // Hands the included view to the nested binding's own bind, which resolves that layout's
      // children.
      ViewHomeRankHeaderBinding binding_rankHeader = ViewHomeRankHeaderBinding.bind(rankHeader);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeStarCoinHeaderBinding((LinearLayout) rootView, dividerView,
          binding_rankHeader);
    }
    // Reports the first ID that was not found. If both children are missing, the message names the
    // divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
