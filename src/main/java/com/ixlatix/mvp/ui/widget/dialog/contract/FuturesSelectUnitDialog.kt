/*
 * Lets the user pick one of up to three quantity units for a futures contract and sends the choice
 * back through the parent FragmentManager. show() packs the contract, the ticker and the current
 * unit into the arguments. onCreate reads the contract and ticker back into fields, and
 * onViewCreated builds the list and highlights the item whose type matches the saved unit. A click
 * posts the item type and the contract under "futures_select_unit_result" and dismisses. Unit
 * types are plain ints: 2 for USDT, 1 for the base coin and 0 for contracts.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.uicomponents.dialog.SelectorBottomListAdapter
import com.ixlatix.uicomponents.dialog.SelectorBottomListItem
import com.ixlatix.uicomponents.dialog.base.BaseBottomListDialog
import com.ixlatix.utilslib.DecimalUtils
import app.theme.ThemeColors

/**
 * 单位设置弹窗
 *
 * 用于选择合约数量单位（USDT/Coin/Cont）。
 * - 通过 FragmentResult 返回选择的单位类型与合约实体。
 */
class FuturesSelectUnitDialog : BaseBottomListDialog<SelectorBottomListAdapter, SelectorBottomListAdapter.SelectorViewHolder>() {

    /** 当前合约实体（用于计算单位描述与结果回传） */
    private var contractSymbol: FuturesMarketSymbolEntity? = null

    /** 最新行情快照（用于计算单位换算说明） */
    private var ticker: FuturesTickerEntity? = null

