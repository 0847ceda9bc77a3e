/*
 * Shows the detail of one small-assets exchange record that arrives as a Parcelable Intent extra.
 * newIntent packs the record under "key_exchange_record", and P0 reads it back under that key. P0
 * then fills the labels, writes the total amount, time and fee, and attaches a vertical list
 * adapter for the record's detail rows. The presenter-facing AssetsView callbacks for refresh,
 * counts and assets info are left empty, because everything on screen comes from the passed
 * record. onCreate sets the toolbar title and the back action, and R3 closes the screen.
 */
package com.ixlatix.app.assets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.NumberFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityExchangeDetailBinding;
import com.ixlatix.mvp.model.assets.LittleAssetsInfoEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordEntity;
import com.ixlatix.mvp.ui.adapter.asset.ExchangeRecordDetailAdapter;

import d6.ComponentBuilder;

import app.di5.AppComponent;

import module.ActivityModule;

import j6.ActivityViewModule;

import l7.AssetsView;

import p1.ResourceHelper;

import app.assets.presenter.AssetsPresenter;

import com.ixlatix.base.activity.ActivityHelper;

/**
 * File: ExchangeDetailActivity.java<br>
 * Description: Ob Assets 小额资产兑换记录详情页
 */
public class ExchangeDetailActivity extends BasePasskeyActivity<AssetsPresenter, ActivityExchangeDetailBinding> implements AssetsView {

    /**
     * Handed out by getDialog; this class itself never assigns it.
     */
    ActivityHelper loadingDialog;

    /**
     * Set only in loadIntentData; P0 returns before filling amounts, time and fee when it is null.
     */
    private LittleAssetsExchangeRecordEntity exchangeRecord;

    private ExchangeRecordDetailAdapter recordAdapter;

    /**
     * Uses the same key that newIntent writes; the getIntent null check keeps the read from
     * throwing.
     */
    private void loadIntentData() {
        if (getIntent() != null) {
            exchangeRecord = getIntent().getParcelableExtra("key_exchange_record");
        }
    }

    private void onBackClicked(View v) {
        R3();
    }

    /**
     * Callers launch this screen through this builder; renaming the extra key here also needs the
     * same change in loadIntentData.
     */
    public static Intent newIntent(Context context, LittleAssetsExchangeRecordEntity entity) {
        Intent intent = new Intent(context, ExchangeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_exchange_record", entity);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only the first label depends on the record, formatted with its target currency; the rest are
     * plain resource strings.
     */
    private void bindLabels() {
        binding.detailLabelOne.setText(ResourceStrings.getFormattedString("ob_assets_exchange_ob_number", exchangeRecord.targetCurrency));
        binding.detailLabelFive.setText(ResourceStrings.getString("ob_common_time"));
        binding.detailLabelThree.setText(ResourceStrings.getString("ob_order_poundage"));
        binding.amountText.setText(ResourceStrings.getString("ob_common_currency_details"));
    }

    /**
     * Left empty: this screen is fed only by the passed record, not by presenter refreshes, counts
     * or assets info.
     */
    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void updateCounts(int enableExchange, int disableExchange) {

    }

    @Override
    public void P0(Bundle savedInstanceState) {
        // loadIntentData must run before bindLabels, which reads the record's target currency.
        loadIntentData();
        bindLabels();
        if (exchangeRecord == null)
            return;
        // The total is parsed, joined with the target currency, then prefixed with "+", so it
        // shows as an incoming amount.
        binding.priceText.setText(TextFormatter.withSign("+", TextFormatter.withCurrency(NumberFormatter.parseAmount(exchangeRecord.totalAmount), exchangeRecord.targetCurrency)));
        binding.detailLabelFour.setText(DateUtils.formatDateTimeSeconds(exchangeRecord.createTime));
        binding.detailLabelTwo.setText(TextFormatter.withCurrency(NumberFormatter.parseAmount(exchangeRecord.totalFee), exchangeRecord.targetCurrency));
        // The adapter is built once and only when details has rows; a later P0 call does not
        // rebind, and empty details leave the list without an adapter.
        if (recordAdapter == null && !ListUtils.isEmpty(exchangeRecord.details)) {
            recordAdapter = new ExchangeRecordDetailAdapter(exchangeRecord.details);
            bindAdapter(recordAdapter);
        }
    }

    @Override
    public void bindAdapter(BaseQuickAdapter adapter) {
        RecyclerView recyclerView = binding.recyclerView;
        // Vertical and not reversed, so rows appear in list order from the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ResourceHelper.setupRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAssetsInfo(LittleAssetsInfoEntity assetsInfo) {

    }

    /**
     * Reached from the toolbar back arrow through onBackClicked.
     */
    @Override
    public void R3() {
        this.finish();
    }

    /**
     * Builds the injection component with this activity as both module and view, then injects this
     * activity's members.
     */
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
        // The toolbar becomes the support action bar before its title and navigation listener are
        // set.
        setSupportActionBar(binding.toolbar);
        //set title
        binding.toolbar.setTitle(ResourceStrings.getString("ob_assets_exchange_detail_title"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * Navigation requests are carried out by starting the given Intent from this activity.
     */
    @Override
    public void f3(@NonNull Intent intent) {
        startActivity(intent);
    }
}
