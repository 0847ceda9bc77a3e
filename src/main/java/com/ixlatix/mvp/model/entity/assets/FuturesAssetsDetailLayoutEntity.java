/*
 * Row model for a futures asset detail list with several layouts. getItemType returns the
 * viewType, which selects a ViewType row: a head, a trade title, a trade item, a no-data row or a
 * loading row. The fields cover a FuturesItemEntity, a market item with its title text, and a
 * bonus flag with its popup hint, and a row's binding reads the ones it uses. TradeItemEntity is a
 * separate string holder for a symbol, a price and a rate.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;

public class FuturesAssetsDetailLayoutEntity implements MultiItemEntity {

    private int viewType;
    private MarketItemEntity tradeItem;
    private String tradeTitleDesc;
    private boolean bonusVisible;
    private String bonusPopHint;
    private FuturesItemEntity futuresItemEntity;

    public FuturesAssetsDetailLayoutEntity(int viewType) {
        this.viewType = viewType;
    }

    public String getBonusPopHint() {
        return bonusPopHint;
    }

    /**
     * Reads the futuresItemEntity field; this getter and setContractItemEntity use a different
     * name from the field but touch the same value.
     */
    public FuturesItemEntity getContractItemEntity() {
        return futuresItemEntity;
    }

    /**
     * Equals getViewType; the constructor value holds until setViewType replaces it.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    public MarketItemEntity getTradeItem() {
        return tradeItem;
    }

    public String getTradeTitleDesc() {
        return tradeTitleDesc;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isBonusVisible() {
        return bonusVisible;
    }

    public void setBonusPopHint(String bonusPopHint) {
        this.bonusPopHint = bonusPopHint;
    }

    public void setBonusVisible(boolean bonusVisible) {
        this.bonusVisible = bonusVisible;
    }

    public void setContractItemEntity(FuturesItemEntity futuresItemEntity) {
        this.futuresItemEntity = futuresItemEntity;
    }

    public void setTradeItem(MarketItemEntity tradeItem) {
        this.tradeItem = tradeItem;
    }

    public void setTradeTitleDesc(String tradeTitleDesc) {
        this.tradeTitleDesc = tradeTitleDesc;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public static final class ViewType {
        public static final int ASSETS_DETAIL_HEAD = 0;
        public static final int ASSETS_DETAIL_TRADE_TITLE = 1;
        public static final int ASSETS_DETAIL_TRADE_ITEM = 2;
        public static final int ASSETS_DETAIL_TRADE_NO_DATA = 3;
        public static final int ASSETS_DETAIL_TRADE_LOADING = 4;
    }

    /**
     * Price, rate and symbol stay strings exactly as set; nothing here formats or checks them.
     */
    public static class TradeItemEntity {


        private String rate; // 涨跌幅
        private String price;
        private String symbol;

        public String getPrice() {
            return price;
        }

        public String getRate() {
            return rate;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
