/*
 * Models one row of the home market list. Each constructor fills the same display fields from a
 * different source: spot DTOs, hot-future DTOs, futures details, futures tickers, spot symbol
 * entities or generic market entities. Last price, change rate and 24h amount come from a live
 * ticker cached in MarketListManager or ContractDataCache, and some constructors fall back to the
 * DTO's own numbers. marketType is 3 for spot, 4 for hot futures and 5 for futures. getItemType
 * remaps counting-down rows to 1 or 6 by comparing tradeCountdown with the clock on every call, so
 * the same item can change view type over time.
 */
package com.ixlatix.app.home

import app.common.util.ContractDataCache
import app.ui.helpers.orDash
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.kline.entity.FuturesDetailDto
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.view.TagsContainer
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.home.HomeHotFutureDto
import com.ixlatix.mvp.model.entity.home.HomeSpotItemDto
import com.ixlatix.mvp.model.entity.market.MarketItemEntity
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal

/**
 * 首页行情 item。
 */
class HomeMarketItem : MultiItemEntity {

    /** item 类型 */
    val marketType: Int

    // ── 展示字段 ──
    var symbol: String? = null
        /**
         * Private setters limit writes to the constructors and copy. tradeCountdown, fullName, the
         * three price fields, upDownStyle and tags stay publicly writable.
         */
        private set

    /** 合约类型/现货交易对：现货为计价币；合约为永续/交割名称。 */
    var futureTypeLabel: String? = null
        private set

    var pairName: String? = null
        private set
    var lastPriceText: String? = null
        private set

    var changeText: String? = null
        private set

    /** 展示别名。 */
    var displayAlias: String? = null
        private set

    var icon: String? = null
        private set

    var firstIssue: Boolean = false
        private set
    /**
     * Compared with a millisecond clock in the countdown checks, so the default 0 never counts
     * down once the clock is positive.
     */
    var tradeCountdown: Long = 0L
    var etf: Int = 0
        private set
    var baseCoin: String? = null
        private set

    var stLabel: Int = 0
        private set

    /** 最大杠杆 */
    var maxLeverage: Int = 0
        private set

    /** 价格精度 */
    var priceScale: Int = 0
        private set

    /** 数量精度 */
    var quantityScale: Int = 0
        private set

    /** 全称 */
    var fullName: String? = null

    // ── 便捷构造 ──
    constructor(
        type: Int,
        pairName: String = "",
        lastPriceText: String? = null,
        changeText: String = ""
    ) {
        // Leaves symbol, the prices and tradeCountdown unset, so getItemType simply returns the
        // given type.
        this.marketType = type
        this.pairName = pairName
        this.lastPriceText = lastPriceText
        this.changeText = changeText
    }

    // ── 现货构造 ──
    constructor(item: HomeSpotItemDto?) {
        marketType = 3
        symbol = item?.symbol
        // A symbol such as "BTC_USDT" splits into two parts and yields "USDT". Any other part
        // count yields "", and a null symbol leaves the label null.
        futureTypeLabel = item?.symbol?.split("_")?.let { if (it.size == 2) it[1] else "" }
        // A missing item or scale falls back to 4.
        priceScale = item?.priceScale ?: 4
        quantityScale = item?.quantityScale ?: 4

        val ticker = MarketListManager.getInstance().getSpotTicker(symbol)
        // A ticker string wins over the DTO value, and BigDecimal(String) throws
        // NumberFormatException on non-numeric text.
        riseFallRate = ticker?.rate?.let { BigDecimal(it) } ?: item?.r
        lastPrice = ticker?.closePrice?.let { BigDecimal(it) } ?: item?.c
        amount24 = ticker?.amt?.let { BigDecimal(it) } ?: item?.a
        etf = item?.etf ?: 0
        baseCoin =
            if (item?.vn?.isNotEmpty() == true) item.vn else item?.symbol?.split("_")?.let { if (it.size == 2) it[0] else "" }
        displayAlias = item?.getDisplayAlias()
        stLabel = item?.slf ?: 0
        tradeCountdown = item?.fot ?: 0L
        // Only the exact string "true" sets the flag.
        firstIssue = item?.firstIssue?.let { it == "true" } ?: false
        icon = item?.icon
        // The local shadows the property only after this line, so the lookup still receives the
        // symbol property assigned above.
        val symbol = MarketListManager.getInstance().getSymbolEntity(symbol)
        fullName = symbol?.fullName
    }

