/*
 * Shows, in a cancelable bottom dialog, the realised profit and loss of a HistoryPositionBO
 * position and the pieces it breaks into. showDialog packs the position and a
 * FuturesRealisedPnlDetailEntity into the builder's argument Bundle and shows the dialog.
 * getContentView inflates the layout and keeps references to its text views. onViewCreated then
 * reads both entities back, looks the symbol up in ContractDataCache and fills every row through
 * bindValueText. settleCoin is shared between the two steps: the symbol lookup sets it and
 * bindValueText appends it to each amount, so the lookup has to run before any value is bound.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;

import app.util.UiUtils;

import builder.BottomDialogBuilder;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity;
import com.ixlatix.mvvm.future.entity.bo.HistoryPositionBO;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.utilslib.DecimalUtils;

/**
 * 功能说明：历史仓位已实现盈亏详情弹窗。
 */
public class FuturesHistoryRealisedPnlDetailDialog extends BaseBottomDialogV2 {

    /**
     * Bundle keys used by showDialog to write and by onViewCreated to read; the two sides must use
     * the same strings, or the reads return null and the later dereferences throw.
     */
    private static final String KEY_POSITION_ENTITY = "KEY_POSITION_ENTITY";
    private static final String KEY_PNL_DETAIL = "KEY_PNL_DETAIL";

    private HistoryPositionBO positionEntity;
    private FuturesRealisedPnlDetailEntity pnlDetailEntity;
    /**
     * Unit appended after every bound amount. It stays "--" when the symbol is not found in
     * ContractDataCache, so amounts are still shown, followed by "--".
     */
    private String settleCoin = "--";

    /**
     * View references are null until getContentView runs, and onViewCreated relies on them having
     * been filled first.
     */
    private FontTextView titleText;
    private TagView futureTypeTag;
    private FontTextView crossMarginText;
    private FontTextView directionText;
    private FontTextView realisedPnlLabel;
    private FontTextView realisedPnlValue;
    private FontTextView closePnlLabel;
    private FontTextView closeProfitFeeValue;
    private FontTextView tradingFeeLabel;
    private FontTextView feeProfitValue;
    private FontTextView fundingProfitLabel;
    private FontTextView fundingProfitValue;
    private FontTextView profitDetailDesc;
    private FontTextView savedFeeRateLabel;
    private FontTextView savedFeeRateValue;
    private FontTextView saveRateDesc;

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * 功能说明：展示历史仓位已实现盈亏详情弹窗。
     *
     * 参数说明：
     * @param fragmentManager FragmentManager，用于拉起底部弹窗。
     * @param positionEntity 历史仓位实体，提供标题、方向等展示字段。
     * @param pnlDetailEntity 已实现盈亏拆解实体。
     *
     * 返回值说明：无。
     */
    public static void showDialog(FragmentManager fragmentManager,
                                  @NonNull HistoryPositionBO positionEntity,
                                  @NonNull FuturesRealisedPnlDetailEntity pnlDetailEntity) {
        FuturesHistoryRealisedPnlDetailDialog dialog = new FuturesHistoryRealisedPnlDetailDialog();
        // The base dialog reads its title, confirm button and modes from this Bundle, so the
        // entities are added to the same Bundle. setArguments has to happen before show so that
        // onViewCreated can read them.
        Bundle args = new BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_futures_realized_detail_pop_title"))
                .setTitleMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        // The position goes in as Serializable and the detail as Parcelable; onViewCreated must
        // read each one with the matching getter.
        args.putSerializable(KEY_POSITION_ENTITY, positionEntity);
        args.putParcelable(KEY_PNL_DETAIL, pnlDetailEntity);
        dialog.setArguments(args);
        // Uses the same fragment tag as FuturesRealisedPnlDetailDialog.
        dialog.show(fragmentManager, "FutureRealisedPnlDetailDialog");
    }

