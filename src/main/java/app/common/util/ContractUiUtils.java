/*
 * Static view helpers for contract screens. They build localized labels for margin mode,
 * direction, leverage and price source, bind ticker data from a FuturesKLinePriceEntity into price
 * TextViews and a chart, run small rotation and scale animations, share an image file through a
 * chooser intent, and turn a reverse-position order result into a tip. Labels come from
 * ResourceStrings and colors from theme attributes resolved through UiUtils, and some wording
 * follows the application's buy/sell mode. bindPriceViews runs the private bindCnyPrice first, and
 * buildReversePositionTip fills a contract-code template from the order's extend map through
 * lookupExtend. No state is kept between calls.
 */
package app.common.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TemplateUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.contract.FuturesKLinePriceEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesReversePositionOrderEntity;
import com.ixlatix.utilslib.DecimalUtils;

import java.io.File;
import java.util.Map;

import app.util.UiUtils;
import app.log.AppLog;

public class ContractUiUtils {
    /**
     * Pushes the indicator manager's current sub-chart names into the chart, and does nothing for
     * a null view.
     */
    public static void updateSubChartNames(KLineChartView kLineChartView) {
        if (kLineChartView == null) return;
        kLineChartView.setSubChartNames(KChartIndicatorManager.getInstance().getSubChartNames());
    }

    /**
     * Produces "<symbol> <margin mode>.<long/short word> <leverage>X", with the leverage text
     * (e.g. "20" becomes "20X") passed through TextUtil.wrapLtr.
     */
    public static String buildPositionSummary(String symbol, boolean isCross, boolean isLong, String leverage) {
        String marginMode = getMarginModeName(isCross);
        String direction = isLong ? ResourceStrings.get("ob_contarct_make_long") : ResourceStrings.get("ob_contarct_make_short");
        String leverageText = TextUtil.wrapLtr(leverage + "X");
        return TextUtil.concat(symbol, " ", marginMode, ".", direction, " ", leverageText);
    }

