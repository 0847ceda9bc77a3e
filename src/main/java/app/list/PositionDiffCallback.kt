/*
 * Tells a ListAdapter how to diff futures hold positions. Rows match by dto.positionId and count
 * as equal by ==. When two matching rows differ, getChangePayload returns update keys for the
 * fields that changed. PositionListAdapter passes that list to the holder's bindWithPayloads, so
 * the holder gets a partial update instead of a full rebind.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import app.futures.FuturesHoldPositionBo

class PositionDiffCallback : DiffUtil.ItemCallback<FuturesHoldPositionBo>() {
    override fun areItemsTheSame(oldItem: FuturesHoldPositionBo, newItem: FuturesHoldPositionBo): Boolean {
        // Identity rests on the position id alone, so a position whose values all change is still
        // treated as an in-place change rather than a remove plus insert.
        return oldItem.dto.positionId == newItem.dto.positionId
    }

    override fun areContentsTheSame(oldItem: FuturesHoldPositionBo, newItem: FuturesHoldPositionBo): Boolean {
        // 如果两个对象完全相同，就不需要更新视图，因为数据没有实际变化。
        // 如果两个对象不同，但areItemsTheSame()的结果仍然是true，就意味着数据发生了变化(改变了列表中一个项的内容而不改变其位置的情况)，所以需要更新视图。
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for items that match by id but differ by ==. Each field is compared
     * on its own and appends one fixed key, so several keys can appear together. For example, a
     * new markPrice and a new leverage give ["updateUnrealizedPnlRate",
     * "updatePositionVoucherState"]. These strings are the only link to whatever reads the
     * payload, so renaming one must be matched on the reading side.
     */
    override fun getChangePayload(oldItem: FuturesHoldPositionBo, newItem: FuturesHoldPositionBo): Any? {
        val changedList = arrayListOf<String>()
        if (oldItem.holdVolume != newItem.holdVolume) {
            changedList.add("updateDisplayTitle")
        }

        if (oldItem.availableVolume != newItem.availableVolume) {
            changedList.add("updateSide")
        }

        if (oldItem.dto.openType != newItem.dto.openType) {
            changedList.add("updateOpenType")
        }

        if (oldItem.markPrice != newItem.markPrice) {
            changedList.add("updateUnrealizedPnlRate")
        }

        if (oldItem.indexPrice != newItem.indexPrice) {
            changedList.add("updateUnrealizedPnl")
        }

        if (oldItem.unrealisedPnl != newItem.unrealisedPnl) {
            changedList.add("updateHoldAmountTitle")
        }

        if (oldItem.realisedPnl != newItem.realisedPnl) {
            changedList.add("updateHoldAmountValue")
        }

        if (oldItem.fundingFee != newItem.fundingFee) {
            changedList.add("updateMarginRatio")
        }

        if (oldItem.marginRatio != newItem.marginRatio) {
            changedList.add("updateFairPrice")
        }

        if (oldItem.closeFee != newItem.closeFee) {
            changedList.add("updateLiqPrice")
        }

        if (oldItem.marginCurrency != newItem.marginCurrency) {
            changedList.add("updateUnrealizedBasisPriceType")
        }

        if (oldItem.reduceOnly != newItem.reduceOnly) {
            changedList.add("updateLeverageOver")
        }

        if (oldItem.dto.fullyScaleOpenAvgPrice != newItem.dto.fullyScaleOpenAvgPrice) {
            changedList.add("updateHoldAvgPrice")
        }

        if (oldItem.dto.realised != newItem.dto.realised) {
            changedList.add("updateRealized")
        }

        if (oldItem.openFee != newItem.openFee) {
            changedList.add("updateDeposit")
        }
        if (oldItem.dto.isAutoAddIm != newItem.dto.isAutoAddIm) {
            changedList.add("updateAutoAddIm")
        }

        if (oldItem.hedged != newItem.hedged) {
            changedList.add("updateShareIcon")
        }

        if (oldItem.autoClose != newItem.autoClose) {
            changedList.add("updateHidingInfoState")
        }

        if (oldItem.displayDigits != newItem.displayDigits) {
            changedList.add("updateTpSlOrderCount")
        }

        if (oldItem.extraInfo != newItem.extraInfo) {
            changedList.add("updateTpSlDisplayText")
        }

        if (oldItem.leverage != newItem.leverage) {
            changedList.add("updatePositionVoucherState")
        }

        // buildDisplayText is computed for both items on every call, so its cost adds to each
        // changed row.
        if (oldItem.buildDisplayText() != newItem.buildDisplayText()) {
            changedList.add("updatePositionSavedTotal")
        }

        // When == was false but none of the listed fields differ, null is returned. DiffUtil then
        // sends the change without a payload, and the adapter does a full bind.
        return if (changedList.size == 0) null else changedList
    }
}
