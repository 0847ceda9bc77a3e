/*
 * Binds a mixed list of transfer-currency rows to three layouts keyed by the item type each entity
 * reports: 0 for a section title, 1 for a currency row and 2 for a divider. convert dispatches on
 * the holder's view type. Title rows get the entity's head text. Currency rows are filled from the
 * nested CurrencyItemEntity, including a Glide-loaded icon and a truncated available balance.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.model.entity.assets.CustomTransferHeadEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

import com.bumptech.glide.Glide;

public class AccountTransferCurrencyAdapter extends BaseMultiItemQuickAdapter<CustomTransferHeadEntity, BaseViewHolder> {


    /**
     * Registers one layout per item type value; the base multi-item adapter inflates whichever
     * layout matches the type the entity reports.
     */
    public AccountTransferCurrencyAdapter(@Nullable List<CustomTransferHeadEntity> data) {
        super(data);
        addItemType(1, R.layout.item_assets);
        addItemType(2, R.layout.view_list_transfer_currency_divider);
        addItemType(0, R.layout.item_currency_title);
    }

    @SuppressLint("SetTextI18n")
    private void bindHeadText(BaseViewHolder helper,String headTxt){
        helper.setText(R.id.text,headTxt);
    }

    /**
     * Assumes the entity carries a non-null CurrencyItemEntity, since it is dereferenced straight
     * away.
     */
    void bindCurrencyItem(BaseViewHolder helper, CustomTransferHeadEntity item){
        CurrencyItemEntity currencyItemEntity = item.getCurrencyItemEntity();
        helper.setText(2131427974,currencyItemEntity.getCurrencyDisplay());
        helper.setText(2131427970,currencyItemEntity.getCurrencyFullName());
        Glide.with(mContext).load(currencyItemEntity.getIcon()).placeholder(R.drawable.placeholder_circle_item_30dp).into((ImageView) helper.getView(2131427474));
        // The available balance is cut to at most 8 decimal places before TextUtil shortens
        // long values for display.
        String truncated = TextUtil.truncateLongNumber(DecimalUtils.truncateStripped(currencyItemEntity.getAvailable(), 8));
        NumericalTextView tvOneValue = (NumericalTextView) helper.getView(R.id.total_amount_tv);
        tvOneValue.setValueWithMode(truncated,true);
        helper.setVisible(2131429194,false);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomTransferHeadEntity item) {
        // Type 2 divider rows match no case, so their layout is shown as inflated with nothing
        // bound.
        switch (helper.getItemViewType()) {
            case 0:
                bindHeadText(helper,item.getHeadTxt());
                break;
            case 1:
                bindCurrencyItem(helper,item);
                break;
        }
    }
}
