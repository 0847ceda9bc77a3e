/*
 * Binds the fragment_home_rewards_block layout, a ConstraintLayout root holding two included
 * layouts, each wrapped in its own binding class. bind finds each included root by id and passes
 * it to that layout's bind method, so the result gives typed access two levels deep. inflate only
 * creates the tree and then calls bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class FragmentHomeRewardsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id newbie_rewards_binding; its children are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutHomeNewbieRewardsBinding newbieRewardsBinding;

  @NonNull
  public final LayoutHomeRewardsBinding rewardsBinding;

  private FragmentHomeRewardsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeNewbieRewardsBinding newbieRewardsBinding,
      @NonNull LayoutHomeRewardsBinding rewardsBinding) {
    this.rootView = rootView;
    this.newbieRewardsBinding = newbieRewardsBinding;
    this.rewardsBinding = rewardsBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRewardsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRewardsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_rewards_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRewardsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Newbie rewards are bound before the general rewards; if both included roots are missing,
      // the message names newbie_rewards_binding.
      id = R.id.newbie_rewards_binding;
      View newbieRewardsBinding = ViewBindings.findChildViewById(rootView, id);
      if (newbieRewardsBinding == null) {
        break missingId;
      }
      // The nested bind runs straight away, before the second lookup; an exception from it leaves
      // this method without reaching the rewards lookup.
      LayoutHomeNewbieRewardsBinding binding_newbieRewardsBinding = LayoutHomeNewbieRewardsBinding.bind(newbieRewardsBinding);

      id = R.id.rewards_binding;
      View rewardsBinding = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBinding == null) {
        break missingId;
      }
      LayoutHomeRewardsBinding binding_rewardsBinding = LayoutHomeRewardsBinding.bind(rewardsBinding);

      // Both nested bindings exist only after their lookups succeeded, and the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentHomeRewardsBlockBinding((ConstraintLayout) rootView,
          binding_newbieRewardsBinding, binding_rewardsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
