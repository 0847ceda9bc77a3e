/*
 * Pairs a net inflow total with a list of detail points; detailContainsNotEmptyValue reads only
 * the detail list, never netInflow.
 */
package com.ixlatix.mvp.model.entity.klinechart;

import android.text.TextUtils;

import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

public class LargeNetInflow {
    private List<LargeNetInflowDetail> detail;
    private String netInflow;

    /**
     * Returns false when CollectionCheckUtils.isEmpty reports the list empty; otherwise it skips
     * quantities that are empty or equal to zero and returns true at the first other one, so
     * quantities "0", "", "3.2" give true on the third, while an all-zero list falls through to
     * false.
     */
    public boolean detailContainsNotEmptyValue() {
        if (CollectionCheckUtils.isEmpty(detail)) return false;
        for (LargeNetInflowDetail mDetail : detail) {
            if (TextUtils.isEmpty(mDetail.getQuantity()) || DecimalUtils.compare(mDetail.getQuantity(), DecimalUtils.ZERO) == 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    public List<LargeNetInflowDetail> getDetail() {
        return detail;
    }

    public String getNetInflow() {
        return netInflow;
    }

    public void setDetail(List<LargeNetInflowDetail> detail) {
        this.detail = detail;
    }

    public void setNetInflow(String netInflow) {
        this.netInflow = netInflow;
    }
}
