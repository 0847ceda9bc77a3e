/*
 * Stand-in for the MVP framework fork's per-request record (com.jess.arms), which no served artifact provides;
 * its name is the one the app uses. It keeps how often a request was repeated and its NetState status.
 */
package com.jess.arms.mvp;

public class e_2 {
    private int times;
    private int status;

    public int a() {
        return times;
    }

    public int b() {
        return status;
    }

    public void c(int times) {
        this.times = times;
    }

    public void d(int status) {
        this.status = status;
    }
}
