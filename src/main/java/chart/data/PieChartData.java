/*
 * Holds a pie chart's entries, colors, title, subtitle, legend rows and the time window the data
 * covers. Unlike the bar and line holders, the getters return fields unchanged, so null values
 * reach the caller.
 */
package chart.data;

import com.github.mikephil.charting.data.PieEntry;
import com.ixlatix.app.utils.KLineIntervals;

import java.util.List;

public class PieChartData {
    private List<PieEntry> pieEntries;
    private List<Integer>  colors;
    private String title;
    private String subtitle;
    private List<FundFlowTableRow> legends;
    private long endTime;
    private long startTime;

    public List<Integer> getColors() {
        return colors;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<PieEntry> getPieEntries() {
        return pieEntries;
    }

    public List<FundFlowTableRow> getLegends() {
        return legends;
    }

    /**
     * Leaves entries, colors and legends null and both times 0.
     */
    public PieChartData(String title, String subtitle) {
        this.title = title;
        this.subtitle= subtitle;
    }


    public PieChartData(String title,
                        String subtitle,
                        List<PieEntry> pieEntries,
                        List<Integer> colors,
                        List<FundFlowTableRow> legends,
                        int intervalIndex) {
        this.title = title;
        this.subtitle = subtitle;
        this.pieEntries = pieEntries;
        this.colors = colors;
        this.legends = legends;
        // The window ends at the current server time and reaches back by the length of the chosen
        // interval; if that interval were 86,400,000 ms, startTime would be endTime minus
        // 86,400,000.
        this.endTime = KLineIntervals.getServerTimeMillis();
        this.startTime = endTime - KLineIntervals.getIntervalMillisByIndex(intervalIndex);
    }
}
