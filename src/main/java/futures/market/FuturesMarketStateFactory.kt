/*
 * Derives a complete FuturesMarketState from a symbol map in one pass. Each symbol goes into
 * exactly one of the coin or usdt maps, depending on its reverse-contract flag. It is also
 * appended to a temporary bucket for each of its concept plates, both in the all-symbol index and
 * in the index for its type. The mutable buckets are then frozen into persistent lists. Plate info
 * and sort order are passed through untouched.
 */
package futures.market

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.market.PlateEntity

object FuturesMarketStateFactory {

    fun buildState(
        symbols: PersistentMap<String, FuturesMarketSymbolEntity>,
        plateInfoMap: PersistentMap<String, PlateEntity>,
        plateSortList: PersistentList<String>
    ): FuturesMarketState {
        val usdtBuilder = persistentMapOf<String, FuturesMarketSymbolEntity>().builder()
        val coinBuilder = persistentMapOf<String, FuturesMarketSymbolEntity>().builder()

        // Build plate buckets as ArrayList, then freeze them to persistent lists at the end.
        val allTemp = HashMap<String, ArrayList<FuturesMarketSymbolEntity>>()
        val usdtTemp = HashMap<String, ArrayList<FuturesMarketSymbolEntity>>()
        val coinTemp = HashMap<String, ArrayList<FuturesMarketSymbolEntity>>()

        symbols.forEach { (symbol, entity) ->
            val isReverse = entity.isReverseContract
            if (isReverse) {
                coinBuilder.put(symbol, entity)
            } else {
                usdtBuilder.put(symbol, entity)
            }

            // A null or empty plate list puts the symbol under the "" key, so symbols without
            // plates still appear in the plate indexes.
            val plates = entity.conceptPlate?.takeIf { it.isNotEmpty() } ?: listOf("")
            val target = if (isReverse) coinTemp else usdtTemp

            // A symbol with plates [A, B] is added to the A and B buckets of allTemp, and to the
            // same buckets of its type's map only.
            plates.forEach { plate ->
                allTemp.getOrPut(plate) { ArrayList(16) }.add(entity)
                target.getOrPut(plate) { ArrayList(16) }.add(entity)
            }
        }

        return FuturesMarketState(
            allSymbols = symbols,
            usdtSymbols = usdtBuilder.build(),
            coinSymbols = coinBuilder.build(),
            allByPlate = buildPlateIndex(allTemp),
            usdtByPlate = buildPlateIndex(usdtTemp),
            coinByPlate = buildPlateIndex(coinTemp),
            plateInfoMap = plateInfoMap,
            plateSortList = plateSortList
        )
    }

    /**
     * The bucket lists keep the order in which the symbols map was iterated.
     */
    private fun buildPlateIndex(
        temp: Map<String, ArrayList<FuturesMarketSymbolEntity>>
    ): PersistentMap<String, PersistentList<FuturesMarketSymbolEntity>> {
        val builder = persistentMapOf<String, PersistentList<FuturesMarketSymbolEntity>>().builder()
        temp.forEach { (plate, list) ->
            builder[plate] = list.toPersistentList()
        }
        return builder.build()
    }
}
