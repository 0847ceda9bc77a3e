/*
 * Merges consecutive chart bars into fewer, longer bars for merged intervals. aggregate picks
 * where the newest group starts from the last bar's GMT time via getPeriodIndex, then walks the
 * list backwards. Each group is folded into its first bar, which takes the highest high, the
 * lowest low, the summed volume and amount, and the close of the group's last bar. Group bars are
 * changed in place, so callers must pass copies they can spare. Bars older than the oldest full
 * group are kept as they are, and the result is returned oldest first.
 */
package com.ixlatix.app.utils;

import androidx.annotation.NonNull;

import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.github.jalvitra.klinechart.KLineEntity;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class KLineAggregator {
    /**
     * 聚合
     * @param interval 目标interval
     * @param list 原始K线列表
     */
    @NonNull
    public static List<KLineEntity> aggregate(String interval, @NonNull List<KLineEntity> list) {
        // An empty list, an interval with no merged form, or a time multiple of 1 returns the very
        // same list object, unchanged and unmerged.
        if (list.isEmpty()) {
            return list;
        }

        if (!KLineIntervals.hasMergedInterval(interval)) {
            return list;
        }

        // 目标周期倍数
        int targetMin = KLineIntervals.getTimeMultiple(interval);
        if (targetMin == 1) {
            return list;
        }

        // 原始周期倍数
        int sourceMin = KLineIntervals.getSourceTimeMultiple(interval);

        KLineEntity lastEntity = list.get(list.size() - 1);
        // 周期分组index
        int firstIndex = KLineAggregator.getPeriodIndex(lastEntity.getLongDate(), interval) / sourceMin % targetMin;

        // The newest group starts firstIndex bars before the end, e.g. 10 bars and firstIndex 1
        // give index 8; a short list clamps to 0 so the whole list forms one group.
        int index = list.size() - 1 - firstIndex;
        if (index < 0) {
            index = 0;
        }

        List<KLineEntity> newList = new ArrayList<>();
        KLineEntity newEntity = list.get(index);
        // Folds bars index..end into list.get(index) itself, so that input bar is overwritten with
        // the merged values.
        for (int i = index; i < list.size(); i++) {
            KLineEntity entity = list.get(i);
            if (i == index) {
                newEntity = entity;
            } else {
                newEntity.setHigh(String.valueOf(Math.max(newEntity.getHighPriceD(), entity.getHighPriceD())));
                newEntity.setLow(String.valueOf(Math.min(newEntity.getLowPriceD(), entity.getLowPriceD())));
                newEntity.addVolume(entity.getVolumeStr());
                newEntity.addAmount(entity.getAmount());

                newEntity.setClose(entity.getClosePriceStr());
            }
        }
        newList.add(newEntity);

        // Steps back one full group of targetMin bars at a time, e.g. with 10 bars and index 8 the
        // groups are 5..7, then 2..4, and the loop stops when the next group would start below 0.
        int tempIndex = index - 1;
        int dividend = targetMin;
        while (true) {
            int yIndex = tempIndex - dividend;
            int firstYIndex = yIndex + 1;
            if (firstYIndex < 0) {
                break;
            }
            KLineEntity firstEntity = list.get(firstYIndex);
            // 取分组内最后一个的Close
            firstEntity.setClose(list.get(tempIndex).getClosePriceStr());
            for (int i = tempIndex; i > firstYIndex; i--) {
                KLineEntity entity = list.get(i);
                firstEntity.setHigh(String.valueOf(Math.max(firstEntity.getHighPriceD(), entity.getHighPriceD())));
                firstEntity.setLow(String.valueOf(Math.min(firstEntity.getLowPriceD(), entity.getLowPriceD())));
                firstEntity.addVolume(entity.getVolumeStr());
                firstEntity.addAmount(entity.getAmount());
            }
            newList.add(firstEntity);
            tempIndex = yIndex;
            index = firstYIndex;
        }

        // Bars before the oldest full group are too few to fill a group and are added one by one
        // without merging, e.g. bars 1 and 0 when the last group began at 2.
        if (index > 0) {
            for (int i = index - 1; i >= 0; i--) {
                newList.add(list.get(i));
            }
        }

        // Groups were collected newest first, so reversing restores the ascending time order of
        // the input.
        Collections.reverse(newList);
        return newList;
    }

    /**
     * Reads the bar time in GMT, so group boundaries do not move with the device time zone.
     */
    private static int getPeriodIndex(long timeMillis, String period) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(timeMillis);

        if (TimeQuantum.MIN3.getInterval().equals(period) || TimeQuantum.MIN10.getInterval().equals(period)) {
            // 三，十分钟 (0-59)
            return cal.get(Calendar.MINUTE);
        }
        else if (TimeQuantum.HOUR2.getInterval().equals(period) || TimeQuantum.HOUR6.getInterval().equals(period)
                || TimeQuantum.HOUR12.getInterval().equals(period)) {
            // 二，六，十二小时 (0-23)
            return cal.get(Calendar.HOUR_OF_DAY);
        }
        else if (TimeQuantum.DAY2.getInterval().equals(period) || TimeQuantum.DAY3.getInterval().equals(period)
                || TimeQuantum.DAY5.getInterval().equals(period)) {
            // 二，三，五天
            return cal.get(Calendar.DAY_OF_WEEK) - 1;
        }
        else {
            // Other intervals give 0, so the newest group begins at the last bar on its own.
            return 0;
        }
    }
}
