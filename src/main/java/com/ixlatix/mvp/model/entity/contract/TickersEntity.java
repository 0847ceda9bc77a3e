/*
 * Carries one contract ticker snapshot: prices, daily and 24-hour volumes, funding figures and
 * index or fair values, each with a getter and setter. Field names are snake_case, so a mapper
 * that binds by field name expects keys spelled the same way. Nothing is computed or validated
 * here. Every value is stored and returned unchanged, and fields that are never set stay null, or
 * 0 for instrument_id.
 */
package com.ixlatix.mvp.model.entity.contract;

import org.json.JSONObject;

public class TickersEntity {

    /**
     * Prices and quantities are kept as text, so parse them before doing arithmetic or comparing
     * them. Compared as strings, "10.1" sorts before "9.5" because '1' comes before '9'.
     */
    private String open;
    private String high;
    private String low;
    private String close;
    private String premium_index;
    /**
     * The only structured field. It is a mutable org.json object and is shared by reference, not
     * copied.
     */
    private JSONObject rate;
    private String position_size;
    private String amount24;
    private String qty24;
    /**
     * The only primitive field. It reads 0, not null, when it was never set, so 0 cannot be told
     * apart from a missing id.
     */
    private int instrument_id;
    private String fair_basis;
    private String fair_value;
    private String base_coin_qty;
    private String quote_coin_qty;
    private String last_px;
    private String fair_px;
    private String last_qty;
    /**
     * Held as text with no parsing, so its format and time unit are whatever the producer
     * supplied.
     */
    private String next_funding_at;
    private String funding_rate;
    private String change_value;
    private String change_rate;
    private String avg_px;
    private String index_px;
    /**
     * Also held as raw text. Convert it before comparing it with other times.
     */
    private String timestamp;
    private String qty_day;

    /**
     * 成交量24小时
     */
    public String getAmount24() {
        return amount24;
    }

    /**
     * 当日均价
     */
    public String getAvg_px() {
        return avg_px;
    }

    /**
     * 当日成交量
     */
    public String getBase_coin_qty() {
        return base_coin_qty;
    }

    /**
     * 今日24小时涨跌幅
     */
    public String getChange_rate() {
        return change_rate;
    }

    /**
     * 今日24小时涨跌额
     */
    public String getChange_value() {
        return change_value;
    }

    /**
     * 当日收盘价
     */
    public String getClose() {
        return close;
    }

    /**
     * 合约公允价与指数的差
     */
    public String getFair_basis() {
        return fair_basis;
    }

    /**
     * 合约公允价值
     */
    public String getFair_px() {
        return fair_px;
    }

    /**
     * 合约价值
     */
    public String getFair_value() {
        return fair_value;
    }

    /**
     * 当前资金费率
     */
    public String getFunding_rate() {
        return funding_rate;
    }

    /**
     * 当日最高价
     */
    public String getHigh() {
        return high;
    }

    /**
     * 指数价格
     */
    public String getIndex_px() {
        return index_px;
    }

    /**
     * 合约ID
     */
    public int getInstrument_id() {
        return instrument_id;
    }

    /**
     * 最新成交合约价
     */
    public String getLast_px() {
        return last_px;
    }

    /**
     * 最新成交的合约数量
     */
    public String getLast_qty() {
        return last_qty;
    }

    /**
     * 当日最低价
     */
    public String getLow() {
        return low;
    }

    /**
     * 下次结算资金时间
     */
    public String getNext_funding_at() {
        return next_funding_at;
    }

    /**
     * 当日开盘价
     */
    public String getOpen() {
        return open;
    }

    /**
     * 当前持仓量
     */
    public String getPosition_size() {
        return position_size;
    }

    /**
     * 溢价指数
     */
    public String getPremium_index() {
        return premium_index;
    }

    /**
     * 当日成交量
     */
    public String getQty24() {
        return qty24;
    }

    /**
     * 当日成交合约数
     */
    public String getQty_day() {
        return qty_day;
    }

    public String getQuote_coin_qty() {
        return quote_coin_qty;
    }

    /**
     * Returns the stored object itself. Changing it through the returned reference changes this
     * ticker too.
     */
    public JSONObject getRate() {
        return rate;
    }

    /**
     * Returns the raw text, or null if it was never set.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setAmount24(String amount24) {
        this.amount24 = amount24;
    }

    public void setAvg_px(String avg_px) {
        this.avg_px = avg_px;
    }

    public void setBase_coin_qty(String base_coin_qty) {
        this.base_coin_qty = base_coin_qty;
    }

    public void setChange_rate(String change_rate) {
        this.change_rate = change_rate;
    }

    public void setChange_value(String change_value) {
        this.change_value = change_value;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setFair_basis(String fair_basis) {
        this.fair_basis = fair_basis;
    }

    public void setFair_px(String fair_px) {
        this.fair_px = fair_px;
    }

    public void setFair_value(String fair_value) {
        this.fair_value = fair_value;
    }

    public void setFunding_rate(String funding_rate) {
        this.funding_rate = funding_rate;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setIndex_px(String index_px) {
        this.index_px = index_px;
    }

    /**
     * Stores the primitive directly. Passing 0 here cannot be told apart from leaving the id
     * unset.
     */
    public void setInstrument_id(int instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLast_px(String last_px) {
        this.last_px = last_px;
    }

    public void setLast_qty(String last_qty) {
        this.last_qty = last_qty;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setNext_funding_at(String next_funding_at) {
        this.next_funding_at = next_funding_at;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setPosition_size(String position_size) {
        this.position_size = position_size;
    }

    public void setPremium_index(String premium_index) {
        this.premium_index = premium_index;
    }

    public void setQty24(String qty24) {
        this.qty24 = qty24;
    }

    public void setQty_day(String qty_day) {
        this.qty_day = qty_day;
    }

    public void setQuote_coin_qty(String quote_coin_qty) {
        this.quote_coin_qty = quote_coin_qty;
    }

    /**
     * Keeps the caller's reference. Later changes the caller makes to that object show up through
     * getRate.
     */
    public void setRate(JSONObject rate) {
        this.rate = rate;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
