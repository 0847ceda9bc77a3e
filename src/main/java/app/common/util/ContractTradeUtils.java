/*
 * Static helpers for the contract trading screens. Integer order-type and liquidity-period codes
 * map to predicates, theme attributes, drawables and localized strings, and decimal strings are
 * formatted, compared and clamped through DecimalUtils. The price helpers read the best bid and
 * ask, fair, index and last prices from a FuturesTickerEntity to pick a display or reference
 * price. adjustPrice first asks shouldShowPriceHint whether the side, order type and price-range
 * code call for clamping, and only then lets applyDepthPrice do it. getPriceErrorMessage hands off
 * to four private lookups that all branch on plan type first and then on price source. The class
 * keeps no fields, so results depend only on arguments, the application's buy/sell mode, a stored
 * preference and the string resources.
 */
package app.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.GlobalIconCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.util.PreferenceStore;
import app.util.UiUtils;
import com.ixlatix.client.R;

public class ContractTradeUtils {
    /**
     * True for any code outside the conditional pair (2, 3) and the special code 5, so 0, 1, 4 and
     * codes that no predicate lists all count as normal.
     */
    public static boolean isNormalType(int type) {
        return !isConditionalType(type) && !isSpecialType(type);
    }

    public static boolean isAdvancedType(int type) {
        return type == 10 || type == 11;
    }

    /**
     * This set is one of the two that isNormalType excludes, so changing it also changes
     * isNormalType.
     */
    public static boolean isConditionalType(int type) {
        return type == 2 || type == 3;
    }

    public static boolean isLimitType(int type) {
        return type == 2;
    }

    /**
     * Accepts codes 1 and 8 directly, and code 11 through isTrailingType, so changing the trailing
     * code also changes this result.
     */
    public static boolean isForcedType(int type) {
        return type == 1 || type == 8 || isTrailingType(type);
    }

    /**
     * Whitelist of six codes (0, 2, 4, 6, 7, 10). The same set is written out again in
     * shouldShowPriceHint and isPriceInvalid, so all three must be edited together.
     */
    public static boolean isAllowedType(int type) {
        return type == 0 || type == 2 || type == 4 || type == 10 || type == 6 || type == 7;
    }

    public static boolean isFairType(int type) {
        return type == 2;
    }

    public static boolean isLastPriceType(int type) {
        return type == 1;
    }

    /**
     * Shares 1, 8 and 11 with isForcedType but also accepts 3, which isForcedType rejects.
     */
    public static boolean isStopType(int type) {
        return type == 1 || type == 3 || type == 8 || type == 11;
    }

    public static boolean isTrailingType(int type) {
        return type == 11;
    }

    /**
     * Only 0, 1, 2, 4, 5, 10 and 11 count as known here. Every other int, negatives included,
     * returns true.
     */
    public static boolean isUnknownType(int type) {
        return type != 0
                && type != 1
                && type != 2
                && type != 4
                && type != 5
                && type != 10
                && type != 11;
    }

    /**
     * Same whitelist as isAllowedType without code 2.
     */
    public static boolean isSimpleType(int type) {
        return type == 0 || type == 4 || type == 10 || type == 6 || type == 7;
    }

    public static boolean isTriggerType(int type) {
        return type == 3;
    }

    /**
     * Code 5 is the other set that isNormalType excludes.
     */
    public static boolean isSpecialType(int type) {
        return type == 5;
    }

    /**
     * Only codes 1 and 3 read as long. Every other value, unlisted ones included, returns false.
     */
    public static boolean isLongSide(int type) {
        return type == 1 || type == 3;
    }

    public static boolean isPairType(int type) {
        return type == 1 || type == 4;
    }

    /**
     * Returns a theme attribute id, not a color. Callers must resolve it against a themed context,
     * for example with UiUtils.getThemeAttrData. Codes 1–4 get distinct tints, and code 5 and any
     * other value fall back to the disabled text attribute.
     */
    @AttrRes
    public static int getTypeIconAttr(int type) {
        return switch (type) {
            case 1 -> com.ixlatix.client.R.attr.tintsBlueBase;
            case 2 -> com.ixlatix.client.R.attr.warning;
            case 3 -> com.ixlatix.client.R.attr.tintsGreenBase;
            case 4 -> com.ixlatix.client.R.attr.tintsPurpleBase;
            default -> com.ixlatix.client.R.attr.textDisable;
        };
    }

