/*
 * Shows the spot account transfer history in a pull-to-refresh list driven by
 * TransferHistoryPresenter, which TransferFiatCurrencyRecordComponent injects. loadHistory(true)
 * runs on open and on pull-down, loadHistory(false) on load-more. The presenter answers through
 * setAdapter, setLoadEnd, hideLoadMore and onLoadingStateChanged, which close the refresh layout's
 * indicators.
 */
package com.ixlatix.app.assets.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityFiatTransferRecordBinding;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.UiUtils;

import app.transfer.mvp.TransferHistoryModule;
import app.transfer.mvp.TransferHistoryPresenter;
import app.transfer.mvp.TransferHistoryView;

import app.di5.AppComponent;

/**
 * 划转记录-币币账户
 */
public class TransferFiatCurrencyRecordActivity extends LegacyBindingActivity<TransferHistoryPresenter, ActivityFiatTransferRecordBinding> implements TransferHistoryView {

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter's reply goes to setAdapter, which also installs the refresh listeners.
        presenter.loadHistory(true);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_spot_transfer_record"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        killMyself();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TransferFiatCurrencyRecordComponent.builder()
                .setRouter(appComponent)
                .setModule(new TransferHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // The refresh and load-more listeners are attached only here, so pulling does nothing
        // until the presenter has supplied an adapter.
        binding.recordList.setAdapter(adapter);
        initRecyclerView();
    }

    @Override
    public void setLoadEnd(boolean isEnd) {
        // true puts the refresh layout into its no-more-data state, so load-more is no longer
        // offered.
        binding.refreshLayout.setNoMoreData(isEnd);
    }

    @Override
    public void showLoadMore() {
    }

    @Override
    public void hideLoadMore() {
        // Closes the load-more indicator started by onLoadMore.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadingStateChanged(String state) {
        super.onLoadingStateChanged(state);
        // Every loading state report also closes the pull-down indicator, so a refresh does not
        // stay open.
        binding.refreshLayout.finishRefresh();
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上啦加载更多
                presenter.loadHistory(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                TransferFiatCurrencyRecordActivity.this.setLoadingSuppressed(true);
                // Same first-page load as on open.
                presenter.loadHistory(true);
            }
        });
        // The layout manager is set after the adapter, since setAdapter assigns the adapter before
        // calling this.
        UiUtils.setupRecyclerView(binding.recordList, new WrapContentLinearLayoutManager(getActivity()));
    }
}
