/*
 * Gives typed access to the view_main_chart_select_vertical_view layout, which holds four CheckBox
 * children. It looks up the same four ids as ViewMainChartSelectViewBinding. inflate puts the
 * layout into the caller's parent and binds that parent. As a result, getRoot returns the parent,
 * and the checkboxes must be findable under it. bind resolves the four checkboxes in a fixed order
 * and stops at the first one missing.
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

public final class ViewMainChartSelectVerticalViewBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate, so it is typed only as View.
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

  private ViewMainChartSelectVerticalViewBinding(@NonNull View rootView,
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
  public static ViewMainChartSelectVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException naming "parent", since the
    // @NonNull annotation alone does not check at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a root given and no attach flag, the inflater adds the layout's views to parent
    // directly; that is why bind receives parent.
    inflater.inflate(R.layout.view_main_chart_select_vertical_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainChartSelectVerticalViewBinding bind(@NonNull View rootView) {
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

      // The root is stored without a cast, so any container holding all four ids can be bound.
      return new ViewMainChartSelectVerticalViewBinding(rootView, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox);
    }
    // With four checks in order, only the first missing checkbox is named; for example, if the
    // third and fourth are both absent, the third id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
