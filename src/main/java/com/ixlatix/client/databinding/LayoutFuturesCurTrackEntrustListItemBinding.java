/*
 * Binds a ConstraintLayout list row and keeps seventeen of its child views as final fields, so
 * callers can fill the row and attach listeners without repeated findViewById calls. Both inflate
 * overloads lead to bind. bind looks up every child by ID in a fixed order, then either builds the
 * binding or throws with the name of the first ID it could not find. Because only bind calls the
 * private constructor, every instance holds a complete set of non-null views, and these never
 * change after construction.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

/**
 * An instance holds view references only and no row data. Reusing it for another row means writing
 * new values into the same views.
 */
public final class LayoutFuturesCurTrackEntrustListItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final FlowLayout flowLayout1;

  @NonNull
  public final View groupLine;

  @NonNull
  public final FuturesOrderInfoItemView itemCategory;

  @NonNull
  public final FuturesOrderInfoItemView itemDirect;

  @NonNull
  public final FuturesOrderInfoItemView itemEntrustPrice;

  @NonNull
  public final FuturesOrderInfoItemView itemFilledVolume;

  @NonNull
  public final FontTextView ivFilledPrice;

  @NonNull
  public final FuturesOrderInfoItemView itemFutures;

  @NonNull
  public final AppCompatImageView ivEntrustCancelOther;

  @NonNull
  public final FontTextView ivEntrustOrderStatus;

  @NonNull
  public final TagView ivVisibility;

  @NonNull
  public final TagView titleControlInfo;

  @NonNull
  public final ObButton btCancelEntrust;

  @NonNull
  public final TagView itemConditionInfo;

  @NonNull
  public final FontTextView tvTrackPlanName;

  @NonNull
  public final TagView tagZhuZi;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The constructor just
   * stores the views.
   */
  private LayoutFuturesCurTrackEntrustListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull FlowLayout flowLayout1, @NonNull View groupLine,
      @NonNull FuturesOrderInfoItemView itemCategory, @NonNull FuturesOrderInfoItemView itemDirect,
      @NonNull FuturesOrderInfoItemView itemEntrustPrice,
      @NonNull FuturesOrderInfoItemView itemFilledVolume, @NonNull FontTextView ivFilledPrice,
      @NonNull FuturesOrderInfoItemView itemFutures,
      @NonNull AppCompatImageView ivEntrustCancelOther,
      @NonNull FontTextView ivEntrustOrderStatus, @NonNull TagView ivVisibility,
      @NonNull TagView titleControlInfo, @NonNull ObButton btCancelEntrust,
      @NonNull TagView itemConditionInfo, @NonNull FontTextView tvTrackPlanName,
      @NonNull TagView tagZhuZi) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.flowLayout1 = flowLayout1;
    this.groupLine = groupLine;
    this.itemCategory = itemCategory;
    this.itemDirect = itemDirect;
    this.itemEntrustPrice = itemEntrustPrice;
    this.itemFilledVolume = itemFilledVolume;
    this.ivFilledPrice = ivFilledPrice;
    this.itemFutures = itemFutures;
    this.ivEntrustCancelOther = ivEntrustCancelOther;
    this.ivEntrustOrderStatus = ivEntrustOrderStatus;
    this.ivVisibility = ivVisibility;
    this.titleControlInfo = titleControlInfo;
    this.btCancelEntrust = btCancelEntrust;
    this.itemConditionInfo = itemConditionInfo;
    this.tvTrackPlanName = tvTrackPlanName;
    this.tagZhuZi = tagZhuZi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout_ attributes into
   * LayoutParams, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static LayoutFuturesCurTrackEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesCurTrackEntrustListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
    // type for the root, while the adding is left to the check below.
    View root = inflater.inflate(R.layout.layout_futures_cur_track_entrust_list_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it is added, so a missing child still throws even though the row is
    // already in the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when any expected child is absent, so a
   * layout and binding that disagree fail at bind time rather than at first use.
   */
  @NonNull
  public static LayoutFuturesCurTrackEntrustListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed,
      // and the error names that resource.
      id = 2131427540;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = 2131428307;
      FlowLayout flowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout1 == null) {
        break missingId;
      }

      id = 2131428377;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = 2131428670;
      FuturesOrderInfoItemView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = 2131428671;
      FuturesOrderInfoItemView itemDirect = ViewBindings.findChildViewById(rootView, id);
      if (itemDirect == null) {
        break missingId;
      }

      id = 2131428675;
      FuturesOrderInfoItemView itemEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemEntrustPrice == null) {
        break missingId;
      }

      id = 2131428704;
      FuturesOrderInfoItemView itemFilledVolume = ViewBindings.findChildViewById(rootView, id);
      if (itemFilledVolume == null) {
        break missingId;
      }

      id = 2131428711;
      FontTextView ivFilledPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFilledPrice == null) {
        break missingId;
      }

      id = 2131428717;
      FuturesOrderInfoItemView itemFutures = ViewBindings.findChildViewById(rootView, id);
      if (itemFutures == null) {
        break missingId;
      }

      id = 2131428803;
      AppCompatImageView ivEntrustCancelOther = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrustCancelOther == null) {
        break missingId;
      }

      // From here on the field names and layout IDs differ, for example ivEntrustOrderStatus reads
      // tv_contract_name. The ID alone decides which view a field holds.
      id = R.id.tv_contract_name;
      FontTextView ivEntrustOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrustOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TagView ivVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibility == null) {
        break missingId;
      }

      id = 2131431160;
      TagView titleControlInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleControlInfo == null) {
        break missingId;
      }

      id = 2131431405;
      ObButton btCancelEntrust = ViewBindings.findChildViewById(rootView, id);
      if (btCancelEntrust == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TagView itemConditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemConditionInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      FontTextView tvTrackPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackPlanName == null) {
        break missingId;
      }

      id = R.id.tv_trailing_take_profit;
      TagView tagZhuZi = ViewBindings.findChildViewById(rootView, id);
      if (tagZhuZi == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new LayoutFuturesCurTrackEntrustListItemBinding((ConstraintLayout) rootView, barrier1,
          flowLayout1, groupLine, itemCategory, itemDirect, itemEntrustPrice, itemFilledVolume,
          ivFilledPrice, itemFutures, ivEntrustCancelOther, ivEntrustOrderStatus, ivVisibility,
          titleControlInfo, btCancelEntrust, itemConditionInfo, tvTrackPlanName, tagZhuZi);
    }
    // For example, if every lookup through titleControlInfo succeeds but btCancelEntrust is not
    // found, id still holds that lookup's ID, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
