/*
 * Formats chart times and countdown labels, picking patterns by TimeQuantum interval string. The
 * shared SimpleDateFormat instances are built once when the class loads, with the English locale
 * only if the theme reports English at that moment. splitDuration breaks milliseconds into day,
 * hour, minute and second strings, and formatTimeLabel chooses which of those parts to show for an
 * interval.
 */
package app.chart3;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.github.jalvitra.klinechart.KLineEntity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.theme.ThemeColors;

public class DateUtils {

    /**
     * Set in the static block below; a later change of language does not rebuild them.
     */
    public static SimpleDateFormat dateTimeFormat;
    public static SimpleDateFormat timeFormat;
    public static SimpleDateFormat dateFormat;

    static {
        dateTimeFormat = createFormat("yyyy-MM-dd HH:mm");
        timeFormat = createFormat("HH:mm");
        dateFormat = createFormat("yyyy/MM/dd");
    }

    /**
     * Joins the pieces with no separator; a null or empty argument array gives an empty string.
     */
    private static String concat(String... strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String val : strings) {
            sb.append(val);
        }
        return sb.toString();
    }

    public static String formatValue(String temp, String timeInterval) {
        return KLineEntity.formatDate(temp, patternForInterval(timeInterval));
    }

    /**
     * Each unit is the remainder left after the larger units, so 90061000 ms gives day 1, hour 1,
     * minute 1 and second 1, or "01" each when padded; leftover milliseconds are dropped.
     * formatTimeLabel indexes the result in this day, hour, minute, second order.
     */
    public static String[] splitDuration(long ms, boolean hasPadding) {
        long timeLeft;
        long day = ms / 86400000;
        timeLeft = ms % 86400000;

        long hour = timeLeft / 3600000;
        timeLeft %= 3600000;

        long minute = timeLeft / 60000;
        timeLeft %= 60000;

        long second = timeLeft / 1000;

        String dayText = String.valueOf(day);
        String hourText = String.valueOf(hour);
        String minuteText = String.valueOf(minute);
        String secondText = String.valueOf(second);

        if (hasPadding) {
            dayText = padTwoDigits(day);
            hourText = padTwoDigits(hour);
            minuteText = padTwoDigits(minute);
            secondText = padTwoDigits(second);
        }
        return new String[]{dayText, hourText, minuteText, secondText};
    }

    /**
     * Adds one leading zero below 10, so 7 gives "07" while 12 stays "12".
     */
    public static String padTwoDigits(long num) {
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    /**
     * An empty interval gives a month-day pattern without a year. The one-second interval adds
     * seconds, and day-or-longer intervals print a quoted literal where hour and minute would be.
     */
    public static String patternForInterval(String timeInterval) {
        if (TextUtils.isEmpty(timeInterval)) {
            return "MM-dd HH:mm";
        }
        if (TimeQuantum.SECOND1.getInterval().equals(timeInterval)) {
            return "yyyy.MM.dd HH:mm:ss";
        } else if (isDayInterval(timeInterval)) {
            return "yyyy.MM.dd '08:00'";
        }
        return "yyyy.MM.dd HH:mm";
    }

    /**
     * times must be the four-part array from splitDuration. Two- to twelve-hour and one-day
     * intervals show hour, minute and second and drop the day. Two-, three- and five-day, week and
     * month intervals show day and hour, or minute and second when both day and hour are zero or
     * below. Every other interval shows minute and second only.
     */
    public static   String formatTimeLabel(String timeInterval, String[] times) {
        String temp;
        if (isIntraDayOrDay1(timeInterval)) { // 2H 4H 6H 8H 12H 1D
            temp = concat(times[1], ":", times[2], ":" + times[3]);
        } else if (isMultiDayInterval(timeInterval) || isMonthInterval(timeInterval)) { // 2D 3D 5D 1W 1M
            if (bothNonPositive(times[0], times[1])) { // 不足1小时
                temp = concat(times[2], ":", times[3]);
            } else {
                temp = concat(times[0], "D:", times[1], "H");
            }
        } else {
            temp = concat(times[2], ":", times[3]);
        }
        return temp;
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format = null;
        if (ThemeColors.isEnglish()) {
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        } else {
            format = new SimpleDateFormat(pattern);
        }
        return format;
    }

    /**
     * Covers one, two, three and five days, one week and one month; patternForInterval uses it to
     * pick the literal-time pattern.
     */
    public static boolean isDayInterval(String timeInterval) {
        return TimeQuantum.DAY1.getInterval()
                .equals(timeInterval) || TimeQuantum.DAY2.getInterval()
                .equals(timeInterval) || TimeQuantum.DAY3.getInterval()
                .equals(timeInterval) || TimeQuantum.DAY5.getInterval()
                .equals(timeInterval) || TimeQuantum.WEEK1.getInterval()
                .equals(timeInterval) || TimeQuantum.MONTH1.getInterval()
                .equals(timeInterval);
    }


    /**
     * A part that does not parse as a number makes this false, so formatTimeLabel falls back to
     * the day-and-hour form.
     */
    private static boolean bothNonPositive(String day, String hour) {
        try {
            return Double.parseDouble(day) <= 0 && Double.parseDouble(hour) <= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isMonthInterval(String timeInterval) {
        return TimeQuantum.MONTH1.getInterval()
                .equals(timeInterval);
    }

    private static boolean isIntraDayOrDay1(String timeInterval) {
        return TimeQuantum.HOUR2.getInterval().equals(timeInterval) || TimeQuantum.HOUR4.getInterval()
                .equals(timeInterval) || TimeQuantum.HOUR6.getInterval()
                .equals(timeInterval) || TimeQuantum.HOUR8.getInterval()
                .equals(timeInterval) || TimeQuantum.HOUR12.getInterval()
                .equals(timeInterval) || TimeQuantum.DAY1.getInterval().equals(timeInterval);
    }

    private static boolean isMultiDayInterval(String timeInterval) {
        return TimeQuantum.DAY2.getInterval().equals(timeInterval) || TimeQuantum.DAY3.getInterval()
                .equals(timeInterval) || TimeQuantum.DAY5.getInterval()
                .equals(timeInterval) || TimeQuantum.WEEK1.getInterval()
                .equals(timeInterval);
    }

}
