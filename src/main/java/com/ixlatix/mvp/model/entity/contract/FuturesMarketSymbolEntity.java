/*
 * Holds one futures contract's listing, bound from JSON by Gson through the short keys in
 * @SerializedName. From that data it derives display text, quantity decimal places and risk-limit
 * figures. Risk methods switch between two schemes on isUseNewRiskLevel: with newRiskLevel set and
 * a non-empty riskTableItems they read that per-tier table, and otherwise they compute tiers from
 * the base value, the increment fields and riskLevelLimit. Quantity-scale methods choose volScale,
 * amountScale or a contractSize-derived value from the chosen display unit and isReverseContract.
 * mergeFrom writes websocket risk-limit updates into an existing instance, and clone makes a
 * shallow copy.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.utilslib.DecimalUtils;

import app.util.reflect.FieldCopier;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 所有合约交易对描述
 */
public class FuturesMarketSymbolEntity implements Serializable, Cloneable , DisplayItem{

    private static final String BY_VALUE = "BY_VALUE";
    private static final String BY_VOLUME = "BY_VOLUME";
    private static final int QUANTITY_USDT_SCALE = 2;

    private static final int TYPE_COMMON = 1;
    /**
     * Compared with state by isActivitySymbol, isSuspend and the combined checks; any other state
     * value counts as neither active nor suspended.
     */
    public static final int STATE_ACTIVE = 0;
    public static final int STATE_SUSPEND = 4;

    /**
     * TYPE_STOCK is compared with the type field, while TYPE_PERPETUAL and TYPE_DAILY through
     * TYPE_YEARLY are compared with futureType, so the shared value 2 does not collide.
     */
    public static final int TYPE_STOCK = 2;
    public static final int TYPE_PERPETUAL = 1;

    public static final int TYPE_DAILY = 2;
    public static final int TYPE_WEEKLY = 3;
    public static final int TYPE_MONTHLY = 4;
    public static final int TYPE_QUARTERLY = 5;
    public static final int TYPE_YEARLY = 6;

    @SerializedName("bc")
    protected String baseCoin;
    @SerializedName("bcn")
    protected String baseCoinName;
    @SerializedName("qc")
    protected String quoteCoin;
    @SerializedName("qcn")
    protected String quoteCoinName;
    @SerializedName("sc")
    protected String settleCoin;
    @SerializedName("symbol")
    protected String symbol;
    @SerializedName("state")
    protected int state;
    @SerializedName("maxV")
    protected String maxVol;
    @SerializedName("minV")
    protected String minVol;
    @SerializedName("ps")
    protected int priceScale;
    @SerializedName("vs")
    protected int volScale;
    @SerializedName("as")
    protected int amountScale;
    @SerializedName("pu")
    protected String priceUnit;//价格单位，指单次变动的最小尺度，取值为10的指数倍数，如：0.1，10，1等

    @SerializedName("cs")
    protected String contractSize;    //持仓量单位

    @SerializedName("tsd")
    protected String threshold; //短合约危险仓段计算用

    @SerializedName("imr")
    protected String initialMarginRate;//最低委托预留支付的保证金比率（既初始保证金比率），就是风险限额最低一档的初始保证金比率
    @SerializedName("mmr")
    protected String maintenanceMarginRate;//风险限额最低档对应的维持保证金比率。risk limit 如果存在多个档位时：IMr + 递增IM值 *档位 = 下一个档位的IMr
    @SerializedName("mfr")
    protected String makerFeeRate;//挂单手续费（既：普通吃单手续费vip0）
    @SerializedName("tfr")
    protected String takerFeeRate;//吃单手续费（既：普通吃单手续费vip0）