    /**
     * Code 5 has no case of its own, so it shares the default drawable with every unlisted code.
     */
    @DrawableRes
    public static int getTypeIconRes(int type) {
        return switch (type) {
            case 1 -> R.drawable.futures_liquidity_overnight;
            case 2 -> R.drawable.futures_liquidity_pre_market;
            case 3 -> R.drawable.futures_liquidity_mkt_open;
            case 4 -> R.drawable.futures_liquidity_post_mkt;
            default -> R.drawable.futures_liquidity_offhour;
        };
    }

    /**
     * Unlike the two icon lookups above, code 5 has its own string key here. Only values outside
     * 1–5 reach the default branch.
     */
    @NonNull
    public static String getLiquidityPeriodName(int type) {
        return ResourceStrings.get(switch (type) {
            case 1 -> "ob_contract_liquidity_period_overnight";
            case 2 -> "ob_contract_liquidity_period_pre_market";
            case 3 -> "ob_contract_liquidity_period_mkt_open";
            case 4 -> "ob_contract_liquidity_period_post_mkt";
            case 5 -> "ob_contract_liquidity_period_off_hours";
            default -> "";
        });
    }

    /**
     * Turns a rate string into a percent. The rate is multiplied by 100 (e.g. "0.0005" becomes
     * "0.05"), cut to two decimals by DecimalUtils.truncate, formatted by AmountFormatter and
     * wrapped by PercentUtils. Null or empty input skips the arithmetic and formats the
     * placeholder "--" instead.
     */
    @NonNull
    public static String formatAmount(String feeRate) {
        if (TextUtils.isEmpty(feeRate)) {
            feeRate = "--";
            return PercentUtils.formatPercent(feeRate);
        }
        String multiply = DecimalUtils.multiplyStripped(feeRate, "100");
        return PercentUtils.formatPercent(AmountFormatter.formatWithFlag(DecimalUtils.truncate(multiply, 2), true));
    }

    /**
     * Same path as formatAmount, but a percent value of 1000 or more is not shown exactly. A rate
     * of "12" gives 1200, so the result is "≥" followed by the formatted 1000 percent. The compare
     * is >= 0, so exactly 1000 also takes the capped form.
     */
    @NonNull
    public static String formatAmountWithCap(String feeRate) {
        if (TextUtils.isEmpty(feeRate)) {
            feeRate = "--";
            return PercentUtils.formatPercent( feeRate);
        }

        String multiply = DecimalUtils.multiplyStripped(feeRate, "100");
        if (DecimalUtils.compare(multiply, "1000") >= 0) {
            return TextUtil.concat("≥", PercentUtils.formatPercent(AmountFormatter.formatWithFlag("1000", true)));
        }
        return PercentUtils.formatPercent(AmountFormatter.formatWithFlag(DecimalUtils.truncate(multiply, 2), true));
    }

    /**
     * Null-safe flag read. Only a stored value of exactly 1 counts as true, and a null entity or
     * any other value gives false.
     */
    public static boolean isAppraisalCountdownShown(AssessOrDeliveryEntity assessOrDeliveryInfo) {
        if (assessOrDeliveryInfo == null) {
            return false;
        }
        return assessOrDeliveryInfo.getShowAppraisalCountdown() == 1;
    }

    /**
     * Same null-safe rule, where only 1 means true, applied to the automatic-delivery field.
     */
    public static boolean isAutoDelivery(AssessOrDeliveryEntity assessOrDeliveryInfo) {
        if (assessOrDeliveryInfo == null) {
            return false;
        }
        return assessOrDeliveryInfo.getAutomaticDelivery() == 1;
    }

