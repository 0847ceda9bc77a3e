/*
 * Shows a list whose layout depends on a "list_type" argument; only type 4, a market list, is
 * built: a two-column grid filled synchronously from CurrencyCache for the "currency" argument.
 * Tapping an item's root view opens the trade screen for that item's symbol and then finishes the
 * host activity. Dependencies are injected by Dagger in injectComponent, and the loading dialog is
 * assigned from outside by TransactionDialogSetter and handed back through getLoadingDialog.
 */
package com.ixlatix.mvp.ui.fragment.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.client.databinding.FragmentSimpleListBinding;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.adapter.CryDetailTradingPairItemAdapter;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import java.util.List;

import app.di5.AppComponent;
import app.ui.grid.GridSpacingItemDecoration;
import app.di3.DialogModule;
import app.di.transaction.DaggerSimpleListComponent;
import app.mvp.contract.ExtraMarketView;
import app.di4.SimpleListModule;
import app.kline.AppPresenter;
import com.ixlatix.client.R;

/**
 * <p>描述：简单列表页的Fragment</p>
 */
public class SimpleListFragment extends BaseMvpBindingFragmentV2<AppPresenter, FragmentSimpleListBinding> implements ExtraMarketView {

    /**
     * Package-private so TransactionDialogSetter can assign it; getLoadingDialog returns whatever
     * was set, or null if nothing was.
     */
    LoadingProgressDialog dialog;

    /**
     * Read from the "list_type" argument; it stays 0 when no arguments exist.
     */
    private int listType;
    private BaseQuickAdapter adapter;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the child view with id root are handled; other child clicks return.
        if (view.getId() != R.id.root) {
            return;
        }
        if (listType == 4) {
            MarketItemEntity item = (MarketItemEntity) adapter.getItem(position);
            if (item != null) {
                // Opens the normal trade type for the item's symbol, then finishes the host
                // activity so the user lands on the trade result.
                launchActivity(MainActivity.createTradeResultIntent(getActivity(), AppConfig.CurrencyTradeType.NORMAL.getType(), -1, item.getSymbol()));
                killMyself();
            }
        }
    }


    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // Bundle.getInt returns 0 for a missing key, so no grid is built in that case.
            listType = bundle.getInt("list_type");
        }

        RecyclerView recyclerView = getBinding().listView;
        // 行情列表
        if (listType == 4)
        {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(GridSpacingItemDecoration.builder().setSpacing(getResources().getDimensionPixelSize(2131165487)).build());
            adapter = new CryDetailTradingPairItemAdapter();
            // Without arguments an empty currency name is passed to the cache lookup.
            String currencyName = (bundle != null) ? bundle.getString("currency") : "";
            List<MarketItemEntity> marketItems = CurrencyCache.getMarketItems(currencyName);
            adapter.replaceData(marketItems);
            // The data comes straight from the cache with no request, so the loading state is
            // hidden immediately.
            hideLoadingState();
        }
        recyclerView.setAdapter((adapter));
        setItemClickListener();
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The dialog module receives the host activity and the list module receives this fragment
        // as its view.
        DaggerSimpleListComponent.builder()
                .setAppModule(appComponent)
                .setTransactionModule(new DialogModule(getActivity()))
                .setSimpleListModule(new SimpleListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onEventReceived(Object event) {

    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return this.dialog;
    }

}
