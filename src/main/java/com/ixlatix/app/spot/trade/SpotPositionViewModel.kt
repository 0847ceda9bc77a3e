/*
 * Keeps a spot position list and its total for one screen, rebuilds them off the main thread and
 * tells observers through a replaceable LiveData. updatePositionData builds both via
 * SpotPositionUtils on Dispatchers.Default, keeps the previous total's filterType and sortType,
 * stores the pair, then posts null as a refresh signal. sortPositions orders a list by a chosen
 * column or by the default order.
 */
package com.ixlatix.app.spot.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.mvp.model.entity.transaction.SpotPositionTotal
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpotPositionViewModel : PageStateViewModel() {
    private var positions: List<SpotPosition>? = null
    private var positionTotal: SpotPositionTotal? = null
    /**
     * Set in init through resetLiveData; setLiveData swaps the instance, so observers of the old
     * one get no later posts.
     */
    private lateinit var liveData: MutableLiveData<Any>

    init {
        resetLiveData()
    }

    fun getLiveData(): MutableLiveData<Any> {
        return liveData
    }

    fun getPositions(): List<SpotPosition>? = positions

    fun getPositionTotal(): SpotPositionTotal? = positionTotal

    fun resetLiveData() {
        setLiveData(MutableLiveData<Any>())
    }

    fun setLiveData(liveData: MutableLiveData<Any>) {
        this.liveData = liveData
    }

    fun setPositions(positions: List<SpotPosition>?) {
        this.positions = positions
    }

    fun setPositionTotal(positionTotal: SpotPositionTotal?) {
        this.positionTotal = positionTotal
    }

    private fun sortByType(list: List<SpotPosition>?, sortColumn: Int, direction: Int): List<SpotPosition>? {
        return list?.sortedWith { o1, o2 ->
            // direction 1 sorts descending, any other value ascending
            val a = if (direction == 1) o2 else o1
            val b = if (direction == 1) o1 else o2
            var res = 0
            // Column 1 is cost, 2 pnlRate, 3 pnl; any other column leaves res at 0, so value
            // decides next, in the same direction.
            when (sortColumn) {
                1 -> res = DecimalUtils.compare(a.cost, b.cost)
                2 -> res = DecimalUtils.compare(a.pnlRate, b.pnlRate)
                3 -> res = DecimalUtils.compare(a.pnl, b.pnl)
            }
            val valueDiff = DecimalUtils.compare(a.value, b.value)
            // The last tie-break compares currency in ascending order, whatever the direction.
            if (res != 0) res else if (valueDiff != 0) valueDiff else o1.currency?.compareTo(o2.currency) ?: 0
        }
    }

    private fun sortDefault(list: List<SpotPosition>?): List<SpotPosition>? {
        return list?.sortedWith { o1, o2 ->
            val val1 = DecimalUtils.compare(o2.value, o1.value)
            val val2 = DecimalUtils.compare(o2.amount, o1.amount)
            // USDT always goes last, the rest by value, then amount, then currency name
            when {
                "USDT" == o2.currency -> 1
                "USDT" == o1.currency -> -1
                val1 == 0 -> if (val2 != 0) val2 else o1.currency?.compareTo(o2.currency) ?: 0
                else -> val1
            }
        }
    }

    fun sortPositions(list: List<SpotPosition>?, sortColumn: Int, direction: Int): List<SpotPosition>? {
        // Either value being 0 selects the default order, ignoring the other argument.
        if (sortColumn == 0 || direction == 0) {
            return sortDefault(list)
        }
        return sortByType(list, sortColumn, direction)
    }

    fun updatePositionData(items: List<SpotPosition>?, symbol: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            val res = SpotPositionUtils.buildPositionsWithTotal(items, symbol)
            if (res != null) {
                // Carries the user's filter and sort choice over to the new total, or 0 when there
                // was none.
                res.second?.let { total ->
                    total.filterType = getPositionTotal()?.filterType ?: 0
                    total.sortType = getPositionTotal()?.sortType ?: 0
                }
                setPositions(res.first)
                setPositionTotal(res.second)
            }
            // Runs even when res is null, keeping the old data; the null payload only signals a
            // change, and observers read through the getters.
            getLiveData().postValue(null)
        }
    }
}