    /**
     * For closing, isLong=true picks the close-short key and false picks the close-long key, which
     * is the reverse of the pairing in the opening branch.
     */
    public static String getOpenCloseLabel(boolean isLong, boolean isOpen) {
        if (isOpen) {
            return isLong ? ResourceStrings.get("ob_trade_open_long") : ResourceStrings.get("ob_trade_open_short");
        }
        return isLong ? ResourceStrings.get("ob_trade_close_short") : ResourceStrings.get("ob_trade_close_long");
    }

    /**
     * For market orders the price comes straight from the book: bid1 when buying, ask1 when
     * selling, and currentPrice if that side is empty. For other orders currentPrice is raised to
     * at least bid1 on a buy or lowered to at most ask1 on a sell. For example, a buy with bid1
     * "101" and currentPrice "100" yields "101". An empty currentPrice is returned unchanged, and
     * tickerData is dereferenced without a null check.
     */
    public static String resolveDisplayPrice(FuturesTickerEntity tickerData, String currentPrice, boolean isBuy, boolean isMarketType) {
        if (isMarketType) {
            String nextPrice = isBuy ? tickerData.getBid1() : tickerData.getAsk1();
            if (!TextUtils.isEmpty(nextPrice)) {
                return nextPrice;
            }
            return currentPrice;
        }

        if (!TextUtils.isEmpty(currentPrice)) {
            if (isBuy && !TextUtils.isEmpty(tickerData.getBid1())) {
                return DecimalUtils.max(tickerData.getBid1(), currentPrice);
            } else if (!isBuy && !TextUtils.isEmpty(tickerData.getAsk1())) {
                return DecimalUtils.min(tickerData.getAsk1(), currentPrice);
            }
        }
        return currentPrice;
    }

    /**
     * Only the six order codes accepted by isAllowedType qualify. Among them the hint shows for a
     * sell with price-range code 3 or for a buy with price-range code 1.
     */
    public static boolean shouldShowPriceHint(boolean isBuy, int orderType, int priceRangeType) {
        if (orderType != 0 && orderType != 2 && orderType != 4 && orderType != 10 && orderType != 6 && orderType != 7) {
            return false;
        }
        return (!isBuy && priceRangeType == 3) || (isBuy && priceRangeType == 1);
    }

    /**
     * Uses the same order-code gate and side/range pairs as shouldShowPriceHint. A sell with range
     * code 3 is invalid when the adjacent price is below currentPrice, and a buy with range code 1
     * is invalid when it is above. For example, a sell with adjacent "99" and current "100" gives
     * compare < 0, so the result is true. Any other pair returns false without comparing.
     */
    public static boolean isPriceInvalid(boolean isBuy, int orderType, int priceRangeType, String currentPrice, String isadjacentPrice) {
        if (orderType != 0 && orderType != 2 && orderType != 4 && orderType != 10 && orderType != 6 && orderType != 7) {
            return false;
        }
        boolean buyMatched = isBuy && priceRangeType == 1;
        if (!isBuy && priceRangeType == 3) {
            return DecimalUtils.compare(isadjacentPrice, currentPrice) < 0;
        }
        return buyMatched && DecimalUtils.compare(isadjacentPrice, currentPrice) > 0;
    }

    /**
     * The weight starts from a base picked by buy/sell mode and tradeType, then sourceType decides
     * which side keeps it. For SELL, side 1 gets 0 and any other side gets double the base, and
     * BUY reverses that. For example, outside buy/sell mode, tradeType 4 gives a base of 7, and
     * SELL with side 2 returns 14.
     */
    public static int getDepthWeight(int tradeType, int sourceType, int side) {
        // base weight depends on the display mode and the trade type
        int depthWeight = 9;
        if (MyApplication.getApp().isBuySellMode()) {
            switch (tradeType) {
                case 4:
                    depthWeight = 5;
                    break;
                case 5:
                    depthWeight = 9;
                    break;
                default:
                    depthWeight = 6;
                    break;
            }
        } else {
            switch (tradeType) {
                case 2:
                    depthWeight = 9;
                    break;
                case 4:
                    depthWeight = 7;
                    break;
                case 5:
                case 10:
                case 11:
                    depthWeight = 9;
                    break;
                default:
                    depthWeight = 8;
                    break;
            }
        }
        // When valueOf yields null the method returns 8 whatever the base was. BUY_AND_SELL and
        // any other enum value have no case below, so they keep the base unchanged.
        AppConfig.DepthPositionType depthPositionType = AppConfig.DepthPositionType.valueOf(sourceType);
        if (depthPositionType == null) {
            return 8;
        }
        switch (depthPositionType) {
            case SELL:
                if (side == 1) {
                    depthWeight = 0;
                } else {
                    depthWeight *= 2;
                }
                break;
            case BUY:
                if (side == 1) {
                    depthWeight *= 2;
                } else {
                    depthWeight = 0;
                }
                break;
        }
        return depthWeight;
    }

