/*
 * Gives typed access to a position share card: a LinearLayout root holding two LinearLayout groups
 * and ten TextViews. The inflate overloads build the layout, optionally add it to a parent, and
 * hand the root to bind, which looks each view up by id in field order. The binding is created
 * only when all twelve are found; the first missing one ends the search and is reported by
 * resource name in a NullPointerException. The fields are final, so a binding keeps referring to
 * the views of the one card it was built from.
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
 * Binds view_futures_position_share.
 */
public final class ViewFuturesPositionShareBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, like group, so a layout that gives this id to another kind of view
   * fails with a ClassCastException in bind instead of producing a binding.
   */
  @NonNull
  public final LinearLayout shapeGroupContract;

  @NonNull
  public final TextView tvContractDirection;

  @NonNull
  public final TextView tvSymbolType;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvRateOfReturnValue;

  @NonNull
  public final TextView tvIncomeAmountValue;

  @NonNull
  public final TextView tvTimestampValue;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView tvClosingPriceName;

  @NonNull
  public final TextView tvClosingPriceValue;

  @NonNull
  public final TextView tvCostBasisName;

  @NonNull
  public final TextView tvCostBasisValue;

  private ViewFuturesPositionShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shapeGroupContract, @NonNull TextView tvContractDirection, @NonNull TextView tvSymbolType, @NonNull TextView tvSymbolName, @NonNull TextView tvRateOfReturnValue, @NonNull TextView tvIncomeAmountValue, @NonNull TextView tvTimestampValue, @NonNull LinearLayout group, @NonNull TextView tvClosingPriceName, @NonNull TextView tvClosingPriceValue, @NonNull TextView tvCostBasisName, @NonNull TextView tvCostBasisValue) {
    this.rootView = rootView;
    this.shapeGroupContract = shapeGroupContract;
    this.tvContractDirection = tvContractDirection;
    this.tvSymbolType = tvSymbolType;
    this.tvSymbolName = tvSymbolName;
    this.tvRateOfReturnValue = tvRateOfReturnValue;
    this.tvIncomeAmountValue = tvIncomeAmountValue;
    this.tvTimestampValue = tvTimestampValue;
    this.group = group;
    this.tvClosingPriceName = tvClosingPriceName;
    this.tvClosingPriceValue = tvClosingPriceValue;
    this.tvCostBasisName = tvCostBasisName;
    this.tvCostBasisValue = tvCostBasisValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is attached nowhere; the caller
   * adds it.
   */
  @NonNull
  public static ViewFuturesPositionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuturesPositionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to build layout params here; attachToParent true then adds the root with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_futures_position_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuturesPositionShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break id names the first missing view: if
    // tv_timestamp_value is absent, the message names it and the five lookups after it are
    // skipped.
    missingId: {
      id = R.id.shape_group_contract;
      LinearLayout shapeGroupContract = ViewBindings.findChildViewById(rootView, id);
      if (shapeGroupContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_direction;
      TextView tvContractDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDirection == null) {
        break missingId;
      }

      id = R.id.tv_symbol_type;
      TextView tvSymbolType = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolType == null) {
        break missingId;
      }

      // The layout id is tvSymbolName as written, not snake case like the ids around it.
      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_rate_of_return_value;
      TextView tvRateOfReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOfReturnValue == null) {
        break missingId;
      }

      id = R.id.tv_income_amount_value;
      TextView tvIncomeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_timestamp_value;
      TextView tvTimestampValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampValue == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_closing_price_name;
      TextView tvClosingPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPriceName == null) {
        break missingId;
      }

      id = R.id.tv_closing_price_value;
      TextView tvClosingPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_cost_basis_name;
      TextView tvCostBasisName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostBasisName == null) {
        break missingId;
      }

      id = R.id.tv_cost_basis_value;
      TextView tvCostBasisValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostBasisValue == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new ViewFuturesPositionShareBinding((LinearLayout) rootView, shapeGroupContract, tvContractDirection, tvSymbolType, tvSymbolName, tvRateOfReturnValue, tvIncomeAmountValue, tvTimestampValue, group, tvClosingPriceName, tvClosingPriceValue, tvCostBasisName, tvCostBasisValue);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
