/*
 * Gives typed, non-null handles to the root ConstraintLayout and fourteen child views of the
 * layout_futures_stop_loss_list_item layout, so a caller can fill one row without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * child ID in a fixed order and either builds the instance through the private constructor or
 * throws on the first ID it cannot find. Instances keep only these final references.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class LayoutFuturesStopLossListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that bind received as
   * rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ObButton actionButton;

  /**
   * One of six FuturesOrderInfoItemView slots; the ordinal in each name matches the ID resolved
   * for it in bind, for example first_order_info for firstOrderInfo.
   */
  @NonNull
  public final FuturesOrderInfoItemView fifthOrderInfo;

  @NonNull
  public final FuturesOrderInfoItemView firstOrderInfo;

  @NonNull
  public final TagView firstTag;

  @NonNull
  public final FuturesOrderInfoItemView fourthOrderInfo;

  @NonNull
  public final TagView secondTag;

  @NonNull
  public final FuturesOrderInfoItemView secondOrderInfo;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FuturesOrderInfoItemView sixthOrderInfo;

  @NonNull
  public final TagView thirdTag;

  @NonNull
  public final FuturesOrderInfoItemView thirdOrderInfo;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView valueText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order follows bind's lookup order, not the field order, so a change to one must
   * be mirrored in the call at the end of bind.
   */
  private LayoutFuturesStopLossListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View separatorView, @NonNull AppCompatImageView iconImage,
      @NonNull FuturesOrderInfoItemView firstOrderInfo,
      @NonNull FuturesOrderInfoItemView secondOrderInfo,
      @NonNull FuturesOrderInfoItemView thirdOrderInfo,
      @NonNull FuturesOrderInfoItemView fourthOrderInfo, @NonNull FontTextView titleText,
      @NonNull FuturesOrderInfoItemView fifthOrderInfo,
      @NonNull FuturesOrderInfoItemView sixthOrderInfo, @NonNull FontTextView valueText,
      @NonNull TagView firstTag, @NonNull TagView secondTag, @NonNull ObButton actionButton,
      @NonNull TagView thirdTag) {
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
    this.iconImage = iconImage;
    this.firstOrderInfo = firstOrderInfo;
    this.secondOrderInfo = secondOrderInfo;
    this.thirdOrderInfo = thirdOrderInfo;
    this.fourthOrderInfo = fourthOrderInfo;
    this.titleText = titleText;
    this.fifthOrderInfo = fifthOrderInfo;
    this.sixthOrderInfo = sixthOrderInfo;
    this.valueText = valueText;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.actionButton = actionButton;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to produce LayoutParams,
   * and the returned view is detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutFuturesStopLossListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build LayoutParams for the root, with
   * attachToRoot always false. The view is added by hand only when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static LayoutFuturesStopLossListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_stop_loss_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesStopLossListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when the labeled block is left early it
    // still names the view that was absent.
    int id;
    // Each break leaves this block at the first absent child and skips all later lookups, so only
    // one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_order_info;
      FuturesOrderInfoItemView firstOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderInfo == null) {
        break missingId;
      }

      id = R.id.second_order_info;
      FuturesOrderInfoItemView secondOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondOrderInfo == null) {
        break missingId;
      }

      id = R.id.third_order_info;
      FuturesOrderInfoItemView thirdOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdOrderInfo == null) {
        break missingId;
      }

      id = R.id.fourth_order_info;
      FuturesOrderInfoItemView fourthOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (fourthOrderInfo == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fifth_order_info;
      FuturesOrderInfoItemView fifthOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (fifthOrderInfo == null) {
        break missingId;
      }

      id = R.id.sixth_order_info;
      FuturesOrderInfoItemView sixthOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (sixthOrderInfo == null) {
        break missingId;
      }

      id = R.id.value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.first_tag;
      TagView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TagView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TagView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root passed to bind
      // throws ClassCastException here, after every lookup has already succeeded.
      return new LayoutFuturesStopLossListItemBinding((ConstraintLayout) rootView, separatorView,
          iconImage, firstOrderInfo, secondOrderInfo, thirdOrderInfo, fourthOrderInfo, titleText,
          fifthOrderInfo, sixthOrderInfo, valueText, firstTag, secondTag, actionButton, thirdTag);
    }
    // getResourceName turns the int ID into its full resource name, for example one ending in
    // id/third_tag if only the last lookup failed, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
