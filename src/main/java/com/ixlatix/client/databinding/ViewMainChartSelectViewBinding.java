/*
 * Gives typed access to the view_main_chart_select_view layout's four CheckBox children. It uses
 * the same ids and lookup order as the vertical form but inflates a different layout. Its single
 * inflate form puts the layout into a required parent and binds the parent itself. getRoot
 * therefore returns the caller's ViewGroup rather than a new view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class ViewMainChartSelectViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent the caller supplied, which is why no layout class is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  private ViewMainChartSelectViewBinding(@NonNull View rootView,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull CheckBox fourthCheckBox) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainChartSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here, with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout's views to parent because a root is given with no attach
    // flag; no separate addView is needed.
    inflater.inflate(R.layout.view_main_chart_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainChartSelectViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131427734;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131427745;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131427754;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = 2131427780;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      // No cast is made on the root, so this succeeds for any container that holds the four ids.
      return new ViewMainChartSelectViewBinding(rootView, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox);
    }
    // The reported id is the first checkbox not found; later ones are never looked up once a
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
