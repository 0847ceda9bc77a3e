/*
 * Turns futures order-book levels (asks and bids) into display text and fill percentages for a
 * depth view. buildDepthRows returns a fixed 25-row table with a running total per side.
 * buildDisplayInfo fills a DepthDisplayInfo with row lists sized by the caller, the longest
 * price-plus-quantity string, one maximum quantity shared by both sides and per-side totals from
 * fillTotalQuantities. Both paths convert quantities with formatQuantity and append "•" to a price
 * when its level has an entrust order. The async-update flag is read once, when the class loads.
 */
package app.common.util;

import android.content.Context;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.appconfig.data.AppCommonConfig;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责将深度数据转换为展示信息
 */
public final class DepthDisplayBuilder {
    /**
     * Set once during class initialization. When no common config is available it defaults to
     * true, and being static final it never reflects later config changes.
     */
    private static final boolean asyncUpdateDepth = loadAsyncUpdateConfig(); // 是否异步更新

    /**
     * Immutable model for one row of the 25-row table, holding ask text and fill percentage beside
     * bid text and fill percentage at the same index.
     */
    public static final class DepthRow {
        public final int index;
        public final String quantityDisplay;
        public final String priceDisplay;
        public final float quantityPercentage;
        public final String bidQuantityDisplay;
        public final String bidPriceDisplay;
        public final float bidQuantityPercentage;

        public DepthRow(int index, String quantityDisplay, String priceDisplay,
                        float quantityPercentage, String bidQuantityDisplay,
                        String bidPriceDisplay, float bidQuantityPercentage) {
            this.index = index;
            this.quantityDisplay = quantityDisplay;
            this.priceDisplay = priceDisplay;
            this.quantityPercentage = quantityPercentage;
            this.bidQuantityDisplay = bidQuantityDisplay;
            this.bidPriceDisplay = bidPriceDisplay;
            this.bidQuantityPercentage = bidQuantityPercentage;
        }
    }

