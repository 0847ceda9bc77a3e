/*
 * Describes a time range for a picker, either a relative preset (last day, week, 30 days, 90 days
 * or year) or a custom range held in startTime and endTime, with type choosing which. getStartTime
 * and getEndTime give rolling millisecond bounds counted back from the offset-adjusted clock.
 * getPeriodStart and getPeriodEnd give whole-day bounds from the device's local calendar. Within
 * those four methods only TYPE_LAST_DEFI reads the stored bounds.
 */
package com.ixlatix.mvp.model.entity;

import androidx.annotation.NonNull;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeEntity implements DisplayItem, Serializable, Cloneable {
    /**
     * One day is 86,400,000 ms. It is declared long so that products such as DAY * 365 are
     * computed in long arithmetic.
     */
    private final static long DAY = 1000 * 60 * 60 * 24;

    private boolean isSelected;
    private String timeStr;
    /**
     * Holds one of the TimeType constants, and every bound getter switches on it.
     */
    private int type;
    private long startTime;
    private long endTime;

    public TimeEntity(String timeStr, int type) {
        this.timeStr = timeStr;
        this.type = type;
    }

    /**
     * Only the bounds are set here. type keeps its default 0, which equals TYPE_LAST_MONTH, so
     * getStartTime and getEndTime compute from the clock until setType(TYPE_LAST_DEFI) is called.
     */
    public TimeEntity(long startTie, long endTime) {
        this.startTime = startTie;
        this.endTime = endTime;
    }

    public TimeEntity(String timeStr, int type, long startTime, long endTime) {
        this.timeStr = timeStr;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Device clock plus the offset from getTimestamp(). When AppSession.getAppContext() is null, the
     * raw device clock is used.
     */
    private long getCurrentTime() {
        return (MyApplication) AppSession.getAppContext() == null ? System.currentTimeMillis() :
                (System.currentTimeMillis() + ((MyApplication) AppSession.getAppContext()).getTimestamp());
    }

    @Override
    public String getDisplayField() {
        return timeStr;
    }

    /**
     * Presets return the adjusted time at the moment of the call, so two calls can differ. The
     * custom type and any unknown type return the stored endTime.
     */
    public long getEndTime() {
        switch (type) {
            case TimeType.TYPE_LAST_DAY:
            case TimeType.TYPE_LAST_WEEK:
            case TimeType.TYPE_LAST_MONTH:
            case TimeType.TYPE_LAST_THREE_MONTH:
            case TimeType.TYPE_LAST_YEAR:
                return getCurrentTime();
            default:
                return endTime;
        }
    }

    @Override
    public String getFormatText() {
        return DisplayFormatKt.formatDisplay(this);
    }

    /**
     * The order matters: move forward one day, truncate to local midnight, then step back 1 ms.
     * Called at 15:00 on the 10th, this gives 23:59:59.999 on the 10th. It uses new Date(), not
     * the offset clock.
     */
    public long getPeriodEnd() {
        Calendar c = Calendar.getInstance();
        if (type == TimeType.TYPE_LAST_DEFI) {
            c.setTime(new Date(endTime));
        } else {
            c.setTime(new Date());
        }

        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * Presets start from tomorrow's midnight so that today counts as a whole day. On the 10th,
     * TYPE_LAST_WEEK gives 00:00 on the 4th, which is seven full days. TYPE_LAST_YEAR steps back
     * one calendar year rather than 365 days.
     */
    public long getPeriodStart() {
        Calendar c = Calendar.getInstance();
        if (type == TimeType.TYPE_LAST_DEFI) {
            c.setTime(new Date(startTime));
        } else {
            c.setTime(new Date());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }

        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (type) {
            case TimeType.TYPE_LAST_DAY:
                c.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case TimeType.TYPE_LAST_WEEK:
                c.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case TimeType.TYPE_LAST_MONTH:
                c.add(Calendar.DAY_OF_MONTH, -30);
                break;
            case TimeType.TYPE_LAST_THREE_MONTH:
                c.add(Calendar.DAY_OF_MONTH, -90);
                break;
            case TimeType.TYPE_LAST_YEAR:
                c.add(Calendar.YEAR, -1);
                break;
            default:
                break;
        }
        return c.getTimeInMillis();
    }

    /**
     * These bounds are rolling, not day-aligned. The custom type and any unknown type return the
     * stored startTime.
     */
    public long getStartTime() {
        switch (type) {
            case TimeType.TYPE_LAST_MONTH:
                return getLastMonthStartTime();
            case TimeType.TYPE_LAST_WEEK:
                return getLastWeekStartTime();
            case TimeType.TYPE_LAST_DAY:
                return getLastDayStartTime();
            case TimeType.TYPE_LAST_THREE_MONTH:
                return getLastThreeMonthStartTime();
            case TimeType.TYPE_LAST_YEAR:
                return getLastYearStartTime();
            default:
                return startTime;
        }
    }

    private long getLastMonthStartTime() {
        return getCurrentTime() - DAY * 30;
    }

    private long getLastThreeMonthStartTime() {
        return getCurrentTime() - DAY * 90;
    }

    private long getLastWeekStartTime() {
        return getCurrentTime() - DAY * 7;
    }

    private long getLastDayStartTime() {
        return getCurrentTime() - DAY;
    }

    private long getLastYearStartTime() {
        // This is now − 31,536,000,000 + 3,600,000 = now − 31,532,400,000 ms, which is one hour
        // short of 365 days.
        return getCurrentTime() - DAY * 365 + TimeUnit.HOURS.toMillis(1);
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public TimeEntity clone() {
        TimeEntity stateBean = null;
        try {
            stateBean = (TimeEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stateBean;
    }

    /**
     * TYPE_LAST_DEFI is the custom range, and it is the only type whose stored startTime and
     * endTime reach the getters.
     */
    public static final class TimeType {
        public static final int TYPE_LAST_MONTH = 0;
        public static final int TYPE_LAST_WEEK = 1;
        public static final int TYPE_LAST_DAY = 2;
        public static final int TYPE_LAST_DEFI = 3;
        public static final int TYPE_LAST_YEAR = 4;
        public static final int TYPE_LAST_THREE_MONTH = 5;
    }
}
