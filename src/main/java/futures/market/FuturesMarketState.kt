/*
 * Holds an immutable snapshot of futures symbols together with indexes derived from it: symbols
 * split by the reverse-contract flag into coin (reverse) and usdt (non-reverse) maps, and lists
 * per concept plate for all, usdt and coin symbols. Reads only query these maps, while
 * updateSymbol returns a new state instead of mutating this one. A cheap in-place swap is used
 * when a symbol keeps its contract type and plates, otherwise FuturesMarketStateFactory rebuilds
 * every index. Plate info and the plate sort order are carried through unchanged.
 */
package futures.market

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.market.PlateEntity

/**
 * The indexes are kept consistent with allSymbols only when a state comes from
 * FuturesMarketStateFactory.buildState or updateSymbol, and the plate lists hold the same object
 * instances stored in allSymbols.
 */
data class FuturesMarketState(
    val allSymbols: PersistentMap<String, FuturesMarketSymbolEntity> = persistentMapOf(),
    val usdtSymbols: PersistentMap<String, FuturesMarketSymbolEntity> = persistentMapOf(),
    val coinSymbols: PersistentMap<String, FuturesMarketSymbolEntity> = persistentMapOf(),
    val allByPlate: PersistentMap<String, PersistentList<FuturesMarketSymbolEntity>> = persistentMapOf(),
    val usdtByPlate: PersistentMap<String, PersistentList<FuturesMarketSymbolEntity>> = persistentMapOf(),
    val coinByPlate: PersistentMap<String, PersistentList<FuturesMarketSymbolEntity>> = persistentMapOf(),
    val plateInfoMap: PersistentMap<String, PlateEntity> = persistentMapOf(),
    val plateSortList: PersistentList<String> = persistentListOf()
) {
    // Single symbol reads
    fun getSymbol(symbol: String): FuturesMarketSymbolEntity? = allSymbols[symbol]

    /**
     * Both conditions must hold: a symbol that is active or suspended but marked hidden still
     * yields null.
     */
    fun getVisibleSymbol(symbol: String): FuturesMarketSymbolEntity? {
        val s = allSymbols[symbol]
        return if (s != null && s.isActiveOrSuspendStockSymbol() && !s.isHidden) s else null
    }

    fun getActiveSymbol(symbol: String): FuturesMarketSymbolEntity? {
        val s = allSymbols[symbol]
        return if (s != null && s.isActiveOrSuspendStockSymbol()) s else null
    }

    /**
     * Only coinSymbols is consulted, so a symbol that is missing or non-reverse gives false.
     */
    fun isReverseSymbol(symbol: String): Boolean = coinSymbols[symbol]?.isReverseContract ?: false

    fun getUsdtSymbol(symbol: String): FuturesMarketSymbolEntity? = usdtSymbols[symbol]

    fun getCoinSymbol(symbol: String): FuturesMarketSymbolEntity? = coinSymbols[symbol]

    fun getUsdtActiveSymbols(): List<FuturesMarketSymbolEntity> {
        return usdtSymbols.values.filter { it.isActiveOrSuspendStockSymbol() }
    }

    fun getActiveCoinSymbols(): List<FuturesMarketSymbolEntity> {
        return coinSymbols.values.filter { it.isActiveOrSuspendStockSymbol() }
    }

    // Plate list reads; each returns a copy as a standard List.
    fun getUsdtSymbolsByPlate(plate: String): List<FuturesMarketSymbolEntity>? = usdtByPlate[plate]?.toList()

    fun getCoinSymbolsByPlate(plate: String): List<FuturesMarketSymbolEntity>? = coinByPlate[plate]?.toList()

    // Snapshot lists
    fun getActiveSymbols(): List<FuturesMarketSymbolEntity> {
        return allSymbols.values.filter { it.isActiveOrSuspendStockSymbol() }
    }

    fun getSymbolKeys(): List<String> = allSymbols.keys.toList()

    fun getSymbols(): List<FuturesMarketSymbolEntity> = allSymbols.values.toList()

    fun updateSymbol(
        symbol: String,
        newData: FuturesMarketSymbolEntity
    ): FuturesMarketState {
        // An unknown symbol leaves the state as it is, so this method can replace entries but
        // never add new ones.
        val oldData = allSymbols[symbol] ?: return this

        val priorReverse = oldData.isReverseContract
        val updatedReverse = newData.isReverseContract
        // Plates are compared with ==, so the same plates in a different order count as a change
        // and trigger a full rebuild.
        val samePlate = oldData.conceptPlate == newData.conceptPlate

        val newAllSymbols = allSymbols.put(symbol, newData)
        // The reverse flag and plates are unchanged, so the indexes keep their shape: the symbol
        // maps and the plate lists take newData in place of oldData.
        if (priorReverse == updatedReverse && samePlate) {
            // Example: a non-reverse symbol in plates A and B is replaced in allSymbols and
            // usdtSymbols, and in the lists for A and B within allByPlate and usdtByPlate;
            // coinSymbols and coinByPlate are left unchanged.
            return copy(
                allSymbols = newAllSymbols,
                usdtSymbols = if (!updatedReverse) usdtSymbols.put(symbol, newData) else usdtSymbols,
                coinSymbols = if (updatedReverse) coinSymbols.put(symbol, newData) else coinSymbols,
                allByPlate = allByPlate.replacing(oldData, newData),
                usdtByPlate = usdtByPlate.replacing(oldData, newData),
                coinByPlate = coinByPlate.replacing(oldData, newData)
            )
        }

        // Contract type or plates changed: rebuild all derived indexes
        return FuturesMarketStateFactory.buildState(
            symbols = newAllSymbols,
            plateInfoMap = plateInfoMap,
            plateSortList = plateSortList
        )
    }

    /**
     * Matches entries by identity (===), so it relies on the plate lists holding the exact
     * instance taken from allSymbols. Every list in every plate is copied, including lists that do
     * not contain the symbol.
     */
    private fun PersistentMap<String, PersistentList<FuturesMarketSymbolEntity>>.replacing(
        oldData: FuturesMarketSymbolEntity,
        newData: FuturesMarketSymbolEntity
    ) = mapValues { (_, list) -> list.map { if (it === oldData) newData else it }.toPersistentList() }.toPersistentMap()
}
