/*
 * Holds one take-profit/stop-loss order and turns its raw volumes, prices and state codes into
 * display text. The display path runs from getDisplayRealityVolName, getDisplayTpVolName or
 * getDisplaySlVolName into getDisplayVolName. That method looks up the symbol in ContractDataCache
 * and, unless the symbol shows contract units, takes a price from getTriggerPrice and converts the
 * volume through FuturesCalculator. The branch taken depends on volType (2 marks a position-wide
 * order), triggerSide and state, with state compared against AppConfig.FuturesPlanOrderState
 * codes. The entity is passed between Android components as a Parcelable and compares by value
 * through equals and hashCode.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Objects;

/**
 * 止盈止损单 实体
 */
public class FuturesStopOrderEntity implements Parcelable {

    /**
     * Values of triggerSide: which of the two legs fired, or 0 when neither did.
     * isStopLossTriggered and isTakeProfitTriggered test against these.
     */
    public static final int TRIGGER_SIDE_NO_TRIGGER = 0;//不会触发
    public static final int TRIGGER_SIDE_STOP_LOSS = 1;//止损触发
    public static final int TRIGGER_SIDE_STOP_PROFIT = 2;//止盈触发


    /**
     * Local state and order-type codes. In this class only isActive reads NOT_TRIGGER, and
     * EXCUTED_FAILURE (5) serves only as the initial value of the two order-type fields; the
     * display methods compare state against AppConfig.FuturesPlanOrderState instead.
     */
    private static final int NOT_TRIGGER = 1;
    private static final int CANCELED = 2;
    private static final int EXCUTED = 3;
    private static final int EXPIRED = 4;
    private static final int EXCUTED_FAILURE = 5;

    /**
     * Values of positionType. isLong is true only for 1, so 0 or any other value counts as not
     * long.
     */
    private static final int POSITION_LONG = 1;
    private static final int POSITION_SHORT = 2;

    private String id;
    private String orderId;
    private String symbol;
    private String positionId;//持仓ID
    private int lossTrend;//止损价格类型
    private String stopLossPrice;
    private int profitTrend;//止盈价格类型
    private String takeProfitPrice;
    private int state;
    private int triggerSide;//1:止损 2：止盈
    private int positionType;//1:long, 2:short
    private String vol;
    //计划委托触发时的数量
    private String realityVol;
    /**
     * isNeedShowTip shows a tip only when this is above 0 and ResourceStrings maps its decimal
     * text to a non-empty contract-code string.
     */
    private int errorCode;
    /**
     * 止盈单委托类型，3:限价
     */
    private Integer takeProfitOrderType = EXCUTED_FAILURE;
    /**
     * 止损单委托类型，3:限价
     */
    private Integer stopLossOrderType = EXCUTED_FAILURE;
    /**
     * 止盈单委托价格
     */
    private String takeProfitOrderPrice = null;
    /**
     * 止损单委托价格
     */
    private String stopLossOrderPrice = null;
    /**
     * Part of equals and hashCode, so two copies of the same order with different version values
     * are unequal.
     */
    private int version;
    private int isFinished;
    private long createTime;
    private long updateTime;

    /**
     * Carried only through its getter and the parcel; no display logic in this class reads it.
     */
    private String profitLossVolType;
    //止损单委托数量
    private String stopLossVol;
    //止盈单委托数量
    private String takeProfitVol;
    //委托类型（2.平仓单）
    private int volType;
    //止盈反向开仓委托类型
    private int takeProfitReverse = 2;
    //止损反向开仓委托类型
    private int stopLossReverse = 2;
    //尝试关闭持仓次数
    private int closeTryTimes;
    //尝试开启反向仓错误码
    private int reverseErrorCode;
    //尝试开启反向仓次数
    private int reverseTryTimes;

