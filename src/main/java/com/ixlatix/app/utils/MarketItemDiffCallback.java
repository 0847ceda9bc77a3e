/*
 * Tells the adapter's diff how to match market rows between an old and a new list, and which
 * fields changed, so price and volume updates can rebind only the changed views. Rows match by
 * symbol and group id. Contents compare the displayed market fields and both collected flags.
 * getChangePayload packs each changed field into a Bundle under its own key.
 */
package com.ixlatix.app.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;

import java.util.Objects;

import java.util.List;

public class MarketItemDiffCallback extends BaseQuickDiffCallback<MarketItemEntity> {

    public MarketItemDiffCallback(List<MarketItemEntity> newList) {
        super(newList);
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull
        MarketItemEntity marketItemEntity, @NonNull MarketItemEntity marketItemEntity1) {
        // Symbol and group id are not compared here because areItemsTheSame already requires them
        // equal. needShowCollected is compared but has no payload key, so a change to it alone
        // yields a null payload.
        return Objects.equals(marketItemEntity.getPrice(), marketItemEntity1.getPrice())
            && Objects.equals(marketItemEntity.getPriceCny(), marketItemEntity1.getPriceCny())
            && Objects.equals(marketItemEntity.getUpDownRate(), marketItemEntity1.getUpDownRate())
            && Objects.equals(marketItemEntity.getVol24(), marketItemEntity1.getVol24())
            && Objects.equals(marketItemEntity.getAmount24(), marketItemEntity1.getAmount24())
            && marketItemEntity.isCollected() == marketItemEntity1.isCollected()
            && marketItemEntity.needShowCollected == marketItemEntity1.needShowCollected
            ;
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull
        MarketItemEntity marketItemEntity, @NonNull MarketItemEntity marketItemEntity1) {
        // view type 1 items are never matched as the same item
        return 1 != marketItemEntity.getViewType()
            && 1 != marketItemEntity1.getViewType()
            && Objects.equals(marketItemEntity.getSymbol(), marketItemEntity1.getSymbol())
            && marketItemEntity.getGroupId() == marketItemEntity1.getGroupId();
    }

    @Override
    public Object getChangePayload(@NonNull    MarketItemEntity oldItem,@NonNull  MarketItemEntity newItem) {
        // Example: if only the price changes from 1.0 to 1.1, the Bundle holds just updatePrice =
        // 1.1.
        Bundle diff = new Bundle();
        if (!Objects.equals(oldItem.getPrice(), newItem.getPrice())) {
            diff.putString("updatePrice", newItem.getPrice());
        }
        if (!Objects.equals(oldItem.getPriceCny(), newItem.getPriceCny())) {
            diff.putString("updatePriceCny", newItem.getPriceCny());
        }

        if (!Objects.equals(oldItem.getUpDownRate(), newItem.getUpDownRate())) {
            diff.putString("updateUpDownRate", newItem.getUpDownRate());
        }
        if (!Objects.equals(oldItem.getVol24(), newItem.getVol24())) {
            diff.putString("update24Vol", newItem.getVol24());
        }

        if (oldItem.isCollected() != newItem.isCollected()) {
            diff.putBoolean("update_collected_icon", newItem.isCollected());
        }

        if (!Objects.equals(oldItem.getAmount24(), newItem.getAmount24())) {
            diff.putString("update_amount_24", newItem.getAmount24());
        }

        if (!Objects.equals(oldItem.getSymbol(), newItem.getSymbol())) {
            diff.putString("update_symbol", newItem.getSymbol());
        }
        // An empty Bundle becomes null, which the diff treats as a full rebind without a payload.
        return diff.size() == 0 ? null : diff;
    }
}
