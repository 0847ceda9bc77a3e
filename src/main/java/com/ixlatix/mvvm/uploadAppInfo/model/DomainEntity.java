/*
 * Holds a url and a delay, both stored as strings.
 */
package com.ixlatix.mvvm.uploadAppInfo.model;

import androidx.annotation.Keep;

@Keep
public class DomainEntity {
    public String url;
    public String delay;
}
