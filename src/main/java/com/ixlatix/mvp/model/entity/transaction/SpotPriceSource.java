/*
 * Holds the latest price, change value and ETF worth as strings behind a read-write lock, so many
 * threads can read at once while a writer is excluded. Each accessor locks on its own. No call
 * therefore sees the three fields as one consistent snapshot.
 */
package com.ixlatix.mvp.model.entity.transaction;

import com.ixlatix.app.utils.TextUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SpotPriceSource {
    private String price;
    private String upDownValue; // 涨跌值
    private String etfWorth;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    public String getEtfWorth() {
        // The unlock sits in finally, so the lock is released even if the body throws.
        readLock.lock();
        try {
            return etfWorth;
        } finally {
            readLock.unlock();
        }
    }

    public String getPrice() {
        readLock.lock();
        try {
            return price;
        } finally {
            readLock.unlock();
        }
    }

    public String getUpDownValue() {
        readLock.lock();
        try {
            return upDownValue;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Reads the change value under the read lock and parses it after the lock is released. A value
     * of exactly zero counts as up because the test is >= 0.
     */
    public boolean isUp() {
        return TextUtil.parseDoubleSafe(getUpDownValue()) >= 0.0;
    }

    /**
     * Each setter locks and unlocks separately. A reader running between them can see the price
     * already cleared while the other two fields still hold old values.
     */
    public void reset() {
        setPrice("");
        setUpDownValue("");
        setEtfWorth("");
    }

    public void setEtfWorth(String etfWorth) {
        writeLock.lock();
        try {
            this.etfWorth = etfWorth;
        } finally {
            writeLock.unlock();
        }
    }

    public void setPrice(String price) {
        writeLock.lock();
        try {
            this.price = price;
        } finally {
            writeLock.unlock();
        }
    }

    public void setUpDownValue(String upDownValue) {
        writeLock.lock();
        try {
            this.upDownValue = upDownValue;
        } finally {
            writeLock.unlock();
        }
    }
}
