/*
 * Carries one order record, deserialized by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same fourteen fields in the same
 * order, so any added field must be written and read at the same position in both. The price and
 * avgPrice getters replace a null BigDecimal with ZERO and store it. After either getter is
 * called, that field is no longer null, and a later parcel write carries zero.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.MarketListManager;

import java.math.BigDecimal;

public class CurrentEntrustEntity implements Parcelable {
    /**
     * Gson reads this field from either "currencyDisplay" or "coinDisplayName".
     */
    @SerializedName(alternate = "coinDisplayName", value = "currencyDisplay")
    private String currencyDisplay;

    /**
     * Falls back to the MarketListManager alias of currency when currencyDisplay is null or empty;
     * the fallback is not stored, so it is looked up on each call.
     */
    public String getCurrencyDisplay() {
        if (TextUtils.isEmpty(currencyDisplay)) {
            return MarketListManager.getInstance().getDisplayAlias(currency);
        }
        return currencyDisplay;
    }

    private String market;
    private String amount;  //成交总额
    private String quantity;//总数量
    private String dealQuantity;
    private long createTime;
    private BigDecimal price;//期望
    private String dealAmount;
    private BigDecimal avgPrice;
    private String currency;
    private String id;

    private  String feeCurrency;

    public String getFeeCurrency() {
        return feeCurrency;
    }

    public void setFeeCurrency(String feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    /**
     * Lazily replaces a null avgPrice with BigDecimal.ZERO and keeps it in the field, so this
     * getter never returns null.
     */
    public BigDecimal getAvgPrice() {
        if(avgPrice==null)
            avgPrice=BigDecimal.ZERO;
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    /**
     * Primitive ints default to 0 when the JSON omits them.
     */
    private int tradeType;
    private int status;

    public String getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealQuantity() {
        return dealQuantity;
    }

    public void setDealQuantity(String dealQuantity) {
        this.dealQuantity = dealQuantity;
    }

    public CurrentEntrustEntity() {
    }

    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getTradeType() {
        return tradeType;
    }


    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public BigDecimal getPrice() {   //期望
        if(price == null)
            price = BigDecimal.ZERO;
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.market);
        dest.writeString(this.amount);
        dest.writeString(this.quantity);
        dest.writeString(this.dealQuantity);
        dest.writeLong(this.createTime);
        // BigDecimal is Serializable, so it travels through Java serialization rather than as a
        // string; a null is written and read back as null.
        dest.writeSerializable(this.price);
        dest.writeString(this.dealAmount);
        dest.writeSerializable(this.avgPrice);
        dest.writeString(this.currency);
        dest.writeString(this.id);
        dest.writeInt(this.tradeType);
        dest.writeInt(this.status);
        // The raw currencyDisplay is written, not the alias fallback, so the receiving side
        // repeats the lookup.
        dest.writeString(this.currencyDisplay);
        dest.writeString(this.feeCurrency);
    }

    /**
     * Reads must mirror writeToParcel field for field, ending with feeCurrency.
     */
    protected CurrentEntrustEntity(Parcel in) {
        this.market = in.readString();
        this.amount = in.readString();
        this.quantity = in.readString();
        this.dealQuantity = in.readString();
        this.createTime = in.readLong();
        // The cast is needed because readSerializable returns a Serializable; it matches the
        // writeSerializable at the same position.
        this.price = (BigDecimal) in.readSerializable();
        this.dealAmount = in.readString();
        this.avgPrice = (BigDecimal) in.readSerializable();
        this.currency = in.readString();
        this.id = in.readString();
        this.tradeType = in.readInt();
        this.status = in.readInt();
        this.currencyDisplay = in.readString();
        this.feeCurrency = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild entities, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<CurrentEntrustEntity> CREATOR = new Creator<CurrentEntrustEntity>() {
        @Override
        public CurrentEntrustEntity createFromParcel(Parcel source) {
            return new CurrentEntrustEntity(source);
        }

        @Override
        public CurrentEntrustEntity[] newArray(int size) {
            return new CurrentEntrustEntity[size];
        }
    };
}
