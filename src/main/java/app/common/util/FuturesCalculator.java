/*
 * Static helpers that turn futures symbol settings, ticker prices and held positions, all carried
 * as decimal strings, into derived figures: profit at a price, liquidation price, margin ratio,
 * position cost, margins, fees and display volumes. Most calculations branch first on whether the
 * symbol is a reverse contract (coin-margined, where value follows the reciprocal of price) or
 * linear, and then on direction, with position type 1 as the long side. All arithmetic goes
 * through DecimalUtils string operations. Several helpers read shared app state from
 * ContractDataCache, CacheManager's key-value cache, GlobalEvent, ValuationHelper and
 * RequestThrottler, so their output depends on what those hold at call time. The class itself
 * keeps no state between calls.
 */
package app.common.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class FuturesCalculator {

    /**
     * Picks the less favourable of last and fair price for the position (the lower for a long, the
     * higher for a short) and returns the profit the position would show there, an amount rather
     * than a price. Example: linear long of 2 contracts of size 1 opened at 100, last 98, fair 99:
     * 98 is used, giving (98 - 100) * 2 = -4.
     */
    public static String getBankruptcyPrice(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker, @NonNull FuturesHoldPositionEntity holdPositionEntity) {
        // Any position type other than 1 is treated as short.
        int dir = holdPositionEntity.getPositionType() == 1 ? 1 : -1;
        String bankruptcyPx = DecimalUtils.min(ticker.getLastPrice(), ticker.getFairPrice());
        if (dir == -1) {
            bankruptcyPx = DecimalUtils.max(ticker.getLastPrice(), ticker.getFairPrice());
        }
        return calcRiskAmountAtPrice(symbol, holdPositionEntity, bankruptcyPx);
    }

    /**
     * Converts an entered volume to a position value by input unit: 0 means contracts, 1 means a
     * coin amount priced at price, 2 means the value itself, returned unchanged; any other unit,
     * or a null symbol, gives "". Example: linear, contract size 0.01, 5 contracts at 30000 gives
     * 0.01 * 5 * 30000 = 1500.
     */
    public static String calcPositionValue(FuturesMarketSymbolEntity info, String vol, int unitType, String price) {
        if (info == null) {
            return "";
        }
        switch (unitType) {
            case 0:
                // For a reverse contract each contract already has a fixed value, so price is
                // ignored here.
                if (info.isReverseContract()) {
                    return DecimalUtils.multiply(info.getContractSize(), vol);
                }
                return DecimalUtils.multiplyAll(info.getContractSize(), vol, price);
            case 1:
                return DecimalUtils.multiply(vol, price);
            case 2:
                return vol;
            default:
                return "";
        }
    }

    /** Whether calcPositionValue with unit 0 needs a price: only linear symbols read it. */
    public static boolean requiresTicker(FuturesMarketSymbolEntity info) {
        return info != null && !info.isReverseContract();
    }

    /**
     * 预估强平价
     */
    public static String calcLiquidationPrice(FuturesMarketSymbolEntity symbol, FuturesHoldPositionEntity holdPositionEntity, String takeInAmount) {
        // The maintenance margin rate is looked up from the position's leverage and its full held
        // volume, so it can change as the position grows.
        String mmrRate = symbol.getMmrByLeverageAndVol(holdPositionEntity.getLeverage(), holdPositionEntity.getHoldVol());

        String holdVol = holdPositionEntity.getHoldVol();
        String ctVal = symbol.getContractSize();
        String takerRate = symbol.getTakerFeeRate();
        String fullOpenPrice = holdPositionEntity.getFullyScaleOpenAvgPrice();

        String liquidationPrice;
        // Reverse long: open * vol * size * (1 + taker) / (vol * size * (1 - mmr) + takeInAmount *
        // open), floored at zero. Example: open 100, 10 contracts of size 1, taker and mmr 0,
        // takeInAmount 0.01: 1000 / (10 + 1) = 90.909...
        if (symbol.isReverseContract()) { // 币本位
            String takeIn = DecimalUtils.multiply(takeInAmount, fullOpenPrice);
            if (holdPositionEntity.getPositionType() == 1) { // buy
                String contractValueBuy = DecimalUtils.multiplyAll(fullOpenPrice, holdVol, ctVal, DecimalUtils.add(DecimalUtils.ONE, takerRate));
                String subtraction = DecimalUtils.add(DecimalUtils.multiplyAll(holdVol, ctVal, DecimalUtils.subtract(DecimalUtils.ONE, mmrRate)), takeIn);
                liquidationPrice = DecimalUtils.max(DecimalUtils.divide(contractValueBuy, subtraction), DecimalUtils.ZERO);
            } else {
                // Reverse short: open * vol * size * (1 - taker) / (vol * size * (1 + mmr) -
                // takeInAmount * open).
                String contractValueSell = DecimalUtils.multiplyAll(fullOpenPrice, holdVol, ctVal, DecimalUtils.subtract(DecimalUtils.ONE, takerRate));
                String subtraction = DecimalUtils.subtract(DecimalUtils.multiplyAll(holdVol, ctVal, DecimalUtils.add(DecimalUtils.ONE, mmrRate)), takeIn);
                liquidationPrice = DecimalUtils.divide(contractValueSell, subtraction);
                // A non-positive result or one above 1000000 is replaced by 1000000, so a short
                // never shows a zero or negative liquidation price.
                if (DecimalUtils.compare(liquidationPrice, DecimalUtils.ZERO) <= 0 || DecimalUtils.compare(liquidationPrice, "1000000") > 0) {
                    liquidationPrice = "1000000";
                }
            }
        } else {
            // U本位.
            if (holdPositionEntity.getPositionType() == 1) {
                // Linear long: (open * vol * size * (1 + mmr) - takeInAmount) / (vol * size * (1 -
                // taker)), floored at zero. Example: open 100, 2 contracts of size 1, mmr 0.005,
                // taker 0, takeInAmount 20: (201 - 20) / 2 = 90.5.
                String contractValueSell = DecimalUtils.subtract(DecimalUtils.multiplyAll(fullOpenPrice, holdVol, ctVal, DecimalUtils.add(DecimalUtils.ONE, mmrRate)), takeInAmount);
                String feeValue = DecimalUtils.multiplyAll(holdVol, ctVal, DecimalUtils.subtract(DecimalUtils.ONE, takerRate));
                liquidationPrice = DecimalUtils.divide(contractValueSell, feeValue);
                liquidationPrice = DecimalUtils.max(liquidationPrice, DecimalUtils.ZERO);
            } else {
                // Linear short: (takeInAmount - open * vol * size * mmr + open * vol * size) /
                // (vol * size * (1 + taker)), capped like the reverse short. Example with the same
                // inputs: (20 - 1 + 200) / 2 = 109.5.
                String assetsPrice = DecimalUtils.multiplyAll(fullOpenPrice, holdVol, ctVal, mmrRate);
                String takeAmount = DecimalUtils.multiplyAll(fullOpenPrice, holdVol, ctVal);
                liquidationPrice = DecimalUtils.add(DecimalUtils.subtract(takeInAmount, assetsPrice), takeAmount);
                String mmrValue = DecimalUtils.multiplyAll(holdVol, ctVal, DecimalUtils.add(DecimalUtils.ONE, takerRate));
                liquidationPrice = DecimalUtils.divide(liquidationPrice, mmrValue);
                if (DecimalUtils.compare(liquidationPrice, DecimalUtils.ZERO) <= 0 || DecimalUtils.compare(liquidationPrice, "1000000") > 0) {
                    liquidationPrice = "1000000";
                }
            }
        }
        return liquidationPrice;
    }

    public static String getMarginRatio(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker,
                                        @NonNull FuturesHoldPositionEntity holdPositionEntity) {
        // Passing "0" makes the risk amount use the fair price.
        return getMarginRatioAt(symbol, ticker, holdPositionEntity, "0");
    }

    public static String getMarginRatioAt(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker,
                                          @NonNull FuturesHoldPositionEntity holdPositionEntity, @NonNull String pnl) {
        // pnl only chooses the price, fair for "0" and last otherwise; it is not added to the
        // result.
        String margin = getRiskAmountAt(symbol, ticker, holdPositionEntity, pnl);
        // Profit at that price over the position's im, times 100, gives a percentage. Example:
        // profit -4 with im 20 gives -20.
        margin = DecimalUtils.divide(margin, holdPositionEntity.getIm());
        return DecimalUtils.multiply(margin, "100");
    }

    /**
     * Reverse: vol * openPrice / margin; linear: margin * vol * openPrice. Example linear: 0.1 * 2
     * * 100 = 20.
     */
    public static String calcMarginAmount(String margin, String vol, String openPrice, boolean isReverse) {
        if (isReverse) {
            return DecimalUtils.divide(DecimalUtils.multiply(vol, openPrice), margin);
        } else {
            return DecimalUtils.multiplyAll(margin, vol, openPrice);
        }
    }

    /**
     * 限定精度
     */
    public static String normalizeAmount(String originAmount, String ctVal) {
        // An amount that is not a whole multiple of ctVal is rounded up to the next whole contract
        // and converted back. Example: 0.25 with ctVal 0.1 gives 2.5 contracts, integer part 2,
        // plus 1 is 3, times 0.1 is 0.3. Amounts already on a multiple return exactly as passed,
        // without normalize.
        if (!DecimalUtils.isMultiple(originAmount, ctVal)) {
            //1、以张为单位，默认进位
            originAmount = DecimalUtils.divide(originAmount, ctVal);
            originAmount = DecimalUtils.integerPart(originAmount);
            originAmount = DecimalUtils.add(originAmount, DecimalUtils.ONE);
            //2、转换币
            originAmount = DecimalUtils.multiply(originAmount, ctVal);
            originAmount = DecimalUtils.normalize(originAmount);
        }
        return originAmount;
    }

    public static String calcPositionCost(FuturesMarketSymbolEntity symbol, FuturesHoldPositionEntity holdPositionEntity, String markPrice) {
        // Uses the whole held volume; calcPositionCostAt takes a partial one.
        return calcPositionCostAt(symbol, holdPositionEntity, markPrice, holdPositionEntity.getHoldVol());
    }

    public static String calcPositionCostAt(FuturesMarketSymbolEntity symbol, FuturesHoldPositionEntity holdPositionEntity, String markPrice, String holdVol) {
        // The maintenance margin rate is looked up for the passed volume, not the held one.
        String mmr = symbol.getMmrByLeverageAndVol(holdPositionEntity.getLeverage(), holdVol);
        String fullOpenPrice = holdPositionEntity.getFullyScaleOpenAvgPrice();
        // markPrice only enters through its reciprocal in every branch below.
        if (symbol.isReverseContract()) {
            // 币本位多头的仓位成本不同
            if (holdPositionEntity.isLongPosition()) {
                // Reverse long: vol * size * ((1 / markPrice) * (1 + taker) + taker * (1 - mmr)) /
                // open.
                String takerFee = DecimalUtils.multiply(reciprocal(markPrice), DecimalUtils.add(DecimalUtils.ONE, symbol.getTakerFeeRate()));
                String mmrPrice = DecimalUtils.multiply(symbol.getTakerFeeRate(), DecimalUtils.subtract(DecimalUtils.ONE, mmr));
                String mergePrice = DecimalUtils.add(takerFee, mmrPrice);
                String takePrice = DecimalUtils.multiplyAll(holdVol, symbol.getContractSize(), mergePrice);
                return DecimalUtils.divide(takePrice, fullOpenPrice);
            }
            // Reverse short: vol * size * (1 / markPrice + taker) / open.
            String preFee = DecimalUtils.multiplyAll(holdVol, symbol.getContractSize(), DecimalUtils.add(reciprocal(markPrice), symbol.getTakerFeeRate()));
            return DecimalUtils.divide(preFee, fullOpenPrice);
        }
        int dir = holdPositionEntity.getPositionType() == 1 ? 1 : -1; // 1: buy , -1 sell.
        if (dir == 1) {
            // Linear long: open * vol * size * (1 / markPrice + taker). Example: open 100, 2
            // contracts of size 1, markPrice 10, taker 0.0005: 200 * 0.1005 = 20.1.
            return DecimalUtils.multiplyAll(fullOpenPrice, holdVol, symbol.getContractSize(), DecimalUtils.add(reciprocal(markPrice), symbol.getTakerFeeRate()));
        }
        // Linear short uses the same fee-and-mmr factor as the reverse long, multiplied by open *
        // vol * size instead of divided by open.
        String takerFee = DecimalUtils.multiply(reciprocal(markPrice), DecimalUtils.add(DecimalUtils.ONE, symbol.getTakerFeeRate()));
        String mmrPrice = DecimalUtils.multiply(symbol.getTakerFeeRate(), DecimalUtils.subtract(DecimalUtils.ONE, mmr));
        String mergePrice = DecimalUtils.add(takerFee, mmrPrice);
        return DecimalUtils.multiplyAll(fullOpenPrice, holdVol, symbol.getContractSize(), mergePrice);
    }

    public static String calcReturnRate(@NonNull FuturesMarketSymbolEntity symbol, boolean isLong, String markPrice, String openPrice, String leverage) {
        // Reverse long: leverage * mark * size / (mark * size - open * leverage); reverse short
        // adds open * leverage in the divisor. Linear long: open / (mark * size) + leverage;
        // linear short: leverage minus that quotient.
        String fairValue = DecimalUtils.multiplyAll(leverage, markPrice, symbol.getContractSize());
        String value = DecimalUtils.multiply(markPrice, symbol.getContractSize());
        String span = DecimalUtils.multiply(openPrice, leverage);
        String result;
        if (symbol.isReverseContract()) {
            if (isLong) {
                result = DecimalUtils.divide(fairValue, DecimalUtils.subtract(value, span));
            } else {
                result = DecimalUtils.divide(fairValue, DecimalUtils.add(value, span));
            }
        } else {
            if (isLong) {
                result = DecimalUtils.add(DecimalUtils.divide(openPrice, value), leverage);
            } else {
                result = DecimalUtils.subtract(leverage, DecimalUtils.divide(openPrice, value));
            }
        }
        // Any negative outcome is reported as zero.
        return DecimalUtils.max(result, DecimalUtils.ZERO);
    }

    /**
     * 【收益率】
     */
    public static String calcUnrealisedRate(FuturesMarketSymbolEntity symbol, boolean isLong, String indexPrice, String fundingRate, String openPrice) {
        // r is indexPrice / openPrice. Reverse long: fundingRate / (1 - r), short: fundingRate /
        // (1 + r); linear long: fundingRate * (1 + r), short: fundingRate * (1 - r). Example
        // linear long: index 110, open 100, fundingRate 0.01 gives 0.01 * 2.1 = 0.021.
        String result = DecimalUtils.divide(indexPrice, openPrice);
        String uplRatio;
        if (symbol.isReverseContract()) {
            if (isLong) {
                uplRatio = DecimalUtils.divide(fundingRate, DecimalUtils.subtract(DecimalUtils.ONE, result));
            } else {
                uplRatio = DecimalUtils.divide(fundingRate, DecimalUtils.add(DecimalUtils.ONE, result));
            }
        } else {
            if (isLong) {
                uplRatio = DecimalUtils.multiply(fundingRate, DecimalUtils.add(DecimalUtils.ONE, result));
            } else {
                uplRatio = DecimalUtils.multiply(fundingRate, DecimalUtils.subtract(DecimalUtils.ONE, result));
            }
        }
        // The ratio is floored at zero, so no branch returns a negative value.
        uplRatio = DecimalUtils.max(uplRatio, DecimalUtils.ZERO);
        return uplRatio;
    }

    /**
     * Converts an entered volume toward contract units: unit 0 gives size * vol; unit 1 gives vol
     * * price / size for reverse and vol / size for linear; unit 2 gives vol / (price * size) with
     * no decimals. Null symbol or another unit gives "".
     */
    public static String calcMarginCurrency(FuturesMarketSymbolEntity symbol, String vol, int unitType, String price) {
        if (symbol == null) {
            return "";
        }
        switch (unitType) {
            case 0:
                return DecimalUtils.multiply(symbol.getContractSize(), vol);
            case 1:
                if (symbol.isReverseContract()) {
                    return DecimalUtils.divide(DecimalUtils.multiply(vol, price), symbol.getContractSize());
                }
                return DecimalUtils.divide(vol, symbol.getContractSize());
            case 2:
                // Example: vol 1500, price 30000, size 0.01 gives 1500 / 300 = 5.
                return BigDecimalUtils.formatFixed(DecimalUtils.divide(vol, DecimalUtils.multiply(price, symbol.getContractSize())), 0);
            default:
                return "";
        }
    }

    /**
     * With showCurrency, contracts become a coin amount (size * vol); otherwise vol is turned back
     * into contracts, with price used only for reverse symbols. Example linear: 0.05 / 0.01 = 5
     * contracts.
     */
    public static String calcCloseQuantity(FuturesMarketSymbolEntity symbol, String vol, boolean showCurrency, String price) {
        if (showCurrency) {
            return DecimalUtils.multiply(symbol.getContractSize(), vol);
        } else {
            if (!symbol.isReverseContract()) {
                return DecimalUtils.divide(vol, symbol.getContractSize());
            }
            return DecimalUtils.divide(DecimalUtils.multiply(vol, price), symbol.getContractSize());
        }
    }

    public static String getCloseProfitLoss(@NotNull FuturesHoldPositionEntity info, @NotNull FuturesMarketSymbolEntity symbol) {
        // The fee method flag is read from the key-value cache on each call.
        boolean isUseType1 = isFeeCalculateMethodOne();
        return calcCloseProfitLoss(isUseType1, info, symbol);
    }

    public static String calcCloseProfitLoss(boolean isUseType1, @NotNull FuturesHoldPositionEntity info, @NotNull FuturesMarketSymbolEntity symbol) {
        // Coin volume is truncated toward zero at the symbol's amount scale before it is used
        // below.
        String volume = DecimalUtils.multiply(info.getHoldVol(), symbol.getContractSize());
        volume = DecimalUtils.setScale(volume, symbol.getAmountScale(), RoundingMode.DOWN);
        // The fee rate comes from ContractDataCache and depends on the fee method flag.
        String feeRate = ContractDataCache.getFeeRateValue(isUseType1, symbol);
        if (info.isLongPosition()) {
            // Long: (open * volume - realised) / (volume * (1 - fee)). Example: open 100, volume
            // 2, realised 0, fee 0 gives 100.
            String profitLoss = DecimalUtils.multiply(info.getFullyScaleOpenAvgPrice(), volume);
            profitLoss = DecimalUtils.subtract(profitLoss, info.getRealised());
            profitLoss = DecimalUtils.divide(profitLoss, DecimalUtils.multiply(volume, DecimalUtils.subtract("1", feeRate)));
            return profitLoss;
        }
        // Short adds realised and divides by volume * (1 + fee).
        String profitLoss = DecimalUtils.multiply(info.getFullyScaleOpenAvgPrice(), volume);
        profitLoss = DecimalUtils.add(profitLoss, info.getRealised());
        profitLoss = DecimalUtils.divide(profitLoss, DecimalUtils.multiply(volume, DecimalUtils.add("1", feeRate)));
        return profitLoss;
    }

    public static String getAvailableBalanceText(FuturesMarketSymbolEntity symbol) {
        if (symbol != null) {
            // Assets are looked up by the symbol's settle coin; with no symbol or no cached assets
            // the text is empty.
            FuturesAssetsEntity assetsEntity = ContractDataCache.getAssets(symbol.getSettleCoin());
            if (assetsEntity != null) {
                return formatAvailableBalance(assetsEntity.getAvailableBalance(), symbol);
            }
        }
        return "";
    }

    /**
     * Adjusts an available amount by cross-position figures from ContractDataCache for the
     * symbol's settle coin, never returning less than zero.
     */
    public static String formatAvailableBalance(String availableAmount, @NonNull FuturesMarketSymbolEntity symbol) {
        // In hedge mode without multi-asset mode the cross pnl is added; in every other mode the
        // absolute cross margin is subtracted. Example for the second case: available 100, cross
        // margin -30 gives 70.
        if (ContractDataCache.isHedgeModeEnabled() && !GlobalEvent.isMultiAssetModeEnabled()) {
            String isolateCharge = ContractDataCache.getCrossPnl(symbol.getSettleCoin());
            String result = DecimalUtils.add(availableAmount, isolateCharge);
            return DecimalUtils.max(DecimalUtils.ZERO, result);
        }
        String bb = DecimalUtils.subtract(availableAmount, DecimalUtils.abs(ContractDataCache.getCrossMargin(symbol.getSettleCoin())));
        return DecimalUtils.max(DecimalUtils.ZERO, bb);
    }

    public static String calcRiskAmountWithPnl(String pnl, @NonNull FuturesMarketSymbolEntity symbol, boolean includeUnrealisedPnl) {
        // pnl is fed in as the available amount, then the symbol's order margin from
        // ContractDataCache is added on top.
        String available = formatAvailableBalance(pnl, symbol);
        return DecimalUtils.add(available, ContractDataCache.calcOrderMargin(symbol.getSymbol(), includeUnrealisedPnl));
    }

    /**
     * Builds display fields for a ticker; returns null for a null ticker or if the JSON cannot be
     * built.
     */
    public static JSONObject buildTickerJson(Context context, FuturesTickerEntity tickerEntity) {
        if (tickerEntity == null) {
            return null;
        }
        // curPrice starts as the last price and may be swapped for the index or fair price below.
        String price = tickerEntity.getLastPrice(); // 是否用index_px或fair_px
        String changeRate = tickerEntity.getRiseFallRate();
        String lastPrice = tickerEntity.getLastPrice(); // 最新成功价
        String indexPrice = tickerEntity.getIndexPrice(); // 指数
        String fairPrice = tickerEntity.getFairPrice(); // 标记
        String fundingRate = tickerEntity.getFundingRate();
        String volumeDaily = tickerEntity.getVolume24();

        // An empty funding rate becomes "0" so the multiply and compare below get a number.
        if (TextUtils.isEmpty(fundingRate)) {
            fundingRate = "0";
        }

        String zero = DecimalUtils.ZERO;
        String changeRatePercent;
        // An empty change rate is treated as zero, which counts as up and gets a "+" prefix.
        if (!TextUtils.isEmpty(changeRate)) {
            changeRatePercent = DecimalUtils.multiply(changeRate, "100");
        } else {
            changeRatePercent = zero; // 0
        }
        // Change rate is scaled to a percentage, kept to 2 decimals, passed through
        // AmountFormatter and then PercentUtils.
        String rise_rate = PercentUtils.formatPercent(AmountFormatter.formatWithFlag(BigDecimalUtils.toPlainStringWithScale(changeRatePercent, 2), true));
        // Zero counts as up, so an unchanged price shows "+".
        boolean isUp = isNonNegative(changeRatePercent); // 涨跌幅
        if (isUp) {
            rise_rate = "+" + rise_rate;
        }

        // Funding rate is scaled to a percentage with 4 fixed decimals; its sign, including zero,
        // decides the "+" prefix.
        String fundingRatePercent = BigDecimalUtils.formatFixed(DecimalUtils.multiply(fundingRate, "100"), 4);
        String fundingRateText = PercentUtils.formatPercent(BigDecimalUtils.formatDecimal(fundingRatePercent));
        if (DecimalUtils.compare(fundingRatePercent, zero) >= 0) {
            fundingRateText = "+" + fundingRateText;
        }

        String priceUsd;
        FuturesMarketSymbolEntity info = ContractDataCache.getSymbol(tickerEntity.getSymbol());
        // For a symbol not in ContractDataCache, prices keep their raw strings and the converted
        // value is empty.
        if (info != null) {
            //期货 收盘价/指数价格/标记价格/全站价格的小数点处理数同价格步长
            int priceScale = info.getPriceScale();
            price = BigDecimalUtils.toPlainStringWithScale(price, priceScale);
            lastPrice = BigDecimalUtils.toPlainStringWithScale(lastPrice, priceScale);
            indexPrice = BigDecimalUtils.toPlainStringWithScale(indexPrice, priceScale);
            fairPrice = BigDecimalUtils.toPlainStringWithScale(fairPrice, priceScale);

            String ex = ValuationHelper.getInstance().getRateToCny(info.getQuoteCoin());
            // Reverse symbols take their rate from divideRates instead of getRateToCny.
            if (info.isReverseContract()) {
                ex = ValuationHelper.getInstance().divideRates(info.getQuoteCoin());
            }
            // The RequestThrottler count chooses the shown price: 2 uses the index price, 1 the
            // fair price, any other value keeps the last price.
            int count = RequestThrottler.getInstance().getCount();
            if (2 == count) {
                price = indexPrice;
            } else if (1 == count) {
                price = fairPrice;
            }
            // The chosen price times the rate, cut to 2 places and formatted, becomes
            // curPriceFaitValue.
            priceUsd = DecimalUtils.multiply(price, ex);
            priceUsd = DecimalUtils.toScale(priceUsd, 2);
            priceUsd = AmountFormatter.formatWithFlag(priceUsd, true);
        } else {
            priceUsd = "";
        }
        try {
            JSONObject params = new JSONObject();
            params.put("changeRateText", rise_rate);
            params.put("fundingRateText", fundingRateText);
            params.put("curPrice", price);
            params.put("last_px", lastPrice);
            params.put("index_px", indexPrice);
            params.put("fair_px", fairPrice);
            params.put("up", isUp);
            params.put("qty_day", volumeDaily);
            params.put("curPriceFaitValue", priceUsd);
            return params;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * In hedge mode without multi-asset mode the cross liquidity is added and floored at zero;
     * otherwise formatAvailableBalance runs, which then takes its cross-margin branch because the
     * same mode test is false, unless the cached modes change between the two reads.
     */
    public static String formatSettleBalance(String value, @NonNull FuturesMarketSymbolEntity symbol) {
        if (ContractDataCache.isHedgeModeEnabled() && !GlobalEvent.isMultiAssetModeEnabled()) {
            String isolateCharge = ContractDataCache.getCrossLiquidity(symbol.getSettleCoin());
            String result = DecimalUtils.add(value, isolateCharge);
            return DecimalUtils.max(DecimalUtils.ZERO, result);
        }
        return formatAvailableBalance(value, symbol);
    }

    public static boolean isFeeCalculateMethodOne() {
        // Only the exact string "1" selects method one; a missing or other value gives false.
        String type = CacheManager.getKeyValueCache().getString("sf_contract_fee_calculate_method");
        return "1".equals(type);
    }

    /**
     * Null gives false; otherwise ContractDataCache's coin-unit check is used for reverse symbols
     * and its USDT-unit check for linear ones.
     */
    public static boolean isSpecialMarginMode(FuturesMarketSymbolEntity info) {
        if (info == null) {
            return false;
        }
        if (info.isReverseContract()) {
            return ContractDataCache.isCoinUnit(info);
        } else {
            return ContractDataCache.isUsdtUnit(info);
        }
    }

    /**
     * Zero counts as non-negative.
     */
    public static boolean isNonNegative(String value) {
        return DecimalUtils.compare(value, DecimalUtils.ZERO) >= 0;
    }

    public static String formatHoldingVolume(FuturesMarketSymbolEntity symbol, String vol, String markPx) {
        // Rounds down, so a shown holding never exceeds the real amount.
        return formatHoldingVolumeByUnit(symbol, vol, markPx, RoundingMode.DOWN);
    }

    private static String formatHoldingVolumeByUnit(FuturesMarketSymbolEntity symbol, String vol, String markPx, RoundingMode mode) {
        if (symbol == null) {
            return "";
        }

        // 持仓数量显示单位
        int unitTypeTemp =
                CacheManager.getKeyValueCache().getInt("futures_position_holding_unit_type", 2);
        // Unit 0 shows contracts at the volume scale; unit 2 shows vol * size * markPx at the
        // amount scale. Example for unit 2: 5 contracts, size 0.01, mark 30000 gives 1500.
        if (unitTypeTemp == 0) {
            return DecimalUtils.setScale(vol, symbol.getVolScale(), mode);
        } else if (unitTypeTemp == 2) {
            String value = DecimalUtils.multiplyAll(vol, symbol.getContractSize(), markPx);
            return DecimalUtils.setScale(value, symbol.getAmountScale(), mode);
        }

        // Any other unit shows a coin amount: vol * size for linear, divided by markPx for
        // reverse.
        String value;
        if (symbol.isReverseContract()) {
            value = DecimalUtils.multiply(vol, symbol.getContractSize());
            value = DecimalUtils.divide(value, markPx);
        } else {
            String change = DecimalUtils.multiply(vol, symbol.getContractSize());
            value = change;
        }
        return DecimalUtils.setScale(value, symbol.getAmountScale(), mode);
    }

    public static String formatOrderVolume(FuturesMarketSymbolEntity symbol, String vol, String px) {
        return formatOrderVolumeByMode(symbol, vol, px, RoundingMode.DOWN);
    }

    private static String formatOrderVolumeByMode(FuturesMarketSymbolEntity symbol, String vol, String px, RoundingMode mode) {
        if (symbol == null) {
            return "";
        }
        boolean special = symbol.isReverseContract();
        // The unit type is read from ContractDataCache separately for reverse and linear symbols.
        int markup = ContractDataCache.getUnitType(special);
        switch (markup) {
            case 0:
                // Unit 0 returns the volume as passed, without applying the rounding mode.
                return vol;
            case 1:
                // value is declared in case 1 but case 2 assigns it too, since all cases of a
                // switch share one scope.
                String value;
                if (symbol.isReverseContract()) {
                    value = DecimalUtils.multiply(vol, symbol.getContractSize());
                    value = DecimalUtils.divide(value, px);
                } else {
                    value = DecimalUtils.multiply(vol, symbol.getContractSize());
                }
                return DecimalUtils.setScale(value, symbol.getAmountScale(), mode);
            case 2:
                value = DecimalUtils.multiplyAll(vol, symbol.getContractSize(), px);
                return DecimalUtils.setScale(value, symbol.getAmountScale(), mode);
        }
        return "";
    }

    public static String formatOrderVolumeUp(FuturesMarketSymbolEntity symbol, String vol, String px) {
        // Same conversion as formatOrderVolume but rounding up.
        return formatOrderVolumeByMode(symbol, vol, px, RoundingMode.UP);
    }

    public static String calcRoundedFee(String principal, String rate) {
        // Adds rate to principal, caps the sum at principal and floors it at zero. Example:
        // principal 10 with rate -3 gives 7, with rate 2 gives 10, with rate -15 gives 0.
        String fee = DecimalUtils.add(principal, rate);
        fee = DecimalUtils.min(principal, fee);
        fee = DecimalUtils.max(DecimalUtils.ZERO, fee);
        return fee;
    }

    public static String reciprocal(String num) {
        // Result for a zero input depends on DecimalUtils.divide.
        return DecimalUtils.divide(DecimalUtils.ONE, num);
    }

    public static String calcPnlRange(FuturesMarketSymbolEntity symbol, boolean isLong, String openAvgPx, String
            open_px, String reliazedProfitLoss, String qty) {
        if (symbol == null) {
            return "";
        }
        String feeRate = symbol.getTakerFeeRate();
        String ctVal = symbol.getContractSize();
        // 多仓使用 openAvgPx/open_px，空仓使用 shortPx/shortVol，另一侧置零
        String shortPx = DecimalUtils.ZERO;
        String shortVol;
        if (isLong) {
            shortVol = shortPx;
        } else {
            shortVol = open_px;
            open_px = shortPx;
            shortPx = openAvgPx;
            openAvgPx = open_px;
        }
        String numerator, denominator;
        if (!symbol.isReverseContract()) {
            // U本位
            String profitLoss = DecimalUtils.subtract(DecimalUtils.subtract(DecimalUtils.multiplyAll(shortPx, shortVol, ctVal),
                    DecimalUtils.multiplyAll(openAvgPx, open_px, ctVal)), reliazedProfitLoss);
            String longFee = DecimalUtils.multiplyAll(open_px, ctVal, feeRate);
            String longFeeValue = DecimalUtils.multiply(openAvgPx, longFee);
            String shortFee = DecimalUtils.multiplyAll(shortVol, ctVal, feeRate);
            String shortFeeValue = DecimalUtils.multiply(shortPx, shortFee);
            numerator = DecimalUtils.subtract(DecimalUtils.subtract(DecimalUtils.add(profitLoss, qty), longFeeValue), shortFeeValue);
            denominator = DecimalUtils.addAll(DecimalUtils.subtract(DecimalUtils.multiply(shortVol, ctVal), DecimalUtils.multiply(open_px, ctVal)),
                    longFee, shortFee);
        } else {
            // Reverse: numerator is long minus short coin volume plus both fee volumes; the
            // denominator works in coin terms by dividing volumes and fees by their prices.
            String longCt = DecimalUtils.multiply(open_px, ctVal);
            String shortCt = DecimalUtils.multiply(shortVol, ctVal);
            String longFee = DecimalUtils.multiplyAll(open_px, ctVal, feeRate);
            String shortFee = DecimalUtils.multiplyAll(shortVol, ctVal, feeRate);
            numerator = DecimalUtils.addAll(DecimalUtils.subtract(longCt, shortCt), longFee, shortFee);
            String longValue = DecimalUtils.divide(DecimalUtils.multiply(open_px, ctVal), openAvgPx);
            String shortValue = DecimalUtils.divide(DecimalUtils.multiply(shortVol, ctVal), shortPx);
            String value = DecimalUtils.subtract(DecimalUtils.add(qty, longValue), shortValue);
            String longFeeCoin = DecimalUtils.divide(longFee, openAvgPx);
            String shortFeeCoin = DecimalUtils.divide(shortFee, shortPx);
            denominator = DecimalUtils.subtract(DecimalUtils.subtract(DecimalUtils.subtract(value, reliazedProfitLoss), longFeeCoin), shortFeeCoin);
        }
        return DecimalUtils.divide(numerator, denominator);
    }

    /**
     * Profit of vol contracts closed at markPrice, minus a taker fee on the closing value.
     */
    public static String calcPriceAdjustment(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesHoldPositionEntity info,
                                             @NonNull String markPrice, @NonNull String vol) {
        String result, feeAdjust;
        String open_avg_px;
        open_avg_px = info.getFullyScaleOpenAvgPrice();
        String ctVal = symbol.getContractSize();
        String takerRate = symbol.getTakerFeeRate();
        if (symbol.isReverseContract()) {
            // Reverse profit follows the reciprocal of price: (1/open - 1/mark) * vol * size for a
            // long, the reverse difference for a short; the fee is vol * size * taker / mark.
            if (info.getPositionType() == 1) { // buy
                String openP = DecimalUtils.divide(DecimalUtils.ONE, open_avg_px);
                String closeP = DecimalUtils.divide(DecimalUtils.ONE, markPrice);
                String dirVolPrice = DecimalUtils.subtract(openP, closeP);
                result = DecimalUtils.multiplyAll(dirVolPrice, vol, ctVal);
            } else {
                String closeP = DecimalUtils.divide(DecimalUtils.ONE, markPrice);
                String openP = DecimalUtils.divide(DecimalUtils.ONE, open_avg_px);
                String dirVolPrice = DecimalUtils.subtract(closeP, openP);
                result = DecimalUtils.multiplyAll(dirVolPrice, vol, ctVal);
            }
            feeAdjust = DecimalUtils.divide(DecimalUtils.multiplyAll(vol, ctVal, takerRate), markPrice);
        } else {
            // Linear: (mark - open) * vol * size for a long, (open - mark) for a short; the fee is
            // mark * vol * size * taker. Example long: open 100, mark 110, 2 contracts of size 1,
            // taker 0.0005 gives 20 - 0.11 = 19.89.
            if (info.getPositionType() == 1) {
                result = DecimalUtils.subtract(markPrice, open_avg_px);
                result = DecimalUtils.multiplyAll(result, vol, ctVal);
            } else {
                result = DecimalUtils.subtract(open_avg_px, markPrice);
                result = DecimalUtils.multiplyAll(result, vol, ctVal);
            }
            feeAdjust = DecimalUtils.multiplyAll(markPrice, vol, ctVal, takerRate);
        }
        result = DecimalUtils.subtract(result, feeAdjust);
        return result;
    }

    public static String calcEntryPrice(FuturesMarketSymbolEntity symbol, boolean isBuy, String qty, String pnl, String
            realizedPnl) throws ArithmeticException {
        String avgPrice;
        if (symbol.isReverseContract()) {
            // Only the reverse branch divides by realizedPnl, so only it throws on zero.
            if (DecimalUtils.compare(realizedPnl, DecimalUtils.ZERO) == 0)
                throw new ArithmeticException("/ by zero!");
            if (isBuy) {
                // Reverse buy: (1/realizedPnl - 1/pnl) * qty * size; sell swaps the two terms.
                String one_div_open = DecimalUtils.subtract(DecimalUtils.divide(DecimalUtils.ONE, realizedPnl), DecimalUtils.divide(DecimalUtils.ONE, pnl));
                avgPrice = DecimalUtils.multiplyAll(one_div_open, qty + "", symbol.getContractSize());
            } else {
                String one_div_open = DecimalUtils.subtract(DecimalUtils.divide(DecimalUtils.ONE, pnl), DecimalUtils.divide(DecimalUtils.ONE, realizedPnl));
                avgPrice = DecimalUtils.multiplyAll(one_div_open, qty + "", symbol.getContractSize());
            }
        } else {
            if (isBuy) {
                // Linear buy: (pnl - realizedPnl) * qty * size; sell swaps the two terms.
                String valueBuy = DecimalUtils.subtract(pnl, realizedPnl);
                avgPrice = DecimalUtils.multiplyAll(valueBuy, qty + "", symbol.getContractSize());
            } else {
                String valueSell = DecimalUtils.subtract(realizedPnl, pnl);
                avgPrice = DecimalUtils.multiplyAll(valueSell, qty + "", symbol.getContractSize());
            }
        }
        return avgPrice;
    }

    public static String calcRoeRate(FuturesMarketSymbolEntity symbol, boolean isBuy, String pnl, String openAvgPx, String
            pnlRatio) {
        String zero = DecimalUtils.ZERO;
        // Returns "" unless both pnl and openAvgPx are positive, so neither divisor below can be
        // zero.
        if (DecimalUtils.compare(pnl, zero) <= 0 || DecimalUtils.compare(openAvgPx, zero) <= 0) {
            return "";
        }

        String result;
        if (symbol.isReverseContract()) {
            String temp;
            if (isBuy) {
                // Reverse uses openAvgPx / pnl: buy (1 - quotient) * pnlRatio, sell (quotient - 1)
                // * pnlRatio.
                temp = DecimalUtils.divide(openAvgPx, pnl);
                temp = DecimalUtils.subtract(DecimalUtils.ONE, temp);
                temp = DecimalUtils.multiply(temp, pnlRatio);
            } else {
                temp = DecimalUtils.divide(openAvgPx, pnl);
                temp = DecimalUtils.subtract(temp, DecimalUtils.ONE);
                temp = DecimalUtils.multiply(temp, pnlRatio);
            }
            result = temp;
        } else {
            String temp;
            if (isBuy) {
                // Linear uses pnl / openAvgPx: buy (quotient - 1) * pnlRatio, sell (1 - quotient)
                // * pnlRatio. Example buy: 110 over 100 with ratio 10 gives 0.1 * 10, shown as
                // 100.00 after the steps below.
                temp = DecimalUtils.divide(pnl, openAvgPx);
                temp = DecimalUtils.subtract(temp, DecimalUtils.ONE);
                temp = DecimalUtils.multiply(temp, pnlRatio);
            } else {
                temp = DecimalUtils.divide(pnl, openAvgPx);
                temp = DecimalUtils.subtract(DecimalUtils.ONE, temp);
                temp = DecimalUtils.multiply(temp, pnlRatio);
            }
            result = temp;
        }
        // Scaled to a percentage and fixed to 2 decimals.
        result = DecimalUtils.multiply(result, "100");
        result = DecimalUtils.toFixed(result, 2);
        return result;
    }

    public static String calcMinAmount(FuturesMarketSymbolEntity symbol, boolean isLong, String openAvgPx, String liquidationPrice, String
            vol) {
        // Returns "" when any input is missing or not positive.
        if (symbol == null || TextUtils.isEmpty(openAvgPx) || TextUtils.isEmpty(liquidationPrice) || TextUtils.isEmpty(vol)) {
            return "";
        }

        String zero = DecimalUtils.ZERO;
        if (DecimalUtils.compare(openAvgPx, zero) <= 0 || DecimalUtils.compare(liquidationPrice, zero) <= 0 || DecimalUtils.compare(vol, zero) <= 0) {
            return "";
        }

        // A long needs vol below liquidationPrice and a short needs it above; otherwise "" is
        // returned.
        if (isLong && DecimalUtils.compare(vol, liquidationPrice) >= 0) {
            return "";
        }
        if (!isLong && DecimalUtils.compare(vol, liquidationPrice) <= 0) {
            return "";
        }

        // The gap between vol and liquidationPrice is the divisor below.
        String result = DecimalUtils.abs(DecimalUtils.subtract(vol, liquidationPrice));
        if (DecimalUtils.compare(result, zero) == 0) {
            return "";
        }

        int unitType = 1;
        // Decimals come from FuturesAmountUtils for unit type 1.
        int digit = FuturesAmountUtils.getDisplayScale(unitType, symbol);

        // Reverse: openAvgPx * vol / gap; linear: openAvgPx / gap. Example linear long: open 100,
        // vol 90, liquidation 80 gives 100 / 10 = 10, truncated to the display scale.
        if (symbol.isReverseContract()) {
            String min = DecimalUtils.multiply(openAvgPx, vol);
            result = DecimalUtils.divide(min, result);
        } else {
            String min = DecimalUtils.divide(openAvgPx, result);
            result = min;
        }

        return DecimalUtils.setScale(result, digit, RoundingMode.DOWN);
    }

    public static String getTotalMargin(FuturesHoldPositionEntity holdPositionEntity) {
        String keepMargin = holdPositionEntity.getIm();
        String keepOpenMargin = holdPositionEntity.getOim();
        // im minus oim of the position.
        return DecimalUtils.subtract(keepMargin, keepOpenMargin);
    }

    public static String getRiskAmount(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker,
                                       @NonNull FuturesHoldPositionEntity holdPositionEntity) {
        // "0" selects the fair price.
        return getRiskAmountAt(symbol, ticker, holdPositionEntity, "0");
    }

    public static String getRiskAmountAt(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker,
                                         @NonNull FuturesHoldPositionEntity holdPositionEntity, @NonNull String pnl) {
        // Only the exact string "0" picks the fair price; any other text, even "0.0", picks the
        // last price.
        String riskPrice = "0".equals(pnl) ? ticker.getFairPrice() : ticker.getLastPrice();
        return calcRiskAmountAtPrice(symbol, holdPositionEntity, riskPrice);
    }

    /**
     * Profit of the whole held volume if closed at riskPrice; negative means a loss.
     */
    private static String calcRiskAmountAtPrice(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesHoldPositionEntity holdPositionEntity,
                                                String riskPrice) {
        String amount;

        if (symbol.isReverseContract()) {
            String rate;
            if (holdPositionEntity.getPositionType() == 1) {
                // Reverse long: vol * size * (1/open - 1/riskPrice); short reverses the
                // difference. Example long: open 100, risk price 125, 10 contracts of size 100:
                // 1000 * (0.01 - 0.008) = 2.
                rate = DecimalUtils.subtract(DecimalUtils.divide(DecimalUtils.ONE, holdPositionEntity.getFullyScaleOpenAvgPrice()),
                        DecimalUtils.divide(DecimalUtils.ONE, riskPrice));
            } else {
                rate = DecimalUtils.subtract(DecimalUtils.divide(DecimalUtils.ONE, riskPrice),
                        DecimalUtils.divide(DecimalUtils.ONE, holdPositionEntity.getFullyScaleOpenAvgPrice()));
            }
            amount = DecimalUtils.multiplyAll(holdPositionEntity.getHoldVol(), symbol.getContractSize(), rate);
        } else {
            String priceAndOpenAvgPx;
            if (holdPositionEntity.getPositionType() == 1) {
                // Linear long: (riskPrice - open) * vol * size; short uses (open - riskPrice).
                priceAndOpenAvgPx = DecimalUtils.subtract(riskPrice, holdPositionEntity.getFullyScaleOpenAvgPrice());
                amount = DecimalUtils.multiplyAll(priceAndOpenAvgPx, holdPositionEntity.getHoldVol(), symbol.getContractSize());
            } else {
                priceAndOpenAvgPx = DecimalUtils.subtract(holdPositionEntity.getFullyScaleOpenAvgPrice(), riskPrice);
                amount = DecimalUtils.multiplyAll(priceAndOpenAvgPx, holdPositionEntity.getHoldVol(), symbol.getContractSize());
            }
        }
        return amount;
    }

    public static String calcFeeAdjust(FuturesMarketSymbolEntity symbol, boolean isBuy, String mmr, String
            multipleLerverage, String vol, String openAvgPx, String ctVal, String markPrice) {
        String result;
        // price holds the symbol's taker fee rate.
        String price = symbol.getTakerFeeRate();
        if (symbol.isReverseContract()) {
            if (isBuy) {
                // Reverse buy: mark * (1 + taker) / (open * mmr * (1 - multipleLerverage) + vol *
                // ctVal); sell uses (1 - taker), (1 + multipleLerverage) and subtracts vol *
                // ctVal.
                String val = DecimalUtils.multiply(markPrice, DecimalUtils.add(DecimalUtils.ONE, price));
                String val1 = DecimalUtils.multiplyAll(openAvgPx, mmr, DecimalUtils.subtract(DecimalUtils.ONE, multipleLerverage));
                val1 = DecimalUtils.add(val1, DecimalUtils.multiply(vol, ctVal));
                result = DecimalUtils.divide(val, val1);
            } else {
                String val = DecimalUtils.multiply(markPrice, DecimalUtils.subtract(DecimalUtils.ONE, price));
                String val1 = DecimalUtils.multiplyAll(openAvgPx, mmr, DecimalUtils.add(DecimalUtils.ONE, multipleLerverage));
                val1 = DecimalUtils.subtract(val1, DecimalUtils.multiply(vol, ctVal));
                result = DecimalUtils.divide(val, val1);
            }
        } else {
            if (isBuy) {
                // Linear buy: (mark * multipleLerverage + mark - vol) / (open * mmr * (1 -
                // taker)); sell: (vol - mark * multipleLerverage + mark) / (open * mmr * (1 +
                // taker)).
                String val = DecimalUtils.add(DecimalUtils.multiply(markPrice, multipleLerverage), DecimalUtils.subtract(markPrice, vol));
                String val1 = DecimalUtils.multiplyAll(openAvgPx, mmr, DecimalUtils.subtract(DecimalUtils.ONE, price));
                result = DecimalUtils.divide(val, val1);
            } else {
                String val = DecimalUtils.add(DecimalUtils.subtract(vol, DecimalUtils.multiply(markPrice, multipleLerverage)), markPrice);
                String val1 = DecimalUtils.multiplyAll(openAvgPx, mmr, DecimalUtils.add(DecimalUtils.ONE, price));
                result = DecimalUtils.divide(val, val1);
            }
        }
        return result;
    }

    /**
     * Reverse: p * contractSize / qty * amount; linear: qty * p * contractSize * amount. Callers
     * here pass the price as qty, the volume as p and 1/leverage as amount. Example linear: 100 *
     * 2 * 1 * 0.1 = 20; reverse: 10 contracts of size 100 at 50000 with leverage 10 gives 1000 /
     * 50000 * 0.1 = 0.002.
     */
    public static String calcMarginByMode(boolean isReverse, String qty, String p, String contractSize, String amount) {
        if (isReverse) {
            String value = DecimalUtils.divide(DecimalUtils.multiply(p, contractSize), qty);
            value = DecimalUtils.multiply(value, amount);
            return value;
        } else {
            return DecimalUtils.multiplyAll(qty, p, contractSize, amount);
        }
    }

    public static String calcCloseAmount(int type, FuturesMarketSymbolEntity info, String p, String vl, String llp) {
        String result = "";
        // Only types 1 and 3 are computed; others give "".
        if (type != 1 && type != 3) {
            return result;
        }
        String val;
        if (info.isReverseContract()) {
            if (type == 1) {
                // Reverse type 1: p * vl / (size * ((1/llp + taker) * (1 + taker) + taker * (1 -
                // mmr))), with mmr looked up by llp as leverage and the result cut to the volume
                // scale.
                val = DecimalUtils.multiply(p, vl);
                String val1 = reciprocal(llp);
                val1 = DecimalUtils.add(val1, info.getTakerFeeRate());
                String val2 = DecimalUtils.add(DecimalUtils.ONE, info.getTakerFeeRate());
                val1 = DecimalUtils.multiply(val1, val2);
                val2 = DecimalUtils.subtract(DecimalUtils.ONE, info.getMmrByLeverage(llp));
                String val3 = DecimalUtils.multiply(info.getTakerFeeRate(), val2);
                val2 = DecimalUtils.add(val1, val3);
                val1 = DecimalUtils.multiply(info.getContractSize(), val2);
                val = DecimalUtils.divideToScale(val, val1, info.getVolScale());
            } else {
                // Reverse type 3: p * vl / (size * (1/llp + 2 * taker)).
                val = DecimalUtils.multiply(p, vl);
                String val1 = DecimalUtils.multiply("2", info.getTakerFeeRate());
                String val2 = reciprocal(llp);
                val2 = DecimalUtils.add(val2, val1);
                val1 = DecimalUtils.multiply(info.getContractSize(), val2);
                val = DecimalUtils.divideToScale(val, val1, info.getVolScale());
            }
            result = val;
        } else {
            if (type == 1) {
                // Linear type 1: p / (vl * size * (1/llp + 2 * taker)). Example: p 1000, vl 100,
                // size 0.01, llp 10, taker 0 gives 1000 / 0.1 = 10000.
                val = DecimalUtils.multiply("2", info.getTakerFeeRate());
                val = DecimalUtils.add(reciprocal(llp), val);
                String val1 = DecimalUtils.multiplyAll(vl, info.getContractSize(), val);
                result = DecimalUtils.divideToScale(p, val1, info.getVolScale());
            } else {
                // Linear type 3 uses the fee-and-mmr factor of the reverse type 1 in place of
                // (1/llp + 2 * taker).
                String num1 = reciprocal(llp);
                String num2 = DecimalUtils.add(num1, info.getTakerFeeRate());
                String num3 = DecimalUtils.add(DecimalUtils.ONE, info.getTakerFeeRate());
                num2 = DecimalUtils.multiply(num2, num3);
                val = DecimalUtils.multiply(info.getTakerFeeRate(), DecimalUtils.subtract(DecimalUtils.ONE, info.getMmrByLeverage(llp)));
                val = DecimalUtils.add(num2, val);
                String val1 = DecimalUtils.multiplyAll(vl, info.getContractSize(), val);
                result = DecimalUtils.divideToScale(p, val1, info.getVolScale());
            }
        }
        return result;
    }

    public static String formatNumberText(String value, boolean isUsdUnit) {
        // Delegates to ContractDataCache.calcClosableVol.
        return ContractDataCache.calcClosableVol(value, isUsdUnit);
    }

    public static String formatClosableVolume(FuturesMarketSymbolEntity symbol, String vol, String px) {
        // Rounds up, matching formatOrderVolumeUp.
        return formatOrderVolumeByMode(symbol, vol, px, RoundingMode.UP);
    }

    public static String calcMaxOrderQuantity(FuturesMarketSymbolEntity symbol, String value, String contractSize, String ctVal) {
        if (symbol == null) {
            return "";
        }
        // value times the symbol's contract size times the contractSize argument, over ctVal,
        // rounded up to the amount scale.
        value = DecimalUtils.multiplyAll(value, symbol.getContractSize(), contractSize);
        value = DecimalUtils.divide(value, ctVal);
        value = DecimalUtils.setScale(value, symbol.getAmountScale(), RoundingMode.UP);
        return value;
    }

    public static String calcSafePriceRange(int type, String p, String amount, String a) {
        // Type 2: with unit = amount * a, ceil(5 / unit) * unit is the smallest whole multiple of
        // unit not below 5, and the larger of that and p * unit is returned. Example: amount 0.01,
        // a 30 gives unit 0.3; 5 / 0.3 = 16.67 rounds to 17, so 5.1; with p 10, p * unit is 3, so
        // 5.1. Other types return p * unit.
        if (type == 2) {
            String res = DecimalUtils.multiply(amount, a);
            res = DecimalUtils.divide("5", res);
            res = DecimalUtils.round(res, 0, RoundingMode.CEILING);
            res = DecimalUtils.multiplyAll(res, amount, a);
            return DecimalUtils.max(res, DecimalUtils.multiplyAll(p, amount, a));
        }
        return DecimalUtils.multiplyAll(p, amount, a);
    }

    public static String calcMarginRateValue(int type, String qty, String fullyScaleOpenAvgPrice, String p, String amount) {
        // qty * fullyScaleOpenAvgPrice * p / amount.
        String MarginRatio = DecimalUtils.multiplyAll(qty, fullyScaleOpenAvgPrice, p);
        MarginRatio = DecimalUtils.divide(MarginRatio, amount);
        return MarginRatio;
    }

    public static String calcLiquidationFee(int type, FuturesMarketSymbolEntity ifIsolate, String qty, String amount, String p) {
        String fee = "";
        // Only types 1 and 3 are computed; type 1 is direction 1, type 3 direction -1, anything
        // else gives "".
        if (type != 1 && type != 3) {
            return fee;
        }

        String value;
        String contractSize = ifIsolate.getContractSize();
        String takerFeeRate = ifIsolate.getTakerFeeRate();
        int dir = type == 1 ? 1 : -1;
        if (ifIsolate.isReverseContract()) { // 币本位
            if (dir == 1) {
                // Reverse direction 1: amount * size * ((1/p) * (1 + taker) + taker * (1 - mmr)) /
                // qty, with mmr looked up using p as leverage.
                String mmr = ifIsolate.getMmrByLeverage(p);
                String oneDivQty = DecimalUtils.divide(DecimalUtils.ONE, qty);
                value = DecimalUtils.multiplyAll(amount, contractSize, reciprocal(p),
                        DecimalUtils.add(DecimalUtils.ONE, takerFeeRate), oneDivQty);
                String value2 = DecimalUtils.multiplyAll(amount, contractSize, takerFeeRate,
                        DecimalUtils.subtract(DecimalUtils.ONE, mmr), oneDivQty);
                value = DecimalUtils.add(value, value2);
            } else {
                // Reverse direction -1: amount * size * (1/p + taker) / qty.
                String value2 = DecimalUtils.multiplyAll(amount, contractSize, DecimalUtils.add(reciprocal(p), takerFeeRate));
                value = DecimalUtils.divide(value2, qty);
            }
            fee = value;
        } else {
            if (dir == 1) {
                // Linear direction 1: qty * amount * size * (1/p + taker).
                value = DecimalUtils.multiplyAll(qty, amount, contractSize,
                        DecimalUtils.add(DecimalUtils.divide(DecimalUtils.ONE, p), takerFeeRate));
            } else {
                // Linear direction -1: qty * amount * size * ((1/p) * (1 + taker) + taker * (1 -
                // mmr)).
                String mmr = ifIsolate.getMmrByLeverage(p);
                String position = DecimalUtils.multiplyAll(qty, amount, contractSize);
                value = DecimalUtils.multiplyAll(position, reciprocal(p), DecimalUtils.add(DecimalUtils.ONE, takerFeeRate));
                String val = DecimalUtils.multiplyAll(position, takerFeeRate, DecimalUtils.subtract(DecimalUtils.ONE, mmr));
                value = DecimalUtils.add(value, val);
            }
            fee = value;
        }
        return fee;
    }

    public static String calcMarginBuffer(int status, FuturesMarketSymbolEntity ifIsolate, String qty, String amount, String p) {
        String isolate_una_fee = "";
        // Only statuses 1 and 3 are computed; others give "".
        if (status != 1 && status != 3) {
            return isolate_una_fee;
        }

        String ctVal = ifIsolate.getContractSize();
        String hetaker = ifIsolate.getTakerFeeRate();
        String mmr = ifIsolate.getMmrByLeverage(p);
        // taker holds 1/p, while hetaker holds the taker fee rate.
        String taker = reciprocal(p);

        if (ifIsolate.isReverseContract()) { // 币本位
            if (status == 1) {
                // Reverse status 1 divides amount * size * ((1/p + fee) * (1 + fee) + fee * (1 -
                // mmr)) by qty; status 3 uses (1/p + 2 * fee) instead.
                String rate = DecimalUtils.add(
                        DecimalUtils.multiply(DecimalUtils.add(taker, hetaker), DecimalUtils.add(DecimalUtils.ONE, hetaker)),
                        DecimalUtils.multiply(hetaker, DecimalUtils.subtract(DecimalUtils.ONE, mmr)));
                String isolate = DecimalUtils.multiplyAll(amount, ctVal, rate);
                isolate_una_fee = DecimalUtils.divide(isolate, qty);
            } else {
                String isolate = DecimalUtils.multiplyAll(amount, ctVal, DecimalUtils.add(taker, DecimalUtils.multiply("2", hetaker)));
                isolate_una_fee = DecimalUtils.divide(isolate, qty);
            }
        } else {
            // Linear multiplies by qty instead, with the two factors swapped: status 1 takes (1/p
            // + 2 * fee), status 3 the fee-and-mmr factor.
            if (status == 1) {
                isolate_una_fee = DecimalUtils.multiplyAll(qty, amount, ctVal, DecimalUtils.add(taker, DecimalUtils.multiply("2", hetaker)));
            } else {
                String rate = DecimalUtils.add(
                        DecimalUtils.multiply(DecimalUtils.add(taker, hetaker), DecimalUtils.add(DecimalUtils.ONE, hetaker)),
                        DecimalUtils.multiply(hetaker, DecimalUtils.subtract(DecimalUtils.ONE, mmr)));
                isolate_una_fee = DecimalUtils.multiplyAll(qty, amount, ctVal, rate);
            }
        }
        return isolate_una_fee;
    }

    /**
     * Close price at which a position of vol contracts opened at openPrice makes pnl; the inverse
     * of calcEntryPrice's profit. For example a linear long of 2 contracts of 1 opened at 100
     * makes 20 at 110.
     */
    public static String calcPriceByPnl(FuturesMarketSymbolEntity symbol, boolean isLong, String vol, String pnl, String openPrice) {
        // perPrice is the price move needed per unit of coin volume.
        String perPrice = DecimalUtils.divide(pnl, DecimalUtils.multiply(vol, symbol.getContractSize()));
        if (symbol.isReverseContract()) {
            // Reverse works on reciprocals: 1/close = 1/open minus perPrice for a long, plus it
            // for a short. Example long: open 100, 10 contracts of size 100, pnl 2 gives perPrice
            // 0.002, 0.01 - 0.002 = 0.008, close 125.
            String reciprocalOpen = reciprocal(openPrice);
            return reciprocal(isLong ? DecimalUtils.subtract(reciprocalOpen, perPrice) : DecimalUtils.add(reciprocalOpen, perPrice));
        }
        return isLong ? DecimalUtils.add(openPrice, perPrice) : DecimalUtils.subtract(openPrice, perPrice);
    }

    /**
     * Close price at which the margin's return is rate (0.5 for 50%) at the given leverage; the
     * inverse of calcRoeRate. For example a linear long opened at 100 with leverage 10 returns 0.5
     * at 105.
     */
    public static String calcPriceByRate(FuturesMarketSymbolEntity symbol, boolean isLong, String rate, String openPrice, String leverage) {
        // move is the price change the margin return implies at this leverage.
        String move = DecimalUtils.divide(rate, leverage);
        // Linear longs and reverse shorts use 1 + move; linear shorts and reverse longs use 1 -
        // move.
        String factor = isLong == !symbol.isReverseContract() ? DecimalUtils.add(DecimalUtils.ONE, move) : DecimalUtils.subtract(DecimalUtils.ONE, move);
        // Reverse divides open by the factor instead of multiplying. Example reverse long: rate
        // 0.5, leverage 10 gives factor 0.95 and 100 / 0.95 = 105.26...
        return symbol.isReverseContract() ? DecimalUtils.divide(openPrice, factor) : DecimalUtils.multiply(openPrice, factor);
    }

    /**
     * Initial margin of the position at the given leverage.
     */
    public static String calcPositionMargin(FuturesMarketSymbolEntity symbol, FuturesHoldPositionEntity position, String leverage) {
        // The open price goes in calcMarginByMode's qty slot and the held volume in its p slot, so
        // the result is vol * size / open / leverage for reverse and open * vol * size / leverage
        // for linear.
        return calcMarginByMode(symbol.isReverseContract(), position.getFullyScaleOpenAvgPrice(), position.getHoldVol(), symbol.getContractSize(), reciprocal(leverage));
    }

    /**
     * Initial margin of an order of vol contracts at price and leverage, for either side.
     */
    public static String calcDeposit(int side, FuturesMarketSymbolEntity symbol, String price, String vol, String leverage) {
        // side is not read; both sides get the same margin.
        return calcMarginByMode(symbol.isReverseContract(), price, vol, symbol.getContractSize(), reciprocal(leverage));
    }

    /**
     * The nearest whole multiple of the price unit, halves rounded up. For example 100.26 with a
     * unit of 0.5 gives 100.5.
     */
    public static String roundToPriceUnit(String price, String priceUnit) {
        // price / unit is rounded to a whole number, halves up, then multiplied back by the unit.
        return DecimalUtils.multiply(priceUnit, DecimalUtils.divideRounded(price, priceUnit, 0, RoundingMode.HALF_UP));
    }
}
