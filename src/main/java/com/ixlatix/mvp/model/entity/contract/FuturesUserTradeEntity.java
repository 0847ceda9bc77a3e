/*
 * Carries one executed futures trade. Price, quantity, fees and ids stay as strings so their
 * decimal text is not rounded, while instrument_id and side are ints. There is no logic, and the
 * snake_case field and accessor names are kept as they are, so anything that maps this class by
 * field name depends on them.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesUserTradeEntity {
    private String change;
    private String created_at;
    private int instrument_id;
    private String make_fee;
    private String oid;
    private String px;
    private String qty;
    /**
     * No side constants are defined here; the meaning of each code is set by whatever fills the
     * object.
     */
    private int side;
    private String take_fee;
    private String tid;

    public String getChange() {
        return change;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public int getInstrument_id() {
        return instrument_id;
    }

    public String getMake_fee() {
        return make_fee;
    }

    public String getOid() {
        return oid;
    }

    public String getPx() {
        return px;
    }

    public String getQty() {
        return qty;
    }

    public int getSide() {
        return this.side;
    }

    public String getTake_fee() {
        return take_fee;
    }

    public String getTid() {
        return this.tid;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setCreated_at(String createdAt) {
        this.created_at = createdAt;
    }

    public void setInstrument_id(int instrumentId) {
        this.instrument_id = instrumentId;
    }

    public void setMake_fee(String makeFee) {
        this.make_fee = makeFee;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTake_fee(String takeFee) {
        this.take_fee = takeFee;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
