/*
 * Lets the user choose how an order size is entered, either by amount in one of three units or by
 * cost, and reports the choice to the parent FragmentManager. newInstance stores the symbol and
 * the open-position flag in the arguments, and onCreate reads them back. getContentView builds one
 * radio group and three unit buttons, then preselects them from ContractDataCache; when the dialog
 * is not for opening a position, it hides the cost option. The current choice lives only in the
 * views' selected flags. A click on the title view reads those flags in sendUnitResult, posts the
 * result and dismisses. Every dismissal also posts an empty "key_result_dismiss_dialog" result.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ContractDataCache;

import builder.BottomDialogBuilder;

import app.callback3.ClickDebounceListener;

import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

import org.jetbrains.annotations.NotNull;

/**
 * 功能说明：
 * - 下单单位选择弹窗。
 */
public class FuturesSelectUnitDialogV2 extends BaseBottomDialogV2 {
    /**
     * Read in onCreate and dereferenced in getContentView for the coin button label.
     */
    private FuturesMarketSymbolEntity symbolEntity; // 当前选中的合约信息
    private boolean isOpenPosition; // 是否是开仓

    private RadioGroupView unitRadioGroup;
    private RadioButtonView amountRadioButton;
    private ObButton usdtButton;
    private ObButton coinButton;
    private ObButton paperButton;

    /**
     * Tapping a unit button also selects the amount radio, because units only count in amount
     * mode. updateUnitSelection runs last, so the tapped unit wins even if the radio change
     * listener has already picked USDT.
     */
    private final View.OnClickListener unitClickListener = v -> {
        unitRadioGroup.setSelectItem(R.id.radio_button_amount_select);
        updateUnitSelection(v.getId());
    };

    /**
     * 功能说明：点击后回传单位选择结果并关闭弹窗。
     *
     * 参数说明：
     * - 无。
     *
     * 返回值说明：
     * - 无。
     */
    private void setOuterClickListener() {
        // The result is only sent from a click on the base dialog's title view. If getTitleView
        // returns null, nothing sends a result, although dismissing still posts the dismiss key.
        View view = getTitleView();
        if (view == null) return;
        view.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The result is posted before dismissing, so the selection key is set ahead of the
                // dismiss key that onDismiss posts.
                sendUnitResult();
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 功能说明：处理下单单位单选变更事件。
     *
     * 参数说明：
     * - group：下单单位单选组件。
     * - checkedId：当前选中项 ID。
     *
     * 返回值说明：
     * - 无。
     */
    private void onUnitSelectChanged(RadioGroupView group, int checkedId) {
        // Switching to the amount radio resets the unit to USDT. Switching to cost leaves the
        // buttons alone, and sendUnitResult then ignores them.
        if (checkedId == R.id.radio_button_amount_select) {
            updateUnitSelection(R.id.button_unit_usdt);
        }
    }

    /**
     * 功能说明：创建下单类型底部弹窗实例。
     *
     * 参数说明：
     * - symbolEntity：当前合约实体。
     * - isOpenPosition：是否为开仓场景。
     *
     * 返回值说明：
     * - FuturesSelectUnitDialogV2：构建完成的弹窗实例。
     */
    public static FuturesSelectUnitDialogV2 newInstance(@NonNull FuturesMarketSymbolEntity symbolEntity, boolean isOpenPosition) {
        FuturesSelectUnitDialogV2 dialog = new FuturesSelectUnitDialogV2();
        // The builder's Bundle carries the title, confirm label and modes for the base dialog. The
        // symbol and flag are added under keys that onCreate reads back.
        Bundle args = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_contract_unit_pop_title"))
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        args.putSerializable("key_contract_symbol_entity", symbolEntity);
        args.putBoolean("key_is_open_position", isOpenPosition);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            symbolEntity = (FuturesMarketSymbolEntity) arguments.getSerializable("key_contract_symbol_entity");
            isOpenPosition = arguments.getBoolean("key_is_open_position");
            // A dialog without a symbol is dismissed at once, because getContentView needs the
            // symbol for the coin button text.
            if (symbolEntity == null) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, with or without a selection result, so the parent can react
        // to the dialog closing.
        getParentFragmentManager().setFragmentResult("key_result_dismiss_dialog", new Bundle());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentLayoutMargin(0, 0, 0, 0);
        setOuterClickListener();
    }

    // ====================================== 内容初始化 ======================================
    @Override
    protected boolean shouldAdjustResize() {
        return false;
    }

    @NotNull
    @Override
    public View getContentView() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dlg_futures_order_type_select, getContentContainer(), false);
        unitRadioGroup = view.findViewById(R.id.radio_group_unit_select);

        // 初始化单位类型单选框
        amountRadioButton = view.findViewById(R.id.radio_button_amount);
        amountRadioButton.setText(ResourceStrings.getString("ob_contract_unit_by_amount"));
        ((FontTextView) view.findViewById(R.id.text_amount_desc)).setText(ResourceStrings.getString("ob_contract_unit_by_amount_desc"));
        RadioButtonView costRadioButton = view.findViewById(R.id.radio_button_cost);
        // The cost option's label is formatted with a fixed "USDT", independent of the symbol.
        costRadioButton.setText(ResourceStrings.formatString("ob_contract_unit_by_cost", "USDT"));
        ((FontTextView) view.findViewById(R.id.text_cost_desc)).setText(ResourceStrings.getString("ob_contract_unit_by_cost_desc"));