    /**
     * 自定义列表项之间的间距（px）。
     */
    override fun getItemSpacing(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_6)
    }

    /**
     * 创建单位选择列表适配器并绑定点击回调。
     */
    override fun createAdapter(): SelectorBottomListAdapter {
        return SelectorBottomListAdapter(::onItemClicked)
    }

    /**
     * 解析入参（合约实体与行情）。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // as? turns a missing or differently typed value into null instead of throwing; a null
        // here leaves the list empty and makes clicks do nothing.
        contractSymbol = arguments.getSerializable("contract_symbol") as? FuturesMarketSymbolEntity
        ticker = arguments.getSerializable("ticker") as? FuturesTickerEntity
    }

    /**
     * 载入单位选择列表并按当前选中单位高亮。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = buildUnitItems()
        // With the default -1 no item type matches, so selectedIndex is -1 when the key is missing
        // or the unit is not offered, for example unit 2 on a reverse contract.
        val selectedUnit = requireArguments().getInt("selected_unit", -1)
        val selectedIndex = items.indexOfFirst { it.type == selectedUnit }
        adapter.submitItems(items, selectedIndex)
    }

    /**
     * 单位项点击后回传选择结果并关闭弹窗。
     */
    private fun onItemClicked(item: SelectorBottomListItem) {
        // Without a contract there is nothing to return, so the click is ignored and the dialog
        // stays open.
        val contract = contractSymbol ?: return
        parentFragmentManager.setFragmentResult(
            "futures_select_unit_result",
            bundleOf(
                "result_unit" to item.type,
                "result_contract_symbol_entity" to contract
            )
        )
        // dismissAllowingStateLoss still dismisses after the host state has been saved, where
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    /**
     * 构建可选单位列表。
     *
     * @return 单位项（反向合约不含 USDT）；若合约或行情缺失返回空列表。
     */
    private fun buildUnitItems(): List<SelectorBottomListItem> {
        val contract = contractSymbol ?: return emptyList()
        val tickerEntity = ticker ?: return emptyList()
        val items = mutableListOf<SelectorBottomListItem>()
        // Reverse contracts get two items, base coin and contracts; other contracts get USDT
        // first, for three.
        if (!contract.isReverseContract) {
            items.add(
                SelectorBottomListItem(
                    "USDT",
                    "",
                    ResourceStrings.getString("ob_future_unit_quantity_desc"),
                    2
                )
            )
        }
        items.add(
            SelectorBottomListItem(
                contract.baseCoinName,
                "",
                "", // 无描述
                1
            )
        )
        // Only the contract item carries a description with a second line: the size conversion
        // from buildContractDescription, joined by a newline.
        val contractDesc = TextUtil.concat(
            ResourceStrings.getString("ob_future_unit_cont_desc"),
            "\n",
            buildContractDescription(contract, tickerEntity)
        )
        items.add(
            SelectorBottomListItem(
                ResourceStrings.getString("ob_contarct_paper"),
                "",
                contractDesc,
                0
            )
        )
        return items
    }

    /**
     * 生成合约单位换算说明文本。
     *
     * - 反向：显示“1 张 = 合约张大小 计价币”。
     * - 正向：显示“1 张 = 合约张大小 币名 ≈ USDT 价值”，RTL 时左右互换。
     *
     * @param contract 合约实体（提供单位与精度）
     * @param ticker 行情快照（提供当前价以计算 USDT 价值）
     * @return 单位换算描述文本
     */
    private fun buildContractDescription(
        contract: FuturesMarketSymbolEntity,
        ticker: FuturesTickerEntity
    ): String {
        val value = StringBuilder()
        val contractText = ResourceStrings.getString("ob_contarct_paper")
        value.append("1")
        value.append(" ")
        value.append(contractText)
        value.append(" ")
        value.append("=")
        value.append(" ")
        // U+202A opens a left-to-right embedding so that numbers and coin names keep their order
        // in RTL layouts; both branches close it with U+202C.
        value.append("\u202A")
        // The trailing space separates the number from the coin name that is appended after it.
        val amountPlain = "${AmountFormatter.formatPlain(DecimalUtils.stripZeros(contract.contractSize))} "
        if (contract.isReverseContract) {
            value.append(amountPlain)
            value.append(contract.quoteCoin)
            value.append("\u202C")
        } else {
            // The USDT value is contract size times last price, cut to amountScale decimals. For
            // example, a size of 0.001 at a price of 80000 gives 80, which truncation leaves
            // unchanged at any scale.
            val cellPrice = DecimalUtils.multiplyStripped(contract.contractSize, ticker.lastPrice)
            val valuePlain = DecimalUtils.truncate(cellPrice, contract.amountScale)
            val baseCoinText = contract.baseCoinName
            val approxText = "${AmountFormatter.formatPlain(valuePlain)} USDT"
            val amountText = "$amountPlain$baseCoinText"
            // In RTL the two sides trade places, so the approximate USDT value comes first in the
            // text and the coin amount follows the ≈ sign.
            val leftText = if (ThemeColors.isRtl()) approxText else amountText
            val rightText = if (ThemeColors.isRtl()) amountText else approxText
            value.append(leftText)
            value.append(" ")
            value.append("≈")
            value.append(" ")
            value.append(rightText)
            value.append("\u202C")
        }
        return value.toString()
    }

    companion object {
        /**
         * 展示单位设置弹窗。
         *
         * @param fragmentManager Fragment 管理器
         * @param contractSymbolEntity 合约实体（提供单位与精度）
         * @param tickerEntity 最新行情（提供当前价以计算 USDT 价值）
         * @param selectedUnit 当前选中单位类型（高亮回显）
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            contractSymbolEntity: FuturesMarketSymbolEntity,
            tickerEntity: FuturesTickerEntity,
            selectedUnit: Int
        ) {
            val tag = "FuturesSelectUnitDialog"
            // Returns early when a dialog with this tag is already registered, so it is never
            // shown twice.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val unitSettingsTitle = ResourceStrings.getString("ob_future_unit_settings_title")
            val args = BottomDialogBuilder()
                .setTitle(unitSettingsTitle)
                .args
            // The two entities are stored as Serializable under the keys that onCreate reads, and
            // selected_unit is read later in onViewCreated.
            args.putSerializable("contract_symbol", contractSymbolEntity)
            args.putSerializable("ticker", tickerEntity)
            args.putInt("selected_unit", selectedUnit)
            FuturesSelectUnitDialog().apply { arguments = args }.show(fragmentManager, tag)
        }
    }
}