    /**
     * Walks asks and bids in parallel with a running total per side, so each filled row stores the
     * cumulative quantity up to that level. Percentages are computed only after the loop because
     * they need each side's final total. Ask rows get the cumulative share and bid rows the
     * remainder to 100. For quantities 2, 3 and 5 the totals are 2, 5 and 10, giving asks 20, 50,
     * 100 and bids 80, 50, 0.
     */
    public static List<DepthRow> buildDepthRows(int amountUnitType,
                                                FuturesMarketSymbolEntity symbol,
                                                String priceScales,
                                                List<FuturesDepthItemEntity> bids,
                                                List<FuturesDepthItemEntity> asks) {
        // Levels past index 24 are ignored, and shorter lists leave their trailing rows as
        // placeholders.
        final int rows = 25;
        String[] asksQuantity = new String[rows];
        String[] asksPrice = new String[rows];
        double[] askPer = new double[rows];
        String[] bidsQuantity = new String[rows];
        String[] bidsPrice = new String[rows];
        double[] bidPer = new double[rows];
        double askMaxQuantity = 0;
        double bidsMaxQuantity = 0;

        for (int i = 0; i < rows; i++) {
            // Rows default to "--" so that missing, null or illegal levels still render. Their
            // askPer and bidPer stay 0, which yields 0% on the ask side and 100% on the bid side.
            asksQuantity[i] = "--";
            asksPrice[i] = "--";
            bidsQuantity[i] = "--";
            bidsPrice[i] = "--";

            if (asks != null && i < asks.size()) {
                FuturesDepthItemEntity item = asks.get(i);
                if (item != null && item.isLegal()) {
                    // If parseDouble cannot read the quantity text, it throws
                    // NumberFormatException and the whole build fails.
                    askMaxQuantity += Double.parseDouble(item.getQuantity());
                    askPer[i] = askMaxQuantity;
                    asksPrice[i] = formatPrice(item, priceScales);
                    asksQuantity[i] = formatQuantity(amountUnitType, symbol, item);
                }
            }

            if (bids != null && i < bids.size()) {
                FuturesDepthItemEntity item = bids.get(i);
                if (item != null && item.isLegal()) {
                    bidsMaxQuantity += Double.parseDouble(item.getQuantity());
                    bidPer[i] = bidsMaxQuantity;
                    bidsPrice[i] = formatPrice(item, priceScales);
                    bidsQuantity[i] = formatQuantity(amountUnitType, symbol, item);
                }
            }
        }

        List<DepthRow> display = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            DepthRow row = new DepthRow(
                    i,
                    asksQuantity[i],
                    asksPrice[i],
                    calcQuantityPercentage(askPer[i], askMaxQuantity),
                    bidsQuantity[i],
                    bidsPrice[i],
                    calcRemainingPercentage(bidPer[i], bidsMaxQuantity));
            display.add(row);
        }
        return display;
    }

    /**
     * Always builds exactly askRows ask items and bidRows bid items. Items keep their defaults
     * when symbol is null, a list is short, or a level is null or illegal. Percentages are set in
     * a second pass because each item's cumulative quantity is divided by depthMaxQty, the larger
     * of the two side totals, so both sides share one scale. With an ask total of 10 and a bid
     * total of 4, the deepest bid item is measured as 4 against 10.
     */
    public static DepthDisplayInfo buildDisplayInfo(int amountUnitType,
                                                    int depthPosition,
                                                    int askRows,
                                                    int bidRows,
                                                    Context context,
                                                    FuturesMarketSymbolEntity symbol,
                                                    String priceScales,
                                                    List<FuturesDepthItemEntity> asks,
                                                    List<FuturesDepthItemEntity> bids) {
        DepthDisplayInfo depthDisplayInfo = new DepthDisplayInfo();
        List<DepthDisplayInfo.DepthDisplayItemInfo> asksList = new ArrayList<>();
        List<DepthDisplayInfo.DepthDisplayItemInfo> bidsList = new ArrayList<>();
        double askMaxQuantity = 0;
        double bidsMaxQuantity = 0;
        // Holds the longest price-plus-quantity concatenation across both sides, measured before
        // "•" is appended. On a tie the earlier string is kept because the comparison is strict.
        String maxLengthStr = "";

        for (int position = 0; position < askRows; ++position) {
            DepthDisplayInfo.DepthDisplayItemInfo info = new DepthDisplayInfo.DepthDisplayItemInfo();
            asksList.add(info);
            // The info is added before these checks, so a placeholder is kept even when data is
            // missing.
            if (symbol == null || ListUtils.isEmpty(asks) || position >= asks.size()) {
                continue;
            }
            FuturesDepthItemEntity item = asks.get(position);
            if (item == null || !item.isLegal()) {
                continue;
            }

            askMaxQuantity += Double.parseDouble(item.getQuantity());
            String price = AmountFormatter.formatScaled(item.getPrice(), priceScales);
            String quantity = formatQuantity(amountUnitType, symbol, item);
            if (price.length() + quantity.length() > maxLengthStr.length()) {
                maxLengthStr = price + quantity;
            }
            if (item.isHasEntrustOrder()) {
                price = TextUtil.concat(price, "•");
            }
            info.setPriceDisplay(price);
            info.setQuantityDisplay(quantity);
            info.setPriceValue(item.getPrice());
            info.setAccumulationQuantity(String.valueOf(askMaxQuantity));
        }

        for (int i = 0; i < bidRows; ++i) {
            DepthDisplayInfo.DepthDisplayItemInfo info = new DepthDisplayInfo.DepthDisplayItemInfo();
            bidsList.add(info);
            if (symbol == null || ListUtils.isEmpty(bids) || i >= bids.size()) {
                continue;
            }
            FuturesDepthItemEntity item = bids.get(i);
            if (item == null || !item.isLegal()) {
                continue;
            }

            bidsMaxQuantity += Double.parseDouble(item.getQuantity());
            String price = AmountFormatter.formatScaled(item.getPrice(), priceScales);
            String quantity = formatQuantity(amountUnitType, symbol, item);
            if (price.length() + quantity.length() > maxLengthStr.length()) {
                maxLengthStr = price + quantity;
            }
            if (item.isHasEntrustOrder()) {
                price = TextUtil.concat(price, "•");
            }
            info.setPriceDisplay(price);
            info.setQuantityDisplay(quantity);
            info.setPriceValue(item.getPrice());
            info.setAccumulationQuantity(String.valueOf(bidsMaxQuantity));
        }

        // Per-side totals come from fillTotalQuantities, which sums a number of levels derived
        // from depthPosition rather than from askRows or bidRows.
        depthDisplayInfo.setDepthMaxQty(Math.max(askMaxQuantity, bidsMaxQuantity));
        depthDisplayInfo.setMaxLengthStr(maxLengthStr);
        depthDisplayInfo.setAsksItems(asksList);
        depthDisplayInfo.setBidsItems(bidsList);
        fillTotalQuantities(depthDisplayInfo, depthPosition, asks, bids, symbol);

        for (int i = 0; i < asksList.size(); ++i) {
            DepthDisplayInfo.DepthDisplayItemInfo info = asksList.get(i);
            info.setQuantityPercentage(ContractDataCache.calcPercent(depthDisplayInfo.getDepthMaxQty(), info.getAccumulationQuantity()));
        }

        for (int i = 0; i < bidsList.size(); ++i) {
            DepthDisplayInfo.DepthDisplayItemInfo info = bidsList.get(i);
            info.setQuantityPercentage(ContractDataCache.calcPercent(depthDisplayInfo.getDepthMaxQty(), info.getAccumulationQuantity()));
        }

        return depthDisplayInfo;
    }

    /**
     * Stores the asks and bids total quantity strings on an existing DepthDisplayInfo, and does
     * nothing when the info is null. The number of levels summed per side comes from
     * ContractTradeUtils.getDepthWeight. It receives depthPosition, the BUY_AND_SELL value and a
     * per-side argument, 2 for asks and 1 for bids.
     */
    public static void fillTotalQuantities(DepthDisplayInfo depthDisplayInfo,
                                           int depthPosition,
                                           List<FuturesDepthItemEntity> asks,
                                           List<FuturesDepthItemEntity> bids,
                                           FuturesMarketSymbolEntity symbol) {
        if (depthDisplayInfo == null) {
            return;
        }

        int askSize = ContractTradeUtils.getDepthWeight(depthPosition, AppConfig.DepthPositionType.BUY_AND_SELL.getValue(),
                2);
        int bidSize = ContractTradeUtils.getDepthWeight(depthPosition, AppConfig.DepthPositionType.BUY_AND_SELL.getValue(),
                1);
        String askTotalQuantity = sumQuantities(asks, askSize, symbol);
        String bidTotalQuantity = sumQuantities(bids, bidSize, symbol);
        depthDisplayInfo.setAsksTotalQuantity(askTotalQuantity);
        depthDisplayInfo.setBidsTotalQuantity(bidTotalQuantity);
    }

    /**
     * Formats the price to priceScales and adds the entrust-order marker, the same steps
     * buildDisplayInfo performs inline.
     */
    private static String formatPrice(FuturesDepthItemEntity item, String priceScales) {
        String text = AmountFormatter.formatScaled(item.getPrice(), priceScales);
        if (item.isHasEntrustOrder()) {
            return TextUtil.concat(text, "•");
        }
        return text;
    }

    /**
     * Returns an empty string for a null symbol or item. For unit types 1 and 2 the raw quantity
     * is first converted with FuturesCalculator.formatOrderVolume using the level price, then
     * truncated to quantityScale2. Any other type keeps the raw quantity. Either result then goes
     * through formatCompactFixed with 3.
     */
    private static String formatQuantity(int amountUnitType,
                                         FuturesMarketSymbolEntity symbol,
                                         FuturesDepthItemEntity item) {
        if (symbol == null || item == null) {
            return "";
        }
        String quantity = item.getQuantity();
        if (amountUnitType == 1 || amountUnitType == 2) {
            int scale = symbol.getQuantityScale2();
            String truncated = FuturesCalculator.formatOrderVolume(symbol, item.getQuantity(), item.getPrice());
            quantity = DecimalUtils.truncate(truncated, scale);
        }
        return DecimalUtils.formatCompactFixed(quantity, 3);
    }

    /**
     * Adds up to maxItems leading levels with DecimalUtils string arithmetic, skipping null and
     * illegal entries. With maxItems 5 and three legal levels, only those three are summed. A null
     * symbol, an empty list or a non-positive maxItems returns DecimalUtils.zero.
     */
    private static String sumQuantities(List<FuturesDepthItemEntity> list,
                                        int maxItems,
                                        FuturesMarketSymbolEntity symbol) {
        if (symbol == null || ListUtils.isEmpty(list) || maxItems <= 0) {
            return DecimalUtils.zero;
        }
        String total = DecimalUtils.zero;
        int size = Math.min(maxItems, list.size());
        for (int i = 0; i < size; i++) {
            FuturesDepthItemEntity item = list.get(i);
            if (item != null && item.isLegal()) {
                total = DecimalUtils.add(total, item.getQuantity());
            }
        }
        return total;
    }

    /**
     * Gives the cumulative share of the total on a 0-100 scale. A non-positive total or current
     * value yields 0, which covers placeholder rows.
     */
    private static float calcQuantityPercentage(double currentQuantity, double totalQuantity) {
        if (totalQuantity <= 0 || currentQuantity <= 0) {
            return 0F;
        }
        return (float) ((currentQuantity / totalQuantity) * 100.0D);
    }

    /**
     * Gives 100 minus the cumulative percentage, so a bid row at 5 of 10 gives 50. Non-positive
     * inputs yield 100.
     */
    private static float calcRemainingPercentage(double currentQuantity, double totalQuantity) {
        if (totalQuantity <= 0 || currentQuantity <= 0) {
            return 100F;
        }
        return (float) (100.0D - (currentQuantity / totalQuantity) * 100.0D);
    }

    public static boolean isAsyncUpdateDepth() {
        return asyncUpdateDepth;
    }

    private static boolean loadAsyncUpdateConfig() {
        AppCommonConfig data = AppConfigs.getCommonConfig();
        return data != null ? data.isAsyncUpdateDepth() : true;
    }
}