    // ── 热门合约 ──
    constructor(item: HomeHotFutureDto?) {
        marketType = 4
        symbol = item?.symbol
        priceScale = item?.priceScale ?: 4
        quantityScale = 4
        // futureType maps 1 to 6 to perpetual, daily, weekly, monthly, quarterly and yearly, and
        // unknown codes read as perpetual. orDash only takes effect when item is null.
        futureTypeLabel = (item?.let {
                when (it.futureType) {
                    1 -> ResourceStrings.getString("ob_contract_perpetual")
                    2 -> ResourceStrings.getString("ob_contract_type_daily")
                    3 -> ResourceStrings.getString("ob_contract_type_weekly")
                    4 -> ResourceStrings.getString("ob_contract_type_monthly")
                    5 -> ResourceStrings.getString("ob_contract_type_quarterly")
                    6 -> ResourceStrings.getString("ob_contract_type_yearly")
                    else -> ResourceStrings.getString("ob_contract_perpetual")
                }
            }).orDash()

        // 优先复用缓存中的 ticker
        val ticker: FuturesTickerEntity? = ContractDataCache.getTicker(symbol)
        riseFallRate = ticker?.riseFallRate?.let { BigDecimal(it) } ?: item?.riseFallRate
        lastPrice = ticker?.lastPrice?.let { BigDecimal(it) } ?: item?.lastPrice
        // Unlike price and rate, the 24h amount has no DTO fallback and becomes zero without a
        // cached ticker.
        amount24 = ticker?.amount24?.let { BigDecimal(it) } ?: BigDecimal.ZERO

        etf = 0
        baseCoin = item?.baseCoin
        displayAlias = (item?.let { "${it.baseCoinName}${it.quoteCoinName}" }).orDash()
        stLabel = 0
        icon = item?.icon
        this.maxLeverage = item?.maxLeverage ?: 0

        // If the symbol is absent from the futures list, construction stops here, leaving
        // upDownStyle null, tags empty and fullName null.
        val futuresSymbol = MarketListManager.getInstance().getFuturesSymbol(this.symbol) ?: return
        val marketItem = MarketListManager.getInstance().buildContractMarketItem(futuresSymbol, ticker)
        upDownStyle = SuspendStockSymbol(
            marketItem.isSuspendStockSymbol,
            marketItem.upDownRateBackgroundTintRes,
            marketItem.getUpDownRateColorResId(),
            marketItem.upDownRateText
        )
        fullName = futuresSymbol.fullName
        tags = futuresSymbol.tags
    }

    /** 开盘时间晚于服务器时间的合约 item */
    private fun isFuturesCountingDown(): Boolean {
        // Only type 5 rows count down here, checked against server time, so hot-future rows (type
        // 4) never do.
        return tradeCountdown > ContractDataCache.getServerTime() && marketType == 5
    }

    /** 开盘时间晚于服务器时间的现货 item */
    private fun isSpotCountingDown(): Boolean {
        // Spot rows use the device clock corrected by DateUtils rather than server time.
        return tradeCountdown > DateUtils.getCorrectedTimeMillis() && marketType == 3
    }

    fun isCountingDown(): Boolean = isFuturesCountingDown() || isSpotCountingDown()

    /** 倒计时中的现货/合约使用单独的 item 类型 */
    override fun getItemType(): Int =
            if (isSpotCountingDown()) 1
            else if (isFuturesCountingDown()) 6
            else marketType

    /** 是否为合约数据 */
    val isContract: Boolean
        get() = marketType == 5 || marketType == 4

    fun hasEtf(): Boolean = etf != 0

    /** 别名为空时使用 baseCoin */
    fun getDisplayNameOrBaseCoin(): String? =
        if (TextUtil.isBlankOrNull(displayAlias)) baseCoin else displayAlias

