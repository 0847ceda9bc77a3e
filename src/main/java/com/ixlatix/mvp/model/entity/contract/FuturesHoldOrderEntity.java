/*
 * Holds one futures position or close-order record as flat fields. Nearly all of them are kept as
 * strings, so prices, margins and quantities reach callers in the textual form they arrived in and
 * must be parsed before any arithmetic. Every field has a plain getter and setter with no checks,
 * so any value, including null, can be stored. Copies are made through clone, which duplicates all
 * fields at once.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * Implements Cloneable so the inherited Object.clone used in clone() copies the instance instead
 * of throwing.
 */
public class FuturesHoldOrderEntity implements Cloneable {

    // 关闭均价
    private String avg_close_px;
    // 持仓的平均持仓成本
    private String avg_cost_px;
    // 开仓均价
    private String avg_open_px;
    // 平仓当前委托数量(张数)
    private String close_qty;
    // 委托创建时间
    private String created_at;
    // 持仓数量
    private String cur_qty;
    // 收益率
    private String earnings;
    // 错误码
    private String errno;
    // 平仓已成交数量
    private String freeze_qty;
    // 所需仓位保证金
    private String im;
    // 合约ID
    private int instrument_id;
    // 维持仓位保证金
    private String mm;
    // 已用仓位保证金
    private String oim;
    // 订单pid
    private long pid;
    // 仓位方向
    private int position_type;
    // 已实现收益
    private String realised_pnl;
    // 方向(仓位类型)
    private int side;
    // 订单状态
    private String status;
    // 已实现的交易费用
    private String tax;
    // 用户ID
    private String uid;
    // 更新时间
    private String updated_at;

    public String getAvg_close_px() {
        return avg_close_px;
    }

    public String getAvg_cost_px() {
        return avg_cost_px;
    }

    public String getAvg_open_px() {
        return avg_open_px;
    }

    /**
     * Close quantity, frozen quantity and current quantity are separate strings; none is derived
     * from the others here.
     */
    public String getClose_qty() {
        return close_qty;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCur_qty() {
        return cur_qty;
    }

    public String getEarnings() {
        return earnings;
    }

    public String getErrno() {
        return errno;
    }

    public String getFreeze_qty() {
        return freeze_qty;
    }

    public String getIm() {
        return im;
    }

    /**
     * Returns 0 when no id was ever set, because an unset int field starts at zero.
     */
    public int getInstrument_id() {
        return instrument_id;
    }

    public String getMm() {
        return mm;
    }

    public String getOim() {
        return oim;
    }

    /**
     * The pid is a long and also reads 0 until it is set.
     */
    public long getPid() {
        return pid;
    }

    /**
     * Position type and side are separate ints, and nothing here ties one to the other; both
     * default to 0.
     */
    public int getPosition_type() {
        return position_type;
    }

    public String getRealised_pnl() {
        return realised_pnl;
    }

    public int getSide() {
        return side;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAvg_close_px(String avg_close_px) {
        this.avg_close_px = avg_close_px;
    }

    public void setAvg_cost_px(String avg_cost_px) {
        this.avg_cost_px = avg_cost_px;
    }

    public void setAvg_open_px(String avg_open_px) {
        this.avg_open_px = avg_open_px;
    }

    public void setClose_qty(String close_qty) {
        this.close_qty = close_qty;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCur_qty(String cur_qty) {
        this.cur_qty = cur_qty;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setFreeze_qty(String freeze_qty) {
        this.freeze_qty = freeze_qty;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setInstrument_id(int instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public void setOim(String oim) {
        this.oim = oim;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public void setRealised_pnl(String realised_pnl) {
        this.realised_pnl = realised_pnl;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Makes a shallow copy through Object.clone. Every field is a primitive or an immutable
     * String, so setting a field on the copy leaves the original unchanged.
     */
    @Override
    public FuturesHoldOrderEntity clone() throws CloneNotSupportedException{
        // The class implements Cloneable, so super.clone does not throw here; callers must still
        // handle the declared CloneNotSupportedException.
        return (FuturesHoldOrderEntity) super.clone();
    }


}
