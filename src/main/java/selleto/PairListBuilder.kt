/*
 * Builds QueryPairResultModel rows for search results from cached contract and spot market data.
 * Futures rows come from a symbol list chosen by settlement currency and open positions, and spot
 * rows come from a prefix lookup of market items. Each symbol is looked up, unknown entries and
 * disallowed hidden ones are dropped, and ticker values fill the raw and formatted price and rate
 * fields in input order.
 */
package selleto

import app.common.util.ContractDataCache
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.BigDecimalUtils
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.MarketUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.flutter.bridge.model.QueryPairResultModel
import com.ixlatix.mvp.model.entity.market.MarketItemEntity

/**
 * 功能: 构建搜索列表数据（合约 + 现货）。
 */
object PairListBuilder {

    /** 构建完整的合约列表 */
    fun queryFuturesPairs(currency: String, posSymbols: List<String>): List<QueryPairResultModel> {
        val symbols = collectSymbols(currency, posSymbols)

        // Unknown symbols, and hidden ones other than reverse contracts, yield null and are dropped.
        return symbols.mapNotNull { buildFuturesModel(it) }
    }

    /** 构建完整的现货列表 */
    fun querySpotPairs(queryStr: String): List<QueryPairResultModel> {
        val items = queryMarketItems(queryStr)
        return items.mapNotNull { buildSpotModel(it.symbol) }
    }

    /**
     * Without a ticker, the displayed price and rate stay "--" and the raw ones stay empty; with a
     * ticker, the price is formatted to the contract's priceScale.
     */
    private fun buildFuturesModel(symbol: String): QueryPairResultModel? {
        val entity = ContractDataCache.lookupSymbol(symbol) ?: return null
        if (entity.isHidden && !entity.isReverseContract) return null

        val ticker = ContractDataCache.getTicker(symbol)
        var displayLastPrice = "--"
        var originalLastPrice = ""
        var displayRate = "--"
        var originalRate = ""

        if (ticker != null) {
            originalLastPrice = ticker.getLastPrice() ?: ""
            displayLastPrice = BigDecimalUtils.formatFixed(ticker.getLastPrice(), entity.priceScale)
            originalRate = ticker.getRiseFallRate() ?: ""
            displayRate = MarketUtils.formatUpDownRate(ticker.getRiseFallRate())
        }

        val displayName = entity.displayName ?: "--"
        val category = entity.futureTypeString ?: "--"
        val isCollect = MarketListManager.getInstance().isSwapCollected(symbol)
        val settleCoinLabel = entity.baseCoinName ?: "--"

        // Futures rows pass an empty second field and the fixed type "SWAP".
        return QueryPairResultModel(
            symbol, "", displayName, category, "SWAP",
            originalLastPrice, displayLastPrice,
            originalRate, displayRate,
            isCollect, settleCoinLabel
        )
    }

    /**
     * Only the exact query "USDT" adds USDC_USDT, and it is put at index 0 whether or not the
     * prefix list already has items.
     */
    private fun queryMarketItems(queryStr: String): MutableList<MarketItemEntity> {
        val list = MarketListManager.getInstance().getItemsByPrefix(queryStr)
        if ("USDT" == queryStr) {
            val usdc = "USDC_USDT"
            MarketListManager.getInstance().getItemBySymbol(usdc)
            val m = MarketListManager.getInstance().getItemBySymbol(usdc)
            if (m != null) {
                if (list.isNotEmpty()) list.add(0, m)
                else list.add(m)
            }
        }
        return list
    }

    /**
     * Missing or hidden spot entries give null. A missing ticker leaves the raw price and rate
     * empty, while the formatters still receive null for the displayed text.
     */
    private fun buildSpotModel(paramSymbol: String): QueryPairResultModel? {
        val dto = MarketListManager.getInstance().findSpotSymbol(paramSymbol) ?: return null
        if (dto.isHidden) return null

        val r = MarketListManager.getInstance().getSpotTicker(paramSymbol)
        val showCurrency = dto.displayAliasOrCoinName
        val showName = dto.market ?: "--"

        val priceDisplay = AmountFormatter.formatDefault(r?.closePrice)
        val upDownText = TextUtil.wrapLtr(MarketUtils.formatUpDownRate(r?.rate))
        val categoryLabel = ""
        val settleCoinLabel = dto.vCoinName
        val isCollect = MarketListManager.getInstance().isSpotCollected(paramSymbol)

        return QueryPairResultModel(
            paramSymbol, categoryLabel,
            showCurrency, showName, "SPOT",
            r?.closePrice ?: "", priceDisplay,
            r?.rate ?: "", upDownText,
            isCollect, settleCoinLabel
        )
    }

    /**
     * 非 USDT：该币种的反向合约，若持仓中没有以该币种结算的合约则跳过隐藏合约；
     * USDT：持仓中以 USDT 结算的合约，无持仓时默认 BTC_USDT。
     */
    private fun collectSymbols(currency: String, posSymbols: List<String>): List<String> {
        val symbols = mutableListOf<String>()
        if ("USDT" != currency) {
            // Example: currency "BTC" with a position settling in BTC sets noneVisible to false,
            // so hidden BTC reverse contracts are listed too; without such a position they are
            // skipped.
            var noneVisible = true
            for (s in posSymbols) {
                val p = ContractDataCache.getSymbol(s)
                if (p != null) {
                    if (p.settleCoin == currency) { noneVisible = false; break }
                }
            }
            // Reverse contracts matched on baseCoin keep cache order, and buildFuturesModel keeps
            // the hidden ones because they are reverse.
            for (e in ContractDataCache.getAllSymbols()) {
                if (e != null && e.isReverseContract && currency == e.baseCoin) {
                    if (noneVisible && e.isHidden) continue
                    symbols.add(e.symbol)
                }
            }
        } else if (!ListUtils.isEmpty(posSymbols)) {
            // With positions, only those settling in USDT are kept, in position order, and a
            // symbol listed twice appears twice.
            for (s in posSymbols) {
                val e = ContractDataCache.getSymbol(s)
                if (e != null && e.settleCoin == currency) symbols.add(e.symbol)
            }
        } else {
            // With no positions, BTC_USDT is the only candidate, and it is dropped if the cache
            // does not know it.
            val e = ContractDataCache.getSymbol("BTC_USDT")
            if (e != null) symbols.add(e.symbol)
        }
        return symbols
    }
}
