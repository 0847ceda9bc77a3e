/*
 * Binds a FrameLayout root that holds two included sub-layouts, each reached through its own
 * binding class rather than as a plain view. bind finds each include's root by id, hands it to
 * that class's bind, and stops with a NullPointerException naming the id at the first include not
 * found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds activity_kyc_host.
 */
public final class ActivityKycHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the include with id country_layout; callers reach its views through this
   * object's fields.
   */
  @NonNull
  public final LayoutKycCountryBinding countryLayout;

  @NonNull
  public final LayoutKycCardTypeBinding cardTypeLayout;

  private ActivityKycHostBinding(@NonNull FrameLayout rootView, @NonNull LayoutKycCountryBinding countryLayout, @NonNull LayoutKycCardTypeBinding cardTypeLayout) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.cardTypeLayout = cardTypeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_layout;
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View, then wrapped; the wrap runs before the next
      // lookup, so any exception it raises surfaces ahead of a missing card_type_layout.
      LayoutKycCountryBinding binding_countryLayout = LayoutKycCountryBinding.bind(countryLayout);

      id = R.id.card_type_layout;
      View cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLayout == null) {
        break missingId;
      }
      LayoutKycCardTypeBinding binding_cardTypeLayout = LayoutKycCardTypeBinding.bind(cardTypeLayout);

      // The root is cast to FrameLayout, so a layout whose top element is of another type fails
      // here.
      return new ActivityKycHostBinding((FrameLayout) rootView, binding_countryLayout, binding_cardTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
