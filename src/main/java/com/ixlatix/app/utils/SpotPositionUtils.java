/*
 * Helpers for spot holdings and order screens. calculatePosition values one SpotPosition in USDT
 * from MarketListManager prices, filling in cost, value, profit and profit rate as 2-decimal
 * strings. buildPositionsWithTotal runs it over a list and sums the results into a
 * SpotPositionTotal. The other methods format numbers with DecimalUtils, AmountFormatter and
 * PercentUtils, map type codes to resource strings, and read switches from CacheManager or write
 * them through PreferenceStore. Amounts are decimal strings throughout, and an empty string means
 * no value.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.PreferenceStore;
import app.util.UiUtils;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SpotPositionTotal;
import com.ixlatix.mvp.model.entity.transaction.SpotPriceSource;
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓相关工具方法。
 */
public class SpotPositionUtils {

    public static SpotPosition calculatePosition(SpotPosition source) {
        // Works on a clone, so the caller's position is left untouched and only the clone gets the
        // computed fields.
        SpotPosition result = source.clone();
        String symbol = result.getCurrency();
        String cost = result.getAvgPrice();
        String amount = result.getRawAmount();
        String symbol2 = symbol + "_USDT";
        // Prices are tried in order: the close price of the direct "<currency>_USDT" market, then
        // a conversion through one of the position's own markets, then the position's last price.
        MarketSymbolEntity entity = MarketListManager.getInstance().getSymbolEntity(symbol2);

        // 价格
        String price = entity != null ? entity.getClosePrice() : "";
        if (TextUtils.isEmpty(price)) {
            //通过本位币计算
            price = getUsdtPriceFromMarkets(symbol, result.getMarkets());
        }
        if (TextUtils.isEmpty(price)) {
            price = result.getLastPrice();
        }
        String position = "";
        String pnl = "";
        String pnlRate = "";

        String realCost = "";
        // Each product is truncated to 8 decimals and left empty when its price factor is empty or
        // zero. For example, an average price of 2 and an amount of 1.5 give a cost_r of 3, while
        // an average price of 0 gives "".
        String cost_r = isNonZeroValue(cost) ? DecimalUtils.multiplyTruncated(cost, amount, 8) : "";
        String position_r = isNonZeroValue(price) ? DecimalUtils.multiplyTruncated(price, amount,8) : "";
        String pnlRate_r = "";
        // pnl
        String pnl_r = "";
        boolean isNegativeZero_pnl = false;
        boolean isNegativeZero_pnlRate = false;
        // Without both cost and value no profit can be derived, so pnl and pnlRate stay empty.
        if (TextUtils.isEmpty(cost_r) || TextUtils.isEmpty(position_r)) {
            pnl_r = "";
            pnlRate_r = "";
        } else {
            pnl_r = DecimalUtils.subtract(position_r, cost_r);
            // The rate is pnl/cost*100. It is kept at full precision for the sign test and
            // truncated to 2 decimals for display; for example, a pnl of 5 on a cost of 200 gives
            // 2.5.
            pnlRate_r = DecimalUtils.multiplyStripped(DecimalUtils.divide(pnl_r, cost_r), "100");
            pnl = pnl_r;
            pnlRate = DecimalUtils.multiplyTruncated(DecimalUtils.divide(pnl_r, cost_r), "100", 2);
            // The negative-zero flag is set when the raw rate is below zero but its 2-decimal form
            // compares equal to zero, such as a raw -0.004 shown as zero. It records that the
            // displayed zero came from a loss.
            if (DecimalUtils.compare(pnlRate_r, DecimalUtils.zeroValue) < 0) {
                if (DecimalUtils.compare(pnlRate, DecimalUtils.zeroValue) == 0) {
                    isNegativeZero_pnlRate = true;
                }
            }
        }

        if (!TextUtils.isEmpty(cost_r)) {
            realCost = DecimalUtils.truncate(cost_r, 2);
        }
        // From here cost holds the 2-decimal total cost, not the average price read earlier; it is
        // empty when cost_r is.
        cost = realCost;
        if (!TextUtils.isEmpty(position_r)) {
            position = DecimalUtils.truncate(position_r, 2);
        }
        if (!TextUtils.isEmpty(pnl_r)) {
            String pnl_2 = DecimalUtils.truncate(pnl_r, 2);
            // The same negative-zero test as for the rate, applied to the truncated pnl.
            if (DecimalUtils.compare(pnl_r, DecimalUtils.zeroValue) < 0) {
                if (DecimalUtils.compare(pnl_2, DecimalUtils.zeroValue) == 0) {
                    isNegativeZero_pnl = true;
                }
            }
            pnl = pnl_2;
        }
        // Every string set here is either empty or truncated to 2 decimals.
        result.setCost(cost);
        result.setValue(position);
        result.setPnl(pnl);
        result.setPnlRate(pnlRate);
        result.setPnlNegativeZero(isNegativeZero_pnl);
        result.setPnlRateNegativeZero(isNegativeZero_pnlRate);
        return result;
    }

