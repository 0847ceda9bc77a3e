/*
 * Holds one process-wide instance of mutable flags, a counter and a map of timestamp maps, all
 * read and written through plain getters and setters. reset clears the flag and every timestamp
 * but leaves the count and the other flags as they are.
 */
package com.ixlatix.app.utils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class RequestThrottler {

    private static volatile RequestThrottler instance;
    private boolean enabled = true;
    private boolean ready = true;
    private int count = 0;
    private boolean flag = false;
    private final Map<String, Map<String, Long>> timestamps = new ConcurrentHashMap<>();
    private boolean thirdFlag = false;
    private boolean fourthFlag = false;

    private RequestThrottler() {
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists.
     */
    public static RequestThrottler getInstance() {
        if(instance == null) {
            synchronized (RequestThrottler.class) {
                if(instance == null) {
                    instance = new RequestThrottler();
                }
            }
        }
        return instance;
    }

    public void clearTimestamps() {
        timestamps.clear();
    }

    public int getCount() {
        return count;
    }

    public boolean isFlagSet() {
        return flag;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isThirdFlagSet() {
        return thirdFlag;
    }

    /**
     * Leaves count, ready and thirdFlag untouched; resetCount clears the count on its own.
     */
    public void reset() {
        flag = false;
        clearTimestamps();
    }

    public void resetCount() {
        count = 0;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setThirdFlag(boolean thirdFlag) {
        this.thirdFlag = thirdFlag;
    }

    /**
     * Returns the enabled field, which starts true and is not changed anywhere in this class.
     */
    public boolean isShowOrderSign() {
        return enabled;
    }

    public void setSelectorShowing(boolean showing) {
        this.fourthFlag = showing;
    }

}
