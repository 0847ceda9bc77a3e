/*
 * Holds a line chart's title, its entries and a list of millisecond timestamps, and turns those
 * timestamps into display text by index. Out-of-range indexes and null lists give "" or 0 instead
 * of throwing, and a null entry list becomes a new empty list.
 */
package chart.data;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.TextUtil;
import java.util.ArrayList;
import java.util.List;

public class LineChartData {

    private String title;

    /**
     * An index outside the list, or null timestamps, gives "". The label is passed through
     * TextUtil.wrapLtr, unlike getTimeText.
     */
    public String getDateLabel(int index) {
        if (timestamps == null) return "";
        if (index >= 0 && index < timestamps.size()) {
            return TextUtil.wrapLtr(DateUtils.formatTimestampHourMinute(String.valueOf(timestamps.get(index))));
        } else {
            return "";
        }
    }
    /**
     * Same bounds rule as getDateLabel, but formats the long directly with formatHourMinute and
     * adds no LTR wrapping.
     */
    public String getTimeText(int index) {
        if (timestamps == null) return "";
        if (index >= 0 && index < timestamps.size()) {
            return DateUtils.formatHourMinute(timestamps.get(index));
        } else {
            return "";
        }
    }

    /**
     * Returns the first timestamp, or 0 when CollectionCheckUtils.isEmpty reports no timestamps;
     * for [1000, 2000, 3000] it gives 1000 and getLastTime gives 3000.
     */
    public long getFirstTime() {
        return !CollectionCheckUtils.isEmpty(timestamps) ? timestamps.get(0) : 0L;
    }

    public long getLastTime() {
        return !CollectionCheckUtils.isEmpty(timestamps) ? timestamps.get(timestamps.size() - 1) : 0L;
    }

    public String getTitle() {
        // Null or empty title is shown as "--".
        return TextUtils.isEmpty(title) ?  "--" : title;
    }


    private List<Long> timestamps;
    private List<Entry> entries;

    public List<Entry> getEntries() {
        return entries == null ? new ArrayList<>() : entries;
    }

    /**
     * Leaves timestamps and entries null, so all time getters return "" or 0 and getEntries an
     * empty list.
     */
    public LineChartData(String title) {
        this.title = title;
    }

    public LineChartData(String title, List<Long> timestamps, List<Entry> entries) {
        this.title = title;
        this.timestamps = timestamps;
        this.entries = entries;
    }
}
