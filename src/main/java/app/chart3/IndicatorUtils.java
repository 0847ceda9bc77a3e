/*
 * Reads indicator settings from IndicatorConfigHelper and returns their periods or factors as
 * plain arrays in a fixed order. It also builds call-style labels such as "MA(5,10)".
 */
package app.chart3;

import androidx.annotation.NonNull;

import com.github.jalvitra.klinechart.entity.BOLLIndicator;
import com.github.jalvitra.klinechart.entity.DMIIndicator;
import com.github.jalvitra.klinechart.entity.ROCIndicator;
import com.github.jalvitra.klinechart.entity.SARIndicator;
import com.github.jalvitra.klinechart.entity.StochRSIIndicator;

public class IndicatorUtils {

    /**
     * 生成表达式
     *
     * @param call 方法名
     * @param args 方法参数
     * @return 调用表达式
     */
    public static String formatCall(String call, String... args) {
        // With call "MA" and args "5" and "10" the result is "MA(5,10)"; with no args, or a null
        // array, the name comes back unchanged and without parentheses.
        if (args != null && args.length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(call);
            sb.append("(");
            for (int i = 0; i < args.length; i++) {
                sb.append(args[i]);
                if (i != args.length - 1) {
                    sb.append(",");
                }
            }
            sb.append(")");
            call = sb.toString();
        }
        return call;
    }

    /**
     * True if any one of the four BOLL parts (basis, upper, lower or background) is enabled.
     */
    public static boolean isBollEnabled() {
        BOLLIndicator config = IndicatorConfigHelper.getBollIndicator();
        return config.getBasis()
                .isEnable() || config.getUpper()
                .isEnable() || config.getLower()
                .isEnable() || config.getBackground()
                .isEnable();
    }

    /**
     * Order is the DI period, then the ADX period.
     */
    @NonNull
    public static int[] dmiPeriods() {
        DMIIndicator config = IndicatorConfigHelper.getDmiIndicator();
        return new int[]{config.getDiPeriod(), config.getAdxPeriod()};
    }

    /**
     * Order is the ROC period, then its moving-average period.
     */
    public static int[] rocPeriods() {
        ROCIndicator config = IndicatorConfigHelper.getRocIndicator();
        return new int[]{config.getRocPeriod(), config.getMaRocPeriod()};
    }

    /**
     * Both factors are stored as strings; if either fails to parse, the whole pair falls back to
     * 0.02 for the start and 0.20 for the maximum.
     */
    public static double[] sarFactors() {
        SARIndicator config = IndicatorConfigHelper.getSarIndicator();
        try {
            double v1 = Double.parseDouble(config.getAccelerationFactor());
            double v2 = Double.parseDouble(config.getMaxAccelerationFactor());
            return new double[]{v1, v2};
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return new double[]{0.02, 0.20};
        }
    }

    /**
     * Order is the RSI, stochastic, K and D periods.
     */
    public static int[] stochRsiPeriods() {
        StochRSIIndicator config = IndicatorConfigHelper.getStochRsiIndicator();
        return new int[]{config.getRsiPeriod(), config.getStochPeriod(), config.getKPeriod(),
                config.getDPeriod()};
    }
}
