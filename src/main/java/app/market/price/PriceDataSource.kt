/*
 * Shared price-source contract: observeTicker gives a snapshot and sets the symbol state that
 * later K-line updates and unsubscribe rely on.
 */
package app.market.price

import app.symbol2.SymbolModel
import io.reactivex.Observable

/**
 * 价格数据层抽象
 *
 * 将 FuturesPriceRepository（订阅 ticker）和 SpotPriceRepository（订阅 miniTicker）
 * 的共有操作统一为同一个接口。
 */
interface PriceDataSource {
    fun observeTicker(symbolId: String): Observable<SymbolModel>
    fun subscribeTicker(symbolId: String): Observable<SymbolModel>
    fun updatePriceFromKLine(closePrice: String): Observable<SymbolModel>
    fun unsubscribe()
}