    // @formatter:off
    @SerializedName("a") var amount24: BigDecimal? = null
    @SerializedName("c") var lastPrice: BigDecimal? = null
    @SerializedName("r") var riseFallRate: BigDecimal? = null
    // @formatter:on
    var upDownStyle: SuspendStockSymbol? = null
    var tags: List<TagsContainer.TagItem> = emptyList()

    /**
     * Copies every field into a fresh instance through the convenience constructor. tags and
     * upDownStyle are assigned by reference, so both items share the same list and style object.
     */
    fun copy(): HomeMarketItem {
        val item = HomeMarketItem(marketType, pairName ?: "", lastPriceText, changeText ?: "")
        item.symbol = symbol
        item.futureTypeLabel = futureTypeLabel
        item.priceScale = priceScale
        item.quantityScale = quantityScale
        item.firstIssue = firstIssue
        item.tradeCountdown = tradeCountdown
        item.etf = etf
        item.baseCoin = baseCoin
        item.displayAlias = displayAlias
        item.stLabel = stLabel
        item.icon = icon
        item.maxLeverage = maxLeverage
        item.lastPrice = lastPrice
        item.riseFallRate = riseFallRate
        item.amount24 = amount24
        item.fullName = fullName
        item.upDownStyle = upDownStyle
        item.tags = tags
        return item
    }

    constructor(item: FuturesDetailDto) {
        marketType = 5
        symbol = item.symbol
        priceScale = item.priceScale ?: 4
        quantityScale = 4
        futureTypeLabel = (when (item.futureType) {
                1 -> ResourceStrings.getString("ob_contract_perpetual")
                2 -> ResourceStrings.getString("ob_contract_type_daily")
                3 -> ResourceStrings.getString("ob_contract_type_weekly")
                4 -> ResourceStrings.getString("ob_contract_type_monthly")
                5 -> ResourceStrings.getString("ob_contract_type_quarterly")
                6 -> ResourceStrings.getString("ob_contract_type_yearly")
                else -> ResourceStrings.getString("ob_contract_perpetual")
            }).orDash()

        // 取缓存中的 ticker
        val ticker: FuturesTickerEntity? = ContractDataCache.getTicker(symbol)
        // With no cached ticker, all three numbers stay null because there is no DTO fallback
        // here.
        riseFallRate = ticker?.riseFallRate?.let { BigDecimal(it) }
        lastPrice = ticker?.lastPrice?.let { BigDecimal(it) }
        amount24 = ticker?.amount24?.let { BigDecimal(it) }

        etf = 0
        baseCoin = item.baseCoin
        displayAlias = ("${item.baseCoinName}${item.quoteCoinName}").orDash()
        stLabel = 0
        icon = item.icon
        // A missing tradeCountdown falls back to 0, which never counts down.
        tradeCountdown = item.tradeCountdown ?: 0L
        this.maxLeverage = item.maxLeverage

        val futuresSymbol = MarketListManager.getInstance().getFuturesSymbol(this.symbol) ?: return
        val marketItem = MarketListManager.getInstance().buildContractMarketItem(futuresSymbol, ticker)
        upDownStyle = SuspendStockSymbol(
            marketItem.isSuspendStockSymbol,
            marketItem.upDownRateBackgroundTintRes,
            marketItem.getUpDownRateColorResId(),
            marketItem.upDownRateText
        )
        fullName = futuresSymbol.fullName
        tags = futuresSymbol.tags
    }

