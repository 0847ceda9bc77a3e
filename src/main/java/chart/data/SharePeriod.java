/*
 * Holds a named time range and formats it as a localized "share period" label followed by the
 * start and end times.
 */
package chart.data;

import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
public class SharePeriod {
    private String name;
    private long startTime;
    private long endTime;

    public SharePeriod(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getSharePeriod() {
        // Both millisecond timestamps are formatted as hour and minute and joined as "start -
        // end".
        String period = TextUtil.concat(DateUtils.formatTimestampHourMinute(String.valueOf(startTime)), " ", "-", " ", DateUtils.formatTimestampHourMinute(String.valueOf(endTime)));
        // Only the time range is passed through TextUtil.wrapLtr; the resource label before it is
        // not.
        return TextUtil.concat(ResourceStrings.getString("ob_kline_trading_data_share_period"), TextUtil.wrapLtr(period));
    }

    public String getName() {
        return name;
    }
}
