/*
 * Holds one currency's asset data with its per-account balances and passes it between Android
 * components as a Parcelable. The outer object owns a BalancesEntity, which owns up to three
 * AdditionalPropEntity holders: the main account, the OTC account and the contract account kept in
 * the SWAP field. writeToParcel nests them with writeParcelable, and each Parcel constructor reads
 * them back in the same order. The *AvailableStr accessors walk this chain. They return an empty
 * string when a link is missing, and the innermost getters turn a null amount into
 * DecimalUtils.ZERO_VALUE, so an absent account and an absent figure read differently.
 */
package com.ixlatix.mvp.model.entity.otc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.utilslib.DecimalUtils;

public class CTCAssetEntity implements Parcelable {
    /**
     * isUsdtAsset compares this with equals, so matching is exact and case-sensitive: "usdt" would
     * not match.
     */
    public static final String CURRENCY_USDT = "USDT";

    /**
     * May be null, in which case every *AvailableStr accessor returns an empty string instead of
     * throwing.
     */
    private BalancesEntity balances;
    private String currency;
    private String fullName;
    private String icon;
    /**
     * Optional display name; when it is null or empty, getCurrencyDisplay falls back to an alias
     * looked up by currency.
     */
    private String currencyDisplay;

    public BalancesEntity getBalances() {
        return balances;
    }

