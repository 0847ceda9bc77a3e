/*
 * Defines every kind of row the spot position list can show: section headers, holdings, a USDT
 * holding, a zero-pair holding, an empty placeholder and a deposit-and-transfer prompt.
 * SpotPositionAdapter maps each kind to its own view type.
 */
package app.spot.ui

import com.ixlatix.mvp.model.entity.transaction.SpotPosition

sealed class SpotListItem {
    data class Header(val title: String) : SpotListItem()
    data class Position(val position: SpotPosition) : SpotListItem()
    /** 现货列表 USDT 行：不显示 USD 估值 */
    data class UsdtPosition(val position: SpotPosition) : SpotListItem()

    data class ZeroCurrentPair(val position: SpotPosition): SpotListItem()
    data class Empty(val title: String = "") : SpotListItem()

    /** 无资产时，现货专用「充值 + 转账」入口 */
    object DepositAndTransfer : SpotListItem() {
        override fun equals(other: Any?): Boolean {
            return other is DepositAndTransfer
        }

        override fun hashCode(): Int {
            return -1430965812
        }

        override fun toString(): String {
            return "DepositAndTransfer"
        }
    }
}
