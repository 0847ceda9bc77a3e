/*
 * Binds a layout inflated by numeric resource id, with a LinearLayout root holding a
 * RadioButtonView and a TextView. bind looks both up, the first through R.id.checkbox from the
 * imported R class and the second by a numeric id. It throws a NullPointerException naming the
 * first one that is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

public final class ItemCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButtonView radioButton;

  @NonNull
  public final TextView labelText;

  private ItemCardTypeBinding(@NonNull LinearLayout root, @NonNull RadioButtonView radioButton,
      @NonNull TextView labelText) {
    this.root = root;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is given as a raw resource number; the inflated root must be a LinearLayout for
    // bind's cast to succeed.
    View root = inflater.inflate(2131624380, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under this id is assigned to a RadioButtonView variable, so a view of
      // another type there throws ClassCastException.
      id = R.id.checkbox;
      RadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131431214;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCardTypeBinding((LinearLayout) rootView, radioButton, labelText);
    }
    // id holds the value of the lookup that broke out, so a missing checkbox is reported before
    // labelText is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