    /**
     * The cached entry is preferred. If it already starts with the API base URL it is returned as
     * is. Otherwise the cached value, or the raw icon name when nothing is cached, goes through
     * Api.getImageUrl.
     */
    public static String getIconUrl(String icon) {
        String cached = GlobalIconCache.getIcon(icon);
        if (!TextUtils.isEmpty(cached) && cached.startsWith(Api.getBaseUrl())) {
            return cached;
        }
        return Api.getImageUrl(TextUtils.isEmpty(cached) ? icon : cached);
    }

    /**
     * The stored SF_CONTRACT_TRADE_VIEW_TYPE of 0, which is also the default when nothing is
     * stored, selects the right-hand drawables, and any other value selects the left-hand ones. A
     * null position type falls back to the sell drawables, while an enum value not listed in the
     * switch returns -1 instead of a drawable id.
     */
    public static int getTradeViewIcon(Context mContext, int depthType) {
        boolean isOpen = PreferenceStore.getInt(mContext, "SF_CONTRACT_TRADE_VIEW_TYPE", 0) == 0;
        AppConfig.DepthPositionType depthPositionType = AppConfig.DepthPositionType.valueOf(depthType);
        if (depthPositionType == null) {
            return isOpen ? R.drawable.depth_trade_area_position_right_type_sell : R.drawable.depth_trade_area_position_left_type_sell;
        }
        switch (depthPositionType) {
            case SELL:
                return isOpen ? R.drawable.depth_trade_area_position_right_type_sell : R.drawable.depth_trade_area_position_left_type_sell;
            case BUY:
                return isOpen ? R.drawable.depth_trade_area_position_right_type_buy : R.drawable.depth_trade_area_position_left_type_buy;
            case BUY_AND_SELL:
                return isOpen ? R.drawable.depth_trade_area_position_right_type_buy_sell : R.drawable.depth_trade_area_position_left_type_buy_sell;
            default:
                return -1;
        }
    }

    /**
     * Joins the buy/sell word and the long/short word with a slash, e.g. the buy text + "/" + the
     * long text when isLong is true.
     */
    public static String getDirectionPair(boolean isLong) {
        String primary = ResourceStrings.get(isLong ? "ob_order_direction_of_buy" : "ob_order_direction_of_sell");
        String secondary = ResourceStrings.get(isLong ? "ob_contarct_make_long" : "ob_contarct_make_short");
        return primary + "/" + secondary;
    }

    /**
     * Plan codes 2 and 3 each get their own message, and every code other than 1 and 8 shares the
     * open-price message. Codes 1 and 8 continue below, where price sources 2 and 3 have their own
     * keys and every other source uses the last-price message.
     */
    private static String getLongTakeProfitError(int planType, int priceSource) {
        if (planType != 1) {
            if (planType == 2) {
                return ResourceStrings.get("ob_contract_plan_limit_long_tp_need_higher_than_entrust_price");
            }
            if (planType == 3) {
                return ResourceStrings.get("ob_contract_plan_market_long_tp_need_higher_than_trigger_price");
            }
            if (planType != 8) {
                return ResourceStrings.get("ob_contract_long_tp_need_higher_than_open_price");
            }
        }
        // plan types 1 and 8 are checked against the chosen price source
        if (priceSource == 2) {
            return ResourceStrings.get("ob_contract_exchange_long_tp_need_higher_than_fair_price");
        }
        if (priceSource == 3) {
            return ResourceStrings.get("ob_contract_exchange_long_tp_need_higher_than_index_price");
        }
        return ResourceStrings.get("ob_contract_take_profit_price_bigger_lastest_price");
    }