    /**
     * 触发的委托显示已成交 vol
     *
     * @param isStopLoss 是否止损
     * @return String
     */
    public String getDisplayRealityVolName(boolean isStopLoss) {
        // Position-wide orders (volType 2) get state-specific handling. Other orders go straight
        // to the triggered-leg check below.
        if (isPositionStopOrder()) {
            // Cancelled or invalid position orders show the placeholder instead of any volume.
            if (AppConfig.FuturesPlanOrderState.CANCELED.getStatus() == state
                    || AppConfig.FuturesPlanOrderState.INVALID.getStatus() == state) {
                return "--";
            } else if (AppConfig.FuturesPlanOrderState.EXECUTED.getStatus() == state
                    || AppConfig.FuturesPlanOrderState.FAIL.getStatus() == state) {
                // The leg that fired shows a zero volume. getTriggerPrice returns null for that
                // leg, so for reverse or USDT-unit symbols the result is "--" rather than a
                // formatted zero.
                if (isStopLoss && isStopLossTriggered()) {
                    return getDisplayVolName(DecimalUtils.ZERO, true);
                } else if (!isStopLoss && isTakeProfitTriggered()) {
                    return getDisplayVolName(DecimalUtils.ZERO, false);
                }
                // For the leg that did not fire, more than one close attempt shows the resource
                // string keyed ob_common_all instead of a number. Example: closeTryTimes 2 gives
                // that string, while 1 or 0 gives the converted realityVol.
                return closeTryTimes > 1 ? ResourceStrings.getString("ob_common_all") : getDisplayVolName(realityVol, isStopLoss);
            }
            // Any other state, such as not triggered, converts realityVol directly.
            return getDisplayVolName(realityVol, isStopLoss);
        }
        // Orders that are not position-wide use the same triggered-leg rule with no state check.
        if (isStopLoss && isStopLossTriggered()) {
            return getDisplayVolName(DecimalUtils.ZERO, true);
        } else if (!isStopLoss && isTakeProfitTriggered()) {
            return getDisplayVolName(DecimalUtils.ZERO, false);
        }
        return getDisplayVolName(realityVol, isStopLoss);
    }

    /**
     * 委托中止盈单显示
     *
     * @return String
     */
    public String getDisplayTpVolName() {
        // Position-wide orders show the ob_common_all resource string instead of a volume; only
        // other orders convert takeProfitVol.
        if (isPositionStopOrder()) {
            return ResourceStrings.getString("ob_common_all");
        }
        return getDisplayVolName(takeProfitVol, true);
    }

    /**
     * 委托中止损单显示
     *
     * @return String
     */
    public String getDisplaySlVolName() {
        // Same rule as getDisplayTpVolName, but converts stopLossVol.
        if (isPositionStopOrder()) {
            return ResourceStrings.getString("ob_common_all");
        }
        return getDisplayVolName(stopLossVol, false);
    }

    /**
     * Converts a raw volume into display text for this order's symbol. It returns "--" when the
     * symbol is not in ContractDataCache, and formats vol unchanged when the symbol is shown in
     * contract units. Otherwise it needs a price: reverse and USDT-unit symbols return "--"
     * without one, while other symbols pass vol and the possibly empty price to
     * FuturesCalculator.formatOrderVolume. isStopLoss only chooses which leg getTriggerPrice
     * treats as the one that fired.
     */
    private String getDisplayVolName(String vol, boolean isStopLoss) {
        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(symbol);
        if (entity == null) {
            return "--";
        }
        if (ContractDataCache.isContractUnit(entity)) {
            return AmountFormatter.formatDefault(vol);
        }
        String price = getTriggerPrice(isStopLoss);
        // 反向合约/币本位合约 触发价格为空
        if ((entity.isReverseContract() ||
                ContractDataCache.isUsdtUnit(entity)) && TextUtils.isEmpty(price)) {
            return "--";
        }
        String orderVol = FuturesCalculator.formatOrderVolume(entity, vol, price);
        return AmountFormatter.formatDefault(orderVol);
    }