    /**
     * The title is "<margin mode>.<leverage>X", or "<margin mode>.--X" when leverage is empty. The
     * span starts at marginMode.length() + 1 to skip the dot, so only the leverage part takes the
     * up or down color. For example, a five-character margin text with leverage "10" gives a
     * nine-character title colored from index 6 to 9.
     */
    public static CharSequence buildPositionSpan(boolean isCross, String leverage, boolean isLong) {
        String marginMode = getMarginModeName(isCross);
        String leverageText = TextUtils.isEmpty(leverage) ? "--X" : appendXSuffix(leverage);
        String title = marginMode + "." + leverageText;
        SpannableString spannableString = new SpannableString(title);
        // theme color attributes for long / short
        int color = UiUtils.getThemeAttrData(MyApplication.getApp(), isLong ? com.ixlatix.client.R.attr.upColor : com.ixlatix.client.R.attr.downColor);
        spannableString.setSpan(new ForegroundColorSpan(color), marginMode.length() + 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Buy/sell mode swaps the long/short position keys for the buy/sell direction keys.
     */
    public static String getDirectionName(boolean isLong) {
        if (MyApplication.getApp().isBuySellMode()) {
            return ResourceStrings.get(isLong ? "ob_order_direction_of_buy" : "ob_order_direction_of_sell");
        }
        return ResourceStrings.get(isLong ? "ob_long_position" : "ob_short_position");
    }

    public static String getMarginModeName(boolean isCross) {
        return ResourceStrings.get(isCross ? "ob_cross_position" : "ob_trade_isolated_position");
    }

    /**
     * With isLong=true the result depends only on whether positionType is 1 or 2 (buy) or anything
     * else (sell). With isLong=false the four codes get the same labels as
     * ContractTradeUtils.getCloseTypeName, and unlisted codes yield an empty string.
     */
    public static String getTradeActionName(int positionType, boolean isLong) {
        if (isLong) {
            switch (positionType) {
                case 1:
                case 2:
                    return ResourceStrings.get("ob_order_direction_of_buy");
                default:
                    return ResourceStrings.get("ob_order_direction_of_sell");
            }
        }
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

    public static String buildOpenDirectionLabel(String symbolName, boolean isOpen, String leverage) {
        String direction = isOpen ? ResourceStrings.get("ob_contarct_make_long") : ResourceStrings.get("ob_contarct_make_short");
        return TextUtil.concat(symbolName, " ", direction, " ", TextUtil.wrapLtr(leverage + "X"));
    }

    /**
     * Looks the symbol up in ContractDataCache, and a cache miss returns an empty string rather
     * than null.
     */
    public static String getSymbolDisplayName(String symbol) {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        if (symbolEntity != null) {
            return symbolEntity.getDisplayName();
        }
        return "";
    }

    public static String appendXSuffix(String leverage) {
        return TextUtil.concat(leverage, "X");
    }

    /**
     * Codes 3 and 2 get the index and fair price names. Every other code, including 0 and unlisted
     * values, falls back to the last-price name.
     */
    public static String getPriceSourceName(int priceSource) {
        return switch (priceSource) {
            case 3 ->
                    ResourceStrings.get("ob_contract_index_price");
            case 2 ->
                    ResourceStrings.get("ob_fair_price");
            default ->
                    ResourceStrings.get("ob_trade_last_price");
        };
    }

    /**
     * Trigger wording for take-profit/stop-loss, with the same split as getPriceSourceName: 3,
     * then 2, then the last-price default.
     */
    public static String getTpSlTriggerName(int priceSource) {
        return switch (priceSource) {
            case 3 ->
                    ResourceStrings.get("ob_contract_tp_sl_trigger_index");
            case 2 ->
                    ResourceStrings.get("ob_contract_tp_sl_trigger_fair");
            default ->
                    ResourceStrings.get("ob_contract_tp_sl_trigger_last");
        };
    }

    /**
     * Unlike getPriceSourceName, only code 1 maps to the last-price name, and every other unlisted
     * code returns the literal "--".
     */
    public static String getPriceSourceShortName(int priceSource) {
        return switch (priceSource) {
            case 3 ->
                    ResourceStrings.get("ob_contract_index_price");
            case 2 ->
                    ResourceStrings.get("ob_fair_price");
            case 1 ->
                    ResourceStrings.get("ob_trade_last_price");
            default -> "--";
        };
    }

    /**
     * Maps every code exactly as getPriceSourceShortName does.
     */
    public static String getPriceSourceAltName(int priceSource) {
        return switch (priceSource) {
            case 3 ->
                    ResourceStrings.get("ob_contract_index_price");
            case 2 ->
                    ResourceStrings.get("ob_fair_price");
            case 1 ->
                    ResourceStrings.get("ob_trade_last_price");
            default -> "--";
        };
    }

    /**
     * Gives the same "<margin mode>.<leverage>X" text as buildPositionSpan, but as a plain string
     * without color and without the "--X" placeholder for an empty leverage.
     */
    @Deprecated
    public static String getLegacyPositionLabel(boolean isCross, String leverage) {
        return (isCross ? ResourceStrings.get("ob_cross_position") : ResourceStrings.get("ob_trade_isolated_position")) + "." + leverage + "X";
    }

    /**
     * Raw Map lookup cast to String. A null map yields null, and a non-String value stored under
     * the key would throw ClassCastException at the cast.
     */
    private static String lookupExtend(Map extend, String key) {
        if (extend == null) return null;
        return (String) extend.get(key);
    }

    /**
     * The CNY line is bound before the null check because bindCnyPrice handles a null entity by
     * itself. With no entity, the price shows "--", the change text is cleared, and both views
     * take textPrimary. Otherwise the text color follows entity.isUp() whenever a change string
     * exists, not the parsed change value. curPriceTv and upsDownsTv must be non-null, while
     * priceTv and yTry may be null.
     */
    public static void bindPriceViews(Context context, FuturesKLinePriceEntity entity, TextView curPriceTv, TextView priceTv, TextView upsDownsTv, BaseKLineChartView yTry) {
        bindCnyPrice(entity, priceTv);
        if (entity == null) {
            curPriceTv.setText("--");
            upsDownsTv.setText("");
            int gray = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary);
            curPriceTv.setTextColor(gray);
            upsDownsTv.setTextColor(gray);
            return;
        }

        String curPrice = entity.getCurPrice();
        if (!TextUtils.isEmpty(curPrice)) {
            curPriceTv.setText(AmountFormatter.formatWithFlag(curPrice, true));
        } else {
            curPriceTv.setText("--");
        }

        if (!TextUtils.isEmpty(entity.getUpsAndDowns())) {
            upsDownsTv.setText(entity.getUpsAndDowns());
            if (yTry != null) {
                try {
                    // A change such as "-1.25%" loses its percent signs and is compared with zero,
                    // and that compare result sets the chart's direction. A parse failure is only
                    // logged, leaving the chart's previous direction in place.
                    String upsAndDowns = entity.getUpsAndDowns().replaceAll("%", "");
                    yTry.setPriceChangeDirection(DecimalUtils.compare(upsAndDowns, DecimalUtils.zeroValue));
                } catch (Exception e) {
                    AppLog.tag("ContractUiUtils").log("NumberFormatException:parseDouble");
                }
            }
        } else {
            upsDownsTv.setText("");
            if (yTry != null) {
                yTry.setPriceChangeDirection(0);
            }
        }

        int gray = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary);
        if (!TextUtils.isEmpty(entity.getUpsAndDowns())) {
            // rise / fall theme colors
            int color = entity.isUp()
                    ? UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.upColor)
                    : UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.downColor);
            curPriceTv.setTextColor(color);
            upsDownsTv.setTextColor(color);
            return;
        }
        curPriceTv.setTextColor(gray);
        upsDownsTv.setTextColor(gray);
    }

    /**
     * getApproxIsoFormat supplies a pattern that String.format fills with the CNY string. An empty
     * CNY value clears the view, and a null entity or view leaves it untouched.
     */
    private static void bindCnyPrice(FuturesKLinePriceEntity entity, @androidx.annotation.Nullable TextView priceTv) {
        if (entity == null || priceTv == null) return;
        if (!TextUtils.isEmpty(entity.getCurPriceCny())) {
            String cny = entity.getCurPriceCny();
            String isoUpper = ValuationHelper.getInstance().getApproxIsoFormat();
            priceTv.setText(String.format(isoUpper, cny));
        } else {
            priceTv.setText("");
        }
    }

    public static void shareImage(Context mContext, String imgPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = null;
            try {
                contentUri = FileProvider.getUriForFile(mContext, "com.ixlatix.client.fileprovider", new File(imgPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
            shareIntent.setType("image/*");
            mContext.startActivity(Intent.createChooser(shareIntent, "share"));
            return;
        }
        try {
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(imgPath)));
            shareIntent.setType("image/*");
            mContext.startActivity(Intent.createChooser(shareIntent, "share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the adapter, then scrolls the view to the newest entry. Only a null view returns
     * early, so viewMode must be non-null.
     */
    public static void clearChartState(KLineChartAdapter viewMode, KLineChartView klineView) {
        if (klineView == null) return;
        viewMode.clearData();
        klineView.scrollToNewest();
    }

    /**
     * Opening rotates from 0 to 180 degrees and closing from 180 to 360. Because 360 looks the
     * same as 0 and every start angle is explicit, repeated toggles stay aligned without resetting
     * the rotation.
     */
    public static void rotateArrow(View view, boolean isOpen, int duration) {
        ObjectAnimator animator;
        if (isOpen) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 360f);
        }
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Both axes step through seven keyframes up to 1.1× and back to 1.0 over 300 ms. Playing them
     * together keeps the growth uniform and ends the view at its original size.
     */
    public static void pulseScale(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",
                1.0f, 1.033f, 1.067f, 1.1f, 1.067f, 1.033f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",
                1.0f, 1.033f, 1.067f, 1.1f, 1.067f, 1.033f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * Error code 0 gives no tip (null), and code 1 gives a fixed start-aligned message. Any other
     * code fetches a template by the code's string form (e.g. 7 becomes "7") through
     * ResourceStrings.getContractCode, fills its placeholders from the order's extend map and
     * returns a centered tip, or null if the filled text is empty.
     */
    public static @Nullable ReversePositionTip buildReversePositionTip(@Nullable FuturesReversePositionOrderEntity reverseOrderData) {
        if (reverseOrderData == null) {
            return null;
        }

        if (reverseOrderData.getErrorCode() == 0) {
            return null;
        }

        if (reverseOrderData.getErrorCode() == 1) {
            return new ReversePositionTip(ResourceStrings.get("ob_reverse_position_failed_tip_2"), Gravity.START);
        }

        Map extend = reverseOrderData.getExtend();
        String temp = TemplateUtils.format(ResourceStrings.getInstance().getContractCode(String.valueOf(reverseOrderData.getErrorCode())), x -> lookupExtend(extend, x));
        if (TextUtils.isEmpty(temp)) {
            return null;
        }

        return new ReversePositionTip(temp, Gravity.CENTER);
    }

    /**
     * Immutable pair of tip text and a Gravity constant that tells the caller how to align it.
     */
    public static final class ReversePositionTip {
        public final String text;
        public final int gravity;

        public ReversePositionTip(String text, int gravity) {
            this.text = text;
            this.gravity = gravity;
        }
    }
}