    @SerializedName("nrll")
    protected boolean newRiskLevel;//1:新风险限额等级
    @SerializedName("rlt")
    protected String riskLimitType;//风险限额类型 BY_VOLUME or BY_STATE:按持仓张数计算风险限额 BY_VALUE:按USDT计算的价值计算风险限额
    @SerializedName("rbv")
    protected String riskBaseVol; //风险限额 基础档位: 其中之一,单位由riskLimitType决定，riskLimitType为BY_VOLUME时，单位为张数，否则为USDT
    @SerializedName("rim")
    protected String riskIncrMmr;//风险限额 递增MMR:风险限额在累进保证金比例（根据riskIncrVol）的增长（一个档位除外）
    @SerializedName("riv")
    protected String riskIncrVol;//风险限额 递增档位: 其中之一,单位由riskLimitType决定，riskLimitType为BY_VOLUME时，单位为张数，否则为USDT
    @SerializedName("rii")
    protected String riskIncrImr;//风险限额增量：一个档位的风险限额 = 基础档位+递增档位 * （档位-1）
    @SerializedName("rll")
    protected int riskLevelLimit;//档位数
    /**
     * Per-tier risk table, read by the dispatching methods only when isUseNewRiskLevel holds;
     * lookups treat the last element as the top tier and the first as the fallback, so the order
     * of the list matters.
     */
    @SerializedName("nrlls")
    protected List<RiskTableItem> riskTableItems;


    @SerializedName("maxL")
    protected int maxLeverage;
    @SerializedName("minL")
    protected int minLeverage;

    @SerializedName("ihd")
    protected boolean isHidden;
    @SerializedName("ih")
    protected boolean isHot;
    @SerializedName("in")
    protected boolean isNew;
    public int sort; // 排序标志

    @SerializedName("ft")
    protected int futureType;
    @SerializedName("moplr1")//市价委托滑点保护比例
    private String marketOrderPriceLimitRate1;
    @SerializedName("ae")
    protected int appraisal;
    @SerializedName("cp")
    protected List<String> conceptPlate;//合约概念版块字段
    private int type;

    @SerializedName("icon")
    public String icon;

    @SerializedName("zf")
    public boolean zeroFees=false ;//是否是零费率合约

    @SerializedName("tcd")
    protected long tradeCountDown; //有此字段表示合约改名了合约正在初始化/更名中

    @SerializedName("lmv")
    private String limitMaxVol;   // 限价委托最大委托量
    @SerializedName("lmvl")
    private String limitMaxValueVol;   // 限价委托最大委托量（金额）
    @SerializedName("mmvl")
    private String marketMaxValueVol;   // 市价委托最大委托量（金额）
    @SerializedName("dsl")
    private List<String>  depthStepList;   // 深度步长列表

    @SerializedName("fn")
    private String fullName;

    public boolean h7x24 = false;


    /**
     * 查找指定持仓量的维持保证金率
     */
    private String getMMRByVol(String holdVol) {
        // Returns "" for an empty table. In table mode the first tier in list order whose riskVol
        // is at least holdVol supplies the rate; a volume beyond every tier, or a call outside
        // table mode, takes the last tier's rate. E.g. tiers 100 and 500 with rates 0.005 and
        // 0.01: holdVol 80 gives 0.005, 300 gives 0.01, and 900 falls through to 0.01.
        if(CollectionCheckUtils.isEmpty(riskTableItems)) return "";
        if(isUseNewRiskLevel()){
            for (RiskTableItem riskTableItem : riskTableItems) {
                if (DecimalUtils.compare(holdVol,(riskTableItem.riskVol))<=0){
                    return riskTableItem.maintenanceMarginRate;
                }
            }
        }
        return riskTableItems.get(riskTableItems.size()-1).maintenanceMarginRate;
    }

    public int getAmountScale() {
        return amountScale;
    }

