/*
 * Binds the fragment_assets_currency_details layout, whose LinearLayout root holds an icon, its
 * title, a toolbar and two included sublayouts. bind looks up each child in turn. For each include
 * it finds the included root view by ID and hands it to the bind method of
 * LayoutAssetsCurrencyDetailHeadBinding or LayoutAssetsCurrencyDetailTransactionBinding. Views
 * inside the includes are therefore reached through those nested bindings, not through fields of
 * this class. Both inflate overloads build the tree and always finish in bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class FragmentAssetsCurrencyDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout only after every child and
   * include has been resolved.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentAssetsCurrencyDetailsIcon;

  @NonNull
  public final FontTextView fragmentAssetsCurrencyDetailsIconTitle;

  /**
   * Nested binding made from the view found under fragment_assets_currency_details_include; its
   * own fields hold that include's views.
   */
  @NonNull
  public final LayoutAssetsCurrencyDetailHeadBinding fragmentAssetsCurrencyDetailsInclude;

  /**
   * Nested binding for the second include, made the same way from the view under
   * fragment_assets_currency_details_include_1.
   */
  @NonNull
  public final LayoutAssetsCurrencyDetailTransactionBinding fragmentAssetsCurrencyDetailsInclude1;

  @NonNull
  public final ObToolbar fragmentAssetsCurrencyDetailsToolbar;

  private FragmentAssetsCurrencyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentAssetsCurrencyDetailsIcon,
      @NonNull FontTextView fragmentAssetsCurrencyDetailsIconTitle,
      @NonNull LayoutAssetsCurrencyDetailHeadBinding fragmentAssetsCurrencyDetailsInclude,
      @NonNull LayoutAssetsCurrencyDetailTransactionBinding fragmentAssetsCurrencyDetailsInclude1,
      @NonNull ObToolbar fragmentAssetsCurrencyDetailsToolbar) {
    this.rootView = rootView;
    this.fragmentAssetsCurrencyDetailsIcon = fragmentAssetsCurrencyDetailsIcon;
    this.fragmentAssetsCurrencyDetailsIconTitle = fragmentAssetsCurrencyDetailsIconTitle;
    this.fragmentAssetsCurrencyDetailsInclude = fragmentAssetsCurrencyDetailsInclude;
    this.fragmentAssetsCurrencyDetailsInclude1 = fragmentAssetsCurrencyDetailsInclude1;
    this.fragmentAssetsCurrencyDetailsToolbar = fragmentAssetsCurrencyDetailsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsCurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsCurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, because attachToRoot is false; attaching is done below when asked
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assets_currency_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsCurrencyDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Plain views and includes share one sequence, so a missing include is reported by its ID like
    // any other child.
    missingId: {
      id = R.id.fragment_assets_currency_details_icon;
      ImageView fragmentAssetsCurrencyDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsCurrencyDetailsIcon == null) {
        break missingId;
      }

      id = R.id.fragment_assets_currency_details_icon_title;
      FontTextView fragmentAssetsCurrencyDetailsIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsCurrencyDetailsIconTitle == null) {
        break missingId;
      }

      id = R.id.fragment_assets_currency_details_include;
      // Found as a plain View, because its concrete type is left to the nested bind method.
      View fragmentAssetsCurrencyDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsCurrencyDetailsInclude == null) {
        break missingId;
      }
      // Delegates to the nested class's bind. Any exception it throws for its own children
      // propagates out of this method, and the lookups after it are not reached.
      LayoutAssetsCurrencyDetailHeadBinding binding_fragmentAssetsCurrencyDetailsInclude = LayoutAssetsCurrencyDetailHeadBinding.bind(fragmentAssetsCurrencyDetailsInclude);

      id = R.id.fragment_assets_currency_details_include_1;
      View fragmentAssetsCurrencyDetailsInclude1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsCurrencyDetailsInclude1 == null) {
        break missingId;
      }
      // Same delegation for the second include; it runs only if the first include bound
      // successfully.
      LayoutAssetsCurrencyDetailTransactionBinding binding_fragmentAssetsCurrencyDetailsInclude1 = LayoutAssetsCurrencyDetailTransactionBinding.bind(fragmentAssetsCurrencyDetailsInclude1);

      id = R.id.fragment_assets_currency_details_toolbar;
      ObToolbar fragmentAssetsCurrencyDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssetsCurrencyDetailsToolbar == null) {
        break missingId;
      }

      // Stores the nested binding objects, not the raw include views, so callers get typed access
      // into both sublayouts.
      return new FragmentAssetsCurrencyDetailsBinding((LinearLayout) rootView,
          fragmentAssetsCurrencyDetailsIcon, fragmentAssetsCurrencyDetailsIconTitle,
          binding_fragmentAssetsCurrencyDetailsInclude, binding_fragmentAssetsCurrencyDetailsInclude1,
          fragmentAssetsCurrencyDetailsToolbar);
    }
    // id holds whichever lookup returned null here. Failures inside the nested bindings never
    // reach this point, because they throw from within those calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
