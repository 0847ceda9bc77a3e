/*
 * Decides whether a symbol's risk tip is shown in the trade-page dialog or in the trade/K-line top
 * popup, and whether it may close by itself. Showing it needs a non-empty tip of at most 1000
 * characters and a location list that names the target code.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.text.TextUtils;

import java.util.Arrays;

public class SymbolRiskTips {

    /**
     * 风险提示内容上限 1000 字数
     */
    private static final int TIPS_LENGTH_LIMIT = 1000;

    /**
     * 无需用户确认自动消失 300 字数内
     */
    private static final int TIPS_AUTO_DISMISS_LENGTH_LIMIT = 300;

    /**
     * 交易页 Dialog 弹窗
     */
    private static final String LOCATION_TRADE_PAGE_DIALOG = "3";

    /**
     * 交易页/K线页 顶部弹窗
     */
    private static final String LOCATION_TRADE_OR_KLINE_TOP_POP = "4";

    private String location; // 逗号分隔的展示位置
    private String symbol;
    private String tips;

    /**
     * location is split on commas, and a piece must equal target exactly. So "3,4" matches both
     * places, but "3, 4" does not match "4" because of the space. A location made only of commas
     * splits to an empty array and gives false.
     */
    private boolean isShowTips(String target) {
        if (TextUtils.isEmpty(getTips()) || getTips().length() > TIPS_LENGTH_LIMIT) {
            return false;
        }
        if (TextUtils.isEmpty(location)) {
            return false;
        }
        String[] targetArray = location.split(",");
        if (targetArray.length == 0) {
            return false;
        }
        return Arrays.asList(targetArray).contains(target);
    }

    public String getLocation() {
        return location;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTips() {
        return tips;
    }

    /**
     * True for a non-empty tip of at most 300 characters. This check ignores location and the
     * 1000-character limit.
     */
    public boolean isAutoDismiss() {
        return !TextUtils.isEmpty(getTips()) && getTips().length() <= TIPS_AUTO_DISMISS_LENGTH_LIMIT;
    }

    /**
     * 交易页 Dialog 弹窗
     */
    public boolean isShowRiskTipsDialog() {
        return isShowTips(LOCATION_TRADE_PAGE_DIALOG);
    }

    /**
     * 交易页/K线页 顶部弹窗
     */
    public boolean isShowRiskTipsPopup() {
        return isShowTips(LOCATION_TRADE_OR_KLINE_TOP_POP);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
