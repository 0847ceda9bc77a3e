/*
 * Holds one candle's price, volume and amount text as Gson fills it from the market data, plus
 * indicator results that other code writes into the public transient fields. Every numeric read
 * goes through toDecimal, so the double getters return 0.0 instead of throwing on null, empty or
 * unparseable text. addVolume and addAmount grow the candle in place with exact BigDecimal sums.
 * clone gives a copy whose indicator containers can be refilled without changing the original's.
 */
package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.entity.IDMI;
import com.github.jalvitra.klinechart.entity.IKDJ;
import com.github.jalvitra.klinechart.entity.IMACD;
import com.github.jalvitra.klinechart.entity.IOBV;
import com.github.jalvitra.klinechart.entity.IWR;
import com.github.jalvitra.klinechart.entity.MAIndicator;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One candle as the market service sends it (open time in milliseconds, prices, volume and
 * amount as text), with the indicator values computed for it.
 */
public class KLineEntity implements IKDJ, IMACD, IOBV, IDMI, IWR, Cloneable {
    @SerializedName("t")
    private String date;
    @SerializedName("o")
    private String open;
    @SerializedName("h")
    private String high;
    @SerializedName("l")
    private String low;
    @SerializedName("c")
    private String close;
    @SerializedName("v")
    private String volume;
    @SerializedName("q")
    private String amount;
    private long tradeTime;

    /** Main-chart lines by indicator name (MA, EMA, BOLL, SAR(APP)), in the order they are drawn. */
    public transient Map<String, List<MAIndicator>> mainLines = new LinkedHashMap<>();
    /**
     * transient keeps these results out of Gson reading and writing; until a calculation fills
     * them they hold 0 and the default labels.
     */
    public transient float k, d, j, dif, dea, macd;
    public transient String kdjText = "KDJ", macdText = "MACD";
    public transient List<MAIndicator> obv = new ArrayList<>();
    public transient List<MAIndicator> dmi = new ArrayList<>();
    public transient List<MAIndicator> wr = new ArrayList<>();

    /** Formats a millisecond time given as text with the pattern; text that is no number stays. */
    public static String formatDate(String millis, String pattern) {
        try {
            // Builds a new SimpleDateFormat on each call, so no formatter is shared between
            // threads; it uses the default locale and time zone. Null also lands in the catch,
            // because Long.parseLong throws NumberFormatException for it, so null comes back as
            // null and "abc" as "abc".
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    private static String add(String a, String b) {
        // The sum is exact and printed without an exponent, and an unreadable side counts as zero:
        // add(null, "2.5") gives "2.5", and add("1.50", "2") gives "3.50".
        return toDecimal(a).add(toDecimal(b)).toPlainString();
    }

    private static BigDecimal toDecimal(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static double toDouble(String s) {
        // The text goes through BigDecimal, so "1E+3" reads as 1000.0 and bad text as 0.0.
        return toDecimal(s).doubleValue();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    /** Adds a further volume to this candle's. */
    public void addVolume(String volume) {
        // For example, a volume of "10" plus "2.5" becomes "12.5", and a null current volume
        // starts from zero.
        this.volume = add(this.volume, volume);
    }

    /** Adds a further amount to this candle's. */
    public void addAmount(String amount) {
        this.amount = add(this.amount, amount);
    }

    public String getAmount() {
        return amount;
    }

    public long getLongDate() {
        try {
            // Returns 0 when date is null or is not a whole number.
            return Long.parseLong(date);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getOpenPriceStr() {
        return open;
    }

    public String getHighPriceStr() {
        return high;
    }

    public String getLowPriceStr() {
        return low;
    }

    public String getClosePriceStr() {
        return close;
    }

    public String getVolumeStr() {
        return volume;
    }

    public double getOpenPriceD() {
        return toDouble(open);
    }

    public double getHighPriceD() {
        return toDouble(high);
    }

    public double getLowPriceD() {
        return toDouble(low);
    }

    public double getClosePriceD() {
        return toDouble(close);
    }

    public double getVolumeD() {
        return toDouble(volume);
    }

    @Override
    public KLineEntity clone() {
        try {
            // super.clone copies every field shallowly; the lines below give the copy its own map
            // and lists. The MAIndicator objects, and the lists held as mainLines values, stay
            // shared with the original.
            KLineEntity copy = (KLineEntity) super.clone();
            copy.mainLines = new LinkedHashMap<>(mainLines);
            copy.obv = new ArrayList<>(obv);
            copy.dmi = new ArrayList<>(dmi);
            copy.wr = new ArrayList<>(wr);
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot be reached while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public float getK() {
        return k;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getJ() {
        return j;
    }

    @Override
    public String getKDJText() {
        return kdjText;
    }

    @Override
    public float getDea() {
        return dea;
    }

    @Override
    public float getDif() {
        return dif;
    }

    @Override
    public float getMacd() {
        return macd;
    }

    @Override
    public String getMacdText() {
        return macdText;
    }

    @Override
    public List<MAIndicator> getOBV() {
        return obv;
    }

    @Override
    public List<MAIndicator> getDMI() {
        return dmi;
    }

    @Override
    public List<MAIndicator> getWr() {
        return wr;
    }
}
