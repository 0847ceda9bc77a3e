/*
 * Shows up to three coin links (white paper, website and block explorer) for a
 * CurrencyDetailEntity and reports taps on them to an OfficialLinkListener. setData stores the
 * entity and decides visibility. The whole view hides when the entity is null or all three links
 * are empty; otherwise each link group shows only if its own link is present. Taps are routed by
 * the tapped child's id, and nothing is reported until setData has been given a non-null entity
 * and a listener is set.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ViewCurrencyOfficialLinkBinding;
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity;

public class CurrencyOfficialLink extends ConstraintLayout implements View.OnClickListener {

    /**
     * View binding for the inflated layout; the label and group views are reached through it.
     */
    private final ViewCurrencyOfficialLinkBinding binding;
    private OfficialLinkListener linkListener;
    @Nullable
    private CurrencyDetailEntity coinDetail;

    public CurrencyOfficialLink(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrencyOfficialLink(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewCurrencyOfficialLinkBinding.inflate(LayoutInflater.from(context), this);
        // Skips the localized string lookups while the layout editor renders the view.
        if (!isInEditMode()) {
            binding.textView30.setText(ResourceStrings.getString("ob_kline_official_link"));
            binding.textView31.setText(ResourceStrings.getString("ob_spot_white_paper"));
            binding.textView34.setText(ResourceStrings.getString("ob_spot_website"));
            binding.textView35.setText(ResourceStrings.getString("ob_spot_block_query"));
        }

        // Only the children present after inflation get this listener; each tap lands in onClick,
        // which tells them apart by id.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * 检查链接是否为空，（null, "", "--" 都属于空链接）
     */
    private boolean isEmptyLink(String linkUrl) {
        // Used in setData both to hide the whole view and to hide each link group.
        return TextUtils.isEmpty(linkUrl) || "--".equals(linkUrl);
    }

    /**
     * Silences the lint warning about switching on resource ids, which are not compile-time
     * constants in every build setup.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (coinDetail == null || linkListener == null) {
            return;
        }
        // Ids not listed below fall through, and nothing is reported for them.
        switch (v.getId()) {
            case R.id.web_server_first: // 区块查询链接
                linkListener.onLinkClick(coinDetail.getExplorerUrl());
                break;
            case R.id.web_server_second: // 白皮书链接
                linkListener.onLinkClick(coinDetail.getWhiteBookUrl());
                break;
            case R.id.web_server_third: // 官地网站链接
                linkListener.onLinkClick(coinDetail.getWebsite());
                break;
            case R.id.first_coin_explorer: // 区块查询链接的币链接
                linkListener.onCoinLinkClick(coinDetail.getCoinName(), coinDetail.getExplorerUrl());
                break;
            case R.id.second_coin_white_book: // 白皮书链接的币链接
                linkListener.onCoinLinkClick(coinDetail.getCoinName(), coinDetail.getWhiteBookUrl());
                break;
            case R.id.third_coin_website: // 官地网站链接的币链接
                linkListener.onCoinLinkClick(coinDetail.getCoinName(), coinDetail.getWebsite());
                break;
        }
    }

    /**
     * Null hides the view and also clears the stored entity, so later taps are ignored.
     */
    public void setData(CurrencyDetailEntity coinDetail) {
        this.coinDetail = coinDetail;
        if (coinDetail == null) {
            setVisibility(GONE);
            return;
        }
        String whiteBookUrl = coinDetail.getWhiteBookUrl();
        String website = coinDetail.getWebsite();
        String explorerUrl = coinDetail.getExplorerUrl();
        if (isEmptyLink(whiteBookUrl) && isEmptyLink(website) && isEmptyLink(explorerUrl)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Group 1 goes with the white paper link, group 2 with the website and group 3 with
            // the explorer.
            binding.grp1.setVisibility(isEmptyLink(whiteBookUrl) ? GONE : VISIBLE);
            binding.grp2.setVisibility(isEmptyLink(website) ? GONE : VISIBLE);
            binding.grp3.setVisibility(isEmptyLink(explorerUrl) ? GONE : VISIBLE);
        }
    }

    /**
     * Takes an OfficialLinkListener, so it overloads View.setOnClickListener rather than replacing
     * it; the children keep this view as their click listener.
     */
    public void setOnClickListener(OfficialLinkListener linkListener) {
        this.linkListener = linkListener;
    }

    /**
     * onLinkClick receives only the url, while onCoinLinkClick also receives the coin name; urls
     * are passed exactly as stored.
     */
    public interface OfficialLinkListener {

        void onCoinLinkClick(String coinName, String url);

        void onLinkClick(String url);
    }
}
