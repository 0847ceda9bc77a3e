/*
 * Places the percent sign on a number string. The remote config's percentStyle decides whether it
 * goes before or after the number, and any leading sign is moved to the front.
 */
package com.ixlatix.utilslib;

import android.text.TextUtils;

/**
 * 描述：对数字后的百分比格式化
 **/
public final class PercentUtils {

    /**
     * 格式化百分比，按配置将百分号放在数字（及正负号之后）的前面或后面
     *
     * @return 格式化后的百分比
     */
    public static String formatPercent(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return percent;
        }

        String sign = "";
        // A value starting with "--" keeps both dashes in the number and gets no separate sign, so
        // "--" becomes "--%".
        if (percent.startsWith("--")) {
            sign = "";
        } else if (percent.startsWith("-")) {
            percent = percent.substring(1);
            sign = "-";
        } else if (percent.startsWith("+")) {
            percent = percent.substring(1);
            sign = "+";
        }

        // Style "1" puts the sign first: "-12.5" becomes "-%12.5"; otherwise it becomes "-12.5%".
        if ("1".equals(getPercentStyle())) {
            return sign + "%" + percent;
        }
        return sign + percent + "%";
    }

    /**
     * No config means "0", so the sign goes at the end; a null percentStyle also leads to the end.
     */
    private static String getPercentStyle() {
        RemoteConfig.ConfigData config = RemoteConfig.getConfig();
        if (config == null) {
            return "0";
        }
        return config.percentStyle;
    }

    /**
     * 百分号、正负号的格式。
     * @return
     * true：百分号在数字后
     * false：百分号在数字前
     */
    public static boolean isPercentAtEnd() {
        return !"1".equals(getPercentStyle());
    }

}
