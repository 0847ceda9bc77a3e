/*
 * Runs the small-assets exchange screen: a ViewPager2 of tab fragments and a tips line that can be
 * folded and expanded. showAssetsInfo stores the basic config, rebuilds the tips and hands the
 * asset lists to the tab fragments cached by getPageFragment. refreshTipsText picks the tips text,
 * and setEllipsizedText waits for the next layout pass. ellipsizeWithLink then cuts the text to
 * fit and appends a FoldToggleSpan link, whose tap calls toggleTips to redraw. Tab titles come
 * from the pager adapter and are replaced with counts by updateCounts, and the menu opens
 * ExchangeRecordActivity.
 */
package com.ixlatix.app.assets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.NumberFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.assets.LittleAssetsInfoEntity;
import com.ixlatix.mvp.model.entity.assets.ExchangeBasicConfigEntity;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringHelper;

import d6.ComponentBuilder;

import app.di5.AppComponent;

import module.ActivityModule;

import j6.ActivityViewModule;

import j7.ExchangeTab;
import com.bravirel.utolibs.widget.LoadingView;

import l7.AssetsView;

import p1.ResourceHelper;

import app.assets.presenter.AssetsPresenter;

import w7.ExchangePagerAdapter;

import com.ixlatix.base.activity.ActivityHelper;

/**
 * LoadingView is met by forwarding show and hide to presenter.setLoadingVisible; the onClick from
 * OnClickListener does nothing.
 */
public class LittleAssetsExchangeActivity extends BaseActivity<AssetsPresenter> implements AssetsView, View.OnClickListener, LoadingView {

    ActivityHelper loadingDialog;

    ObToolbar toolbar;
    private FontTabLayout tabLayout;
    private ViewPager2 viewPager;

    private Fragment firstFragment;
    private Fragment secondFragment;
    TextView tipsView;
    private ExchangeBasicConfigEntity basicConfig;
    private ExchangePagerAdapter pagerAdapter;
    /**
     * false means folded: one line with the title text; true allows up to 20 lines with the full
     * formatted rules.
     */
    private boolean tipsExpanded = false;

    /**
     * Package-private so FoldToggleSpan can call it; each tap flips the state and rebuilds the
     * text.
     */
    void toggleTips() {
        tipsExpanded = !tipsExpanded;
        refreshTipsText();
    }

    /**
     * 刷新说明文本，根据展开/折叠状态决定折叠/完整两种文案。
     */
    private void refreshTipsText() {
        String linkSuffix = ResourceStrings.getString("ob_assets_little_assets_exchange_tips_desc_unfoldTips");
        String expandLink = ResourceStrings.getString("ob_assets_little_assets_exchange_tips_desc_foldTips");

        int maxLines = tipsExpanded ? 20 : 1;
        // When folded, the link shows the unfold string; when expanded, it shows the fold string.
        String linkText = tipsExpanded ? expandLink : linkSuffix;

        // Default of 15 is used when there is no config or when its per-exchange count limit is
        // zero or less.
        String countLimit = String.valueOf(15);
        String amountLimit;
        String currency;
        String frequency;
        if (basicConfig != null) {
            // floatLimit is divided by 100 before formatting, so a limit of 250 becomes 2.5 in
            // value.
            String amountText = DecimalUtils.divide(basicConfig.getFloatLimit(), "100", 2);
            amountLimit = StringHelper.format(NumberFormatter.formatAmount(amountText));
            currency = basicConfig.getCurrencyExchangeMaxLimit();
            frequency = String.valueOf(basicConfig.getExchangeFrequency());
            countLimit = basicConfig.getOnceExchangeCountLimit() > 0
                    ? String.valueOf(basicConfig.getOnceExchangeCountLimit())
                    : String.valueOf(15);
        } else {
            // Dashes stand in until showAssetsInfo has stored a config.
            amountLimit = "--";
            currency = "--";
            frequency = "--";
        }

        // Arguments go in the order frequency, count limit, currency, amount, which must match the
        // placeholders of this string resource.
        String text = ResourceStrings.getFormattedString("ob_assets_little_assets_exchange_tip_new3", frequency, countLimit, currency, amountLimit);
        // Folded mode throws away the formatted rules and shows only the title.
        if (!tipsExpanded) {
            text = ResourceStrings.getString("ob_assets_little_assets_exchange_tips_title");
        }
        setEllipsizedText(this, tipsView, maxLines, text, linkText);
    }

    /**
     * Creates both fragments through pagerAdapter on first use and keeps them for later calls, so
     * setupPager must have run first. It returns null for any position other than 0 or 1, or when
     * the fragment is not an ExchangeTab.
     */
    private ExchangeTab getPageFragment(int position) {
        if (firstFragment == null) {
            firstFragment = pagerAdapter.createFragment(0);
        }
        if (secondFragment == null) {
            secondFragment = pagerAdapter.createFragment(1);
        }
        if (position == 0 && firstFragment instanceof ExchangeTab) {
            return (ExchangeTab) firstFragment;
        }
        if (position == 1 && secondFragment instanceof ExchangeTab) {
            return (ExchangeTab) secondFragment;
        }
        return null;
    }

