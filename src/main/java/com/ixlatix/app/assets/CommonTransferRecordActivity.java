/*
 * Shows a paged list of transfer records whose loading and filtering belong to
 * TransferHistoryPresenter; the activity wires the toolbar, refresh layout and filter dialog and
 * reacts to the presenter's callbacks. The from_tag extra sets the filter scope and decides which
 * direction options the dialog offers. initData resets the filter to an empty method and requests
 * a load with true, the same flag pull-to-refresh uses, while load-more passes false. Choosing a
 * dialog entry sets the method and loads again with true.
 */
package com.ixlatix.app.assets;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityTransferRecordCommonBinding;
import com.ixlatix.mvp.model.entity.lever.LeverTransferMethodEntity;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import app.di5.AppComponent;

import app.di.CommonTransferRecordComponent;
import app.di.account.CommonTransferRecordModule;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;

import app.account.contract.RecyclerListView;

import app.account.bind.TransferHistoryPresenter;

public class CommonTransferRecordActivity extends LegacyBindingActivity<TransferHistoryPresenter, ActivityTransferRecordCommonBinding> implements RecyclerListView {

    /**
     * Scope read from the from_tag extra, 0 when absent; it goes into every setTransferFilter
     * call, and only the value 1 adds the spot/contract direction options to the dialog.
     */
    private int fromTag;

    // Index of the entry matching the presenter's current transfer method, or the first entry.
    private int findSelectedMethodIndex(List<LeverTransferMethodEntity> items) {
        // Entries with a null or empty method, such as the leading All option, are skipped, so
        // when the presenter's state matches no other entry the result 0 highlights All. Example:
        // with fromTag 1 and the state equal to CONTRACT_TO_CURRENCY's type, the loop returns 2.
        for (int i = 0; i < items.size(); i++) {
            String method = items.get(i).getMethod();
            if (TextUtils.isEmpty(method)) {
                continue;
            }
            // A null transfer state just makes equals return false, so it falls through to 0.
            if (method.equals(presenter.getTransferState())) {
                return i;
            }
        }
        return 0;
    }

    private void setupViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadTransferHistory(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only pull-to-refresh calls setLoadingSuppressed(true) before loading; load-more
                // does not, and endLoading later closes the refresh header.
                setLoadingSuppressed(true);
                presenter.loadTransferHistory(true);
            }
        });
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }

    private void onNavigateBack(View view) {
        killMyself();
    }

    private void onTransferMethodSelected(DisplayItem item) {
        // The cast relies on the dialog holding only LeverTransferMethodEntity items; picking All
        // passes its null method on as the filter, and fromTag stays as it was.
        presenter.setTransferFilter(fromTag, ((LeverTransferMethodEntity) item).getMethod());
        presenter.loadTransferHistory(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent fromTag keeps its default of 0.
        if (intent != null) {
            fromTag = intent.getIntExtra("from_tag", 0);
        }
        // The first filter uses an empty string for the method, whereas choosing All in the dialog
        // passes null.
        presenter.setTransferFilter(fromTag, "");
        presenter.loadTransferHistory(true);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showTransferMethodDialog() {
        // Raw List; every element added is a LeverTransferMethodEntity, which the cast in
        // onTransferMethodSelected depends on.
        List transferOptions = new ArrayList<>();
        // All comes first with a null method; for any fromTag other than 1 it is the only option.
        transferOptions.add(new LeverTransferMethodEntity(null, ResourceStrings.getString("ob_common_all"), false));
        if (fromTag == 1) {
            LeverTransferMethodEntity spotToContract = new LeverTransferMethodEntity(AppConfig.TransferState.CURRENCY_TO_CONTRACT.getType(), ResourceStrings.getString("ob_transfer_spot_to_contract"), false);
            LeverTransferMethodEntity contractToSpot = new LeverTransferMethodEntity(AppConfig.TransferState.CONTRACT_TO_CURRENCY.getType(), ResourceStrings.getString("ob_transfer_contract_to_spot"), false);
            transferOptions.add(spotToContract);
            transferOptions.add(contractToSpot);
        }
        // The dialog opens with the current filter highlighted and sends each pick to
        // onTransferMethodSelected.
        new SimpleBottomListDialog.Builder().setCancelText(ResourceStrings.getString("ob_common_cancel")).setSelectedIndex(findSelectedMethodIndex(transferOptions)).setItems(transferOptions).setItemSelectListener(this::onTransferMethodSelected).build().show(getSupportFragmentManager(), "LeverTransferMethodBottomPopup2");
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
        // setupViews runs here, so the refresh and load-more listeners exist only after an adapter
        // has been set; a second setAdapter call attaches them again.
        setupViews();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app component and a module wrapping this
        // activity, then injects this activity.
        CommonTransferRecordComponent.builder().setActivityModule(appComponent).setCommonTransferRecordModule(new CommonTransferRecordModule(this)).build().inject(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setNoMoreData(refreshing);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void endLoading(String message) {
        super.endLoading(message);
        // Every endLoading also closes the refresh header, whether or not a refresh was running.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar becomes the action bar before its title and back handler are set; the menu
        // inflated into it holds the filter item.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_spot_transfer_record"));
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755011, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the filter item is handled here; any other item goes to the default handling.
        if (item.getItemId() == R.id.filter) {
            showTransferMethodDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finishLoadMore() {
        // Ends the footer state that onLoadMore started.
        binding.refreshLayout.finishLoadMore();
    }
}
