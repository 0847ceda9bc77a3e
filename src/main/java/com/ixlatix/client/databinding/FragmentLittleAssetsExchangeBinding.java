/*
 * Binds a layout whose root is a ConstraintLayout, holding an action button, check box, loading
 * view, refresh layout, coin list and several hint text views, to final fields. The inflate
 * methods build the tree from the fragment_hot_category layout and pass the root to bind. bind
 * checks each required child by ID in a fixed order and throws at the first one missing, naming
 * it. On success it casts the root to ConstraintLayout and constructs the binding, and getRoot
 * returns that root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

public final class FragmentLittleAssetsExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final CheckBoxView checkBoxView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoins;

  @NonNull
  public final TextView sbTip;

  @NonNull
  public final TextView sysTip;

  @NonNull
  public final FontTextView textTip;

  @NonNull
  public final NumericalTextView totalHint;

  @NonNull
  public final TextView tvTipBoat;

  @NonNull
  public final TextView tvTipMult;

  @NonNull
  public final TextView tvTipPlus;

  @NonNull
  public final TextView tvTipSum;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller and passes it only views that were found, so every field is
   * non-null.
   */
  private FragmentLittleAssetsExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton actionButton, @NonNull CheckBoxView checkBoxView,
      @NonNull ConstraintLayout container, @NonNull LoadingView loadView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCoins,
      @NonNull TextView sbTip, @NonNull TextView sysTip, @NonNull FontTextView textTip,
      @NonNull NumericalTextView totalHint, @NonNull TextView tvTipBoat,
      @NonNull TextView tvTipMult, @NonNull TextView tvTipPlus, @NonNull TextView tvTipSum,
      @NonNull View view2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBoxView = checkBoxView;
    this.container = container;
    this.loadView = loadView;
    this.refreshLayout = refreshLayout;
    this.rvCoins = rvCoins;
    this.sbTip = sbTip;
    this.sysTip = sysTip;
    this.textTip = textTip;
    this.totalHint = totalHint;
    this.tvTipBoat = tvTipBoat;
    this.tvTipMult = tvTipMult;
    this.tvTipPlus = tvTipPlus;
    this.tvTipSum = tvTipSum;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLittleAssetsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLittleAssetsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind requires this layout, fragment_hot_category, to contain every ID checked below, or it
    // throws. Attachment is passed as false so that inflate returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_hot_category, parent, false);
    // attachToParent requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLittleAssetsExchangeBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this block, and id still holds the ID it tried, so
    // the failing view can be reported after the block.
    missingId: {
      id = 2131427636;
      // A view with this ID but of another class makes the assignment throw ClassCastException,
      // not take the missing-view path.
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131427750;
      CheckBoxView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = 2131427813;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131429091;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      // From here on, most IDs are R constants, with one more literal for tvTipSum; every kind of
      // ID is checked the same way.
      id = R.id.parentRelative;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.pos_type_hint_txt;
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.total_equity_txt;
      TextView sbTip = ViewBindings.findChildViewById(rootView, id);
      if (sbTip == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView sysTip = ViewBindings.findChildViewById(rootView, id);
      if (sysTip == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      FontTextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_hint;
      NumericalTextView totalHint = ViewBindings.findChildViewById(rootView, id);
      if (totalHint == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvTipBoat = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBoat == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvTipMult = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMult == null) {
        break missingId;
      }

      id = R.id.tv_flexible_savings_earnings_value;
      TextView tvTipPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPlus == null) {
        break missingId;
      }

      id = 2131431216;
      TextView tvTipSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSum == null) {
        break missingId;
      }

      id = R.id.tv_step2_tips;
      // Typed as a plain View, so a view of any class with this ID passes this check; only its
      // absence fails.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this step.
      return new FragmentLittleAssetsExchangeBinding((ConstraintLayout) rootView, actionButton,
          checkBoxView, container, loadView, refreshLayout, rvCoins, sbTip, sysTip, textTip,
          totalHint, tvTipBoat, tvTipMult, tvTipPlus, tvTipSum, view2);
    }
    // For example, if actionButton and checkBoxView are found but container is missing, the
    // message names container's ID, and the later views such as loadView are never checked.
    // getResourceName throws Resources.NotFoundException if the ID is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