    constructor(ticker: FuturesTickerEntity) {
        marketType = 5
        symbol = ticker.symbol
        // When the symbol is unknown, construction stops with priceScale 0, null labels and null
        // prices, even though the ticker itself carries data.
        val item = MarketListManager.getInstance().getFuturesSymbol(symbol) ?: return
        priceScale = item.priceScale
        quantityScale = 4
        futureTypeLabel = (when (item.futureType) {
                1 -> ResourceStrings.getString("ob_contract_perpetual")
                2 -> ResourceStrings.getString("ob_contract_type_daily")
                3 -> ResourceStrings.getString("ob_contract_type_weekly")
                4 -> ResourceStrings.getString("ob_contract_type_monthly")
                5 -> ResourceStrings.getString("ob_contract_type_quarterly")
                6 -> ResourceStrings.getString("ob_contract_type_yearly")
                else -> ResourceStrings.getString("ob_contract_perpetual")
            }).orDash()

        riseFallRate = ticker.riseFallRate?.let { BigDecimal(it) }
        lastPrice = ticker.lastPrice?.let { BigDecimal(it) }
        amount24 = ticker.amount24?.let { BigDecimal(it) }

        etf = 0
        baseCoin = item.baseCoin
        displayAlias = ("${item.baseCoinName}${item.quoteCoinName}").orDash()
        stLabel = 0
        icon = item.icon
        tradeCountdown = item.tradeCountDown
        this.maxLeverage = item.maxLeverage

        // The style is built from the ticker passed in, not from ContractDataCache.
        val marketItem = MarketListManager.getInstance().buildContractMarketItem(item, ticker)
        upDownStyle = SuspendStockSymbol(
            marketItem.isSuspendStockSymbol,
            marketItem.upDownRateBackgroundTintRes,
            marketItem.getUpDownRateColorResId(),
            marketItem.upDownRateText
        )
        fullName = item.fullName
        tags = item.tags
    }


    constructor(item: MarketSymbolEntity) {
        marketType = 3
        symbol = item.symbol
        futureTypeLabel = item.symbol?.split("_")?.let { if (it.size == 2) it[1] else "" }
        priceScale = item.priceScale
        quantityScale = item.quantityScale

        val ticker = MarketListManager.getInstance().getSpotTicker(symbol)
        // An executed let returns Unit, which is non-null, so the elvis branch runs only when the
        // ticker or its field is null. The same pattern holds for the next two assignments.
        ticker?.rate?.let { riseFallRate = DecimalUtils.toBigDecimal(it) } ?: item.rate?.let {
            riseFallRate = DecimalUtils.toBigDecimal(it)
        }
        ticker?.closePrice?.let { lastPrice = DecimalUtils.toBigDecimal(it) }
            ?: item.closePrice?.let { lastPrice = DecimalUtils.toBigDecimal(it) }
        ticker?.amt?.let { amount24 = DecimalUtils.toBigDecimal(it) }
            ?: item.amount?.let { amount24 = DecimalUtils.toBigDecimal(it) }
        etf = 0
        baseCoin =
            if (item.currency?.isNotEmpty() == true) item.currency else item.symbol?.split("_")?.let { if (it.size == 2) it[0] else "" }
        displayAlias = item.displayAlias
        stLabel = item.stLabelSwitch
        tradeCountdown = item.firstOpenTime
        firstIssue = false
        icon = item.icon
        fullName = item.fullName
    }

    constructor(item: MarketItemEntity) {
        // groupId 2 becomes a futures row (5), and every other group becomes spot (3).
        marketType = when (item.groupId) {
            1 -> 3
            2 -> 5
            else -> 3
        }
        symbol = item.symbol
        priceScale = item.priceScale
        quantityScale = 4
        futureTypeLabel = item.futureTypeString
        // Prices are read only from ContractDataCache, whatever the groupId, and stay null without
        // an entry.
        val ticker = ContractDataCache.getTicker(symbol)
        riseFallRate = ticker?.riseFallRate?.let { BigDecimal(it) }
        lastPrice = ticker?.lastPrice?.let { BigDecimal(it) }
        amount24 = ticker?.amount24?.let { BigDecimal(it) }

        etf = 0
        // Removes every underscore, so "BTC_USDT" becomes "BTCUSDT".
        baseCoin = item.symbol.replace("_", "")
        displayAlias = item.contractDisplayName
        stLabel = 0
        icon = item.icon
        tradeCountdown = item.tradeCountDown
        this.maxLeverage = item.maxLeverage
        // The style comes straight from the entity, so this constructor has no early return and
        // always sets upDownStyle.
        upDownStyle = SuspendStockSymbol(
            item.isSuspendStockSymbol,
            item.upDownRateBackgroundTintRes,
            item.getUpDownRateColorResId(),
            item.upDownRateText
        )
        fullName = item.fullName
    }
}