    public int getAppraisal() {
        return appraisal;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public String getBaseCoinName() {
        return baseCoinName;
    }


    public String getCoinDisplayName() {
        // TextUtils.isEmpty treats null and empty alike, so either falls back to the coin code.
        if (TextUtils.isEmpty(baseCoinName)) {
            return baseCoin;
        }
        return baseCoinName;
    }


    public List<String> getConceptPlate() {
        return conceptPlate;
    }

    public String getContractSize() {
        return contractSize;
    }

    public List<String> getDepthStepList() {
        return depthStepList;
    }


    @Override
    public String getDisplayField() {
        // The DisplayItem text is the coin names followed by a space and the localized future-type
        // label.
        return getDisplayNameWithType();
    }

    public String getDisplayName() {
        // Plain concatenation with no separator and no fallback to the coin codes, unlike
        // getCoinDisplayName.
        return baseCoinName + quoteCoinName;
    }

    public String getDisplayNameWithType() {
        return getDisplayName() + " " + getFutureTypeString();
    }

    @Override
    public String getFormatText() {
        return DisplayFormatKt.formatDisplay(this);
    }

    public String getFullName() {
        return fullName;
    }

    public int getFutureType() {
        return futureType;
    }

    public String getFutureTypeString() {
        String futureTypeString = "";
        switch (futureType) {
            case TYPE_PERPETUAL:
                futureTypeString = ResourceStrings.getString("ob_contract_perpetual");
                break;
            case TYPE_DAILY:
                futureTypeString = ResourceStrings.getString("ob_contract_type_daily");
                break;
            case TYPE_WEEKLY:
                futureTypeString = ResourceStrings.getString("ob_contract_type_weekly");
                break;
            case TYPE_MONTHLY:
                futureTypeString = ResourceStrings.getString("ob_contract_type_monthly");
                break;
            case TYPE_QUARTERLY:
                futureTypeString = ResourceStrings.getString("ob_contract_type_quarterly");
                break;
            case TYPE_YEARLY:
                futureTypeString = ResourceStrings.getString("ob_contract_type_yearly");
                break;
            // Any futureType outside the listed constants, including an unset 0, gets the
            // perpetual label.
            default:
                futureTypeString = ResourceStrings.getString("ob_contract_perpetual");
                break;
        }
        return futureTypeString;
    }

    public String getInitialMarginRate() {
        return initialMarginRate;
    }

    public String getLimitMaxValueVol() {
        return limitMaxValueVol;
    }

    public String getLimitMaxVol() {
        return limitMaxVol;
    }

    public String getMaintenanceMarginRate() {
        return maintenanceMarginRate;
    }

    public String getMakerFeeRate() {
        return makerFeeRate;
    }

    public String getMarketMaxValueVol() {
        return marketMaxValueVol;
    }

    public String getMarketOrderPriceLimitRate1() {
        return marketOrderPriceLimitRate1;
    }

    public int getMaxLeverage() {
        return maxLeverage;
    }

    /**
     * In the tier-field scheme the rate is maintenanceMarginRate plus riskIncrMmr per step, where
     * steps = (reciprocal(leverageStr) - initialMarginRate) / riskIncrImr, truncated by
     * intValue and capped at riskLevelLimit - 1. E.g. a value of 0.022 with IMR 0.01 and step
     * 0.005 gives 2.4, so 2 steps; with mmr 0.005 and increment 0.0025 the result is 0.01.
     */
    public String getMmrByLeverage(String leverageStr) {
        if (isUseNewRiskLevel()) {
            return getMmrByLeverageNew(leverageStr);
        }
        // leverageMinusImr holds only the reciprocal of the leverage, e.g. 20 gives 0.05;
        // initialMarginRate is subtracted on the next line.
        String leverageMinusImr = FuturesCalculator.reciprocal(leverageStr);
        // BigDecimal.intValue truncates toward zero, so 2.4 becomes 2 and a small negative such as
        // -0.4 becomes 0.
        int multiple = DecimalUtils.toBigDecimal(DecimalUtils.divide(DecimalUtils.subtract(leverageMinusImr, initialMarginRate), riskIncrImr)).intValue();
        int maxLevel = riskLevelLimit - 1;
        multiple = Math.min(multiple, maxLevel);
        String addValue = DecimalUtils.multiplyStripped(riskIncrMmr, String.valueOf(multiple));
        return DecimalUtils.addTwo(maintenanceMarginRate, addValue);
    }

    /**
     * Tier-field path: steps = (1/leverage - initialMarginRate) / riskIncrImr, truncated and
     * capped at riskLevelLimit - 1, then riskBaseVol + riskIncrVol * steps. E.g. leverage 20 with
     * IMR 0.01 and step 0.01 gives 4 steps; with riskLevelLimit 5 that stands, and base 1000 with
     * increment 500 gives 3000. isBuy only matters in table mode.
     */
    public String getMaxRiskLimitVol(int leverage , boolean isBuy) {//最大风险限额对应的张数
        if(isUseNewRiskLevel()){
            return getMaxRiskLimitVolNew(leverage , isBuy);
        }
        //(1/杠杆率 - IMR)/递增IMR = (riskVol - riskBase)/递增riskVol
        int multiple = DecimalUtils.toBigDecimal(DecimalUtils.divide(DecimalUtils.subtract(String.valueOf(1f/leverage), initialMarginRate), riskIncrImr)).intValue();
        int maxLevel = riskLevelLimit - 1;
        multiple = Math.min(multiple, maxLevel);
        String addValue = DecimalUtils.multiplyStripped(riskIncrVol, String.valueOf(multiple));
        return DecimalUtils.addTwo(riskBaseVol, addValue);
    }

    public String getMaxRiskLimitVolNew(int leverage,boolean isBuy) {//最大风险限额对应的张数
        //新的取值规则：遍历riskTableItems，从最后一个开始，重新计算杠杆，直到杠杆小于等于leverage，取返回对应riskVol
        int positionType = getPositionType(isBuy);

        LeverageRiskLimitEntity entity = ContractDataCache.getLeverageRiskLimit(getSymbol(),positionType);
        // A system-imposed limit from the cache wins outright and is checked before the table's
        // emptiness, so it applies even when no local table exists.
        if(entity!=null && entity.isLimitBySys()) return entity.getMaxVol();

        if (CollectionCheckUtils.isEmpty(riskTableItems)) return "";

        // Walks from the top tier down and stops at the first tier whose implied maximum leverage
        // 1/marginRate is at least the requested one. E.g. margin rates 0.01, 0.02 and 0.05 (100x,
        // 50x, 20x) with riskVol 100, 500 and 2000: leverage 30 skips 20x and returns 500, while
        // leverage 150 matches none and falls back to the first tier's 100.
        for (int i = riskTableItems.size()-1; i >=0 ; i--) {
            RiskTableItem riskTableItem = riskTableItems.get(i);
            //1/amr
            String lever = DecimalUtils.divide(DecimalUtils.oneValue, riskTableItem.marginRate);
            if (DecimalUtils.compare(String.valueOf(leverage), lever)<=0) return riskTableItems.get(i).riskVol;
        }

        return riskTableItems.get(0).riskVol;
    }

    public String getMaxRiskLimitVolUnit() {
        // Any riskLimitType other than BY_VOLUME, including null, reports the unit as USDT.
        return isRiskLimitByVolume() ? ResourceStrings.getString("ob_contarct_paper") : "USDT";
    }

    public String getMaxVol() {
        return maxVol;
    }

    public int getMinLeverage() {
        return minLeverage;
    }

    public String getMinVol() {
        return minVol;
    }

    public String getMmrByLeverageAndVol(String leverageStr, String vol) {
        if (isUseNewRiskLevel()) {
            return getMmrByLeverageAndVolNew(leverageStr, vol);
        }

        String leverageMinusImr = FuturesCalculator.reciprocal(leverageStr);

        // Both step counts are floored at zero by the comparisons. The leverage count is 0 when
        // 1/leverage does not exceed initialMarginRate. The volume count is 0 up to riskBaseVol,
        // and otherwise it is the truncated (vol - riskBaseVol)/riskIncrVol plus one, so a volume
        // just above the base already counts one step.
        int multiple = DecimalUtils.compare(leverageMinusImr, initialMarginRate) > 0 ? DecimalUtils.toBigDecimal(DecimalUtils.divide(DecimalUtils.subtract(leverageMinusImr, initialMarginRate), riskIncrImr)).intValue() : 0;
        int multipleByVol = DecimalUtils.compare(vol, riskBaseVol) > 0 ? DecimalUtils.toBigDecimal(DecimalUtils.divide(DecimalUtils.subtract(vol, riskBaseVol), riskIncrVol)).intValue() + 1 : 0;
        // The smaller count wins, then the tier cap applies. E.g. leverage 20 with IMR 0.01 and
        // step 0.01 gives 4; vol 1800 with base 1000 and increment 500 gives 1 + 1 = 2. The
        // minimum is 2, so mmr 0.005 plus 2 × 0.0025 gives 0.01.
        multiple = Math.min(multiple, multipleByVol);
        int maxLevel = riskLevelLimit - 1;
        multiple = Math.min(multiple, maxLevel);
        String addValue = DecimalUtils.multiplyStripped(riskIncrMmr, String.valueOf(multiple));
        return DecimalUtils.addTwo(maintenanceMarginRate, addValue);
    }

    public String getMmrByLeverageAndVolNew(String leverageStr, String vol) {
        // getMmrByLeverage dispatches again on isUseNewRiskLevel, so outside table mode the
        // leverage side comes from the tier fields and the volume side from the table; the lower
        // of the two rates is returned.
        String mmrByLeverage = getMmrByLeverage(leverageStr);
        String mmrByVol = getMMRByVol(vol);
        return DecimalUtils.min(mmrByLeverage, mmrByVol);
    }

    public String getMmrByLeverageNew(String leverageStr) {
        if(CollectionCheckUtils.isEmpty(riskTableItems)) return "";

        // Same top-down scan as getMaxRiskLimitVolNew, but it compares the leverage as text and
        // returns the tier's maintenance rate; a leverage above every tier's 1/marginRate falls
        // back to the first tier's rate.
        for (int i = riskTableItems.size()-1; i >=0; i--) {
            if (DecimalUtils.compare(leverageStr, DecimalUtils.divide(DecimalUtils.oneValue, riskTableItems.get(i).marginRate))<=0){
                return riskTableItems.get(i).maintenanceMarginRate;
            }
        }
        return riskTableItems.get(0).maintenanceMarginRate;
    }

    public int getPositionQuantityScale() {
        // The setting is read on every call, so a change applies without rebuilding this entity; a
        // missing key counts as 2.
        int unitType = CacheManager.getKeyValueCache().getInt("futures_position_holding_unit_type", 2);//0.合约 1.标的 2.联动 默认为联动
        if (unitType == 0) {
            return volScale;
        } else if (unitType == 2 || isReverseContract()) {
            return amountScale;
        } else {
            // Underlying unit on a linear contract: the contract scale shifted by the power of ten
            // in contractSize. E.g. volScale 3 and contractSize 100 give 3 - 2 = 1. The log is
            // floored, so 0.005 gives -3, and parseDouble throws if contractSize is null or not a
            // number.
            return Math.max(0, volScale - new Double(Math.floor(Math.log10(Double.parseDouble(contractSize)))).intValue());//合约档不允许为负
        }
    }

    public int getPriceScale() {
        return priceScale;
    }

    public String getPriceUnit() {
        // toPlainString keeps exponent notation out of the text, so a unit held as 1E-4 comes back
        // as 0.0001.
        return DecimalUtils.toBigDecimal(priceUnit).toPlainString();
    }

    public int getQuantityScale() {
        // The unit comes from ContractDataCache, not from the key-value setting read by
        // getPositionQuantityScale; a unit that is neither contract nor coin gets amountScale.
        if (ContractDataCache.isContractUnit(this)) {
            return volScale;
        } else if (ContractDataCache.isCoinUnit(this)) {
            if (isReverseContract()) {
                return amountScale;
            } else {
                // Same shift as in getPositionQuantityScale: contractSize 0.01 has a floored log10
                // of -2, so volScale 0 gives 0 - (-2) = 2 places, and Math.max keeps the result at
                // zero or above.
                return Math.max(0, volScale - new Double(Math.floor(Math.log10(Double.valueOf(contractSize)))).intValue());//合约档不允许为负
            }
        } else {
            return amountScale;
        }
    }

    public int getQuantityScale1() {
        // Unlike getQuantityScale, a coin unit here gets amountScale with no contractSize
        // adjustment.
        if (ContractDataCache.isContractUnit(this)) {
            return volScale;
        } else {
            return amountScale;
        }
    }

    public int getQuantityScale2() {
        // A USDT unit is fixed at two decimal places; every other unit defers to getQuantityScale.
        if (ContractDataCache.isUsdtUnit(this))
            return 2;
        else return getQuantityScale();
    }

    public String getQuoteCoin() {
        return quoteCoin;
    }

    public String getQuoteCoinName() {
        return quoteCoinName;
    }

    public String getRiskBaseVol() {
        return riskBaseVol;
    }

    public String getRiskIncrImr() {
        return riskIncrImr;
    }

    public String getRiskIncrMmr() {
        return riskIncrMmr;
    }

    public String getRiskIncrVol() {
        return riskIncrVol;
    }

    public int getRiskLevelLimit() {
        return riskLevelLimit;
    }

    public String getRiskLimitType() {
        return riskLimitType;
    }

    public List<RiskTableItem> getRiskTableItems() {
        return riskTableItems;
    }

    public String getSettleCoin() {
        return settleCoin;
    }

    public int getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    @NonNull
    public List<TagsContainer.TagItem> getTags() {
        return ContractDataCache.getSymbolTags(this, false);
    }

    public String getTakerFeeRate() {
        return takerFeeRate;
    }

    public String getThreshold() {
        return threshold;
    }

    public long getTradeCountDown() {
        return tradeCountDown;
    }

    public int getVolScale() {
        return volScale;
    }

    public boolean isActiveOrSuspendStockSymbol() {
        // A suspended symbol passes only if it is also a stock, whereas isActiveOrSuspendSymbol
        // accepts any suspended symbol.
        return isActivitySymbol() || isSuspendStockSymbol();
    }

    public boolean isActiveOrSuspendSymbol() {
        return isActivitySymbol() || state == STATE_SUSPEND;
    }

    public boolean isActivitySymbol() {
        return state == STATE_ACTIVE;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNewRiskLevel() {
        return newRiskLevel;
    }

    public boolean isReverseContract() {
        // The contract is linear when quoteCoin ends with settleCoin, e.g. quote USDT settled in
        // USDT; quote USD settled in BTC counts as reverse. A null in either coin throws a
        // NullPointerException.
        return !quoteCoin.endsWith(settleCoin);
    }

    public boolean isRiskLimitByVolume() {
        return "BY_VOLUME".equals(riskLimitType);
    }

    public boolean isStock() {
        return type == TYPE_STOCK;
    }

    public boolean isSuspend() {
        return state == STATE_SUSPEND;
    }

    public boolean isSuspendStockSymbol() {
        return isStock() && isSuspend();
    }

    public boolean isUseNewRiskLevel() {
        // The flag alone is not enough: with a null or empty table, the dispatching methods keep
        // using the tier-field formulas.
        return newRiskLevel && !CollectionCheckUtils.isEmpty(riskTableItems);
    }

    public FuturesMarketSymbolEntity mergeFrom(WsRiskLimitEntity wsRiskLimitEntity) {
        // FieldCopier gets the update as source and this entity as target, so the instance is
        // changed in place and returned for chaining; any other holder of the same instance sees
        // the change.
        FieldCopier.copyFields(wsRiskLimitEntity, this);
        return this;
    }

    public void setAmountScale(int amountScale) {
        this.amountScale = amountScale;
    }

    public void setAppraisal(int appraisal) {
        this.appraisal = appraisal;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public void setBaseCoinName(String baseCoinName) {
        this.baseCoinName = baseCoinName;
    }


    public void setConceptPlate(List<String> conceptPlate) {
        this.conceptPlate = conceptPlate;
    }

    public void setContractSize(String contractSize) {
        this.contractSize = contractSize;
    }

    public void setDepthStepList(List<String> depthStepList) {
        this.depthStepList = depthStepList;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFutureType(int futureType) {
        this.futureType = futureType;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setInitialMarginRate(String initialMarginRate) {
        this.initialMarginRate = initialMarginRate;
    }

    public void setLimitMaxValueVol(String limitMaxValueVol) {
        this.limitMaxValueVol = limitMaxValueVol;
    }

    public void setLimitMaxVol(String limitMaxVol) {
        this.limitMaxVol = limitMaxVol;
    }

    public void setMaintenanceMarginRate(String maintenanceMarginRate) {
        this.maintenanceMarginRate = maintenanceMarginRate;
    }

    public void setMakerFeeRate(String makerFeeRate) {
        this.makerFeeRate = makerFeeRate;
    }

    public void setMarketMaxValueVol(String marketMaxValueVol) {
        this.marketMaxValueVol = marketMaxValueVol;
    }

    public void setMarketOrderPriceLimitRate1(String marketOrderPriceLimitRate1) {
        this.marketOrderPriceLimitRate1 = marketOrderPriceLimitRate1;
    }

    public void setMaxLeverage(int maxLeverage) {
        this.maxLeverage = maxLeverage;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public void setMinLeverage(int minLeverage) {
        this.minLeverage = minLeverage;
    }

    public void setMinVol(String minVol) {
        this.minVol = minVol;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewRiskLevel(boolean newRiskLevel) {
        this.newRiskLevel = newRiskLevel;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setQuoteCoin(String quoteCoin) {
        this.quoteCoin = quoteCoin;
    }

    public void setQuoteCoinName(String quoteCoinName) {
        this.quoteCoinName = quoteCoinName;
    }

    public void setRiskBaseVol(String riskBaseVol) {
        this.riskBaseVol = riskBaseVol;
    }

    public void setRiskIncrImr(String riskIncrImr) {
        this.riskIncrImr = riskIncrImr;
    }

    public void setRiskIncrMmr(String riskIncrMmr) {
        this.riskIncrMmr = riskIncrMmr;
    }

    public void setRiskIncrVol(String riskIncrVol) {
        this.riskIncrVol = riskIncrVol;
    }

    public void setRiskLevelLimit(int riskLevelLimit) {
        this.riskLevelLimit = riskLevelLimit;
    }

    public void setRiskLimitType(String riskLimitType) {
        this.riskLimitType = riskLimitType;
    }

    public void setRiskTableItems(List<RiskTableItem> riskTableItems) {
        this.riskTableItems = riskTableItems;
    }

    public void setSettleCoin(String settleCoin) {
        this.settleCoin = settleCoin;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTakerFeeRate(String takerFeeRate) {
        this.takerFeeRate = takerFeeRate;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setTradeCountDown(long tradeCountDown) {
        this.tradeCountDown = tradeCountDown;
    }

    public void setVolScale(int volScale) {
        this.volScale = volScale;
    }

    @Override
    public FuturesMarketSymbolEntity clone() {
        // super.clone copies fields shallowly, so riskTableItems, conceptPlate and depthStepList
        // are shared with the original. Null is returned only if cloning is refused, which
        // implementing Cloneable prevents.
        FuturesMarketSymbolEntity futuresSymbolEntity = null;
        try {
            futuresSymbolEntity = (FuturesMarketSymbolEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return futuresSymbolEntity;
    }

    /**
     * Top tier regardless of leverage: riskBaseVol + riskIncrVol * (riskLevelLimit - 1). A limit
     * of 0 is clamped to 0 steps, which returns the base alone. E.g. limit 5, base 1000 and
     * increment 500 give 3000.
     */
    public String getMaxRiskLimitVol() {//最大风险限额对应的张数
        if(isUseNewRiskLevel()){
            return getMaxRiskLimitVolNew();
        }
        int multiple = riskLevelLimit - 1;
        multiple = Math.max(multiple, 0);
        String addValue = DecimalUtils.multiplyStripped(riskIncrVol, String.valueOf(multiple));
        return DecimalUtils.addTwo(riskBaseVol, addValue);
    }

    public String getMaxRiskLimitVolNew() {//最大风险限额对应的张数
        if (CollectionCheckUtils.isEmpty(riskTableItems)) return "";
        // The last table entry is taken as the top tier, matching the order the other table
        // lookups assume.
        return riskTableItems.get(riskTableItems.size()-1).riskVol;
    }

    public int getPositionType(boolean isBuySide) {
        // Buy maps to 1 and sell to 2; getMaxRiskLimitVolNew passes this with the symbol to look
        // up the cached leverage risk limit.
        return isBuySide
                ? 1
                : 2;
    }

    /**
     * One tier of the risk table: riskVol is the tier's volume ceiling, 1/marginRate is used as
     * the tier's maximum leverage, and maintenanceMarginRate is the rate returned when the tier
     * matches.
     */
    public static class RiskTableItem implements Serializable {
        public int level;
        public String maintenanceMarginRate;
        public String marginRate;
        public String riskVol;
    }
}
