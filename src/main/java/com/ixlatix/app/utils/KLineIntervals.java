/*
 * Stores, names and converts the candlestick chart's time intervals. It persists the user's chosen
 * interval, the per-product open-order flag and the visible interval list in preferences. It also
 * filters the enum of intervals into pickable lists and maps intervals to milliseconds and display
 * strings. For intervals built by merging shorter candles, it gives the source interval and
 * multiples, which getQueryStartTime uses to size a history query. Two lazily filled static maps
 * back the lookups; the preference-backed getters rewrite a stored time-sharing value to one
 * minute, so older saved choices still resolve to a real candle interval.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.ixlatix.mvp.model.entity.KLineMergedInterval;
import com.ixlatix.mvp.model.entity.market.KLineInterval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.context.AppContext;
import app.util.PreferenceStore;

public class KLineIntervals {

    /**
     * Lazily filled on the first getIntervalMillis call and reused afterwards; keyed by interval
     * string.
     */
    private static Map<String, Long> intervalMillis;

    /**
     * 支持K线下单的币币区间
     */
    public static boolean isSpotOpenOrder(int spotProductId) {
        // Defaults to true, so a product with no stored choice allows ordering from the chart.
        return PreferenceStore.getBoolean(AppSession.getAppContext(), buildSpotOpenOrderKey(spotProductId), true);
    }

    public static void setSpotOpenOrder(int spotProductId, boolean spotOpenOrder) {
        String key = buildSpotOpenOrderKey(spotProductId);
        PreferenceStore.putBoolean(AppSession.getAppContext(), key, spotOpenOrder);
    }

    private static String buildSpotOpenOrderKey(int spotProductId) {
        // The key embeds the product id, so each spot product keeps its own flag.
        return TextUtil.join("_","SF_K_LINE_SPOT_OPEN_ORDER", String.valueOf(spotProductId));
    }

    //没有秒的区间
    public static String getSelectedInterval() {
        // Never returns the one-second interval, because saveSelectedInterval skips this key for
        // it; serves as the fallback when seconds are unsupported.
        return getStoredInterval("SF_K_LINE_SELECTED_INTERVAL");
    }

    //秒有效
    public static String getSelectedIntervalWithSecond() {
        return getStoredInterval("SF_K_LINE_SELECTED_INTERVAL_CONTAINS_SECOND");
    }

    /**
     * 支持秒时优先返回含秒的选中周期，否则返回不含秒的选中周期
     */
    public static String getDisplayInterval(boolean isShowSecondK,String productSymbol){
        // Seconds win only if the flag is on and the symbol is configured; otherwise the
        // non-second choice is used even if one second was picked last.
        if (isSecondSupported(isShowSecondK,productSymbol)) {
            String intervalWithSecond = KLineIntervals.getSelectedIntervalWithSecond();
            // An empty stored value falls through to the non-second key rather than returning
            // blank.
            if (!TextUtils.isEmpty(intervalWithSecond)) {
                return intervalWithSecond;
            }
        }
        return KLineIntervals.getSelectedInterval();
    }

    public static boolean isSecondSupported(boolean isShowSecondK,String productSymbol) {
        if (!isShowSecondK) {
            return false;
        }
        // Support comes from the remote config's symbol list; a null or empty list means no symbol
        // supports seconds.
        List<String> symbols = AppConfigs.getCommonConfig().getContractSupportSecondSymbols();
        if (!CollectionCheckUtils.isEmpty(symbols)) {
            return symbols.contains(productSymbol);
        }
        return false;
    }


    public static void saveSelectedInterval(String interval) {
        // One second is written only to the with-second key, so the plain key keeps the last
        // non-second choice as a fallback.
        if (!TimeQuantum.SECOND1.getInterval().equals(interval)) {
            PreferenceStore.putString(AppSession.getAppContext(), "SF_K_LINE_SELECTED_INTERVAL", interval);
        }
        PreferenceStore.putString(AppSession.getAppContext(), "SF_K_LINE_SELECTED_INTERVAL_CONTAINS_SECOND", interval);
    }

    public static List<KLineInterval> getAllKLineIntervals(boolean trimSecondK) {
        List<KLineInterval> result = new ArrayList<>();
        //跳过分时周期，按需跳过1s周期
        for (TimeQuantum timeQuantum : TimeQuantum.values()) {
            String interval = timeQuantum.getInterval();
            if((trimSecondK && TimeQuantum.SECOND1.getInterval().equals(interval))||
                    TimeQuantum.MIN.getInterval().equals(interval)){
                continue;
            }
            result.add(new KLineInterval(KLineIntervals.getIntervalName(interval), interval));
        }
        return result;
    }

    /**
     * Indexes 1 to 6 map to 15m, 30m, 1h, 2h, 4h and 1d; index 3 gives 3,600,000. Index 0 and any
     * other value return 0, not the 15-minute fallback of getIntervalMillis.
     */
    public static long getIntervalMillisByIndex(int index) {
        String interval = "";
        switch (index) {
            case 1:
                interval = TimeQuantum.MIN15.getInterval();
                break;
            case 2:
                interval= TimeQuantum.MIN30.getInterval();
                break;
            case 3:
                interval = TimeQuantum.HOUR1.getInterval();
                break;
            case 4:
                interval= TimeQuantum.HOUR2.getInterval();
                break;
            case 5:
                interval = TimeQuantum.HOUR4.getInterval();
                break;
            case 6:
                interval = TimeQuantum.DAY1.getInterval();
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(interval)) {
            return 0;
        }
        return getIntervalMillis(interval);
    }

    public static List<KLineInterval> getIntervalItems(boolean isShowSecondK,String productSymbol){
        // Builds display items in the same order as the stored settings string.
        final List<String> intervals = getIntervalSettings(isShowSecondK,productSymbol);
        final List<KLineInterval> result = new ArrayList<KLineInterval>();
        for (String interval : intervals) {
            String intervalName = KLineIntervals.getIntervalName(interval);
            result.add(new KLineInterval(intervalName, interval));
        }
        return result;
    }

    public static List<KLineInterval> getAvailableIntervals(boolean isShowSecondK, String productSymbol) {
        List<String> intervals = KLineIntervals.getIntervalSettings(isShowSecondK,productSymbol);
        // Seconds are trimmed up front only when the flag is off; when it is on, the symbol check
        // below still removes one second for unsupported symbols.
        List<KLineInterval> availableIntervals = KLineIntervals.getAllKLineIntervals(!isShowSecondK);
        for (Iterator<KLineInterval> iterator = availableIntervals.iterator(); iterator.hasNext(); ) {
            KLineInterval interval = iterator.next();
            //过滤掉已经显示的周期，如果支持1s,不能过滤秒周期
            if (intervals.contains(interval.getValue())) {
                iterator.remove();
                continue;
            }
            if(TimeQuantum.SECOND1.getInterval().equals(interval.getValue()) &&
                    !isSecondSupported(isShowSecondK,productSymbol)){
                iterator.remove();
            }
        }
        return availableIntervals;
    }

    public static List<String> getIntervalSettings(boolean isShowSecondK,String productSymbol) {
        String settingsKey= "sf_kline_interval_settings";
        // Symbols with second support keep a separate list, so adding one second there leaves the
        // list used elsewhere unchanged.
        if(isSecondSupported(isShowSecondK,productSymbol)){
            settingsKey="sf_kline_interval_settings_support_second1";
        }
        final String settings = PreferenceStore.getString(AppSession.getAppContext(), settingsKey, getDefaultIntervalSettings());
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove items; an empty
        // stored string yields a single empty entry.
        return Arrays.asList(settings.split(","));
    }

    private static String getStoredInterval(String intervalSettingsKey) {
        // Falls back to 15 minutes when nothing is stored.
        String interval = PreferenceStore.getString(AppSession.getAppContext(),
                intervalSettingsKey, TimeQuantum.MIN15.getInterval());
        //已保存的分时周期改为1分钟周期
        if (TimeQuantum.MIN.getInterval().equals(interval)) {
            interval = TimeQuantum.MIN1.getInterval();
            // The rewrite is saved so the migration happens only once per key.
            PreferenceStore.putString(AppSession.getAppContext(), intervalSettingsKey,interval);
        }
        return interval;
    }

    //分时周期转换为1分钟周期
    public static String normalizeInterval(String interval) {
        // Same mapping as getStoredInterval, without writing preferences.
        return TimeQuantum.MIN.getInterval().equals(interval) ? TimeQuantum.MIN1.getInterval() : interval;
    }

    private static String getDefaultIntervalSettings() {
        // Default visible list when no setting is stored: 1m, 15m, 1h, 4h, 1d, 1w.
        return TextUtil.joinWithComma(TimeQuantum.MIN1.getInterval(),
                TimeQuantum.MIN15.getInterval(),
                TimeQuantum.HOUR1.getInterval(),
                TimeQuantum.HOUR4.getInterval(),
                TimeQuantum.DAY1.getInterval(),
                TimeQuantum.WEEK1.getInterval());
    }

    public static long getIntervalMillis(String interval) {
        // Filled once; time-sharing is given the same one-minute length as MIN1.
        if (intervalMillis == null) {
            intervalMillis = new ArrayMap<>();
            intervalMillis.put(TimeQuantum.MIN.getInterval(), TimeUnit.MINUTES.toMillis(1));
            intervalMillis.put(TimeQuantum.SECOND1.getInterval(), TimeUnit.SECONDS.toMillis(1));
            intervalMillis.put(TimeQuantum.MIN1.getInterval(), TimeUnit.MINUTES.toMillis(1));
            intervalMillis.put(TimeQuantum.MIN3.getInterval(), TimeUnit.MINUTES.toMillis(3));
            intervalMillis.put(TimeQuantum.MIN5.getInterval(), TimeUnit.MINUTES.toMillis(5));
            intervalMillis.put(TimeQuantum.MIN10.getInterval(), TimeUnit.MINUTES.toMillis(10));
            intervalMillis.put(TimeQuantum.MIN15.getInterval(), TimeUnit.MINUTES.toMillis(15));
            intervalMillis.put(TimeQuantum.MIN30.getInterval(), TimeUnit.MINUTES.toMillis(30));
            intervalMillis.put(TimeQuantum.HOUR1.getInterval(), TimeUnit.HOURS.toMillis(1));
            intervalMillis.put(TimeQuantum.HOUR2.getInterval(), TimeUnit.HOURS.toMillis(2));
            intervalMillis.put(TimeQuantum.HOUR4.getInterval(), TimeUnit.HOURS.toMillis(4));
            intervalMillis.put(TimeQuantum.HOUR6.getInterval(), TimeUnit.HOURS.toMillis(6));
            intervalMillis.put(TimeQuantum.HOUR8.getInterval(), TimeUnit.HOURS.toMillis(8));
            intervalMillis.put(TimeQuantum.HOUR12.getInterval(), TimeUnit.HOURS.toMillis(12));
            intervalMillis.put(TimeQuantum.DAY1.getInterval(), TimeUnit.DAYS.toMillis(1));
            intervalMillis.put(TimeQuantum.DAY2.getInterval(), TimeUnit.DAYS.toMillis(2));
            intervalMillis.put(TimeQuantum.DAY3.getInterval(), TimeUnit.DAYS.toMillis(3));
            intervalMillis.put(TimeQuantum.DAY5.getInterval(), TimeUnit.DAYS.toMillis(5));
            intervalMillis.put(TimeQuantum.WEEK1.getInterval(), TimeUnit.DAYS.toMillis(7));
            // A month is counted as a flat 30 days here.
            intervalMillis.put(TimeQuantum.MONTH1.getInterval(), TimeUnit.DAYS.toMillis(30));
        }
        Long result = intervalMillis.get(interval);
        // Unknown or null intervals fall back to 15 minutes, 900,000 ms, rather than 0.
        return result!=null?result:TimeUnit.MINUTES.toMillis(15);
    }

    /**
     * Returns an empty string for any interval not listed, so callers get a blank label instead of
     * null.
     */
    public static String getIntervalName(String interval) {
        if(TimeQuantum.SECOND1.getInterval().equals(interval)){
            return ResourceStrings.getString("ob_common_second1");
        }
        if (TimeQuantum.MIN.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_time_sharing");
        }
        if (TimeQuantum.MIN1.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_min1");
        }
        if (TimeQuantum.MIN3.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_min3");
        }
        if (TimeQuantum.MIN5.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_min5");
        }
        if (TimeQuantum.MIN10.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_min10");
        }
        if (TimeQuantum.MIN15.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_minutes_fifteen");
        }
        if (TimeQuantum.MIN30.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_min30");
        }
        if (TimeQuantum.HOUR1.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour1");
        }
        if (TimeQuantum.HOUR2.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour2");
        }
        if (TimeQuantum.HOUR4.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour4");
        }
        if (TimeQuantum.HOUR6.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour6");
        }
        if (TimeQuantum.HOUR8.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour8");
        }
        if (TimeQuantum.HOUR12.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_hour12");
        }
        if (TimeQuantum.DAY1.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_day1");
        }
        if (TimeQuantum.DAY2.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_day2");
        }
        if (TimeQuantum.DAY3.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_day3");
        }
        if (TimeQuantum.DAY5.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_day5");
        }
        if (TimeQuantum.WEEK1.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_week_line");
        }
        if (TimeQuantum.MONTH1.getInterval().equals(interval)) {
            return ResourceStrings.getString("ob_common_month");
        }
        return "";
    }

    private static void initMergedIntervals() {
        // Each entry maps an interval the chart builds from shorter candles to its source; for
        // example 3m comes from 1m and 12h from 4h.
        mergedIntervals = new ArrayMap<>();
        mergedIntervals.put(TimeQuantum.MIN3.getInterval(), new KLineMergedInterval(TimeQuantum.MIN1.getInterval(), 1, 3));
        mergedIntervals.put(TimeQuantum.MIN10.getInterval(), new KLineMergedInterval(TimeQuantum.MIN5.getInterval(), 5, 2));
        mergedIntervals.put(TimeQuantum.HOUR2.getInterval(), new KLineMergedInterval(TimeQuantum.HOUR1.getInterval(), 1, 2));
        mergedIntervals.put(TimeQuantum.HOUR6.getInterval(), new KLineMergedInterval(TimeQuantum.HOUR1.getInterval(), 1, 6));
        mergedIntervals.put(TimeQuantum.HOUR12.getInterval(), new KLineMergedInterval(TimeQuantum.HOUR4.getInterval(), 4, 3));
        mergedIntervals.put(TimeQuantum.DAY2.getInterval(), new KLineMergedInterval(TimeQuantum.DAY1.getInterval(), 1, 2));
        mergedIntervals.put(TimeQuantum.DAY3.getInterval(), new KLineMergedInterval(TimeQuantum.DAY1.getInterval(), 1, 3));
        mergedIntervals.put(TimeQuantum.DAY5.getInterval(), new KLineMergedInterval(TimeQuantum.DAY1.getInterval(), 1, 5));
    }

    /**
     * Created by initMergedIntervals on first use by any of the lookups below.
     */
    private static Map<String, KLineMergedInterval> mergedIntervals;

    /**
     * 获取合并的时间周期
     *
     * @param interval 时间周期
     * @return 合并前的时间周期
     */
    public static String getSourceInterval(String interval) {
        if (mergedIntervals == null) {
            initMergedIntervals();
        }
        KLineMergedInterval mergedInterval = mergedIntervals.get(interval);
        // Non-merged intervals are their own source.
        return mergedInterval != null ? mergedInterval.getSourceInterval() : interval;
    }

    /**
     * 获取合并的时间周期的倍数,否则1倍
     *
     * @param interval 时间周期
     * @return 合并周期的倍数
     */
    public static int getTimeMultiple(String interval) {
        if (mergedIntervals == null) {
            initMergedIntervals();
        }
        KLineMergedInterval mergedInterval = mergedIntervals.get(interval);
        if (mergedInterval != null) {
            return mergedInterval.getTimeMultiple();
        }
        return 1;
    }

    /**
     * 获取合并的时间周期的时间倍数，否则返回1
     *
     * @param interval 时间周期
     * @return 合并前周期的时间数
     */
    public static int getSourceTimeMultiple(String interval) {
        if (mergedIntervals == null) {
            initMergedIntervals();
        }
        KLineMergedInterval mergedInterval = mergedIntervals.get(interval);
        if (mergedInterval != null) {
            return mergedInterval.getSourceTime();
        }
        return 1;
    }

    /**
     * 小于当前时间往前取200个周期的开始时间
     * 合并周期的时间倍数
     */
    public static long getQueryStartTime(long startTime, String interval) {
        long delta = getIntervalMillis(getSourceInterval(interval));
        // Non-merged intervals reach back 999 source periods; merged ones reach back 200 merged
        // candles. For 6h: source 1h, 3600 s times 6 times 200 equals 4,320,000 s.
        int multiple = 1 == getTimeMultiple(interval) ? 999 : getTimeMultiple(interval) * 200;
        // The delta is converted to seconds before subtracting, so startTime is treated as
        // seconds; the result is clamped at 0.
        long endTime = startTime - TimeUnit.MILLISECONDS.toSeconds(delta) * multiple;
        return endTime < 0 ? 0 : endTime;
    }

    /**
     * 是否要合并周期
     */
    public static boolean hasMergedInterval(String interval) {
        if (mergedIntervals == null) {
            initMergedIntervals();
        }
        return mergedIntervals.containsKey(interval);
    }

    /**
     * 这个两个区间范围的时间是否合理
     */
    public static boolean isWithinInterval(long startTime, long endTime, String interval) {
        // Durations are compared in milliseconds and must be strictly positive and below one
        // period; intervals not listed, such as 15m, always return false.
        boolean flag = false;
        if (TimeQuantum.MIN.getInterval().equals(interval) || TimeQuantum.MIN1.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }

        }else if (TimeQuantum.HOUR1.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 * 60 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }

        }else if (TimeQuantum.DAY1.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 * 60 * 24 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if (TimeQuantum.MIN5.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            // The bound for 5m is 1000·60·5·60·3, that is 54,000,000 ms.
            if (durationTime < 1000 * 60 * 5 * 60 * 3 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if (TimeQuantum.MIN30.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 * 30 * 60 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if (TimeQuantum.MONTH1.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            // The long literal keeps the 30-day product of 2,592,000,000 ms in long arithmetic.
            if (durationTime < 1000L * 60 * 60 * 24 * 30 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if (TimeQuantum.HOUR4.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 * 60 * 4 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if (TimeQuantum.HOUR8.getInterval().equals(interval)) {
            long durationTime = endTime - startTime;
            if (durationTime < 1000 * 60 * 60 * 8 && durationTime > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }else if(TimeQuantum.WEEK1.getInterval().equals(interval)){
            long durationTime = endTime - startTime;
            if(durationTime<1000 * 60 * 60 * 24 * 7 && durationTime > 0){
                flag = true;
            }else {
                flag = false;
            }
        }
        return flag;
    }

    public static String getIndicatorName(int position) {
        String indicatorName = "";
        // Positions 0 to 3 map to MA, EMA, BOLL and SAR; any other position returns an empty
        // string.
        if (position == 0) {
            indicatorName = "MA";
        } else if (1 == position) {
            indicatorName = "EMA";
        } else if (3 == position) {
            indicatorName = "SAR";
        } else if (2 == position) {
            indicatorName = "BOLL";
        }
        return indicatorName;
    }

    public static long getServerTimeMillis() {
        long time = AppContext.getApplication().getTimestamp();
        // Adds the application's stored timestamp value to the device clock.
        return time + System.currentTimeMillis();
    }

}
