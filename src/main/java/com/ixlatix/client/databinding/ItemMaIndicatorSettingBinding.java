/*
 * Binds the controls of one indicator setting row: an enable checkbox, a period input and two
 * selectors. Both inflate paths create the LinearLayout row and pass it to bind. Bind finds the
 * four controls in order and fails at the first one that is absent. The binding only holds
 * references; reading or changing the controls' values is left to callers.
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
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SelectorView;

public final class ItemMaIndicatorSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxView enableCheckBox;

  @NonNull
  public final InputTextView periodInput;

  @NonNull
  public final SelectorView typeSelector;

  @NonNull
  public final SelectorView sourceSelector;

  private ItemMaIndicatorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxView enableCheckBox, @NonNull InputTextView periodInput,
      @NonNull SelectorView typeSelector, @NonNull SelectorView sourceSelector) {
    this.rootView = rootView;
    this.enableCheckBox = enableCheckBox;
    this.periodInput = periodInput;
    this.typeSelector = typeSelector;
    this.sourceSelector = sourceSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaIndicatorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is added afterwards only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ma_indicator_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaIndicatorSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block collects the four views, and any null breaks out with id set to the view
    // being sought. For example, a missing typeSelector leaves id as R.id.typeSelector and
    // sourceSelector unsearched.
    missingId: {
      id = R.id.enableCheckBox;
      CheckBoxView enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.periodInput;
      InputTextView periodInput = ViewBindings.findChildViewById(rootView, id);
      if (periodInput == null) {
        break missingId;
      }

      id = R.id.typeSelector;
      // typeSelector and sourceSelector share a class, so only their ids tell them apart; swapped
      // ids in the layout would silently swap the fields.
      SelectorView typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.sourceSelector;
      SelectorView sourceSelector = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelector == null) {
        break missingId;
      }

      return new ItemMaIndicatorSettingBinding((LinearLayout) rootView, enableCheckBox, periodInput,
          typeSelector, sourceSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
