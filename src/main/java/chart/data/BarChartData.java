/*
 * Holds the data for one bar chart: entries, colors, title, subtitle, a start/end time range and a
 * selected flag. The getters replace missing values so callers can render without null checks.
 */
package chart.data;

import android.text.TextUtils;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChartData {
    private List<BarEntry> barEntries;
    private List<Integer>  colors;
    private String title;
    private String subtitle;
    private boolean selected;
    private long startTime;
    private long endTime;

    public List<Integer> getColors() {
        // A null list yields a new empty list on each call, so anything added to it is not kept in
        // this object.
        return colors == null ? new ArrayList<>() : colors;
    }

    public String getTitle() {
        // Null or empty text is shown as "--"; getSubtitle follows the same rule.
        return TextUtils.isEmpty(title) ?  "--" : title ;
    }

    public String getSubtitle() {
        return TextUtils.isEmpty(subtitle) ?  "--" : subtitle ;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<BarEntry> getBarEntries() {
        return barEntries == null ? new ArrayList<>() : barEntries;
    }

    /**
     * Leaves entries and colors null and both times 0, so the getters return empty lists, "--"
     * subtitle and 0.
     */
    public BarChartData(String title) {
        this.title = title;
    }

    public BarChartData(String title,
                         String subtitle,
                         List<BarEntry> barEntries,
                         List<Integer> colors,
                         long startTime,
                         long endTime,
                         boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.barEntries = barEntries;
        this.colors = colors;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selected = selected;
    }

}
