package market.calc

import android.text.TextUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.utilslib.DecimalUtils

/**
 * 预估成本计算器
 *
 * 说明:
 * - 提供不同输入币种下的预估成本计算。
 *
 * 使用:
 * - String? = CostCalculator.calculateAmount(...)
 */
object CostCalculator {

    /**
     * 预处理：计算预估成本
     *
     * 逻辑：(预估买入单价 - 你的持仓买入单均价) * (你的持仓数量)
     * 预估买入单价需要根据当前币种先转化为 USDT 价格
     *
     * @param inputPrice 预估买入单价
     * @param amount 持仓数量
     * @param currency 交易币名称（如 BTC）
     * @param market 预估买入所用货币（如 USDT 或 BTC）
     * @param avgBuyPriceUsdt 持仓买入单均价（USDT）
     */
    @JvmStatic
    fun calculateAmount(
        inputPrice: String?,
        amount: String?,
        currency: String?,
        market: String?,
        avgBuyPriceUsdt: String?
    ): String? {
        // 本地校验
        if (TextUtils.isEmpty(inputPrice) || DecimalUtils.signum(inputPrice) <= 0) return null
        if (TextUtils.isEmpty(amount) || DecimalUtils.signum(amount) <= 0) return null
        // Only an empty or zero average is rejected; a negative one still passes.
        if (TextUtils.isEmpty(avgBuyPriceUsdt) || DecimalUtils.signum(avgBuyPriceUsdt) == 0) return null

        // 将预估买入单价转化为 USDT 价格
        val estimateBuyPriceUsdt = SpotPositionUtils.toUsdtValue(inputPrice, market)
        if (TextUtils.isEmpty(estimateBuyPriceUsdt)) return null

        // 计算 (预估买入单价USDT - 持仓买入单均价USDT) * 持仓数量
        val priceDiff = DecimalUtils.subtract(estimateBuyPriceUsdt, avgBuyPriceUsdt)
        
        // Precision comes from the currency's USDT pair; 8 digits when the currency is empty or
        // the pair is unknown.
        val priceScale = if (!TextUtils.isEmpty(currency)) {
            val symbolName = "${currency}_USDT"
            val entity = MarketListManager.getInstance().getSymbolEntity(symbolName)
            entity?.priceScale ?: 8
        } else {
            8
        }
        
        // Example: estimate 105 USDT, average 100, amount 2 gives (105 - 100) * 2 = 10, truncated
        // to priceScale digits.
        return DecimalUtils.multiplyTruncated(priceDiff, amount, priceScale)
    }
}