    /**
     * Short take-profit counterpart, with the same branching as the long version and "lower than"
     * messages.
     */
    private static String getShortTakeProfitError(int planType, int priceSource) {
        if (planType != 1) {
            if (planType == 2) {
                return ResourceStrings.get("ob_contract_plan_limit_short_tp_need_lower_than_entrust_price");
            }
            if (planType == 3) {
                return ResourceStrings.get("ob_contract_plan_market_short_tp_need_lower_than_trigger_price");
            }
            if (planType != 8) {
                return ResourceStrings.get("ob_contract_short_tp_need_lower_than_open_price");
            }
        }
        if (priceSource == 2) {
            return ResourceStrings.get("ob_contract_exchange_short_tp_need_lower_than_fair_price");
        }
        if (priceSource == 3) {
            return ResourceStrings.get("ob_contract_exchange_short_tp_need_lower_than_index_price");
        }
        return ResourceStrings.get("ob_contract_take_profit_price_smaller_lastest_price");
    }

    /**
     * Long stop-loss counterpart, with the same branching and "lower than" messages.
     */
    private static String getLongStopLossError(int planType, int priceSource) {
        if (planType != 1) {
            if (planType == 2) {
                return ResourceStrings.get("ob_contract_plan_limit_long_sl_need_lower_than_entrust_price");
            }
            if (planType == 3) {
                return ResourceStrings.get("ob_contract_plan_market_long_sl_need_lower_than_trigger_price");
            }
            if (planType != 8) {
                return ResourceStrings.get("ob_contract_long_sl_need_lower_than_open_price");
            }
        }
        if (priceSource == 2) {
            return ResourceStrings.get("ob_contract_exchange_long_sl_need_lower_than_fair_price");
        }
        if (priceSource == 3) {
            return ResourceStrings.get("ob_contract_exchange_long_sl_need_lower_than_index_price");
        }
        return ResourceStrings.get("ob_contract_stop_price_smaller_lastest_price");
    }

    /**
     * Short stop-loss counterpart, with the same branching and "higher than" messages.
     */
    private static String getShortStopLossError(int planType, int priceSource) {
        if (planType != 1) {
            if (planType == 2) {
                return ResourceStrings.get("ob_contract_plan_limit_short_sl_need_higher_than_entrust_price");
            }
            if (planType == 3) {
                return ResourceStrings.get("ob_contract_plan_market_short_sl_need_higher_than_trigger_price");
            }
            if (planType != 8) {
                return ResourceStrings.get("ob_contract_short_sl_need_higher_than_open_price");
            }
        }
        if (priceSource == 2) {
            return ResourceStrings.get("ob_contract_exchange_short_sl_need_higher_than_fair_price");
        }
        if (priceSource == 3) {
            return ResourceStrings.get("ob_contract_exchange_short_sl_need_higher_than_index_price");
        }
        return ResourceStrings.get("ob_contract_stop_price_bigger_lastest_price");
    }