        usdtButton = view.findViewById(R.id.button_unit_usdt);
        usdtButton.setText("USDT");
        usdtButton.setOnClickListener(unitClickListener);
        coinButton = view.findViewById(R.id.button_unit_coin);
        // The coin button is labelled with the symbol's coin display name.
        coinButton.setText(symbolEntity.getCoinDisplayName());
        coinButton.setOnClickListener(unitClickListener);
        paperButton = view.findViewById(R.id.button_unit_currency);
        paperButton.setText(ResourceStrings.getString("ob_contarct_paper"));
        paperButton.setOnClickListener(unitClickListener);
        // This listener is attached before the preselection below, so the setSelectItem calls
        // there can reach onUnitSelectChanged.
        unitRadioGroup.setOnSelectedChangeListener((group, checkedId) -> onUnitSelectChanged(group, checkedId));

        // When isAmountOrderType() is false, the amount radio is preselected and the cached unit
        // picks the button: 0 gives the currency button, 1 gives coin and 2 gives USDT. Other
        // values add no explicit unit choice. When it is true, the cost radio is preselected.
        if (!ContractDataCache.isAmountOrderType()) {
            unitRadioGroup.setSelectItem(R.id.radio_button_amount_select);
            switch (ContractDataCache.getUnitType(false)) {
                case 0:
                    updateUnitSelection(R.id.button_unit_currency);
                    break;
                case 1:
                    updateUnitSelection(R.id.button_unit_coin);
                    break;
                case 2:
                    updateUnitSelection(R.id.button_unit_usdt);
                    break;
            }
        } else {
            unitRadioGroup.setSelectItem(R.id.radio_button_cost_select);
        }
        // Close-position mode hides the cost radio and the amount select icon and shows the
        // close-position title. It then picks the unit again with a default: a cached unit of 2
        // gives USDT, 1 gives coin, and any other value, such as 0 or 5, gives the currency
        // button.
        if (!isOpenPosition) {
            view.findViewById(R.id.radio_button_cost_select).setVisibility(View.GONE);
            view.findViewById(R.id.icon_amount_select).setVisibility(View.GONE);
            view.findViewById(R.id.layout_close_position_title).setVisibility(View.VISIBLE);
            ((FontTextView) view.findViewById(R.id.title_text)).setText(
                    ResourceStrings.getString("ob_contract_unit_by_amount_desc")
            );
            ((FontTextView) view.findViewById(R.id.text_close_position_title)).setText(
                    ResourceStrings.getString("ob_contract_unit_by_amount")
            );
            switch (ContractDataCache.getUnitType(false)) {
                case 2:
                    updateUnitSelection(R.id.button_unit_usdt);
                    break;
                case 1:
                    updateUnitSelection(R.id.button_unit_coin);
                    break;
                default:
                    updateUnitSelection(R.id.button_unit_currency);
                    break;
            }
        }
        return view;
    }

    // ====================================== 数据与事件处理 ======================================

    /**
     * 功能说明：把数量单位选择结果回传给父级 FragmentManager。
     *
     * 参数说明：
     * - 无，单位选择结果由当前对话框内部状态解析。
     *
     * 返回值说明：
     * - 无。
     */
    private void sendUnitResult() {
        // type：0 按数量，1 按成本；unit：0 张，1 币，2 USDT
        int type = 1;
        int unit = 2;
        // Only the amount radio makes the unit buttons count. Example: amount plus coin gives type
        // 0 and unit 1; amount with no button selected gives type 0 and unit 2; cost with the coin
        // button still highlighted gives type 1 and unit 2.
        if (amountRadioButton.isSelected()) {
            type = 0;
            if (coinButton.isSelected()) {
                unit = 1;
            } else if (paperButton.isSelected()) {
                unit = 0;
            }
        }
        Bundle result = new Bundle();
        // The symbol is sent back along with the choice, so the receiver knows which contract the
        // choice applies to.
        result.putSerializable("key_result_contract_symbol_entity", symbolEntity);
        result.putSerializable("key_result_place_order_type", type);
        result.putSerializable("key_result_unit", unit);
        getParentFragmentManager().setFragmentResult(
                "select_place_order_type_result_key",
                result
        );
    }

    /**
     * 功能说明：同步数量单位按钮的单选状态。
     *
     * 参数说明：
     * - unitId：当前需要选中的单位按钮。
     *
     * 返回值说明：
     * - 无。
     */
    private void updateUnitSelection(int unitId) {
        // At most one flag ends up true. An id that matches none of the three buttons clears all
        // of them, which sendUnitResult reads as unit 2.
        usdtButton.setSelected(unitId == R.id.button_unit_usdt);
        coinButton.setSelected(unitId == R.id.button_unit_coin);
        paperButton.setSelected(unitId == R.id.button_unit_currency);
    }
}
