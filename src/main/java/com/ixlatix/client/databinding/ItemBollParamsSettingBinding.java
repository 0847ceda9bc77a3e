/*
 * Wraps the item_boll_params_setting layout, exposing its LinearLayout root, a NumberInputView4V2
 * and a label TextView. Creation always goes through bind, which checks that both children exist
 * before calling the private constructor, so the public fields can be used without null checks.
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
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;

public final class ItemBollParamsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NumberInputView4V2 numberInput;

  @NonNull
  public final TextView labelText;

  private ItemBollParamsSettingBinding(@NonNull LinearLayout root,
      @NonNull NumberInputView4V2 numberInput, @NonNull TextView labelText) {
    this.root = root;
    this.numberInput = numberInput;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBollParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBollParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params, and addView
    // then attaches only when asked. Calling this with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_boll_params_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBollParamsSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428124;
      // findChildViewById returns null rather than throwing when the id is absent, which is why
      // each result is tested and the block is left by break.
      NumberInputView4V2 numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = 2131431214;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ItemBollParamsSettingBinding((LinearLayout) rootView, numberInput, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