    /**
     * Builds "<symbol without underscores><limit> <perpetual suffix>", applies
     * TextUtil.wrapRtlIfNeeded, appends the localized long or short word, and colors only that
     * word with the theme up or down color. For example, "BTC_USDT" with an empty limit starts the
     * title with "BTCUSDT". The span starts at title.length() - direction.length(), so it relies
     * on joinWithSpace leaving the direction at the very end. originSymbol must be non-null.
     */
    public static SpannableString buildContractTitle(String originSymbol, String limit, boolean isBuy) {
        String symbol = originSymbol.replace("_", "");
        String suffix = ResourceStrings.get("ob_contract_perpetual");
        String direction;
        String title = TextUtil.concat(symbol, limit, " ", suffix);
        int color;
        if (isBuy) {
            direction = ResourceStrings.get("ob_contarct_long");
            title = TextUtil.wrapRtlIfNeeded(title);
            title = TextUtil.joinWithSpace(title, direction);
            color = UiUtils.getThemeAttrData(MyApplication.getApp(), com.ixlatix.client.R.attr.upColor);
        } else {
            direction = ResourceStrings.get("ob_common_short");
            title = TextUtil.wrapRtlIfNeeded(title);
            title = TextUtil.joinWithSpace(title, direction);
            color = UiUtils.getThemeAttrData(MyApplication.getApp(), com.ixlatix.client.R.attr.downColor);
        }
        SpannableString spannableString = new SpannableString(title);
        int begin = title.length() - direction.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, begin, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The limit branch of resolveDisplayPrice with the sides swapped. A long caps the price at
     * ask1 using min, and a short floors it at bid1 using max. For example, a long with price
     * "105" and ask1 "103" gives "103". An empty book side leaves the price unchanged.
     */
    private static String applyDepthPrice(@NonNull FuturesTickerEntity mData, boolean isLong, String currentPrice) {
        if (isLong) {
            if (TextUtils.isEmpty(mData.getAsk1())) {
                return currentPrice;
            } else {
                return DecimalUtils.min(currentPrice, mData.getAsk1());
            }
        } else {
            if (TextUtils.isEmpty(mData.getBid1())) {
                return currentPrice;
            } else {
                return DecimalUtils.max(currentPrice, mData.getBid1());
            }
        }
    }

    /**
     * Clamps only when shouldShowPriceHint accepts the side, order type and sourceType, with
     * sourceType passed in as the price-range code. Otherwise price is returned untouched.
     */
    public static String adjustPrice(@NonNull FuturesTickerEntity mData, boolean isLong, int orderType, String price, int sourceType) {
        if (shouldShowPriceHint(isLong, orderType, sourceType)) {
            price = applyDepthPrice(mData, isLong, price);
        }
        return price;
    }

    /**
     * Source 2 returns the fair price and source 3 the index price with no fallback, so either may
     * come back empty. Any other source uses ask1 for a long and bid1 for a short, falling back to
     * the last price when that side is empty.
     */
    public static String getReferencePrice(@NonNull FuturesTickerEntity mData, boolean isLong, int priceSource) {
        String sl;
        switch (priceSource) {
            case 2 -> sl = mData.getFairPrice();
            case 3 -> sl = mData.getIndexPrice();
            default -> {
                sl = isLong ? mData.getAsk1() : mData.getBid1();
                if (TextUtils.isEmpty(sl)) {
                    sl = mData.getLastPrice();
                }
            }
        }

        return sl;
    }

    /**
     * Picks one of the four private message lookups by side and by take-profit versus stop-loss,
     * and passes planType and priceSource through unchanged.
     */
    public static String getPriceErrorMessage(boolean isLong, boolean isTakeProfit, int planType, int priceSource) {
        if (isLong) {
            if (isTakeProfit) {
                return getLongTakeProfitError(planType, priceSource);
            } else {
                return getLongStopLossError(planType, priceSource);
            }
        } else if (isTakeProfit) {
            return getShortTakeProfitError(planType, priceSource);
        } else {
            return getShortStopLossError(planType, priceSource);
        }
    }

    /**
     * Bounds x to the range 0.0001–100 by decimal comparison and returns values inside the range
     * as the same string. For example, "0.00005" gives "0.0001", "250" gives "100" and "3.5" gives
     * "3.5".
     */
    public static String clampRate(String x) {
        if (DecimalUtils.compare(x, "0.0001") < 0) {
            return "0.0001";
        }
        if (DecimalUtils.compare(x, "100") > 0) {
            return "100";
        }
        return x;
    }

    /**
     * Codes 1–4 each map to one open/close label, and any other code gives an empty string.
     * ContractUiUtils.getTradeActionName repeats this mapping in its non-long branch.
     */
    public static String getCloseTypeName(int positionType) {
        switch (positionType) {
            case 1:
                return ResourceStrings.get("ob_trade_open_long_buy");
            case 4:
                return ResourceStrings.get("ob_trade_close_long_sell");
            case 3:
                return ResourceStrings.get("ob_contract_open_short_sell");
            case 2:
                return ResourceStrings.get("ob_trade_close_short_buy");
            default:
                return "";
        }
    }
}
