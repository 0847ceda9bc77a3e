/*
 * Converts futures order quantities between amount unit types 0, 1 and 2 and formats related
 * values: order amounts, contract counts, annualized funding rates, unit labels, position values,
 * the funding countdown label and display scales. All arithmetic runs on decimal strings through
 * DecimalUtils. Several branches depend on isReverseContract, where the price divides the contract
 * value instead of multiplying it. The methods keep no state and do not call one another.
 */
package app.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.math.RoundingMode;

import kotlin.Pair;

/**
 * 合约数量换算工具
 */
public class FuturesAmountUtils {

    /**
     * 根据下单方式把数量转 USDT
     * @param symbolEntity 期货交易对信息
     * @param amount 用户选择的下单方式的对应数量
     * @param price 委托价格
     * @param roundingMode 转为USDT的精度截取模式
     * @param unitType 下单数量方式
     *
     * @return 按信息转 USDT
     */
    public static String convertAmount(FuturesMarketSymbolEntity symbolEntity, String amount, String price, RoundingMode roundingMode, int unitType) {

        // A null symbol returns an empty string, and so does an unknown unitType. Type 0 returns
        // the amount untouched, with no rounding.
        if (symbolEntity == null) {
            return "";
        }

        switch (unitType) {
            case 1:
                // 币
                if (symbolEntity.isReverseContract()) {
                    amount = DecimalUtils.roundPlain(DecimalUtils.divide(DecimalUtils.multiplyStripped(amount, symbolEntity.getContractSize()), price),
                            symbolEntity.getAmountScale(), roundingMode);
                } else {
                    amount = DecimalUtils.roundPlain(DecimalUtils.multiplyStripped(amount, symbolEntity.getContractSize()),
                            symbolEntity.getAmountScale(), roundingMode);
                }
                break;
            case 2:
                // Multiplies amount, contractSize and price. For example, 10 with size 0.01 at
                // 30000 gives 3000 before rounding to amountScale.
                amount = DecimalUtils.roundPlain(DecimalUtils.product(amount, symbolEntity.getContractSize(), price),
                        symbolEntity.getAmountScale(), roundingMode);
                break;
            case 0:
                // 张时数量原样返回
                break;
            default:
                amount = "";
        }
        return amount;
    }

    /**
     * 数量 / (最新价格 * 每张价值)，不保留小数
     *
     * @param contractSize 每张价值数
     */
    public static String calcNotional(String quantity, String latestPrice, String contractSize) {
        // Divides quantity by the value of one contract at latestPrice and shows the contract
        // count with zero decimals. For example, 3000 / (30000 × 0.01) = 10.
        return BigDecimalUtils.toPlainStringWithScale(DecimalUtils.divide(quantity, DecimalUtils.multiplyStripped(latestPrice, contractSize)), 0);
    }

    /**
     * 计算年化资金费率
     *
     * @param fundingRate            资金费率 0.0001
     * @return Pair first string 格式化后的资金利率， second boolean 方向 true正数
     */
    public static Pair<String, Boolean> calcFundingInterest(String fundingRate, int nextSettleIntervalHour) {
        // An empty rate or a non-positive interval returns "--" and false.
        if (TextUtils.isEmpty(fundingRate) || nextSettleIntervalHour <= 0) {
            return new Pair<>("--", false);
        } else {
            // Annualizes by multiplying the rate by the settlements per year (365 × 24 / interval)
            // and by 100 for percent, then truncates to 4 decimals. For example, 0.0001 with an
            // 8-hour interval gives 0.0001 × 1095 × 100 = 10.95.
            String result = DecimalUtils.truncate(
                    DecimalUtils.multiplyStripped(
                            DecimalUtils.multiplyStripped(
                                    fundingRate,
                                    DecimalUtils.multiplyStripped("365",
                                            DecimalUtils.divide("24", String.valueOf(nextSettleIntervalHour)))),
                            "100"), 4);
            // The flag is true only for a strictly positive rate, so a zero rate reports false.
            return new Pair<>(TextUtil.wrapLtr(PercentUtils.formatPercent(AmountFormatter.formatWithSign(result))), DecimalUtils.compare(fundingRate, DecimalUtils.zero) > 0);
        }
    }

