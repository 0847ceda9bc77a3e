/*
 * Binds the activity_ma_setting layout. inflate builds the tree, and bind resolves two buttons, a
 * RecyclerView and an included title row, whose own binding is kept as a field. Every field is
 * non-null on a built instance, because bind either succeeds for all four lookups or throws with
 * the name of the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class ActivityMaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ItemMaIndicatorSettingTitleBinding indicatorTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind after all four checks have passed, so none of these arguments can be
   * null.
   */
  private ActivityMaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull ItemMaIndicatorSettingTitleBinding indicatorTitleLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.indicatorTitleLayout = indicatorTitleLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to get layout parameters, without attaching, then attaches
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ActivityMaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ma_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain all four ids. The lookups run in source
   * order, and the first failure ends the block.
   */
  @NonNull
  public static ActivityMaSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.firstButton;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.indicatorTitleLayout;
      View indicatorTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitleLayout == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before recyclerView is looked up, so this runs
      // only once indicatorTitleLayout has been found.
      ItemMaIndicatorSettingTitleBinding binding_indicatorTitleLayout = ItemMaIndicatorSettingTitleBinding.bind(indicatorTitleLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMaSettingBinding((ConstraintLayout) rootView, firstButton, secondButton,
          binding_indicatorTitleLayout, recyclerView);
    }
    // id still holds the id whose lookup failed; for a missing recyclerView, the message ends with
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
