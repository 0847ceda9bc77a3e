/*
 * Holds one current futures position, mirroring the server payload field by field, with Gson
 * @SerializedName mapping the JSON keys holdAvgPriceFullyScale and openAvgPriceFullyScale onto the
 * fullyScale fields. Most numeric values stay as strings; only direction, margin type, state,
 * timestamps, version and voucher expiry are primitives. A few helpers derive answers from the
 * stored fields: getSaveAmount totals the three saving amounts, and isHolding, isClosed,
 * isCrossMargin and isLongPosition test state, openType and positionType. equals and hashCode let
 * two snapshots of a position be compared, and Serializable lets an instance pass through Java
 * serialization.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Objects;

import java.io.Serializable;

/**
 * 当前持仓
 */

public class FuturesHoldPositionEntity implements Serializable {
    /**
     * Compares every field except quoteCoin. The String fields are compared with Objects.equals,
     * so a null value matches only another null value. When adding a field, decide whether it
     * belongs in both equals and hashCode.
     */
    @Override
    public boolean equals(Object object) {
        // Identity shortcut: the same reference is equal without any field being checked.
        if (object == this)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass())
            return false;
        FuturesHoldPositionEntity entity = (FuturesHoldPositionEntity) object;
        // Numeric strings are compared as text, so a holdVol of "1.0" and one of "1.00" make two
        // entities unequal even though the amounts match; primitives are compared with ==.
        return  positionType == entity.positionType
                && openType == entity.openType
                && state == entity.state
                && createTime == entity.createTime
                && updateTime == entity.updateTime
                && autoAddIm == entity.autoAddIm
                && Objects.equals(positionId, entity.positionId)
                && Objects.equals(symbol, entity.symbol)
                && Objects.equals(holdVol, entity.holdVol)
                && Objects.equals(frozenVol, entity.frozenVol)
                && Objects.equals(closeVol, entity.closeVol)
                && Objects.equals(holdAvgPrice, entity.holdAvgPrice)
                && Objects.equals(fullyScaleHoldAvgPrice, entity.fullyScaleHoldAvgPrice)
                && Objects.equals(openAvgPrice, entity.openAvgPrice)
                && Objects.equals(fullyScaleOpenAvgPrice, entity.fullyScaleOpenAvgPrice)
                && Objects.equals(closeAvgPrice, entity.closeAvgPrice)
                && Objects.equals(liquidatePrice, entity.liquidatePrice)
                && Objects.equals(oim, entity.oim)
                && Objects.equals(im, entity.im)
                && Objects.equals(holdFee, entity.holdFee)
                && Objects.equals(realised, entity.realised)
                && Objects.equals(leverage, entity.leverage)
                && version == entity.version
                && Objects.equals(marginRatio, entity.marginRatio)
                && Objects.equals(bonusId, entity.bonusId)
                && voucherExpiredDate == entity.voucherExpiredDate
                && Objects.equals(voucherId, entity.voucherId)
                && Objects.equals(savedByBonus, entity.savedByBonus)
                && Objects.equals(savedByFeeRate, entity.savedByFeeRate)
                && Objects.equals(savedByLastBonus, entity.savedByLastBonus)
                && Objects.equals(coinDisplayName, entity.coinDisplayName);
    }

    /**
     * 多仓
     */
    public static final int POSITION_TYPE_LONG = 1;

    /**
     * 空仓
     */
    public static final int POSITION_TYPE_SHORT = 2;

    // 仓位号
    private String positionId;
    // 合约号
    private String symbol;
    // 持仓方向 1：多仓 2：空仓
    private int    positionType;
    // 仓位类型(2,全仓)
    private int    openType;
    // 状态
    private int    state;
    // 持有张数
    private String holdVol;
    // 委托平仓中的张数
    private String frozenVol;
    // 委托中的可平仓张数
    private String closeVol;
    // 持有均价
    private String holdAvgPrice;
    // 完整精度的持有均价
    @SerializedName(value = "holdAvgPriceFullyScale")
    private String fullyScaleHoldAvgPrice;
    // 开仓均价
    private String openAvgPrice;
    // 完整精度的开仓均价
    @SerializedName(value = "openAvgPriceFullyScale")
    private String fullyScaleOpenAvgPrice;
    // 平仓均价
    private String closeAvgPrice;
    // 预估强平价
    private String liquidatePrice;
    // 维持仓位保证金
    private String oim;
    // 已用仓位保证金
    private String im;

    // 已实现的交易费用
    private String  holdFee;
    // 已实现收益
    private String  realised;
    // 杠杆倍数
    private String  leverage;
    // 创建时间.持仓建立时间
    private long    createTime;
    // 修改时间：仓位变化时的时间
    private long    updateTime;
    // 是否自动追加保证金
    private boolean autoAddIm;
    // 版本号
    private long    version;
    // 保证金率
    private String  marginRatio;
    // 红包id
    private String bonusId;
    // 红包过期时间
    private long voucherExpiredDate;
    // 红包券id
    private String voucherId;
    // 红包节省的资金
    private String savedByBonus = DecimalUtils.zeroValue;
    // 红包过期节省的资金
    private String savedByLastBonus = DecimalUtils.zeroValue;
    // 会员费率折扣节省的资金
    private String savedByFeeRate = DecimalUtils.zeroValue;
    /**
     * Starts as an empty string rather than null, and it takes part in both equals and hashCode.
     */
    private String coinDisplayName = "";
    /**
     * quoteCoin is left out of both equals and hashCode, so two entities that differ only in quote
     * coin compare equal and hash alike.
     */
    private String quoteCoin = "";

    public String getBonusId() {
        return bonusId;
    }

    public String getCloseAvgPrice() {
        return closeAvgPrice;
    }

    public String getCloseVol() {
        return closeVol;
    }

    public String getCoinDisplayName() {
        return coinDisplayName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFrozenVol() {
        return frozenVol;
    }

    public String getFullyScaleHoldAvgPrice() {
        return fullyScaleHoldAvgPrice;
    }

    public String getFullyScaleOpenAvgPrice() {
        return fullyScaleOpenAvgPrice;
    }

    public String getHoldAvgPrice() {
        return holdAvgPrice;
    }

    public String getHoldFee() {
        return holdFee;
    }

    public String getHoldVol() {
        return holdVol;
    }

    public String getIm() {
        return im;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLiquidatePrice() {
        return liquidatePrice;
    }

    public String getMarginRatio() {
        return marginRatio;
    }

    public String getOim() {
        return oim;
    }

    public String getOpenAvgPrice() {
        return openAvgPrice;
    }

    public int getOpenType() {
        return openType;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getQuoteCoin() {
        return quoteCoin;
    }

    public String getRealised() {
        return realised;
    }

    /**
     * Adds the fee-rate, bonus and expired-bonus savings through DecimalUtils.sum; for example,
     * 0.5, 1.2 and 0 give a total of 1.7. The three fields start at DecimalUtils.zeroValue instead
     * of null. Gson runs the default constructor and its field initialisers here, so when a
     * payload omits one of them the sum still receives a zero value for it.
     */
    public String getSaveAmount() {
        return DecimalUtils.sum(getSavedByFeeRate(), getSavedByBonus(), getSavedByLastBonus());
    }

    public String getSavedByBonus() {
        return savedByBonus;
    }

    public String getSavedByFeeRate() {
        return savedByFeeRate;
    }

    public String getSavedByLastBonus() {
        return savedByLastBonus;
    }

    public int getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVersion() {
        return version;
    }

    public long getVoucherExpiredDate() {
        return voucherExpiredDate;
    }

    public String getVoucherId() {
        return voucherId;
    }

    /**
     * Hashes a subset of the fields that equals compares, leaving out voucherExpiredDate,
     * voucherId and the three saved amounts. Equal entities therefore always share a hash, while
     * entities that differ only in those fields collide.
     */
    @Override
    public int hashCode() {
        // Every hashed field has a setter. Changing one while the entity sits in a HashSet, or
        // serves as a HashMap key, leaves it under its old bucket, and lookups then miss it.
        return Objects.hash(positionId, symbol, positionType, openType, state, holdVol, frozenVol, closeVol, holdAvgPrice, fullyScaleHoldAvgPrice, openAvgPrice, fullyScaleOpenAvgPrice, closeAvgPrice, liquidatePrice, oim, im, holdFee, realised, leverage, createTime, updateTime, autoAddIm, version, marginRatio, bonusId, coinDisplayName);
    }

    public boolean isAutoAddIm() {
        return autoAddIm;
    }

    /**
     * Compares state with the CLOSED status from AppConfig. A state matching neither CLOSED nor
     * HOLDING makes both isClosed and isHolding return false.
     */
    public boolean isClosed() {
        return state == AppConfig.FuturesHoldPositionState.CLOSED.getStatus();
    }

    /**
     * Treats only openType 2 as cross margin; any other value, including the default 0, is
     * reported as not cross.
     */
    public boolean isCrossMargin() {
        return openType == 2;
    }

    /**
     * True only when state equals the HOLDING status. isClosed is not consulted, so the two checks
     * read the same field independently.
     */
    public boolean isHolding() {
        return state == AppConfig.FuturesHoldPositionState.HOLDING.getStatus();
    }

    /**
     * Only positionType 1 counts as long. The value 2, the default 0 and any other value return
     * false, so a false result alone does not prove a short position.
     */
    public boolean isLongPosition() {
        return positionType == POSITION_TYPE_LONG;
    }

    public void setAutoAddIm(boolean autoAddIm) {
        this.autoAddIm = autoAddIm;
    }

    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    public void setCloseAvgPrice(String closeAvgPrice) {
        this.closeAvgPrice = closeAvgPrice;
    }

    public void setCloseVol(String closeVol) {
        this.closeVol = closeVol;
    }

    public void setCoinDisplayName(String coinDisplayName) {
        this.coinDisplayName = coinDisplayName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFrozenVol(String frozenVol) {
        this.frozenVol = frozenVol;
    }

    public void setFullyScaleHoldAvgPrice(String fullyScaleHoldAvgPrice) {
        this.fullyScaleHoldAvgPrice = fullyScaleHoldAvgPrice;
    }

    public void setFullyScaleOpenAvgPrice(String fullyScaleOpenAvgPrice) {
        this.fullyScaleOpenAvgPrice = fullyScaleOpenAvgPrice;
    }

    public void setHoldAvgPrice(String holdAvgPrice) {
        this.holdAvgPrice = holdAvgPrice;
    }

    public void setHoldFee(String holdFee) {
        this.holdFee = holdFee;
    }

    public void setHoldVol(String holdVol) {
        this.holdVol = holdVol;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLiquidatePrice(String liquidatePrice) {
        this.liquidatePrice = liquidatePrice;
    }

    public void setMarginRatio(String marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setOim(String oim) {
        this.oim = oim;
    }

    public void setOpenAvgPrice(String openAvgPrice) {
        this.openAvgPrice = openAvgPrice;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * positionType, state and openType are stored unchecked, and the is* helpers above interpret
     * whatever value has been set.
     */
    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setQuoteCoin(String quoteCoin) {
        this.quoteCoin = quoteCoin;
    }

    public void setRealised(String realised) {
        this.realised = realised;
    }

    /**
     * Setting a saved amount changes getSaveAmount but not hashCode, because these fields are
     * outside the hash.
     */
    public void setSavedByBonus(String savedByBonus) {
        this.savedByBonus = savedByBonus;
    }

    public void setSavedByFeeRate(String savedByFeeRate) {
        this.savedByFeeRate = savedByFeeRate;
    }

    public void setSavedByLastBonus(String savedByLastBonus) {
        this.savedByLastBonus = savedByLastBonus;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * version is compared and hashed like the other fields, so two snapshots of one position with
     * different versions are unequal.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    public void setVoucherExpiredDate(long voucherExpiredDate) {
        this.voucherExpiredDate = voucherExpiredDate;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
