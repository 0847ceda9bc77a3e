/*
 * Binds the views of the fragment_account_overview_assets layout to typed fields so callers need
 * no findViewById calls. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds the search item, the recycler view, the refresh layout and the FrameLayout stored as
 * fragmentAccountOverviewAssetsType, then builds the binding through the private constructor. If
 * any of those children is missing, bind throws a NullPointerException naming its ID, so the
 * layout and this class must keep the same IDs.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAccountOverviewAssetsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to FrameLayout, so a root of any other
   * type ends in a ClassCastException once all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AssetsSearchViewItem fragmentAccountOverviewAssetsSearchViewItem;

  @NonNull
  public final RecyclerView fragmentAccountOverviewAssetsTokenRecyclerView;

  @NonNull
  public final SmartRefreshLayout fragmentAccountOverviewAssetsTokenSmartRefreshLayout;

  @NonNull
  public final FrameLayout fragmentAccountOverviewAssetsType;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private FragmentAccountOverviewAssetsBinding(@NonNull FrameLayout rootView,
      @NonNull AssetsSearchViewItem fragmentAccountOverviewAssetsSearchViewItem,
      @NonNull RecyclerView fragmentAccountOverviewAssetsTokenRecyclerView,
      @NonNull SmartRefreshLayout fragmentAccountOverviewAssetsTokenSmartRefreshLayout,
      @NonNull FrameLayout fragmentAccountOverviewAssetsType) {
    this.rootView = rootView;
    this.fragmentAccountOverviewAssetsSearchViewItem = fragmentAccountOverviewAssetsSearchViewItem;
    this.fragmentAccountOverviewAssetsTokenRecyclerView = fragmentAccountOverviewAssetsTokenRecyclerView;
    this.fragmentAccountOverviewAssetsTokenSmartRefreshLayout = fragmentAccountOverviewAssetsTokenSmartRefreshLayout;
    this.fragmentAccountOverviewAssetsType = fragmentAccountOverviewAssetsType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountOverviewAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOverviewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent is still used to build layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_account_overview_assets, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountOverviewAssetsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, and the return inside it is reached only
    // when all four views exist. The label and the later String share a name legally, because Java
    // keeps labels and variables apart.
    missingId: {
      id = R.id.fragment_account_overview_assets_searchViewItem;
      AssetsSearchViewItem fragmentAccountOverviewAssetsSearchViewItem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountOverviewAssetsSearchViewItem == null) {
        break missingId;
      }

      id = R.id.fragment_account_overview_assets_tokenRecyclerView;
      RecyclerView fragmentAccountOverviewAssetsTokenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountOverviewAssetsTokenRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_account_overview_assets_tokenSmartRefreshLayout;
      SmartRefreshLayout fragmentAccountOverviewAssetsTokenSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountOverviewAssetsTokenSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragmentAccountOverviewAssetsType;
      FrameLayout fragmentAccountOverviewAssetsType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountOverviewAssetsType == null) {
        break missingId;
      }

      return new FragmentAccountOverviewAssetsBinding((FrameLayout) rootView,
          fragmentAccountOverviewAssetsSearchViewItem, fragmentAccountOverviewAssetsTokenRecyclerView,
          fragmentAccountOverviewAssetsTokenSmartRefreshLayout, fragmentAccountOverviewAssetsType);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message. For example, a missing recycler view is reported by its
    // fragment_account_overview_assets_tokenRecyclerView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
