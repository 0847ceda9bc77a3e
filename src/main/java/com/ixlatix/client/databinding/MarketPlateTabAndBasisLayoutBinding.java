/*
 * Binds a header layout holding a tab strip, two icons, a filter text and a fade view to typed
 * fields. inflate builds the tree and defers to bind, which resolves six children in a fixed order
 * and reuses the root as rootLayout. bind throws naming the first child it cannot find. Some ids
 * are plain numeric constants and others come from R.id; bind treats both the same.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;

public final class MarketPlateTabAndBasisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final View divider;

  private MarketPlateTabAndBasisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull FontTabLayout tabLayout,
      @NonNull LinearLayout rootLayout, @NonNull FontTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlateTabAndBasisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlateTabAndBasisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, when given, only shapes layout params. Because
    // addView is called below, attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.market_plate_tab_and_basis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlateTabAndBasisLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      // Numeric ids are checked exactly like R.id ones. Each id is stored before its lookup, so
      // if, say, the first icon is found but the second is not, id holds the second icon's value
      // when the block is left.
      id = 2131427556;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131428743;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131428895;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout_plate;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootLayout is the root cast to LinearLayout, not a child lookup. It is taken between
      // lookups but cannot fail through break, only through ClassCastException if the root has
      // another type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_basis_filter;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The fade view is held as a plain View under the name divider, so any view class with this
      // id satisfies the lookup.
      id = R.id.view_basis_left_fade;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MarketPlateTabAndBasisLayoutBinding((LinearLayout) rootView, topLayout, firstIcon,
          secondIcon, tabLayout, rootLayout, titleText, divider);
    }
    // getResourceName resolves the stored id to its full resource name for the message; Android
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
