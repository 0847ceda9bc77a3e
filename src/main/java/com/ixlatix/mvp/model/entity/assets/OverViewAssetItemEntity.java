/*
 * Describes one row of the asset overview list. The adapter picks the row's layout from
 * getItemType, which returns the viewType given to the constructor and is meant to hold one of the
 * ViewType constants. The other fields are filled per row through setters and may stay null. The
 * two ByteCodec methods read straight from the ItemEntity, so setItemEntity must be called before
 * either of them.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import distribution.ByteCodec;

/**
 * 资产界面具体item实体类
 */
public class OverViewAssetItemEntity  implements MultiItemEntity, ByteCodec {
    /**
     * Returned by both getItemType and getViewType; set by the constructor and changeable through
     * setViewType.
     */
    private int viewType;
    private ItemEntity itemEntity;
    private AssetItemHeadCustomEntity assetItemHeadCustomEntity;//资产总览页面头部自定义布局
    private List<AssetRecentDepositWithdrawRecord> mAssetRecentDepositWithdrawRecord;//资产最近充值和提现记录
    private boolean isDistributionClickable = false; // 图表页面饼图是否可以点击
    /**
     * Stored and returned only; nothing in this class converts amounts with it.
     */
    private String convertCurrency;
    private List<Entry> mHistoryEntries; // 历史数据折线图
    private boolean enableEarn = false;

    public AssetItemHeadCustomEntity getAssetItemHeadCustomEntity() {
        return assetItemHeadCustomEntity;
    }

    public String getConvertCurrency() {
        return convertCurrency;
    }

    /**
     * Throws NullPointerException when no ItemEntity was set, which is the state right after
     * construction.
     */
    @Override
    public String getDistributionKey() {
        return itemEntity.getName();
    }

    @Override
    public String getDistributionValue() {
        // Returns originAmount rather than the amount field. For an ItemEntity built with the
        // two-argument constructor, this is an empty string, not null.
        return itemEntity.getOriginAmount();
    }

    public List<Entry> getHistoryEntries() {
        return mHistoryEntries;
    }

    public ItemEntity getItemEntity() {
        return itemEntity;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public List<AssetRecentDepositWithdrawRecord> getRecentDepositWithdraw() {
       return mAssetRecentDepositWithdrawRecord;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isDistributionClickable() {
        return isDistributionClickable;
    }

    public boolean isEnableEarn() {
        return enableEarn;
    }

    /**
     * Defaults to false; only setHide changes it.
     */
    private boolean isHide;

    public boolean isHide() {
        return isHide;
    }

    public void setAssetItemHeadCustomEntity(AssetItemHeadCustomEntity assetItemHeadCustomEntity) {
        this.assetItemHeadCustomEntity = assetItemHeadCustomEntity;
    }

    public void setConvertCurrency(String convertCurrency) {
        this.convertCurrency = convertCurrency;
    }

    public void setDistributionClickable(boolean distributionClickable) {
        isDistributionClickable = distributionClickable;
    }

    public void setEnableEarn(boolean enableEarn) {
        this.enableEarn = enableEarn;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setHistoryEntries(List<Entry> historyEntries) {
        mHistoryEntries = historyEntries;
    }

    public void setItemEntity(ItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public void setRecentDepositWithdraw(List<AssetRecentDepositWithdrawRecord> assetRecentDepositWithdrawRecord) {
        mAssetRecentDepositWithdrawRecord = assetRecentDepositWithdrawRecord;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The only constructor: every field except viewType starts at its default, which is null for
     * objects and false for the flags.
     */
    public OverViewAssetItemEntity(int viewType) {
        this.viewType = viewType;
    }
    /**
     * Layout keys for getItemType, numbered 0 to 3.
     */
    public static final class ViewType {
        public static final int ASSETS_HEAD = 0; // 资产总览头部
        public static final int ASSETS_PLACE_HOLD = 1; // 空白占位
        public static final int ASSETS_ITEM = 2;
        public static final int ASSETS_TITLE = 3; // 小标题
    }
    /**
     * Data for one list item. amount and originAmount are separate strings, and only originAmount
     * feeds the enclosing row's getDistributionValue.
     */
    public static class ItemEntity {
        private String name;
        private String amount;
        private String amountSub;
        private String tagText;
        private String originAmount;
        /**
         * Defaults to true through the field initializer below; only setNeedCovertToCurrency turns
         * it off.
         */
        public boolean needCovertToCurrency() {
            return needCovertToCurrency;
        }

        public void setNeedCovertToCurrency(boolean needCovertToCurrency) {
            this.needCovertToCurrency = needCovertToCurrency;
        }

        private boolean needCovertToCurrency = true;
        /**
         * Integer resource id, supplied by either constructor.
         */
        private int drawableRes;

        public ItemEntity(String name, String amount, String originAmount, int drawableRes) {
            this.name = name;
            this.amount = amount;
            this.originAmount = originAmount;
            this.drawableRes = drawableRes;
        }

        /**
         * For rows without figures: amount and originAmount become empty strings, while amountSub
         * and tagText stay null.
         */
        public ItemEntity(String name, int drawableRes) {
            this.name = name;
            this.amount = "";
            this.originAmount = "";
            this.drawableRes = drawableRes;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountSub() {
            return amountSub;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public String getName() {
            return name;
        }

        public String getOriginAmount() {
            return originAmount;
        }

        public String getTagText() {
            return tagText;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountSub(String amountSub) {
            this.amountSub = amountSub;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginAmount(String originAmount) {
            this.originAmount = originAmount;
        }

        public void setTagText(String tagText) {
            this.tagText = tagText;
        }
    }
}
