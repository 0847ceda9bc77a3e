/*
 * Wraps a list of ValuationConfig entries in one data field, returned and replaced as the same
 * list reference.
 */
package com.ixlatix.appconfig.data;

import java.util.List;

public class ValuationConfigData {

    private List<ValuationConfig> data;
    public List<ValuationConfig> getData() {
        return data;
    }

    public void setData(List<ValuationConfig> data) {
        this.data = data;
    }
}