    /**
     * 获取市场区对应的 zoneId。
     * USDT 和创新区使用固定 zoneId，ETF 和 ASSESSMENT 使用固定字符串，其余类型返回空字符串。
     */
    public static String getZoneId(String apiType) {
        // A switch on a String throws NullPointerException for null, so apiType must be non-null;
        // unknown types yield "".
        switch (apiType) {
            case "USDT":
                return "5e46972285bb11e88f467cd30a51c808";
            case "INNOVATION":
                return "d839a97368d911e692cd000c2955193d";
            case "ETF":
                return "ETF_ZONE";
            case "ASSESSMENT":
                return "ASSESS_ZONE";
            default:
                return "";
        }
    }

    /**
     * 构建带颜色和涨跌标签的价格展示模型。
     */
    @NonNull
    public static CoinExchangePriceView.PriceData buildPriceViewModel(@NonNull SpotPriceSource source, String unit) {
        CoinExchangePriceView.PriceData model =
                new CoinExchangePriceView.PriceData();
        boolean up = source.isUp();
        String formattedPriceUpDown = source.getPrice();
        String formattedUnitPrice = "--";
        // The percentage text is upDownValue times 100, truncated to 2 decimals, so "0.01234"
        // becomes 1.23 before percent formatting. It is "--" when upDownValue is empty.
        String formatPrice2 =
                TextUtils.isEmpty(source.getUpDownValue())
                        ? "--"
                        : PercentUtils.formatPercent(AmountFormatter.formatPlain(DecimalUtils.multiplyTruncated(source.getUpDownValue(), "100", 2)));
        // A "+" is added only for a rising price that has a change value; other values get no
        // prefix here.
        if (up && !TextUtils.isEmpty(source.getUpDownValue())) {
            formatPrice2 = "+" + formatPrice2;
        }
        // The secondary line reads "≈" plus the valuation in unit, wrapped for left-to-right
        // display; it stays "--" when there is no price.
        if (!TextUtils.isEmpty(formattedPriceUpDown)) {
            String valuation =
                    TextUtil.formatValuationOrDash(formattedPriceUpDown, unit);
            formattedUnitPrice =
                    TextUtil.wrapLtr(TextUtil.concat("≈", valuation));
        }
        model.setPrice(formattedPriceUpDown);
        // The unit slot carries the percentage text, and the highlight flag follows isUp.
        model.setUnit(formatPrice2);
        model.setHighlighted(up);
        model.setSecondaryPrice(formattedUnitPrice);
        return model;
    }

    /**
     * 将任意数量按当前价格折算为 USDT 金额。
     * 没有可用汇率或结果不为正时返回 null。
     */
    public static String toUsdtValue(String symbol, String amount) {
        // By the code, the first argument is the quantity and the second is the currency code. A
        // USDT code returns the quantity as it is, without the positivity check applied below.
        if (TextUtils.equals(amount, "USDT")) {
            return symbol;
        }
        // Looks up the currency's rate in USDT; a missing, zero or negative rate gives null.
        String rate = ValuationHelper.getInstance().getRateViaUsdt(amount);
        if (TextUtils.isEmpty(rate) || DecimalUtils.signum(rate) <= 0) {
            return null;
        }
        // For example, a quantity of 2 at a rate of 1.5 gives 3; a result that is not positive
        // gives null.
        String value = DecimalUtils.multiplyStripped(symbol, rate);
        return DecimalUtils.isPositive(value) ? value : null;
    }

