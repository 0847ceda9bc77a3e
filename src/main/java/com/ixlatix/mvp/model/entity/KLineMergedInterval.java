/*
 * Immutable holder for a source interval string, a source time and a time multiple, all fixed in
 * the constructor, with no setters to change them.
 */
package com.ixlatix.mvp.model.entity;

public class KLineMergedInterval{

    private String sourceInterval;
    private int sourceTime;
    private int timeMultiple;

    public KLineMergedInterval(String sourceInterval, int sourceTime, int timeMultiple) {
        this.sourceInterval = sourceInterval;
        this.sourceTime = sourceTime;
        this.timeMultiple = timeMultiple;
    }

    public String getSourceInterval() {
        return sourceInterval;
    }

    public int getSourceTime() {
        return sourceTime;
    }

    public int getTimeMultiple() {
        return timeMultiple;
    }

}
