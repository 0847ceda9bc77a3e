/*
 * Lists exchange records in a vertical RecyclerView whose adapter arrives through bindAdapter. P0
 * sets up the refresh layout with pull-to-refresh disabled and then calls
 * presenter.setRefreshing(false). A refresh request calls setRefreshing(true) instead. Both
 * onRefreshFinished and showError stop the refresh indicator. onCreate sets the toolbar title and
 * back navigation.
 */
package com.ixlatix.app.assets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityExchangeRecordBinding;
import com.ixlatix.mvp.model.assets.LittleAssetsInfoEntity;

import d6.ComponentBuilder;

import app.di5.AppComponent;

import module.ActivityModule;

import j6.ActivityViewModule;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import l7.AssetsView;

import p1.ResourceHelper;

import app.assets.presenter.AssetsPresenter;

import com.ixlatix.base.activity.ActivityHelper;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends BasePasskeyActivity<AssetsPresenter, ActivityExchangeRecordBinding> implements AssetsView {

    ActivityHelper loadingDialog;

    private void setupRefresh() {
        // With the pull gesture off, the listener below only runs if refresh is re-enabled or
        // started from code.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Passes true, unlike the first request in P0, which passes false.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.setRefreshing(true);
    }

    private void onBackClicked(View v) {
        R3();
    }

    @Override
    public void onRefreshFinished() {
        // Guards the binding field before stopping the indicator.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateCounts(int enableExchange, int disableExchange) {

    }

    @Override
    public void P0(Bundle savedInstanceState) {
        setupRefresh();
        // First request for records, made right after the refresh layout is configured.
        presenter.setRefreshing(false);
    }

    @Override
    public void bindAdapter(BaseQuickAdapter adapter) {
        // Same vertical, non-reversed setup as the detail screen; the adapter itself comes from
        // the caller.
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ResourceHelper.setupRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAssetsInfo(LittleAssetsInfoEntity assetsInfo) {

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
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        //set title
        binding.toolbar.setTitle(ResourceStrings.getString("ob_assets_exchange_record_title"));
    }

    @Override
    public void f3(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Besides the base error handling, ends any running refresh so the indicator does not stay
     * spinning after a failure.
     */
    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        binding.refreshLayout.finishRefresh();
    }
}
