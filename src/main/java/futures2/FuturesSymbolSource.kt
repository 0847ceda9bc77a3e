/*
 * Pairs a futures market symbol entity with its ticker entity as one immutable value.
 */
package futures2

import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity

data class FuturesSymbolSource(
    val symbolEntity: FuturesMarketSymbolEntity,
    val tickerEntity: FuturesTickerEntity
)