    /**
     * 将合约类型编码转换为展示名称。
     */
    public static String getContractTypeName(String contractType) {
        // The constants are the receivers of equals, so null input falls through to "".
        if ("normal_contract".equals(contractType)) {
            return ResourceStrings.getString("ob_contarct_usdt_standard");
        }
        if ("reverse_contract".equals(contractType)) {
            return ResourceStrings.getString("ob_contarct_standard");
        }
        if ("CONTRACT_PLATE".equals(contractType)) {
            return ResourceStrings.getString("ob_plate_zone");
        }
        return "";
    }

    /**
     * 从交易对中解析基础币种。
     */
    public static String getBaseCurrency(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        // Returns only the part before the first underscore, e.g. "BTC_USDT" gives "BTC" and
        // "_USDT" gives "". Input with no underscore gives "".
        if (symbol.contains("_")) {
            return symbol.split("_")[0];
        }
        return "";
    }

    public static String formatPriceOrDash(String price) {
        return TextUtils.isEmpty(price) ? "--" : AmountFormatter.formatDefault(price);
    }

    public static int getPricePrecision() {
        return 6;
    }

    public static int getPrecisionFor(int pricePrecision) {
        // Precision 6 or below maps to 5 and anything above maps to 6, so 4 gives 5 and 8 gives 6.
        return pricePrecision <= 6 ? 5 : 6;
    }

    /**
     * 在给定市场列表中尝试构建目标币种到 USDT 的价格。
     */
    public static String getUsdtPriceFromMarkets(String currency, List<String> markets) {
        if (CollectionCheckUtils.isEmpty(markets)) {
            return "";
        }
        MarketListManager marketListManager = MarketListManager.getInstance();
        for (String market : markets) {
            // Each market in the list is tried in order as "<currency>_<market>"; markets with no
            // such pair are skipped.
            MarketSymbolEntity symbolEntity = marketListManager.getSymbolEntity(currency + "_" + market);
            if (symbolEntity == null) {
                continue;
            }
            // The second lookup uses the found entity's own market, uppercased, paired with USDT.
            MarketSymbolEntity usdtsymbolEntity = marketListManager.getSymbolEntity(symbolEntity.getMarket().toUpperCase() + "_USDT");
            if (usdtsymbolEntity != null) {
                // The first market where both lookups succeed returns the product of the two close
                // prices. For example, a close of 0.5 in BTC and a BTC_USDT close of 60000 give
                // 30000.
                return DecimalUtils.multiplyStripped(symbolEntity.getClosePrice(), usdtsymbolEntity.getClosePrice());
            }
        }
        // Returns "" when no market forms a complete path, and calculatePosition then falls back
        // to the last price.
        return "";
    }

    public static String getFilterTypesA() {
        return TextUtil.joinWithComma("0", "1", "3");
    }

    public static String getFilterTypesB() {
        // These are the codes named by getOrderTypeName.
        return TextUtil.joinWithComma("1", "2", "3", "4", "5", "100");
    }

    public static String getOrderTypeName(int orderType) {
        // Codes 1 to 5 and 100 have names; any other code, including 0, gives "".
        switch (orderType) {
            case 1:
                return ResourceStrings.getString("ob_order_limit_price_of_delegate");
            case 2:
                return ResourceStrings.getString("ob_order_post_only_of_delegate");
            case 3:
                return ResourceStrings.getString("ob_order_ioc_of_delegate");
            case 4:
                return ResourceStrings.getString("ob_order_fok_of_delegate");
            case 5:
                return ResourceStrings.getString("ob_market_price_order");
            case 100:
                return ResourceStrings.getString("ob_sopt_stop_limit");
            default:
                return "";
        }
    }

