/*
 * Decides whether an account may be deleted by turning its total asset, its API-in-use flag and
 * its bound verification methods into a list of reason codes. Set the fields first. The first call
 * to getUnableDeleteAccountReasons or queryAccountCanDelete builds the list through
 * buildFailedItems and caches it in unPassReasons. After that, setter calls do not change the
 * answer unless setUnPassReasons(null) clears the cache.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.utilslib.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 2个以下 验证2步验证
 */
public class DeleteAccountAssetVerifyEntity {
    // 总资产不为0
    public static final int TYPE_OF_TOTAL_ASSET = 0;
    // 有API在使用中
    public static final int TYPE_OF_API = 1;
    // 我的红包
    public static final int TYPE_OF_RED_PAKET = 2;
    // 绑定2步验证 小于2个
    public static final int TYPE_OF_VERIFY = 3;

    // 小于5u不提示
    public static final String REMIND_ASSET = "5";
    /**
     * Minimum count of bound verification methods; a list of size 1 is below it and adds
     * TYPE_OF_VERIFY.
     */
    public static final int COUNT_VERIFY = 2;

    // 总资产(usdt)
    private BigDecimal totalAmount;
    // 是否有Api在使用
    private boolean openApiInUse;
    // 已绑定的验证方式
    private List<String> boundInfo;

    // 失败的条件
    private List<Integer> unPassReasons;

    /**
     * Rebuilds unPassReasons from scratch on each call, in the fixed order total asset, API,
     * verification. The asset check compares the string form of totalAmount with REMIND_ASSET and
     * adds its reason only when DecimalUtils.compare returns exactly 1. A null or empty boundInfo
     * adds no verification reason; only a non-empty list shorter than COUNT_VERIFY does.
     */
    public void buildFailedItems(){
        unPassReasons = new ArrayList<>();
        if (DecimalUtils.compare(String.valueOf(totalAmount), REMIND_ASSET) == 1){ // 大于5
            unPassReasons.add(TYPE_OF_TOTAL_ASSET);
        }
        if (openApiInUse){
            unPassReasons.add(TYPE_OF_API);
        }
        if (!CollectionCheckUtils.isEmpty(boundInfo)){
            if (boundInfo.size() < COUNT_VERIFY){ // 少于2种验证方式
                unPassReasons.add(TYPE_OF_VERIFY);
            }
        }
    }

    public List<String> getBoundInfo() {
        return boundInfo;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public List<Integer> getUnPassReasons() {
        return unPassReasons;
    }

    public List<Integer> getUnableDeleteAccountReasons(){
        if (unPassReasons == null) {
            buildFailedItems();
        }
        return unPassReasons;
    }

    public boolean isOpenApiInUse() {
        return openApiInUse;
    }

    /**
     * True only when the built or injected reason list is empty; otherwise the reasons list tells
     * the caller why.
     */
    public boolean queryAccountCanDelete(){
        if (unPassReasons == null){
            buildFailedItems();
        }
        return unPassReasons.size() <= 0;
    }

    public void setBoundInfo(List<String> boundInfo) {
        this.boundInfo = boundInfo;
    }

    public void setOpenApiInUse(boolean openApiInUse) {
        this.openApiInUse = openApiInUse;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * A non-null list set here is returned as is and buildFailedItems is skipped; setting null
     * makes the next query rebuild it from the fields.
     */
    public void setUnPassReasons(List<Integer> unPassReasons) {
        this.unPassReasons = unPassReasons;
    }
}