    private void bindViews() {
        tipsView = findViewById(R.id.tips);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * 每个 Tab 标题来自 pagerAdapter。
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Called by TabLayoutMediator once per tab position.
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    private void onBackClicked(View v) {
        R3();
    }

    /**
     * 把 link 作为可点击链接拼接到 tips 文本末尾。
     * <p>
     * 若全文无法在可用宽度内全部显示，则按可用宽度截断并加省略号，
     * 以保证链接完整可点。
     */
    private void ellipsizeWithLink(TextView textView, String link, int maxLines, String fullText, Context context) {
        // Example: width 400 with padding 20 on each side leaves 360; with one line and a link 60
        // wide, text gets 360 * 1 - 60 = 300.
        int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        TextPaint paint = textView.getPaint();
        int linkWidth = (int) paint.measureText(link);
        int textWidth = availableWidth * maxLines - linkWidth;
        CharSequence truncated = TextUtils.ellipsize(fullText, paint, textWidth, TextUtils.TruncateAt.END);
        String combined;
        // If the text had to be shortened, the ellipsized text is used; otherwise the full text.
        // The link is appended in both cases, so it always ends the string.
        if (truncated.length() < fullText.length()) {
            combined = truncated + link;
        } else {
            combined = fullText + link;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(combined);
        // The link occupies the last link.length() characters, so the spans below cover exactly
        // the link.
        int linkIndex = combined.length() - link.length();

        int start = linkIndex;
        int end = combined.length();
        if (start >= 0 && start <= end) {
            // LinkMovementMethod is needed for ClickableSpan taps to be delivered; the transparent
            // highlight hides the tap highlight.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            int linkColor = ResourceHelper.getThemeColor(context, R.attr.colorLink);
            // Click, color and underline spans share one range, so the whole link is styled and
            // tappable.
            spannableString.setSpan(new FoldToggleSpan(this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        }
    }

    /**
     * 把接口返回的 {@link LittleAssetsInfoEntity} 按 Tab 分发给对应 Fragment。
     */
    private void dispatchInfo(LittleAssetsInfoEntity assetsInfo) {
        if (getPageFragment(0) != null)
            getPageFragment(0).setData(assetsInfo.getAssetsInfo(), assetsInfo.getExchangeList());
        if (getPageFragment(1) != null)
            getPageFragment(1).showCantExchange(assetsInfo.getCantExchangeList());
    }

    /**
     * 在布局完成后通过 ViewTreeObserver 计算省略文本。
     */
    private void setEllipsizedText(Context context, TextView textView, int maxLines, String tip, String linkText) {
        // getWidth is zero before layout; waiting for a global layout gives a real width. The
        // listener removes itself so it runs once, though each call adds a fresh one.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ellipsizeWithLink(textView, linkText, maxLines, tip, context);
            }
        });
        // Applied at once so the coming layout pass uses the new line limit.
        textView.setMaxLines(maxLines);
    }

    @Override
    public void hideLoading() {
        presenter.setLoadingVisible(false);
    }

    /**
     * The first call creates the adapter, keeps itemCount - 1 pages offscreen so every page stays
     * alive, and links the tabs; later calls only notify.
     */
    public void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ExchangePagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount() - 1);
            new TabLayoutMediator(tabLayout, viewPager, this::setTabTitle).attach();
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int k4(Bundle savedInstanceState) {
        return R.layout.activity_aa_little_assets_exchange;
    }

    @Override
    public void onRefreshFinished() {
        // Stops the refresh on each tab that resolves to an ExchangeTab.
        if (getPageFragment(0) != null) {
            getPageFragment(0).finishRefresh();
        }
        if (getPageFragment(1) != null) {
            getPageFragment(1).finishRefresh();
        }
    }

    @Override
    public void updateCounts(int enableExchange, int disableExchange) {
        /**
         * 兑换资产
         */
        String title = ResourceStrings.getString("ob_assets_enable_exchange");
        /**
         * 不可兑换资产
         */
        String title2 = ResourceStrings.getString("ob_assets_disable_exchange");
        // A count is shown only when positive; zero keeps the plain titles.
        if (enableExchange > 0) {
            title = ResourceStrings.getFormattedString("ob_assets_little_assets_segment_available_title", enableExchange);
        }
        if (disableExchange > 0) {
            title2 = ResourceStrings.getFormattedString("ob_assets_little_assets_segment_unavailable_title", disableExchange);
        }
        tabLayout.setTabText(0, title);
        tabLayout.setTabText(1, title2);
    }

    @Override
    public void P0(Bundle savedInstanceState) {
        // bindViews must come first, since setupPager uses viewPager and tabLayout.
        bindViews();
        setupPager();
        presenter.setLoadingVisible(false);
    }

    @Override
    public void bindAdapter(BaseQuickAdapter adapter) {
    }

    @Override
    public void showAssetsInfo(LittleAssetsInfoEntity assetsInfo) {
        // Null data is ignored, keeping the previous config and tips.
        if (assetsInfo == null) {
            return;
        }
        //update basic config
        this.basicConfig = assetsInfo.getAssetsInfo();
        //update desc
        refreshTipsText();
        // The config is stored and the tips refreshed before the lists are dispatched to the tabs.
        this.dispatchInfo(assetsInfo);
    }

    @Override
    public void R3() {
        this.finish();
    }

    @Override
    public void a2(AppComponent spec) {
        ComponentBuilder.builder()
                .spec(spec)
                .module(new ActivityModule(this))
                .viewModule(new ActivityViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is formatted with the exchange coin from the common config.
        toolbar.setTitle(ResourceStrings.getFormattedString("ob_little_assets_exchange_title", AppConfigs.getCommonConfig().getExchangeCoin()));
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_little_assets_exchange, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The record action opens the exchange record list through f3.
        if (itemId == R.id.action_record) {
            f3(new Intent(this, ExchangeRecordActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void f3(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        presenter.setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {
    }
}
