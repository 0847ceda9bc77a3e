/*
 * Serves futures price data for one symbol as SymbolModel streams: a one-shot snapshot from
 * FuturesOrderRepository, throttled live ticker pushes, and price updates from a K-line close.
 * observeTicker should run first because it stores currentSymbol, which updatePriceFromKLine uses
 * to find the cached contract and unsubscribe uses to cancel the push subscription. Pushed text
 * goes from the lazily created WsMessageListener through emitTicker into whichever emitter
 * subscribeTicker last stored.
 */
package app.market.price

import app.common.util.ContractDataCache
import app.common.util.ContractUiUtils
import app.context2.WsMessageListener
import app.facade.CallbackRouter
import app.futures2.FuturesOrderRepository
import io.reactivex.schedulers.Schedulers
import app.symbol2.SymbolModel
import app.ui.helpers.formatPercentChangeOrDash
import app.ui.helpers.isPositiveText
import com.google.gson.Gson
import com.ixlatix.app.marketdatacenter.DataCenterDI
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.utilslib.DecimalUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.internal.functions.ObjectHelper
import java.util.concurrent.TimeUnit

class FuturesPriceRepository : PriceDataSource {

    /**
     * Set inside subscribeTicker's create block and cleared by unsubscribe; while it is null,
     * pushed text is discarded.
     */
    private var tickerEmitter: ObservableEmitter<String>? = null

    private var currentSymbol: String = ""
    private val restApiLazy = lazy { createRestApi() }
    /**
     * Created once, so subscribeTicker and unsubscribe pass the same listener instance to
     * CallbackRouter.
     */
    private val webSocketLazy = lazy { createEmitter() }

    private fun createRestApi(): FuturesOrderRepository = FuturesOrderRepository()
    private fun getRestApi(): FuturesOrderRepository = restApiLazy.value
    private fun getWebSocket(): WsMessageListener = webSocketLazy.value

    private fun createEmitter() = WsMessageListener { emitTicker(it) }
    private fun emitTicker(text: String?) {
        tickerEmitter?.onNext(text)
    }


    override fun observeTicker(symbolId: String): Observable<SymbolModel> {
        // Stored before the request is made, so later K-line updates and unsubscribe use this
        // symbol even if the snapshot request fails.
        currentSymbol = symbolId
        return getRestApi().getSymbolWithTicker(symbolId)
            .flatMap { pair ->
                val symbolEntity = pair.symbolEntity
                val tickerEntity = pair.tickerEntity
                // One reference price feeds both the plain price text and the fiat text, so the
                // two figures shown here come from the same value.
                val referencePrice = getRestApi().selectReferencePrice(tickerEntity)
                Observable.just(
                    SymbolModel(
                        name = ContractUiUtils.getSymbolDisplayName(symbolId),
                        price = AmountFormatter.formatPlain(referencePrice),
                        fiat = getRestApi().formatPrice(referencePrice, symbolEntity),
                        upDownRate = tickerEntity.riseFallRate.formatPercentChangeOrDash(),
                        isUpRate = tickerEntity.riseFallRate.isPositiveText(),
                        priceScale = symbolEntity.priceScale,
                        quantityScale = symbolEntity.quantityScale
                    )
                )
            }
    }

    override fun subscribeTicker(symbolId: String): Observable<SymbolModel> {
        return Observable.create<String>{ e ->
            tickerEmitter=e
            // This runs on each subscription to the returned Observable, and each run replaces
            // tickerEmitter, so only the latest subscriber receives pushes; throttleLast then
            // keeps only the last message of every 200 ms window.
            CallbackRouter.subscribeTicker(symbolId,getWebSocket())
        }
            .throttleLast(200,TimeUnit.MILLISECONDS)
            .flatMap { json->
                val wsResponse = Gson().fromJson<BaseWsJson<FuturesTickerEntity>>(json, FuturesTickerTypeToken().type)
                // A push without data ends the stream with a NullPointerException carrying this
                // message instead of emitting a model.
                val ticker = ObjectHelper.requireNonNull(wsResponse.data, "futures subTicker ticker is null")
                // The parsed ticker is handed to the shared futures ticker repository before the
                // display model is built.
                DataCenterDI.futuresTickerRepo.updateTicker(ticker)
                // Only the rise/fall fields are filled, so price and name keep SymbolModel's
                // defaults for this update.
                Observable.just(
                    SymbolModel(
                        upDownRate = ticker?.riseFallRate.formatPercentChangeOrDash(),
                        isUpRate = ticker?.riseFallRate.isPositiveText(),
                    )
                )
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updatePriceFromKLine(closePrice: String): Observable<SymbolModel> =
        Observable.just(closePrice)
            .flatMap { close ->
                val symbolEntity = ObjectHelper.requireNonNull(
                    ContractDataCache.getSymbol(currentSymbol),
                    "futures updatePriceFormKLine symbol is null"
                )
                // If no contract is cached for currentSymbol, requireNonNull fails the stream; the
                // displayed price is truncated to priceScale, while the fiat text is computed from
                // the untruncated close.
                Observable.just(
                    SymbolModel(
                        price = AmountFormatter
                            .formatWithFlag(DecimalUtils.truncate(close, symbolEntity.priceScale),
                                true),
                        fiat = getRestApi().formatPrice(close, symbolEntity)
                    )
                )
            }
            .observeOn(Schedulers.io())

    override fun unsubscribe() {
        // The emitter is cleared before the router call, so any push that arrives in between is
        // dropped.
        tickerEmitter = null
        CallbackRouter.unsubscribeTicker(currentSymbol,getWebSocket())
    }
}
