/*
 * Holds the data of one order as plain fields with getters and setters and no logic of its own.
 * Field names are snake_case and carry no @SerializedName, so any name-based mapping such as
 * Gson's default uses these names as keys unchanged. Renaming a field therefore changes its key.
 * Most identifiers and codes are ints, two are longs, and the three price and quantity values are
 * Strings.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesRequestOrderEntity {

    private int category;
    private int client_id;
    private int custom_id;
    private int cycle;
    /**
     * An int, so it reads 0 when it is absent; that cannot be told apart from an explicit 0.
     */
    private int errno;
    /**
     * Prices and quantity stay Strings, so their decimal text is kept as received and any
     * arithmetic needs explicit parsing.
     */
    private String exec_px;
    private int instrument_id;
    private int leverage;
    private int life_cycle;
    /**
     * nonce and pid are long, so values above Integer.MAX_VALUE fit; oid, client_id and the other
     * ids are int and have no such room.
     */
    private long nonce;
    private int oid;
    private long pid;
    private int position_type;
    private String px;
    private String qty;
    private int side;
    private int status;
    private int time_in_force;
    private int trend;
    private int trigger_type;

    public int getCategory() {
        return category;
    }

    public int getClient_id() {
        return client_id;
    }

    public int getCustom_id() {
        return custom_id;
    }

    public int getCycle() {
        return cycle;
    }

    public int getErrno() {
        return errno;
    }

    public String getExec_px() {
        return exec_px;
    }

    public int getInstrument_id() {
        return instrument_id;
    }

    public int getLeverage() {
        return leverage;
    }

    public int getLife_cycle() {
        return life_cycle;
    }

    public long getNonce() {
        return nonce;
    }

    public int getOid() {
        return oid;
    }

    public long getPid() {
        return pid;
    }

    public int getPosition_type() {
        return position_type;
    }

    public String getPx() {
        return px;
    }

    public String getQty() {
        return qty;
    }

    public int getSide() {
        return side;
    }

    public int getStatus() {
        return status;
    }

    public int getTime_in_force() {
        return time_in_force;
    }

    public int getTrend() {
        return trend;
    }

    public int getTrigger_type() {
        return trigger_type;
    }

    /**
     * The setters store values unchecked, so leverage, side or status can take any int, including
     * 0 or negatives.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public void setCustom_id(int custom_id) {
        this.custom_id = custom_id;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setExec_px(String exec_px) {
        this.exec_px = exec_px;
    }

    public void setInstrument_id(int instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setLife_cycle(int life_cycle) {
        this.life_cycle = life_cycle;
    }

    public void setNonce(long nonce) {
        this.nonce = nonce;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_in_force(int time_in_force) {
        this.time_in_force = time_in_force;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public void setTrigger_type(int trigger_type) {
        this.trigger_type = trigger_type;
    }
}
