/*
 * Shows the demo trading bonus intro and sends the user on to the demo trading web page. onCreate
 * fills the static texts with a "--" bonus placeholder, then observes the view model's balance and
 * calls queryAssets(true), so each balance value rewrites the bonus line. The button resolves the
 * demo URL from ConfigProvider, opens FuturesDemoTradingWebActivity with H5 flags and finishes
 * this screen.
 */
package com.ixlatix.app.futures;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.callback3.ClickDebounceListener;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.appconfig.data.DemoTradingUrlConfig;
import com.ixlatix.base.activity.ViewBindingContentActivity;
import com.ixlatix.client.databinding.ActivityFuturesDemoTradingBonusBinding;

import config.ConfigProvider;

public class FuturesDemoTradingBonusActivity extends ViewBindingContentActivity<DemoTradingViewModel, ActivityFuturesDemoTradingBonusBinding> {

    private void openDemoTradingPage() {
        DemoTradingUrlConfig tradingUrlConfig = ConfigProvider.getInstance(getContext())
                .getUrlConfig()
                .getDemoTradingUrlConfig();
        // A null demo URL config falls back to the built-in address instead of failing.
        String urlStr = tradingUrlConfig != null ? tradingUrlConfig.getDemoTradingUrl() : "https://futures.testnet.example/exchange";
        String title = ResourceStrings.getString("ob_demo_trading");

        // 标记为 H5 页面，并跳过域名校验
        Bundle params = new Bundle();
        params.putBoolean("extra_is_h5", true);
        params.putBoolean("extra_is_ignore_domain_check", true);
        // The query params map is passed as null; only the flags bundle travels, as the conf
        // params extra.
        FuturesDemoTradingWebActivity.startWithConf(getActivity(), title, urlStr, null, params);
        // 关闭当前 Activity
        finish();
    }

    private void bindBonusViews() {
        // initial bonus 默认占位，余额返回后覆盖
        binding.textView2.setText(ResourceStrings.formatString("ob_demo_trading_get_initial_bonus_tips", "--"));
        // trade 标题
        binding.fontTextView.setText(ResourceStrings.getString("ob_demo_trading_trade"));
        // trade tips
        binding.textView1.setText(ResourceStrings.getString("ob_demo_trading_experience_trade_tips"));
        // Experience Now!
        binding.button.setText(ResourceStrings.getString("ob_demo_trading_experience_now"));
        binding.button.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                openDemoTradingPage();
            }
        });
    }

    private void showInitialBonus(String balanceText) {
        binding.textView2.setText(ResourceStrings.formatString("ob_demo_trading_get_initial_bonus_tips", balanceText));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindBonusViews();
        // 监听 demo 账户余额
        viewModel.balanceLiveData.observe(this, this::showInitialBonus);
        viewModel.queryAssets(true);
    }
}
