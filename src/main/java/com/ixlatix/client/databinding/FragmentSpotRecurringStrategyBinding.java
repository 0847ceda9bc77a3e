/*
 * Typed holder for the four required views of the fragment_spot_recurring_strategy layout, whose
 * root must be a ConstraintLayout. Both inflate overloads create the layout and route through
 * bind, which resolves each view by id and throws with the missing id's name if one is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class FragmentSpotRecurringStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentSpotRecurringStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSpotRecurringStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only supplies layout parameters and the
   * inflated root is what gets returned and bound. Attaching, when asked for, is done afterwards
   * with addView. A true attachToParent with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentSpotRecurringStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spot_recurring_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is checkBox, divider, recyclerView, scrollView, and the first one missing is the
   * one reported. The final cast needs rootView itself to be a ConstraintLayout; otherwise a
   * ClassCastException is thrown after all lookups succeed.
   */
  @NonNull
  public static FragmentSpotRecurringStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427791;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428049;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentSpotRecurringStrategyBinding((ConstraintLayout) rootView, checkBox,
          divider, recyclerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
