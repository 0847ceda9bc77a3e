package chart.data;

import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.StringUtils;

public class SharePeriod {
    private String name;
    private long startTime;
    private long endTime;

    public SharePeriod(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Builds the localized label followed by "start - end". The times are formatted as hour and
     * minute, and the range is wrapped with wrapLtr.
     */
    public String getSharePeriod() {
        String period = StringUtils.concat(DateUtils.formatTimestampHourMinute(String.valueOf(startTime)), " ", "-", " ", DateUtils.formatTimestampHourMinute(String.valueOf(endTime)));
        return StringUtils.concat(LanguageManager.getString2("ob_kline_trading_data_share_period"), StringUtils.wrapLtr(period));
    }

    public String getName() {
        return name;
    }
}
