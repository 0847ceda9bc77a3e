/*
 * Binds the activity_market_price_warning layout and gives typed access to its toolbar, collapsing
 * toolbar, scroll view, list, switch, status view, text views and an included settings block. The
 * inflate overloads create the tree and call bind. bind resolves each child by id in order, wraps
 * the include in its own binding, and then either builds the object or throws with the first
 * missing id. contentLayout is not looked up, because it is the root itself, so it and getRoot
 * refer to the same ConstraintLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.StatusView;

public final class ActivityMarketPriceWarningBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the same view that contentLayout
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * The same object as rootView, taken from the cast root in bind, so a change made through either
   * reference affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the binding of the included settings layout, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutMarketPriceWarningSettingBinding settingLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ObSwitchView switchView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView valueTextOne;

  @NonNull
  public final TextView valueTextTwo;

  @NonNull
  public final TextView valueTextThree;

  /**
   * Private so that bind is the only caller, and bind calls it only after all twelve lookups and
   * the root cast have succeeded.
   */
  private ActivityMarketPriceWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutMarketPriceWarningSettingBinding settingLayout,
      @NonNull NestedScrollView scrollView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView summaryText,
      @NonNull StatusView statusView, @NonNull ObSwitchView switchView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView valueTextOne,
      @NonNull TextView valueTextTwo, @NonNull TextView valueTextThree) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.settingLayout = settingLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.statusView = statusView;
    this.switchView = switchView;
    this.collapsingToolbar = collapsingToolbar;
    this.valueTextOne = valueTextOne;
    this.valueTextTwo = valueTextTwo;
    this.valueTextThree = valueTextThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketPriceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; attachment happens only when
   * attachToParent is true, and that requires a non-null parent.
   */
  @NonNull
  public static ActivityMarketPriceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_price_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast for contentLayout runs early, so a root of the
   * wrong type fails with a ClassCastException right after headerText is found, before any later
   * lookup.
   */
  @NonNull
  public static ActivityMarketPriceWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // No lookup or null check is needed, because this is the root passed in. id still holds
      // headerText's id, but it is read only after a break, which this step never causes.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.settingLayout;
      View settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }
      // The include is bound straight after its null check, so this runs only when settingLayout
      // exists and always before scrollView is looked up.
      LayoutMarketPriceWarningSettingBinding binding_settingLayout = LayoutMarketPriceWarningSettingBinding.bind(settingLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.switchView;
      ObSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.valueTextOne;
      TextView valueTextOne = ViewBindings.findChildViewById(rootView, id);
      if (valueTextOne == null) {
        break missingId;
      }

      id = R.id.valueTextTwo;
      TextView valueTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTextTwo == null) {
        break missingId;
      }

      id = R.id.valueTextThree;
      TextView valueTextThree = ViewBindings.findChildViewById(rootView, id);
      if (valueTextThree == null) {
        break missingId;
      }

      // Reached after twelve successful lookups; the first two view arguments after the cast root
      // are headerText and contentLayout, and contentLayout is that same root.
      return new ActivityMarketPriceWarningBinding((ConstraintLayout) rootView, headerText,
          contentLayout, binding_settingLayout, scrollView, toolbar, recyclerView, summaryText,
          statusView, switchView, collapsingToolbar, valueTextOne, valueTextTwo, valueTextThree);
    }
    // Reachable only through a break, so id is the first failed lookup. For a missing switchView,
    // for example, getResourceName gives a name ending in id/switchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