    /**
     * For type 1 with a null future, control falls through to the empty-string return.
     */
    public static String getAmountUnit(int amountUnitType, FuturesMarketSymbolEntity future) {
        switch (amountUnitType) {
            case 1:
                if (future != null) {
                    return future.getCoinDisplayName();
                }
                break;
            case 2:
                return "USDT";
            case 0:
                return ResourceStrings.getString("ob_contarct_paper");
        }
        return "";
    }

    /**
     * 根据合约类型与交易数量类型处理精度问题
     * @param amount 仓位数量
     * @param amountUnitType 交易数量类型
     */
    public static String formatVolume(@NonNull FuturesMarketSymbolEntity future, int amountUnitType, String amount, String latestPrice, String percent) {
        // 按交易数量类型换算仓位价值，乘以比例后按金额精度截取
        String vol;
        // percent arrives on a 0-100 scale, so "50" becomes 0.5 before it scales the value.
        percent = DecimalUtils.divide(percent, "100");
        switch (amountUnitType) {
            // Types 1 and 2 first turn the amount into a contract count formatted to volScale,
            // then multiply it back into a value. For example, type 2 with 3000 at price 30000 and
            // size 0.01 gives 10 contracts and 10 × 0.01 × 30000 = 3000 at percent 100.
            case 1:
                if (future.isReverseContract()) {
                    vol = DecimalUtils.multiplyStripped(DecimalUtils.divide(DecimalUtils.multiplyStripped(BigDecimalUtils.formatFixed(DecimalUtils.divide(DecimalUtils.multiplyStripped(amount, latestPrice),
                                    future.getContractSize()), future.getVolScale()), future.getContractSize()),
                            latestPrice), percent);
                } else {
                    vol = DecimalUtils.product(BigDecimalUtils.formatFixed(DecimalUtils.divide(amount, future.getContractSize()), future.getVolScale()),
                            future.getContractSize(), latestPrice, percent);
                }
                break;
            case 2:
                vol = DecimalUtils.product(BigDecimalUtils.formatFixed(DecimalUtils.divide(amount, DecimalUtils.multiplyStripped(latestPrice, future.getContractSize())), future.getVolScale()),
                        future.getContractSize(), latestPrice, percent);
                break;
            // A type 0 amount is already a contract count, so it skips the volScale step.
            case 0:
                if (future.isReverseContract()) {
                    vol = DecimalUtils.multiplyStripped(DecimalUtils.divide(DecimalUtils.multiplyStripped(amount, future.getContractSize()),
                            latestPrice), percent);
                } else {
                    vol = DecimalUtils.product(amount, future.getContractSize(), latestPrice, percent);
                }
                break;
            default:
                vol = "";
        }

        return DecimalUtils.truncateStripped(vol, future.getAmountScale());
    }

    /**
     * 获取格式化后的倒计时
     */
    public static String getFundingCountdown(int nextSettleIntervalHour) {
        // Starts from the funding-rate label and adds the interval, such as "8h", only when it is
        // positive. It then joins the countdown label with a slash.
        String fundingHoursTip = ResourceStrings.getString("ob_contarct_amount_rate");
        if (nextSettleIntervalHour > 0) {
            fundingHoursTip = TextUtil.formatWithSpaceParens(fundingHoursTip, nextSettleIntervalHour + "h");
        }
        fundingHoursTip = TextUtil.joinWithSlash(fundingHoursTip, ResourceStrings.getString("ob_common_countdown"));
        return fundingHoursTip;
    }

    /**
     * A null future gives scale 0. Type 0 uses volScale, while a reverse contract under type 1,
     * and every type other than 0 and 1, uses amountScale.
     */
    public static int getDisplayScale(int amountUnitType, FuturesMarketSymbolEntity future) {
        if (future == null) {
            return 0;
        }
        if (amountUnitType == 0) {
            return future.getVolScale();
        } else if (1 == amountUnitType) {
            if (future.isReverseContract()) {
                return future.getAmountScale();
            }
            int volScale = future.getVolScale();
            String contractSize = future.getContractSize();
            // Scale = volScale − log10(contractSize), floored at 0. For example, 0 − (−3) = 3 for
            // size 0.001. The log is floored, so 0.005 gives −3 and scale 3.
            // contractSize must parse as a double.
            return Math.max(0, volScale - new Double(Math.floor(Math.log10(Double.valueOf(contractSize)))).intValue());
        } else {
            return future.getAmountScale();
        }

    }

}
