/*
 * Binds rows of a country picker: English name, a rounded flag loaded with Glide, the localized
 * country name, a "+code" dialing prefix and an alphabet letter header shown at the start of each
 * letter group. Countries that are not enabled get a "not supported" label, greyed colors, a faded
 * flag and a disabled row. Two helpers set the enabled and disabled styles so recycled rows never
 * keep the previous state.
 */
package com.ixlatix.mvp.ui.adapter;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.uicomponents.text.FontTextView;

import java.util.List;

import com.bumptech.glide.Glide;

import app.util.UiUtils;
import com.ixlatix.client.R;

public class SelectCountryAdapter extends BaseQuickAdapter<CountryEntity, BaseViewHolder> {

    /**
     * Read once at construction and passed as the visible flag to setGone, so when true the
     * localized country-name view is shown.
     */
    boolean hideCountryName = CacheUtils.isChinese();
    private String notSupportedText = "";

    public SelectCountryAdapter(List<CountryEntity> data) {
        super(R.layout.item_country, data);
        // Built once so every unsupported row reuses the same parenthesized label.
        this.notSupportedText = TextUtil.wrapParens(ResourceStrings.getString("ob_not_supported"));
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryEntity item) {
        String phoneCode;
        helper.setText(R.id.name_tv, item.getEnglishName());
        ImageView ivFlag = (ImageView) helper.getView(2131427946);
        if (!TextUtils.isEmpty(item.getCode())) {
            // An empty code loads no flag; the flag image is cleared in that case.
            RequestOptions reqOptions = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dpToPx(AppSession.getAppContext(), 2.0f)));
            Glide.with(this.mContext).load(Integer.valueOf(CacheUtils.getLanguageIconRes(this.mContext, item.getCode()))).apply(reqOptions).into(ivFlag);
        } else {
            Glide.with(this.mContext).clear(ivFlag);
        }
        helper.setGone(R.id.tv_chinese_name, this.hideCountryName);
        helper.setText(R.id.tv_chinese_name, item.getCountryName());
        if (!TextUtils.isEmpty(item.getAreaCode())) {
            // Area code "44" becomes "+44", wrapped so it keeps left-to-right order in RTL
            // layouts.
            phoneCode = TextUtil.wrapLtr("+" + item.getAreaCode());
        } else {
            phoneCode = "";
        }
        helper.setText(2131427873, phoneCode);
        int pos = helper.getLayoutPosition();
        // The letter header appears on the first row and wherever the letter differs from the
        // previous row: letters A, A, B show headers on rows 0 and 2 only.
        if (pos == 0 || !getData().get(pos - 1).getLetter().equals(item.getLetter())) {
            helper.setGone(2131428586, true);
            helper.setText(2131428586, item.getLetter());
        } else {
            helper.setGone(2131428586, false);
        }
        FontTextView notSupportView = (FontTextView) helper.getView(2131431227);
        if (item.isEnable()) {
            // The text is cleared so a recycled row does not
            // keep the label.
            notSupportView.setVisibility(View.GONE);
            notSupportView.setText("");
            setEnabledStyle(helper);
        } else {
            notSupportView.setVisibility(View.VISIBLE);
            notSupportView.setText(this.notSupportedText);
            setDisabledStyle(helper);
        }
        // A disabled row's item view is disabled too, so it cannot be selected.
        helper.itemView.setEnabled(item.isEnable());
    }

    /**
     * Name and label use the primary color, phone code and localized name the secondary color, and
     * the flag is fully opaque again after a disabled binding.
     */
    private void setEnabledStyle(@NonNull BaseViewHolder helper) {
        int activeTextColor = UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.textPrimary);
        int layoutStylePosition = UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.textSecondary);
        helper.setTextColor(R.id.name_tv, activeTextColor);
        helper.setTextColor(2131431227, activeTextColor);
        helper.setTextColor(2131427873, layoutStylePosition);
        helper.setTextColor(R.id.tv_chinese_name, layoutStylePosition);
        helper.getView(2131427946).setAlpha(1.0f);
    }

    /**
     * All four texts share the disabled color, and the flag is faded to 20% opacity.
     */
    private void setDisabledStyle(BaseViewHolder helper) {
        int disabledTextColor = UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.textDisable);
        helper.setTextColor(R.id.name_tv, disabledTextColor);
        helper.setTextColor(2131431227, disabledTextColor);
        helper.setTextColor(2131427873, disabledTextColor);
        helper.setTextColor(R.id.tv_chinese_name, disabledTextColor);
        helper.getView(2131427946).setAlpha(0.2f);
    }
}