    /**
     * Returns the price used to convert a volume. When the requested leg is the one that fired, it
     * returns null; otherwise it returns the price of the leg named in triggerSide. Example:
     * triggerSide 1 with isStopLoss false gives stopLossPrice, triggerSide 1 with isStopLoss true
     * gives null, and triggerSide 0 always gives null.
     */
    private String getTriggerPrice(boolean isStopLoss) {
        if (isStopLoss && isStopLossTriggered()) {
            return null;
        } else if (!isStopLoss && isTakeProfitTriggered()) {
            return null;
        }
        if (triggerSide == TRIGGER_SIDE_STOP_LOSS) {
            return stopLossPrice;
        } else if (triggerSide == TRIGGER_SIDE_STOP_PROFIT) {
            return takeProfitPrice;
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getLossTrend() {
        return lossTrend;
    }

    public void setLossTrend(int lossTrend) {
        this.lossTrend = lossTrend;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public int getProfitTrend() {
        return profitTrend;
    }

    public void setProfitTrend(int profitTrend) {
        this.profitTrend = profitTrend;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTriggerSide() {
        return triggerSide;
    }

    public void setTriggerSide(int triggerSide) {
        this.triggerSide = triggerSide;
    }

    public boolean isLong() {
        return positionType == POSITION_LONG;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getRealityVol() {
        return realityVol;
    }

    public void setRealityVol(String realityVol) {
        this.realityVol = realityVol;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getProfitLossVolType() {
        return profitLossVolType;
    }

    /**
     * Null becomes an empty string, so callers can format the value without a null check. The
     * display methods in this class read the raw field instead.
     */
    public String getStopLossVol() {
        return stopLossVol == null ? "" : stopLossVol;
    }

    public String getTakeProfitVol() {
        return takeProfitVol == null ? "" : takeProfitVol;
    }

    /**
     * True only when triggerSide is 2. A value of 0 or an unknown value makes both this and
     * isStopLossTriggered false.
     */
    public boolean isTakeProfitTriggered() {
        return triggerSide == FuturesStopOrderEntity.TRIGGER_SIDE_STOP_PROFIT;
    }

    public boolean isStopLossTriggered() {
        return triggerSide == FuturesStopOrderEntity.TRIGGER_SIDE_STOP_LOSS;
    }

    /**
     * Compares against the local code 1, not against AppConfig.FuturesPlanOrderState.
     */
    public boolean isActive() {
        return state == NOT_TRIGGER;
    }

    public int getVolType() {
        return volType;
    }

    public void setVolType(int volType) {
        this.volType = volType;
    }

    /**
     * volType 2 marks a position-wide order, which changes the result of every volume display
     * method above.
     */
    public boolean isPositionStopOrder() {
        return volType == 2;
    }

    public int getTakeProfitReverse() {
        return takeProfitReverse;
    }

    public int getStopLossReverse() {
        return stopLossReverse;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getCloseTryTimes() {
        return closeTryTimes;
    }

    public int getTakeProfitOrderType() {
        return takeProfitOrderType;
    }

    public int getStopLossOrderType() {
        return stopLossOrderType;
    }

    public String getTakeProfitOrderPrice() {
        return takeProfitOrderPrice;
    }

    public String getStopLossOrderPrice() {
        return stopLossOrderPrice;
    }

    public int getReverseErrorCode() {
        return reverseErrorCode;
    }

    public int getReverseTryTimes() {
        return reverseTryTimes;
    }

    public void setStopLossOrderType(int type) {
        stopLossOrderType = type;
    }

    public void setTakeProfitOrderType(int type) {
        takeProfitOrderType = type;
    }

    public void setTakeProfitOrderPrice(String price) {
        takeProfitOrderPrice = price;
    }

    public void setStopLossOrderPrice(String price) {
        stopLossOrderPrice = price;
    }

    /**
     * Only failed or cancelled orders can show a tip, and only when errorCode is positive and its
     * decimal text maps to a non-empty string. Example: state FAIL with errorCode 0 gives false
     * whatever the lookup returns.
     */
    public boolean isNeedShowTip() {
        if (AppConfig.FuturesPlanOrderState.FAIL.getStatus() == state ||
                AppConfig.FuturesPlanOrderState.CANCELED.getStatus() == state) {
            String codeString = ResourceStrings.getInstance().getContractCode(String.valueOf(errorCode));
            return errorCode > 0 && !TextUtils.isEmpty(codeString);
        }
        return false;
    }

    /**
     * Maps state to a localized label. An unknown state gives an empty string.
     */
    public String getStateString() {
        if (AppConfig.FuturesPlanOrderState.NOT_TRIGGERED.getStatus() == state) {
            return ResourceStrings.getString("ob_contract_no_trigger");
        } else if (AppConfig.FuturesPlanOrderState.CANCELED.getStatus() == state) {
            return ResourceStrings.getString("ob_common_cancelled");
        } else if (AppConfig.FuturesPlanOrderState.EXECUTED.getStatus() == state) {
            return ResourceStrings.getString("ob_contract_tradded");
        } else if (AppConfig.FuturesPlanOrderState.FAIL.getStatus() == state) {
            return ResourceStrings.getString("ob_common_trade_failed");
        } else if (AppConfig.FuturesPlanOrderState.INVALID.getStatus() == state) {
            return ResourceStrings.getString("ob_otc_invalid");
        }
        return "";
    }

    /**
     * 3 marks a limit order. The field starts at 5 and, within this class, only the int setter
     * changes it, so this stays false until 3 is set.
     */
    public boolean isStopLossLimitOrder() {
        return 3 == stopLossOrderType.intValue();
    }

    public boolean isTakeProfitLimitOrder() {
        return 3 == takeProfitOrderType.intValue();
    }

    /**
     * Compares the identity, price, state, volume, time and retry fields. profitLossVolType,
     * stopLossVol, takeProfitVol and the four order type and price fields are left out, so orders
     * that differ only in those count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FuturesStopOrderEntity that = (FuturesStopOrderEntity) o;
        return state == that.state && triggerSide == that.triggerSide
                && positionType == that.positionType && version == that.version
                && isFinished == that.isFinished && createTime == that.createTime
                && updateTime == that.updateTime
                && Objects.equals(id, that.id) && Objects.equals(orderId, that.orderId)
                && Objects.equals(symbol, that.symbol) && Objects.equals(positionId, that.positionId)
                && lossTrend == that.lossTrend && Objects.equals(stopLossPrice, that.stopLossPrice)
                && profitTrend == that.profitTrend && Objects.equals(takeProfitPrice, that.takeProfitPrice)
                && Objects.equals(vol, that.vol) && Objects.equals(realityVol, that.realityVol)
                && errorCode == that.errorCode && volType == that.volType
                && takeProfitReverse == that.takeProfitReverse && stopLossReverse == that.stopLossReverse
                && closeTryTimes == that.closeTryTimes && reverseErrorCode == that.reverseErrorCode
                && reverseTryTimes == that.reverseTryTimes;
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, orderId, symbol, positionId, lossTrend,
                stopLossPrice, profitTrend, takeProfitPrice, state,
                triggerSide, positionType, vol, realityVol, version, isFinished,
                createTime, updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a field here needs the same change there, or every later field reads
     * a shifted value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.symbol);
        dest.writeString(this.positionId);
        dest.writeInt(this.lossTrend);
        dest.writeString(this.stopLossPrice);
        dest.writeInt(this.profitTrend);
        dest.writeString(this.takeProfitPrice);
        dest.writeInt(this.state);
        dest.writeInt(this.triggerSide);
        dest.writeInt(this.positionType);
        dest.writeString(this.vol);
        dest.writeString(this.realityVol);
        dest.writeInt(this.errorCode);
        dest.writeInt(this.version);
        dest.writeInt(this.isFinished);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.profitLossVolType);
        dest.writeString(this.stopLossVol);
        dest.writeString(this.takeProfitVol);
        dest.writeInt(this.volType);
        dest.writeInt(this.takeProfitReverse);
        dest.writeInt(this.stopLossReverse);
        dest.writeInt(this.closeTryTimes);
        dest.writeInt(this.reverseErrorCode);
        dest.writeInt(this.reverseTryTimes);
    }

    public FuturesStopOrderEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected FuturesStopOrderEntity(Parcel in) {
        this.id = in.readString();
        this.orderId = in.readString();
        this.symbol = in.readString();
        this.positionId = in.readString();
        this.lossTrend = in.readInt();
        this.stopLossPrice = in.readString();
        this.profitTrend = in.readInt();
        this.takeProfitPrice = in.readString();
        this.state = in.readInt();
        this.triggerSide = in.readInt();
        this.positionType = in.readInt();
        this.vol = in.readString();
        this.realityVol = in.readString();
        this.errorCode = in.readInt();
        this.version = in.readInt();
        this.isFinished = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.profitLossVolType = in.readString();
        this.stopLossVol = in.readString();
        this.takeProfitVol = in.readString();
        this.volType = in.readInt();
        this.takeProfitReverse = in.readInt();
        this.stopLossReverse = in.readInt();
        this.closeTryTimes = in.readInt();
        this.reverseErrorCode = in.readInt();
        this.reverseTryTimes = in.readInt();
    }

    /**
     * Android uses this to recreate instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FuturesStopOrderEntity> CREATOR = new Parcelable.Creator<FuturesStopOrderEntity>() {
        @Override
        public FuturesStopOrderEntity createFromParcel(Parcel source) {
            return new FuturesStopOrderEntity(source);
        }

        @Override
        public FuturesStopOrderEntity[] newArray(int size) {
            return new FuturesStopOrderEntity[size];
        }
    };
}
