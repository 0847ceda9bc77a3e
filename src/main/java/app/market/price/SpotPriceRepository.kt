/*
 * Serves spot price data for one symbol as SymbolModel streams: a REST snapshot from
 * MarketService, throttled mini-ticker pushes, and price updates from a K-line close. The snapshot
 * caches the market and the price and quantity scales in fields; updatePriceFromKLine reads
 * priceScale and market, and unsubscribe reads currentSymbol. If these run before a snapshot
 * arrives, prices stay untruncated, valuation uses an empty market, and unsubscribe is sent with
 * an empty symbol. Pushed text goes from the lazily created listener through emitTicker into
 * whichever emitter subscribeTicker last stored.
 */
package app.market.price

import app.context2.WsMessageListener
import app.facade.RequestRouter
import io.reactivex.schedulers.Schedulers
import app.symbol2.SymbolModel
import app.ui.helpers.formatPercentChangeOrDash
import app.ui.helpers.isPositiveText
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.websocket.entity.WsMiniTicker
import com.ixlatix.app.websocket.entity.WsResponse
import com.ixlatix.mvp.model.api.service.MarketService
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.utilslib.DecimalUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.internal.functions.ObjectHelper
import java.util.concurrent.TimeUnit

class SpotPriceRepository : PriceDataSource {

    /**
     * Set by subscribeTicker's create block and cleared by unsubscribe; while it is null, pushed
     * text is dropped.
     */
    private var emitter: ObservableEmitter<String>? = null

    /**
     * Null until a snapshot arrives; while null, every price is shown without truncation.
     */
    private var priceScale: Int? = null
    private var quantityScale: Int? = null
    private var currentSymbol: String = ""
    private var market: String = ""

    /**
     * The Retrofit service is obtained from the application's repository manager on first use and
     * then reused.
     */
    private val marketServiceLazy = lazy { createMarketService() }
    private val webSocketLazy = lazy { createEmitter() }

    private fun getMarketService(): MarketService = marketServiceLazy.value
    private fun createMarketService(): MarketService =
        MyApplication.getRepositoryManager().obtainRetrofitService(MarketService::class.java)

    private fun getWebSocket(): WsMessageListener = webSocketLazy.value
    /**
     * Built once, so the subscribe and unsubscribe calls on RequestRouter receive the same
     * listener instance.
     */
    private fun createEmitter() = WsMessageListener { emitTicker(it) }
    private fun emitTicker(text: String?) {
        emitter?.onNext(text)
    }

    override fun observeTicker(symbolId: String): Observable<SymbolModel> {
        currentSymbol = symbolId
        return ApiRxUtils.unwrap(getMarketService().getMarketSymbolV2(symbolId)).flatMap { symbolEntity ->
                market = symbolEntity.market
                priceScale = symbolEntity.priceScale
                quantityScale = symbolEntity.quantityScale
                Observable.just(
                    buildSpotPrice(
                        symbolEntity.symbol,
                        symbolEntity.closePrice,
                        symbolEntity.rate,
                        symbolEntity.market
                    )
                )
            }
    }

    /**
     * Builds the full display model from raw snapshot values, reading the priceScale and
     * quantityScale fields rather than taking them as parameters.
     */
    private fun buildSpotPrice(
        symbol: String,
        closePrice: String,
        rate: String,
        market: String?
    ): SymbolModel {
        // When no scale is known yet, the raw close price is used unchanged.
        val closePriceTmp = priceScale?.let { scale ->
            DecimalUtils.truncate(closePrice, scale)
        } ?: closePrice

        val displayName = MarketListManager.getInstance().getSlashName(symbol)
        // Valuation is computed from the truncated price, so the fiat text matches the displayed
        // price.
        val valuation = TextUtil.formatValuationText(closePriceTmp, market)
        return SymbolModel(
            name = displayName,
            price = AmountFormatter.formatWithFlag(closePriceTmp, true),
            fiat = valuation,
            upDownRate = rate.formatPercentChangeOrDash(),
            isUpRate = rate.isPositiveText(),
            priceScale = priceScale,
            quantityScale = quantityScale
        )

    }

    override fun subscribeTicker(symbolId: String): Observable<SymbolModel> {
        return Observable.create<String> { e ->
            emitter = e
            // Each subscription replaces the stored emitter, so only the latest subscriber
            // receives mini-ticker pushes, at most one per 200 ms window.
            RequestRouter.subscribeMiniTicker(symbolId,getWebSocket())
        }
            .throttleLast(200,TimeUnit.MILLISECONDS)
            .flatMap { text->
                val typeToken = WsMiniTickerTypeToken()
                val wsResponse = Gson().fromJson<WsResponse<WsMiniTicker>>(text, typeToken.type)
                // A push without data ends the stream with a NullPointerException carrying this
                // message.
                val miniTicker = ObjectHelper.requireNonNull(wsResponse.data, "spot subTicker miniTicker is null")
                // Only the rise/fall fields are set; price and name keep SymbolModel's defaults.
                Observable.just(
                    SymbolModel(
                        upDownRate = miniTicker?.rate.formatPercentChangeOrDash(),
                        isUpRate = miniTicker?.rate.isPositiveText(),
                    )
                )
            }
            .subscribeOn(Schedulers.io())
    }

    override fun updatePriceFromKLine(closePrice: String): Observable<SymbolModel> {
        return Observable.just(closePrice)
            .flatMap { close ->
                val closePriceStr = priceScale?.let { DecimalUtils.truncate(close, it) } ?: close
                val priceUsdt = TextUtil.formatValuationText(closePriceStr, market)
                Observable.just(
                    SymbolModel(
                        price = AmountFormatter.formatWithFlag(closePriceStr, true),
                        fiat = priceUsdt
                    )
                )
            }
            .observeOn(Schedulers.io())
    }

    override fun unsubscribe() {
        // Clearing the emitter before the router call means pushes that arrive in between are
        // discarded.
        emitter = null
        RequestRouter.unsubscribeMiniTicker(currentSymbol,getWebSocket())
    }
}
