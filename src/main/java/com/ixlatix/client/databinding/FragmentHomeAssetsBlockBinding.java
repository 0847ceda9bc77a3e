/*
 * Wraps a ConstraintLayout block holding a button, two Groups, a nested skeleton binding, a
 * FontTextView and two NumericalTextViews. inflate builds the tree and calls bind, which finds
 * each view under the root in the order of its fields. bind throws a NullPointerException naming
 * the first ID it cannot find. The skeleton is held as a binding rather than a view: the found
 * view is passed to LayoutSkeletonHomeAssetsBinding.bind before the remaining lookups run.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentHomeAssetsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final Group group;

  @NonNull
  public final Group secondaryGroup;

  /**
   * Binding for the sub-layout found under skeleton_assets; that sub-layout's own child views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutSkeletonHomeAssetsBinding skeleton;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final NumericalTextView primaryValue;

  @NonNull
  public final NumericalTextView secondaryValue;

  private FragmentHomeAssetsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull Group group, @NonNull Group secondaryGroup,
      @NonNull LayoutSkeletonHomeAssetsBinding skeleton, @NonNull FontTextView label,
      @NonNull NumericalTextView primaryValue, @NonNull NumericalTextView secondaryValue) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.secondaryGroup = secondaryGroup;
    this.skeleton = skeleton;
    this.label = label;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAssetsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssetsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the bare tree. The root is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_assets_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssetsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first three IDs are plain numbers rather than R.id names, but they go through the same
      // lookup and the same error path.
      id = 2131427626;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428437;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131428438;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.skeleton_assets;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      LayoutSkeletonHomeAssetsBinding binding_skeleton = LayoutSkeletonHomeAssetsBinding.bind(skeleton);

      id = R.id.tv_estimated_balance_title_with_unit;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_estimated_balance_total_unit;
      NumericalTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_balance_value;
      NumericalTextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      return new FragmentHomeAssetsBlockBinding((ConstraintLayout) rootView, button, group,
          secondaryGroup, binding_skeleton, label, primaryValue, secondaryValue);
    }
    // On failure, id holds the ID of the view that broke the chain, and its resource name goes in
    // the message. For example, it names tv_estimated_balance_value when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
