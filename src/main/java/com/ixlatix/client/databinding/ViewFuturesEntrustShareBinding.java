/*
 * Binds a LinearLayout-rooted layout of ten TextViews and exposes each one alongside the root.
 * Both inflate overloads end in bind, which looks the ten views up by ID in declaration order. The
 * first view it cannot find is named in a NullPointerException built from its resource name. A
 * returned binding therefore has every field non-null, and because the fields are final, the same
 * view references remain in place for the life of the binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds view_futures_entrust_share.
 */
public final class ViewFuturesEntrustShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autotvContractDirection;

  @NonNull
  public final TextView autotvContractName;

  @NonNull
  public final TextView tvRoiValue;

  @NonNull
  public final TextView tvRoiValue2;

  @NonNull
  public final TextView tvAverageClosePriceName;

  @NonNull
  public final TextView tvAverageClosePriceValue;

  @NonNull
  public final TextView tvAverageEntryPriceName;

  @NonNull
  public final TextView tvAverageEntryPriceValue;

  @NonNull
  public final TextView tvContractShareTimeStampPrefix;

  @NonNull
  public final TextView tvContractShareTimeStamp;

  /**
   * Private; the argument order must match the field order that bind passes, because all ten
   * parameters share the TextView type and a swap would not be caught by the compiler.
   */
  private ViewFuturesEntrustShareBinding(@NonNull LinearLayout rootView, @NonNull TextView autotvContractDirection, @NonNull TextView autotvContractName, @NonNull TextView tvRoiValue, @NonNull TextView tvRoiValue2, @NonNull TextView tvAverageClosePriceName, @NonNull TextView tvAverageClosePriceValue, @NonNull TextView tvAverageEntryPriceName, @NonNull TextView tvAverageEntryPriceValue, @NonNull TextView tvContractShareTimeStampPrefix, @NonNull TextView tvContractShareTimeStamp) {
    this.rootView = rootView;
    this.autotvContractDirection = autotvContractDirection;
    this.autotvContractName = autotvContractName;
    this.tvRoiValue = tvRoiValue;
    this.tvRoiValue2 = tvRoiValue2;
    this.tvAverageClosePriceName = tvAverageClosePriceName;
    this.tvAverageClosePriceValue = tvAverageClosePriceValue;
    this.tvAverageEntryPriceName = tvAverageEntryPriceName;
    this.tvAverageEntryPriceValue = tvAverageEntryPriceValue;
    this.tvContractShareTimeStampPrefix = tvContractShareTimeStampPrefix;
    this.tvContractShareTimeStamp = tvContractShareTimeStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuturesEntrustShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no container-resolved
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesEntrustShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent may be null and only shapes layout parameters.
    View root = inflater.inflate(R.layout.view_futures_entrust_share, parent, false);
    // Attachment is done by hand, and a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own LinearLayout, not parent, so the binding's root is
    // independent of where it was added.
    return bind(root);
  }

  @NonNull
  public static ViewFuturesEntrustShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.autotv_contract_direction;
      TextView autotvContractDirection = ViewBindings.findChildViewById(rootView, id);
      if (autotvContractDirection == null) {
        break missingId;
      }

      id = R.id.autotv_contract_name;
      TextView autotvContractName = ViewBindings.findChildViewById(rootView, id);
      if (autotvContractName == null) {
        break missingId;
      }

      // The two ROI views are separate lookups; if tv_roi_value exists but tv_roi_value2 does not,
      // the message names tv_roi_value2.
      id = R.id.tv_roi_value;
      TextView tvRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiValue == null) {
        break missingId;
      }

      // If tv_roi_value2 and tv_average_close_price_name were both missing, only tv_roi_value2
      // would be reported, because the block exits at the first miss.
      id = R.id.tv_roi_value2;
      TextView tvRoiValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiValue2 == null) {
        break missingId;
      }

      // The close and entry price views come in name/value pairs, and each view of a pair is
      // checked on its own.
      id = R.id.tv_average_close_price_name;
      TextView tvAverageClosePriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageClosePriceName == null) {
        break missingId;
      }

      id = R.id.tv_average_close_price_value;
      TextView tvAverageClosePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageClosePriceValue == null) {
        break missingId;
      }

      id = R.id.tv_average_entry_price_name;
      TextView tvAverageEntryPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageEntryPriceName == null) {
        break missingId;
      }

      id = R.id.tv_average_entry_price_value;
      TextView tvAverageEntryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageEntryPriceValue == null) {
        break missingId;
      }

      // The prefix view is checked before the timestamp view, so a layout missing both reports the
      // prefix.
      id = R.id.tv_contract_share_time_stamp_prefix;
      TextView tvContractShareTimeStampPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareTimeStampPrefix == null) {
        break missingId;
      }

      id = R.id.tv_contract_share_time_stamp;
      TextView tvContractShareTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvContractShareTimeStamp == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ViewFuturesEntrustShareBinding((LinearLayout) rootView, autotvContractDirection, autotvContractName, tvRoiValue, tvRoiValue2, tvAverageClosePriceName, tvAverageClosePriceValue, tvAverageEntryPriceName, tvAverageEntryPriceValue, tvContractShareTimeStampPrefix, tvContractShareTimeStamp);
    }
    // getResourceName yields the "package:type/entry" form of the failed ID, and throws instead if
    // the resources cannot resolve that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
