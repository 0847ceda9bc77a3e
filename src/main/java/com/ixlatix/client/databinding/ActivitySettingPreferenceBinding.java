/*
 * Binds the activity_setting_preference layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the toolbar and ten SettingItemView rows
 * by id and passes them to the private constructor. bind stops at the first id it cannot find and
 * throws, so an instance exists only when every referenced view is present. All fields are final
 * and set once, so a binding holds fixed references into one inflated tree.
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
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

public final class ActivitySettingPreferenceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type comes from the cast in
   * bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final SettingItemView itemEight;

  @NonNull public final SettingItemView itemFive;

  @NonNull public final SettingItemView itemFour;

  @NonNull public final SettingItemView itemNine;

  @NonNull public final SettingItemView itemOne;

  @NonNull public final SettingItemView itemSeven;

  @NonNull public final SettingItemView itemSix;

  @NonNull public final SettingItemView itemTen;

  @NonNull public final SettingItemView itemThree;

  @NonNull public final SettingItemView itemTwo;

  @NonNull public final ObToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. Each argument has already passed its
   * null check there, which is what lets every field keep its NonNull promise.
   */
  private ActivitySettingPreferenceBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final SettingItemView itemEight,
      @NonNull final SettingItemView itemFive,
      @NonNull final SettingItemView itemFour,
      @NonNull final SettingItemView itemNine,
      @NonNull final SettingItemView itemOne,
      @NonNull final SettingItemView itemSeven,
      @NonNull final SettingItemView itemSix,
      @NonNull final SettingItemView itemTen,
      @NonNull final SettingItemView itemThree,
      @NonNull final SettingItemView itemTwo,
      @NonNull final ObToolbar toolbar) {
    this.rootView = rootView;
    this.itemEight = itemEight;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemNine = itemNine;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemTen = itemTen;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same view instance bind received, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySettingPreferenceBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPreferenceBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always left to addView below, so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_setting_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the fields are filled by looking up views in this
    // freshly inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPreferenceBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this labelled block and falls through to the throw after it; only a run
    // where every lookup succeeds reaches the return inside.
    missingId:
    {
      // Lookups run in this fixed order, toolbar first. If several views are missing, only the
      // first one in this order is reported.
      id = R.id.toolbar;
      final ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item_eight;
      final SettingItemView itemEight = ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = R.id.item_five;
      final SettingItemView itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_four;
      final SettingItemView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_nine;
      final SettingItemView itemNine = ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = R.id.item_one;
      final SettingItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_seven;
      final SettingItemView itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.item_six;
      final SettingItemView itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_ten;
      final SettingItemView itemTen = ViewBindings.findChildViewById(rootView, id);
      if (itemTen == null) {
        break missingId;
      }

      id = R.id.item_three;
      final SettingItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      final SettingItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySettingPreferenceBinding(
          (LinearLayout) rootView,
          itemEight,
          itemFive,
          itemFour,
          itemNine,
          itemOne,
          itemSeven,
          itemSix,
          itemTen,
          itemThree,
          itemTwo,
          toolbar);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    // For example, a layout without item_two reaches this point with id still set to
    // R.id.item_two.
    final String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type, so only the message tells one case from
    // another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
