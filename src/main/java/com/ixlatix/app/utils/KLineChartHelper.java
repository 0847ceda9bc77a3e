/*
 * Supports the K-line chart screens by converting websocket candle and trade messages into
 * KLineEntity objects and building KChartConfig instances for spot and futures charts. It also
 * reads and writes chart display and guide flags in the key-value cache and PreferenceStore.
 * Candle JSON passes through parseKLineData, which drops messages for another symbol or interval,
 * and then through toKLineEntity. Single trades are folded into the current candle with
 * mergeTradeIntoKLine. The chart library's AsyncRunner gets its localized labels either through a
 * registered provider or through a pushed instance.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import chartformat.AxisScaleConfig;
import chartformat.FuturesPriceFormatter;
import chartformat.PriceFormatter;
import com.github.jalvitra.klinechart.AsyncRunner;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.LocalValues;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.google.gson.Gson;
import com.ixlatix.app.config.AppConfig.KLineOpenPriceType;
import com.ixlatix.app.websocket.entity.WsKLineListEntity;
import com.ixlatix.app.websocket.entity.WsTradeInfoEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.NumberFormatter;
import app.common.util.ContractDataCache;
import app.util.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public class KLineChartHelper {

    public static KLineEntity toKLineEntity(@NotNull WsKLineListEntity.Data data) {
        // The time is multiplied by 1000 before it becomes the date string, so 1700000000 becomes
        // 1700000000000. The plain string must be a whole number, or Long.parseLong throws.
        long asLong = Long.parseLong(data.getTime().toPlainString()) * 1000L;

        KLineEntity kLineEntity = new KLineEntity();
        kLineEntity.setDate(String.valueOf(asLong));
        kLineEntity.setOpen(data.getOpen().toPlainString());
        kLineEntity.setHigh(data.getHigh().toPlainString());
        kLineEntity.setLow(data.getLow().toPlainString());
        kLineEntity.setClose(data.getClose().toPlainString());
        kLineEntity.setVolume(data.getVol().toPlainString());
        kLineEntity.setAmount(data.getTradeAmount().toPlainString());
        kLineEntity.setTradeTime(data.getTradeTime());

        return kLineEntity;
    }

    public static KLineEntity findKLineEntity(String json, String symbol, String interval) {
        // The interval is mapped through KLineIntervals.getSourceInterval before matching. Returns
        // null whenever parseKLineData rejects the message.
        WsKLineListEntity.Data parseKLineData = KLineChartHelper.parseKLineData(json, symbol, KLineIntervals.getSourceInterval(interval));
        return parseKLineData == null ? null : KLineChartHelper.toKLineEntity(parseKLineData);
    }

    /**
     * Returns null when the deal time is not after localKLine.getTradeTime() or when the price
     * equals the current close. Otherwise it returns the edited result of clone(); no setter is called on
     * localKLine itself. Prices are compared as strings through DecimalUtils.
     */
    public static KLineEntity mergeTradeIntoKLine(WsTradeInfoEntity.Deal deal, KLineEntity localKLine, String interval) {
        String price = deal.getPrice().toPlainString();
        KLineEntity kLineEntity2 = localKLine.clone();
        // Rejecting deals at or before the stored trade time stops an old or repeated deal from
        // being merged a second time.
        if (deal.getTime().longValue() <= localKLine.getTradeTime()) return null;
        if (DecimalUtils.compare(price, kLineEntity2.getClosePriceStr()) == 0) return null;
        // High and low only ever widen. With close 10, high 12 and low 9, a deal at 13 sets high
        // and close to 13 while low stays 9.
        if (DecimalUtils.compare(price, kLineEntity2.getHighPriceStr()) > 0)
            kLineEntity2.setHigh(price);
        if (DecimalUtils.compare(price, kLineEntity2.getLowPriceStr()) < 0)
            kLineEntity2.setLow(price);
        // Volume is added only when KLineIntervals.isWithinInterval accepts the candle date and
        // deal time for this interval. Otherwise prices still update but volume stays the same.
        if (KLineIntervals.isWithinInterval(kLineEntity2.getLongDate(), deal.getTime().longValue(), interval))
            kLineEntity2.addVolume(deal.getTradeAmount().toPlainString());
        kLineEntity2.setClose(price);
        return kLineEntity2;
    }

    public static int getCandleStyle() {
        // Returns 0 when no style has been stored.
        return CacheManager.getKeyValueCache().getInt("sf_kline_candle_style", 0);
    }

    public static String getAutoScaleIconDisplayType() {
        // Defaults to auto_hide; isAutoScaleAlwaysShown is true only for the exact value
        // always_show.
        return CacheManager.getKeyValueCache().getString("sf_kline_chart_auto_scale_icon_display_type", "auto_hide");
    }

    @NotNull
    public static KChartConfig createKChartConfig(int baseScale, int fineScale, String interval, boolean showTime) {
        int priceScale = baseScale;
        String priceIntervalTime = interval;
        boolean isShowTime = showTime;
        // baseScale drives the price formatter and the final constructor argument, while fineScale
        // only sets the y-axis scale.
        NumberFormatter priceNumberFormatter = NumberFormatUtils.getFormatter(priceScale, true);

        PriceFormatter priceDecimalFormatter = new PriceFormatter();
        priceDecimalFormatter.setScale(priceScale);
        priceDecimalFormatter.setNumberFormatter(priceNumberFormatter);

        AxisScaleConfig yAxisConfig = new AxisScaleConfig();
        yAxisConfig.setScale(fineScale);

        long IntervalUtils = KLineIntervals.getIntervalMillis(priceIntervalTime);
        // Time-share mode is on only when the interval equals the interval string of
        // TimeQuantum.MIN.
        boolean isTimeShareTime = TimeQuantum.MIN.getInterval().equals(interval);
        boolean isCustomDrawVisible = KLineChartHelper.isSpotCustomDrawVisible();
        // Indicator names are read from KChartIndicatorManager when the config is built. The false
        // argument is the position where createFuturesKChartConfig passes true.
        KChartConfig kChartConfig = new KChartConfig(priceDecimalFormatter, isTimeShareTime, KChartIndicatorManager.getInstance().getMainChartNames(),
                KChartIndicatorManager.getInstance().getSubChartNames(), isShowTime,
                IntervalUtils, isCustomDrawVisible,
                priceIntervalTime, false, yAxisConfig, priceScale);
        return kChartConfig;
    }

    @NotNull
    public static KChartConfig createFuturesKChartConfig(String symbol, int baseScale, int fineScale, String interval, boolean showTime) {
        int priceScale = baseScale;
        String futuresSymbol = symbol;
        String priceIntervalTime = interval;
        boolean isShowTime = showTime;
        NumberFormatter priceNumberFormatter = NumberFormatUtils.getFormatter(priceScale, true);

        FuturesPriceFormatter priceDecimalFormatter = new FuturesPriceFormatter();
        priceDecimalFormatter.setScale(priceScale);
        // Here fineScale sets both the volume scale and the y-axis scale, and the quantity scale
        // is fixed at 3.
        priceDecimalFormatter.setVolumeScale(fineScale);
        priceDecimalFormatter.setQuantityScale(3);
        priceDecimalFormatter.setNumberFormatter(priceNumberFormatter);

        AxisScaleConfig yAxisConfig = new AxisScaleConfig();
        yAxisConfig.setScale(fineScale);

        FuturesMarketSymbolEntity futuresMarketSymbolEntity = ContractDataCache.lookupSymbol(futuresSymbol);
        // For coin-unit contracts, the volume scale of 2 replaces fineScale.
        if (ContractDataCache.isCoinUnit(futuresMarketSymbolEntity))
            priceDecimalFormatter.setVolumeScale(2);
        // Without a cached symbol, the y-axis amount scale keeps whatever AxisScaleConfig starts
        // with.
        if (futuresMarketSymbolEntity != null)
            yAxisConfig.setAmountScale(futuresMarketSymbolEntity.getAmountScale());

        long IntervalUtils = KLineIntervals.getIntervalMillis(priceIntervalTime);
        boolean isTimeShareTime = TimeQuantum.MIN.getInterval().equals(interval);
        // Reads the contract flag, whereas the spot builder reads isSpotCustomDrawVisible.
        boolean isCustomDrawVisible = KLineChartHelper.isContractCustomDrawVisible();
        KChartConfig kChartConfig = new KChartConfig(priceDecimalFormatter,
                isTimeShareTime, KChartIndicatorManager.getInstance().getMainChartNames(),
                KChartIndicatorManager.getInstance().getSubChartNames(),
                isShowTime
                , IntervalUtils,
                isCustomDrawVisible
                , priceIntervalTime,
                true, yAxisConfig, priceScale);
        return kChartConfig;
    }

    public static LocalValues getLocalValues() {
        // The eleven labels must stay in the parameter order of the LocalValues constructor;
        // swapping two lines swaps the labels shown.
        LocalValues localValues = new LocalValues(
                ResourceStrings.getString("ob_common_time"),
                ResourceStrings.getString("ob_common_open"),
                ResourceStrings.getString("ob_common_high"),
                ResourceStrings.getString("ob_common_low"),
                ResourceStrings.getString("ob_common_close"),
                ResourceStrings.getString("ob_user_rise_fall_quantity"),
                ResourceStrings.getString("ob_user_rise_fall_extent"),
                ResourceStrings.getString("ob_order_volume"),
                ResourceStrings.getString("ob_kline_amount"),
                ResourceStrings.getString("ob_common_range"),
                ResourceStrings.getString("ob_kline_orders")
        );
        return localValues;
    }

    public static String getBelbeNexPosition() {
        // Defaults to bottom when nothing is stored.
        return CacheManager.getKeyValueCache().getString("sf_trade_mini_kline_position_type", "bottom");
    }

    public static String getOpenPriceType() {
        // This setting is read through PreferenceStore, unlike most settings here, which use the
        // key-value cache; it defaults to the last-closing-price value.
        return PreferenceStore.getString(AppSession.getAppContext(), "sf_k_line_open_price_settings", KLineOpenPriceType.LAST_CLOSING_PRICE.getValue());
    }

    public static WsKLineListEntity.Data parseKLineData(String json, String symbol, String interval) {
        WsKLineListEntity socketData = null;
        try {
            // Malformed JSON is printed and leaves socketData null, so the method returns null
            // instead of throwing.
            socketData = new Gson().fromJson(json, WsKLineListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (socketData == null) {
            return null;
        }
        // symbol must be non-null because equals is called on it; a message for any other symbol
        // is dropped.
        if (!symbol.equals(socketData.getSymbol())) {
            return null;
        }
        WsKLineListEntity.Data data = socketData.getData();
        if (data == null) {
            return null;
        }
        // A message with an empty interval is accepted for any request, while one with a different
        // non-empty interval is dropped. For example, a request for X accepts X or an empty
        // interval but rejects Y.
        if (!TextUtils.isEmpty(data.getInterval()) && !data.getInterval().equals(interval)) {
            return null;
        }
        return data;
    }

    public static boolean isAutoScaleAlwaysShown() {
        return "always_show".equals(getAutoScaleIconDisplayType());
    }

    public static boolean isSingleMarketMode() {
        boolean single = false;
        // True only when the throttler count is exactly 1; zero or any higher count gives false.
        if (1 == RequestThrottler.getInstance().getCount()) {
            single = true;
        }
        return single;
    }

    public static boolean isFirstTradingOpenPrice() {
        return KLineOpenPriceType.FIRST_TRADING_PRICE.getValue().equals(KLineChartHelper.getOpenPriceType());
    }

    public static boolean shouldShowSpotGuide(boolean skipGuideCheck) {
        // The spot guide condition needs either the stored guide flag or skipGuideCheck, plus a
        // user token and isTimeRangeValid.
        boolean spotGuideShown = skipGuideCheck || PreferenceStore.getBoolean(AppSession.getAppContext(), "sf_spot_guide_showed");
        return spotGuideShown && AppSession.hasUserToken() && isTimeRangeValid();
    }

    public static boolean shouldShowBelbeNexGuide(boolean skipGuideCheck) {
        // True only while this guide's own flag is unset and every condition of
        // shouldShowSpotGuide holds.
        boolean guideShown = CacheManager.getKeyValueCache().getBoolean("sf_boolean_mini_kline_guide_is_show", false);
        return !guideShown && KLineChartHelper.shouldShowSpotGuide(skipGuideCheck);
    }

    public static boolean shouldShowRedPoint(String key) {
        // Each key has its own flag; once markRedPointClicked sets the same key, this returns
        // false for it.
        boolean clicked = CacheManager.getKeyValueCache().getBoolean("sf_boolean_mini_kline_red_point_is_click_" + key, false);
        return !clicked;
    }

    public static boolean isTimeRangeValid() {
        // The array needs at least two values; the result is true only when the second is strictly
        // greater, so equal values give false.
        long[] times = DeviceUtils.getAppInstallTimes();
        return times[1] > times[0];
    }

    public static boolean shouldUseFirstTradingOpenPrice() {
        boolean result = false;
        // The stored open-price type counts only when the throttler count is 0; otherwise the
        // result is false whatever is stored.
        if (RequestThrottler.getInstance().getCount() == 0) {
            result = isFirstTradingOpenPrice();
        }
        return result;
    }

    public static boolean isContractCustomDrawVisible() {
        // Both custom-draw flags default to true until setCustomDrawVisible writes them.
        return PreferenceStore.getBooleanOrDefault(AppSession.getAppContext(), "sf_kline_contract_custom_draw_is_visible", true);
    }

    public static boolean isSpotCustomDrawVisible() {
        return PreferenceStore.getBooleanOrDefault(AppSession.getAppContext(), "sf_kline_spot_custom_draw_is_visible", true);
    }

    public static void setCustomDrawVisible(boolean isContract, boolean isShow) {
        // isContract picks which of the two separate flags to write, and the other flag is left
        // untouched.
        if (isContract) {
            PreferenceStore.putBoolean(AppSession.getAppContext(), "sf_kline_contract_custom_draw_is_visible", isShow);
        } else {
            PreferenceStore.putBoolean(AppSession.getAppContext(), "sf_kline_spot_custom_draw_is_visible", isShow);
        }
    }

    public static void markRedPointClicked(String key) {
        CacheManager.getKeyValueCache().putBoolean("sf_boolean_mini_kline_red_point_is_click_" + key, true);
    }

    public static void registerLocalValuesProvider() {
        // Each getLocalValues() call rebuilds LocalValues from ResourceStrings instead of keeping
        // one instance.
        AsyncRunner.getInstance().setLocalValuesProvider(new AsyncRunner.LocalValuesProvider() {
            @Override
            public LocalValues getLocalValues() {
                return KLineChartHelper.getLocalValues();
            }
        });
    }

    public static void refreshLocalValues() {
        // Builds LocalValues once and hands that single instance to AsyncRunner.
        AsyncRunner.getInstance().setLocalValues(KLineChartHelper.getLocalValues());
    }

}