    @NonNull
    @Override
    public View getContentView() {
        // Passing the container with attachToRoot false gives the root its layout params without
        // attaching it; the view is returned to the base dialog.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_contract_detail2, getContentContainer(), false);
        titleText = contentView.findViewById(R.id.ob_contract_symbol);
        futureTypeTag = contentView.findViewById(R.id.tag_contract_type);
        crossMarginText = contentView.findViewById(R.id.ob_contract_leverage);
        directionText = contentView.findViewById(R.id.ob_contract_direction);
        realisedPnlLabel = contentView.findViewById(R.id.text_realised_pnl_name);
        realisedPnlValue = contentView.findViewById(R.id.ob_contract_realised_pnl);
        closePnlLabel = contentView.findViewById(R.id.text_close_profit_fee_name);
        closeProfitFeeValue = contentView.findViewById(R.id.ob_contract_close_profit_fee);
        tradingFeeLabel = contentView.findViewById(R.id.text_trading_fee_name);
        feeProfitValue = contentView.findViewById(R.id.ob_contract_fee_profit);
        fundingProfitLabel = contentView.findViewById(R.id.text_funding_profit_name);
        fundingProfitValue = contentView.findViewById(R.id.ob_contract_funding_profit);
        profitDetailDesc = contentView.findViewById(R.id.text_profit_detail_desc);
        savedFeeRateLabel = contentView.findViewById(R.id.text_save_fee_rate_name);
        savedFeeRateValue = contentView.findViewById(R.id.ob_contract_save_fee_rate);
        saveRateDesc = contentView.findViewById(R.id.text_save_rate_desc);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the dialog was built through showDialog. The arguments and both entities
        // are used without null checks.
        Bundle args = getArguments();
        positionEntity = (HistoryPositionBO) args.getSerializable(KEY_POSITION_ENTITY);
        pnlDetailEntity = args.getParcelable(KEY_PNL_DETAIL);

        // A cache miss leaves the title as "--", settleCoin as "--" and the type tag with whatever
        // text the layout gives it.
        FuturesMarketSymbolEntity marketSymbolEntity = ContractDataCache.getSymbol(positionEntity.getSymbol());
        String symbolName = "--";
        if (marketSymbolEntity != null) {
            symbolName = TextUtil.orDashIfEmpty(marketSymbolEntity.getDisplayName());
            // Must come before the bindValueText calls below, because each of them appends
            // settleCoin.
            settleCoin = marketSymbolEntity.getSettleCoin();
            futureTypeTag.setText(marketSymbolEntity.getFutureTypeString());
        }
        titleText.setText(symbolName);
        crossMarginText.setText(ContractUiUtils.getMarginModeName(positionEntity.isCrossMargin()));
        directionText.setText(ContractUiUtils.getDirectionName(positionEntity.isLong()));
        // A long position is colored with the theme's up color and a short one with its down
        // color.
        directionText.setTextColor(UiUtils.getThemeAttrData(
                getContext(),
                positionEntity.isLong() ? R.attr.ob_color_main_up : R.attr.ob_color_main_down
        ));

        realisedPnlLabel.setText(ResourceStrings.getString("ob_realized_pl"));
        // Realised is not a string here. It is converted with toPlainString before formatting.
        // When it is null, bindValueText gets null, so this view shows "--" like the other
        // empty values.
        if (positionEntity.getRealised() != null) {
            bindValueText(realisedPnlValue, positionEntity.getRealised().toPlainString(), true);
        } else {
            bindValueText(realisedPnlValue, null, true);
        }
        closePnlLabel.setText(ResourceStrings.getString("ob_contract_close_pnl"));
        // The three breakdown rows pass false. They get no added "+" and always use the primary
        // text color, whatever their sign.
        bindValueText(closeProfitFeeValue, pnlDetailEntity.getCloseProfitFee(), false);
        tradingFeeLabel.setText(ResourceStrings.getString("ob_contract_trading_fee"));
        bindValueText(feeProfitValue, pnlDetailEntity.getFeeProfit(), false);
        fundingProfitLabel.setText(ResourceStrings.getString("ob_contract_funding_profit"));
        bindValueText(fundingProfitValue, pnlDetailEntity.getFundingProfit(), false);
        profitDetailDesc.setText(ResourceStrings.getString("ob_contract_profit_detail_desc"));

        savedFeeRateLabel.setText(ResourceStrings.getString("ob_futures_save_fee_rate"));
        // The saved-fee-rate row is signed like the realised row: it gets a "+" when it is zero or
        // above, and it is colored by sign.
        bindValueText(savedFeeRateValue, positionEntity.getSavedByFeeRate(), true);
        saveRateDesc.setText(ResourceStrings.getString("ob_futures_save_rate_desc"));
    }

    /**
     * Writes one amount row. A null or empty value shows "--" in the primary color. Otherwise the
     * value is formatted, optionally prefixed with "+", followed by a space and settleCoin, and
     * colored. Worked examples with signed=true: "5" gets "+" and the up color, "0" gets "+" and
     * the primary color, and "-3.2" gets no "+" and the down color. With signed=false, "-3.2" gets
     * no "+" and the primary color.
     */
    private void bindValueText(@NonNull FontTextView textView,
                               @Nullable String rawValue,
                               boolean useSignedValue) {
        if (TextUtils.isEmpty(rawValue)) {
            textView.setText("--");
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.ob_color_text_primary));
            return;
        }
        String formattedValue = AmountFormatter.formatWithFlag(rawValue, true);
        // The sign test uses the raw string, not the formatted text. Because the test is ">= 0",
        // zero also gets a "+".
        if (useSignedValue && DecimalUtils.compare(rawValue, DecimalUtils.zeroValue) >= 0) {
            formattedValue = TextUtil.concat("+", formattedValue);
        }
        textView.setText(TextUtil.joinWithSpace(formattedValue, settleCoin));
        // The color is chosen by a strict comparison, so zero falls through to the primary color
        // even though it was given a "+".
        if (useSignedValue) {
            if (DecimalUtils.compare(rawValue, DecimalUtils.zeroValue) > 0) {
                textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.ob_color_main_up));
            } else if (DecimalUtils.compare(rawValue, DecimalUtils.zeroValue) < 0) {
                textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.ob_color_main_down));
            } else {
                textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.ob_color_text_primary));
            }
        } else {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.ob_color_text_primary));
        }
    }
}