    public static boolean isSymbolFilterEnabled() {
        // Off when never set, whereas the small-asset switch below defaults to on.
        return CacheManager.getKeyValueCache().getBoolean("sf_spot_common_filter_symbol_switch", false);
    }

    public static boolean isSmallAssetsFilterEnabled() {
        return CacheManager.getKeyValueCache().getBoolean("sf_spot_position_filter_small_assets_switch", true);
    }

    /** 构建持仓列表与汇总数据 */
    public static Pair<List<SpotPosition>, SpotPositionTotal> buildPositionsWithTotal(List<SpotPosition> data, String type) {

        List<SpotPosition> positions = new ArrayList<>();
        SpotPositionTotal total = null;

        // Null or empty input returns an empty list with a null total, so callers must null-check
        // the total.
        if (ListUtils.isEmpty(data)) {
            return new Pair<>(positions, total);
        }

        String totalCost = "";
        String totalValue = "";
        String totalPnl = "";
        String totalPnlRate = "";


        for (SpotPosition entity : data) {
            // 按价格重新计算资产
            SpotPosition position = SpotPositionUtils.calculatePosition(entity);
            position.setCurSymbol(type);

            // The totals add the 2-decimal strings, so they are sums of truncated values. A
            // position whose field is empty is skipped rather than counted as zero.
            if (!TextUtils.isEmpty(position.getCost())) {
                totalCost = DecimalUtils.addTwo(position.getCost(), totalCost);
            }
            if (!TextUtils.isEmpty(position.getValue())) {
                totalValue = DecimalUtils.addTwo(position.getValue(), totalValue);
            }
            if (!TextUtils.isEmpty(position.getPnl())) {
                totalPnl = DecimalUtils.addTwo(position.getPnl(), totalPnl);
            }

            positions.add(position);
        }
        // The total rate is totalPnl/totalCost*100 truncated to 2 decimals; for example, a pnl of
        // 10 on a cost of 400 gives 2.5. It stays empty unless both sums exist.
        if (!TextUtils.isEmpty(totalPnl) && !TextUtils.isEmpty(totalCost)) {
            totalPnlRate = DecimalUtils.multiplyTruncated(DecimalUtils.divide(totalPnl, totalCost), "100", 2);
        }
        // The boolean passed is whether any position was collected.
        total = new SpotPositionTotal(totalCost, totalValue, totalPnl, totalPnlRate, !ListUtils.isEmpty(positions), 0, 0);
        return new Pair<>(positions, total);

    }


    /** 将币种符号与基础币拼接为 "XXX_YYY" 格式 */
    public static String joinSymbol(String symbol,String baseSymbol){
        // There is no null check: a null part is concatenated as the text "null".
        return symbol + "_" + baseSymbol;
    }

    /** 返回订单类型字符串 */
    public static String getOrderTypeNameFor(String sourceCurrency, int orderType) {
        // sourceCurrency is used here as the full market key. The method returns the name of the
        // first available order type whose code matches, or "" if there is none.
        MarketSymbolEntity entity = MarketListManager.getInstance().getSymbolEntity(sourceCurrency);
        if (entity != null && !CollectionCheckUtils.isEmpty(entity.getAvailableOrderTypeList())) {
            for (MarketSymbolEntity.OrderTypeEntity orderTypeEntity : entity.getAvailableOrderTypeList()) {
                if (orderType == orderTypeEntity.getOrderType()) {
                    return orderTypeEntity.getOrderTypeName();
                }
            }
        }
        return "";
    }

