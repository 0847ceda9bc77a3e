/*
 * Holds one trade record as six single-letter values with plain getters and setters, where each
 * field name is also the case-sensitive serialized key it maps to.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * 成交记录，字段名与序列化的短键一致
 */
public class FuturesTradeEntity {

    private int M;
    private int O;
    private String p;
    private int T;
    private String v;
    private long t;

    public int getM() {
        return M;
    }

    public int getO() {
        return O;
    }

    public String getP() {
        return p;
    }

    public int getT() {
        return T;
    }

    public String getV() {
        return v;
    }

    /**
     * Getter for the lowercase t, named gett because getT already returns the int T.
     */
    public long gett() {
        return t;
    }

    public void setM(int m) {
        this.M = m;
    }

    public void setO(int o) {
        this.O = o;
    }

    public void setP(String p) {
        this.p = p;
    }

    /**
     * setT is overloaded: an int argument sets T here and a long argument sets t below, so a
     * caller must pass a long literal or cast to reach t.
     */
    public void setT(int side) {
        this.T = side;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setT(long t) {
        this.t = t;
    }
}
