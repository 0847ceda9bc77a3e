/*
 * Holds one day's count against a date string, kept by @Keep from code shrinking.
 */
package com.ixlatix.fps.model;

import androidx.annotation.Keep;

@Keep
public class FpsOneDayData {
    public int count;
    public String date;
}
