/*
 * Serializable detail of one OTC order transaction. Amounts are BigDecimal, times are longs,
 * payment methods are a list of PaymentInfoBean, and the counterparty is a MerchantInfoBean or an
 * OtcUserInfoEntity. Whether userInfo is set drives two readings: isMerchantDeal reports it, and
 * getState swaps the NOT_PAID and PROCESSING codes from AppConfig.OTCOrderStatus when it is
 * present, so the stored state and the returned state can differ. The price, quantity and amount
 * getters replace null with zero on first call, and the merchant's nickname and mobile pass
 * through HtmlUtils.stripHtml on every read.
 */
package com.ixlatix.mvp.model.entity.otc;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.HtmlUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderTransactionInfoEntity implements Serializable {
    public static final int USER_TYPE_NORMAL = 1;//交易者类型，1为普通usdt用户， 2为商家用户
    public static final int USER_TYPE_MERCHANT = 2;//交易者类型，1为普通usdt用户， 2为商家用户

    private BigDecimal amount;
    private long appealableTime;
    private String autoResponse;
    private String coinName;
    private boolean complained;
    private long createTime;
    private String currency;
    private long expirationTime;
    private String id;
    private MerchantInfoBean merchantInfo;
    private String orderId;
    private BigDecimal price;
    private BigDecimal quantity;
    private long responseTime;
    private int state;
    private int tradeType;
    private long updateTime;
    private OtcUserInfoEntity userInfo;
    private String merchantId;

    public BigDecimal getAmount() {
        // Lazily substitutes BigDecimal.ZERO for a null amount and keeps it, so later reads and
        // serialization both see zero.
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
        return amount;
    }

    public long getAppealableTime() {
        return appealableTime;
    }

    public String getAutoResponse() {
        return autoResponse;
    }




    public String getCoinName() {
        return coinName;
    }

    public boolean isComplained() {
        return complained;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getId() {
        return id;
    }





    public String getOrderId() {
        return orderId;
    }


    public BigDecimal getPrice() {
        // Same lazy zero default as getAmount, applied to price.
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        return price;
    }

    public BigDecimal getQuantity() {
        // Same lazy zero default as getAmount, applied to quantity.
        if (quantity == null) {
            quantity = BigDecimal.ZERO;
        }
        return quantity;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public int getState() {
        // The remap works on a local copy, so the stored state is never changed. With userInfo
        // present, setState(NOT_PAID) followed by getState returns PROCESSING, and PROCESSING
        // comes back as NOT_PAID. Any other code, or any code when userInfo is null, is returned
        // unchanged.
        int mState = state;
        // 商家交易时对调 待付款 与 处理中 两种状态
        if (userInfo != null) {
            // The two tests form an if/else-if, so a value swapped by the first branch is not
            // swapped back by the second.
            if (mState == AppConfig.OTCOrderStatus.NOT_PAID.getStatus()) {
                // 待付款-->处理中
                mState = AppConfig.OTCOrderStatus.PROCESSING.getStatus();
            } else if (mState == AppConfig.OTCOrderStatus.PROCESSING.getStatus()) {
                // 处理中-->待付款
                mState = AppConfig.OTCOrderStatus.NOT_PAID.getStatus();
            }
        }

        return mState;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    public String getMerchantId() {
        return merchantId;
    }

    public boolean isMerchantDeal() {
        // Uses the same userInfo test as getState, so the two always agree on whether the status
        // remap applies.
        return userInfo != null;
    }





    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAppealableTime(long appealableTime) {
        this.appealableTime = appealableTime;
    }

    public void setAutoResponse(String autoResponse) {
        this.autoResponse = autoResponse;
    }


    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setComplained(boolean complained) {
        this.complained = complained;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(String id) {
        this.id = id;
    }



    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }



    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }



    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }


    /**
     * Returns the list as stored, which is null when it was never set; no empty list is
     * substituted.
     */
    public List<PaymentInfoBean> getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    private List<PaymentInfoBean> paymentInfo;

    public OtcUserInfoEntity getUserInfo() {
        return userInfo;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setUserInfo(OtcUserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One payment method of the counterparty: account details, payee, bank fields and a QR code
     * string, tagged with an int payMethod code and an id. It is a plain holder with no defaults,
     * so each String getter may return null.
     */
    public static class PaymentInfoBean implements Serializable {
        private String account;
        private String qrCode;
        private String payee;
        private String bankName;
        private int payMethod;
        private String bankAddress;
        private String extend;
        private int id;

        public String getAccount() {
            return account;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getPayee() {
            return payee;
        }

        public String getBankName() {
            return bankName;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getExtend() {
            return extend;
        }

        public int getId() {
            return id;
        }


        public void setAccount(String account) {
            this.account = account;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setId(int id) {
            this.id = id;
        }

    }


    /**
     * Merchant side of the deal. OrderRecordListEntity also uses this type for its merchant field,
     * so both records share this serialized shape.
     */
    public static class MerchantInfoBean implements  Serializable{

        private String nickName;
        private long uid;
        private String account;
        private String mobile;
        /**
         * Package-private, unlike the other fields, so classes in this package can read
         * greenDiamond directly as well as through isGreenDiamond.
         */
        boolean greenDiamond;
        private String imId;
        private long registry;
        private String realName;



        public String getNickName() {
            // Strips on every read through HtmlUtils.stripHtml and leaves the stored value
            // untouched, so getNickName after setNickName need not return the same text.
            return HtmlUtils.stripHtml(nickName);
        }

        public long getUid() {
            return uid;
        }

        public String getAccount() {
            return account;
        }

        public String getMobile() {
            // Same read-time stripping as getNickName; account and realName are returned raw.
            return HtmlUtils.stripHtml(mobile);
        }

        public boolean isGreenDiamond() {
            return greenDiamond;
        }

        public String getImId() {
            return imId;
        }

        public long getRegistry() {
            return registry;
        }

        public String getRealName() {
            return realName;
        }



        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Takes an int and widens it into the long uid, so only values within the int range can be
         * set through this method.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAccount(String account) {
            this.account = account;
        }


        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setGreenDiamond(boolean greenDiamond) {
            this.greenDiamond = greenDiamond;
        }

        public void setImId(String imId) {
            this.imId = imId;
        }

        public void setRegistry(long registry) {
            this.registry = registry;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }


    }
}
