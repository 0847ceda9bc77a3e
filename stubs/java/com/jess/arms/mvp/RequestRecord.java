/*
 * Stand-in for the MVP framework fork's per-request record (com.jess.arms), which no served artifact provides:
 * it keeps how often a request was repeated and its NetState status.
 */
package com.jess.arms.mvp;

public class RequestRecord {
    private int times;
    private int status;

    public int getTimes() {
        return times;
    }

    public int getStatus() {
        return status;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