    /** 数值格式化：非负数加"+" */
    public static String formatSignedValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        // Zero counts as non-negative and gets "+"; negative values get no prefix.
        String prefix = DecimalUtils.compare(value, DecimalUtils.zeroValue) >= 0 ? "+" : "";
        return prefix + AmountFormatter.formatDefault(value);
    }

    /**
     * 百分比格式化：非负数加"+"，负数不加
     * @param percentValue 百分比数值
     */
    public static String formatSignedPercent(String percentValue){
        if (TextUtils.isEmpty(percentValue)) {
            return "--";
        }
        // The same sign rule, applied before the percent formatting.
        String prefix = DecimalUtils.compare(percentValue,DecimalUtils.zeroValue) >= 0 ? "+" : "";
        String absValue = AmountFormatter.formatDefault(percentValue);
        return prefix + PercentUtils.formatPercent(absValue);
    }

    /** 根据数值是否为空及正负返回对应的主题属性值 */
    public static int getPriceColorRes(Context context, String value) {
        // An empty value gets the neutral text colour; zero is treated as up.
        if (TextUtils.isEmpty(value)) {
            return UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary);
        }
        if (DecimalUtils.compare(value, DecimalUtils.zeroValue) >= 0) {
            return UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.upColor);
        }
        return UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.downColor);
    }

    /** 非空且数值不为 0 */
    public static boolean isNonZeroValue(String value) {
        // calculatePosition uses this to decide whether a price factor can be multiplied.
        return !TextUtils.isEmpty(value)
                && DecimalUtils.compare(value, DecimalUtils.zeroValue) != 0;
    }

    /**
     * Only orders quoted in exactly "USDT" or "USDC" are checked; the match is case-sensitive.
     */
    public static boolean isLargeOrder(String orderAmount, String baseCurrency) {
        // 空值处理
        if (TextUtils.isEmpty(orderAmount) || TextUtils.isEmpty(baseCurrency)) return false;
        //仅处理以USDT或USDC计价的币对
        if (!(TextUtils.equals(baseCurrency, "USDT") ||
                TextUtils.equals(baseCurrency, "USDC"))) return false;
        // 开关检查
        boolean switchState = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_LARGE_ORDER_CONFIRM_SWITCH", true);
        // When unset, the switch defaults to true and the threshold to "10000".
        if (!switchState) return false;
        // 设置值
        String limitStr = CacheManager.getKeyValueCache().getString("SF_SPOT_LARGE_ORDER_CONFIRM_THRESHOLD", "10000");
        if (TextUtils.isEmpty(limitStr)) return false;
        // An order equal to the threshold already counts, so "10000" returns true and "9999.99"
        // returns false.
        return DecimalUtils.compare(orderAmount, limitStr) >= 0;
    }

    /**
     * <p>根据组件可用宽度进行文本长度控制</p>
     * <p>基本原理：</p>
     * <p>1- 获取父容器可用宽度size1</p>
     * <p>2- 获取文本测量后的宽度size2</p>
     * <p>3- 定义目标size3=size1*百分比</p>
     * <p>4- 如果size2>size3,对文本进行设置最大宽度,按照百分比进行设置</p>
     *
     * @param target 目标元素,一般为TextView
     */
    public static void limitTextWidth(ViewGroup group, TextView target) {
        // Both views must already be laid out and measured; before layout getWidth returns 0 and
        // the cap becomes 0.
        int budgetUseSize = group.getWidth();// size1 父容器可用最大宽度
        float wrapContentUseSize = target.getMeasuredWidth();// size2 文本元素测量后的宽度
        float expectUseSize = budgetUseSize * 0.6f;// size3 期望使用宽度,占用父容器的0.6
        //4
        if (wrapContentUseSize > expectUseSize) {
            // For example, a 500 px parent gives a 300 px cap: text measured at 320 is limited to
            // 300, and text at 280 is left alone. A max width set earlier is never cleared here.
            int finalSize = (int) (expectUseSize);
            target.setMaxWidth(finalSize);
        }
    }

    public static void setMarginOrderConfirmSwitches(Context context, boolean enable) {
        // Writes the same value to all six margin order-confirmation switches through
        // PreferenceStore.
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH", enable);
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH", enable);
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH", enable);
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH", enable);
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH", enable);
        PreferenceStore.putBoolean(context, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", enable);
    }

    /**
     * 将交易对字符串转换为展示字符串
     * 示例BTC_USDT -> BTC/USDT
     */
    public static String toDisplaySymbol(String symbol) {
        // Every underscore is replaced, so "A_B_C" becomes "A/B/C"; empty or null input returns
        // null, not "".
        if (!TextUtils.isEmpty(symbol)) {
            return symbol.replace("_", "/");
        }
        return null;
    }
}