    /**
     * Returns the available amount of the contract account, which is read from the SWAP field. The
     * result is "" when balances or that account is missing, and DecimalUtils.ZERO_VALUE when the
     * account exists but its available value is null.
     */
    public String getContractAvailableStr(){
        if(balances != null && balances.getCONTRACT() != null){
            return balances.getCONTRACT().getAvailable();
        }
        return "";
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDisplay() {
        // TextUtils.isEmpty treats both null and "" as missing, so an empty server value also
        // triggers the MarketListManager lookup; the looked-up alias is not stored back into
        // currencyDisplay.
        if(TextUtils.isEmpty(currencyDisplay)){
            return MarketListManager.getInstance().getDisplayAlias(currency);
        }
        return currencyDisplay;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIcon() {
        return icon;
    }


    /**
     * Same null chain as getContractAvailableStr, applied to the main account.
     */
    public String getMainAvailableStr(){
        if(balances == null || balances.getMAIN() == null){
            return "";
        }
        return balances.getMAIN().getAvailable();
    }

    /**
     * Same null chain again, applied to the OTC account.
     */
    public String getOTCAvailableStr(){
        if(balances == null || balances.getOTC() == null){
            return "";
        }
        return balances.getOTC().getAvailable();
    }


    /**
     * 金额单位是否为【USDT】
     */
    public boolean isUsdtAsset(){
        // Calling equals on the constant makes this return false, rather than throw, when currency
        // is null.
        return CURRENCY_USDT.equals(currency);
    }

    public void setBalances(BalancesEntity balances) {
        this.balances = balances;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyDisplay(String currencyDisplay) {
        this.currencyDisplay = currencyDisplay;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Groups the three account balances. Any field may be null, and writeParcelable and
     * readParcelable carry that null through a parcel round trip.
     */
    public static class BalancesEntity implements Parcelable {

        private AdditionalPropEntity MAIN;
        private AdditionalPropEntity OTC;
        private AdditionalPropEntity SWAP;

        /**
         * The CONTRACT getter and setter read and write the SWAP field; no accessor uses the SWAP
         * name itself.
         */
        public AdditionalPropEntity getCONTRACT() {
            return SWAP;
        }

        public AdditionalPropEntity getMAIN() {
            return MAIN;
        }

        public AdditionalPropEntity getOTC() {
            return OTC;
        }

        public void setCONTRACT(AdditionalPropEntity SWAP) {
            this.SWAP = SWAP;
        }

        public void setMAIN(AdditionalPropEntity MAIN) {
            this.MAIN = MAIN;
        }

        public void setOTC(AdditionalPropEntity OTC) {
            this.OTC = OTC;
        }

        /**
         * One account's amounts, kept as strings. The getters never return null and substitute
         * DecimalUtils.ZERO_VALUE for a missing field, while the setters store null as given.
         */
        public static class AdditionalPropEntity implements Parcelable {

            private String available;
            private String frozen;
            private String total;

            public String getAvailable() {
                if(available == null){
                    return DecimalUtils.ZERO_VALUE;
                }
                return available;
            }

            public String getFrozen() {
                if(frozen == null){
                    return DecimalUtils.ZERO_VALUE;
                }
                return frozen;
            }

            public String getTotal() {
                if(total == null){
                    return DecimalUtils.ZERO_VALUE;
                }
                return total;
            }

            public void setAvailable(String available) {
                this.available = available;
            }

            public void setFrozen(String frozen) {
                this.frozen = frozen;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order available, frozen, total must match the read order in the Parcel
                // constructor. A Parcel stores values without names, so a mismatch would silently
                // swap the amounts.
                dest.writeString(this.available);
                dest.writeString(this.frozen);
                dest.writeString(this.total);
            }

            public AdditionalPropEntity() {
            }

            protected AdditionalPropEntity(Parcel in) {
                this.available = in.readString();
                this.frozen = in.readString();
                this.total = in.readString();
            }

            public static final Parcelable.Creator<AdditionalPropEntity> CREATOR = new Parcelable.Creator<AdditionalPropEntity>() {
                @Override
                public AdditionalPropEntity createFromParcel(Parcel source) {
                    return new AdditionalPropEntity(source);
                }

                @Override
                public AdditionalPropEntity[] newArray(int size) {
                    return new AdditionalPropEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order MAIN, OTC, SWAP mirrors the BalancesEntity(Parcel) constructor; reordering
            // only one side would assign accounts to the wrong fields.
            dest.writeParcelable(this.MAIN, flags);
            dest.writeParcelable(this.OTC, flags);
            dest.writeParcelable(this.SWAP, flags);
        }

        public BalancesEntity() {
        }

        protected BalancesEntity(Parcel in) {
            // The class loader of AdditionalPropEntity is passed so that readParcelable can locate
            // its CREATOR when rebuilding each nested account.
            this.MAIN = in.readParcelable(AdditionalPropEntity.class.getClassLoader());
            this.OTC = in.readParcelable(AdditionalPropEntity.class.getClassLoader());
            this.SWAP = in.readParcelable(AdditionalPropEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<BalancesEntity> CREATOR = new Parcelable.Creator<BalancesEntity>() {
            @Override
            public BalancesEntity createFromParcel(Parcel source) {
                return new BalancesEntity(source);
            }

            @Override
            public BalancesEntity[] newArray(int size) {
                return new BalancesEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Balances go first and the four strings follow; CTCAssetEntity(Parcel) reads them in
        // exactly this order.
        dest.writeParcelable(this.balances, flags);
        dest.writeString(this.currency);
        dest.writeString(this.fullName);
        dest.writeString(this.icon);
        dest.writeString(this.currencyDisplay);
    }

    public CTCAssetEntity() {
    }

    protected CTCAssetEntity(Parcel in) {
        // The BalancesEntity class loader lets readParcelable find BalancesEntity.CREATOR, which
        // in turn rebuilds the nested accounts.
        this.balances = in.readParcelable(BalancesEntity.class.getClassLoader());
        this.currency = in.readString();
        this.fullName = in.readString();
        this.icon = in.readString();
        this.currencyDisplay = in.readString();
    }

    public static final Creator<CTCAssetEntity> CREATOR = new Creator<CTCAssetEntity>() {
        @Override
        public CTCAssetEntity createFromParcel(Parcel source) {
            return new CTCAssetEntity(source);
        }

        @Override
        public CTCAssetEntity[] newArray(int size) {
            return new CTCAssetEntity[size];
        }
    };
}
