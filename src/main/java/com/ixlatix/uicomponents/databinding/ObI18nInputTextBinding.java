/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself becomes
 * the binding's root. The only inflate overload attaches the layout's views to parent and then
 * binds parent. That makes getRoot return the caller's own ViewGroup, typed as a plain View. bind
 * needs just one child, the number input, and throws if it is absent.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2;

public final class ObI18nInputTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberInputTextV2 numberInput;

  private ObI18nInputTextBinding(@NonNull View rootView, @NonNull NumberInputTextV2 numberInput) {
    this.rootView = rootView;
    this.numberInput = numberInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObI18nInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ob_i18n_input_text, parent);
    return bind(parent);
  }

  /**
   * rootView is not cast, so any View that contains a numberInput child can be bound.
   */
  @NonNull
  public static ObI18nInputTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.numberInput;
      NumberInputTextV2 numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      return new ObI18nInputTextBinding(rootView, numberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
