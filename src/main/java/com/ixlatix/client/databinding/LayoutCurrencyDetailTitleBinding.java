/*
 * Binds the currency-detail title layout, whose LinearLayout root holds an image view and a title
 * text view. inflate builds the tree and hands it to bind. bind resolves both children in order
 * and throws NullPointerException, naming the missing resource, as soon as one is absent.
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

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutCurrencyDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FontTextView titleText;

  private LayoutCurrencyDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only on request, so a null parent is
    // valid only together with attachToParent false.
    View root = inflater.inflate(R.layout.layout_currency_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Numeric literal ID for the icon. If the lookup fails, the break keeps this value in id for
      // the error message.
      id = 2131428828;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_symbols_name;
      FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // children were found.
      return new LayoutCurrencyDetailTitleBinding((LinearLayout) rootView, icon, titleText);
    }
    // getResourceName turns the failing int ID into its resource name, so the message identifies
    // the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
