/*
 * Binds the layout_country_code layout, a LinearLayout root holding a divider View, two ImageViews
 * and a FontTextView. The inflate methods create the tree and hand it to bind. bind looks up the
 * four children by id in a fixed order and throws on the first one missing, so a returned binding
 * has every field non-null.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final FontTextView countryCodeText;

  private LayoutCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView countryFlag, @NonNull ImageView selectIcon,
      @NonNull FontTextView countryCodeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.countryFlag = countryFlag;
    this.selectIcon = selectIcon;
    this.countryCodeText = countryCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied; the caller sets layout params
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating because inflate with attach true returns parent, not the
    // new root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is divider, iv_country, iv_country_select, then tv_country_code. For example, if
    // divider is found but iv_country is not, id is R.id.iv_country when the block exits, and the
    // last two views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.iv_country_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      FontTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed and throws
      // ClassCastException if the root is another type.
      return new LayoutCountryCodeBinding((LinearLayout) rootView, divider, countryFlag,
          selectIcon, countryCodeText);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
