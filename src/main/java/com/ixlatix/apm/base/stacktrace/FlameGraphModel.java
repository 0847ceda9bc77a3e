/*
 * Plain data holder pairing one thread stack trace string with its sampling interval.
 */
package com.ixlatix.apm.base.stacktrace;

import androidx.annotation.Keep;

@Keep
public class FlameGraphModel {
    /**
     * 线程堆栈
     */
    public String stackTrace;

    /**
     * 采样时间间隔
     */
    public long sampleInterval;
}
