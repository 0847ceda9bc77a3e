/*
 * Shows the account overview of assets as a pull-to-refresh list whose adapter is built by the
 * presenter and installed through setAdapter. Data comes from two sources. The presenter loads the
 * overview and asset list when the fragment becomes visible or is refreshed. The activity-scoped
 * AssetsViewModel publishes earn profit, recent deposit and withdraw records and today's spot PnL,
 * which observers forward into the presenter. A shimmer placeholder covers the list from initData
 * until dismissLoading, which also ends the refresh spinner. Non-empty overview items open a
 * distribution dialog whose share action leads to an image preview and then to the presenter's
 * share call.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import app.assets.presenter.AccountOverviewAssetPresenter;

import android.app.Dialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.assets.AssetsViewModel;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.FragmentAccountOverviewAssetsBinding;
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetItemEntity;
import com.ixlatix.mvp.ui.widget.dialog.ShareImagePreviewPopup;
import com.ixlatix.mvp.ui.widget.dialog.assets.AssetsDistributionDialog;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.di5.AppComponent;

import app.navigation.FlutterNavigator;

import java.util.ArrayList;
import java.util.List;

import app.assets.di.AccountOverviewAssetComponent;

import app.di3.DialogModule;

import app.assets.module.AccountOverviewModule;

import app.mvp.asset.AssetOverviewView;

public class AccountOverviewAssetFragment extends AssetsChildBaseFragment<AccountOverviewAssetPresenter, FragmentAccountOverviewAssetsBinding>
        implements AssetOverviewView {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other fragment
     * of this activity gets for AssetsViewModel.
     */
    private AssetsViewModel assetsViewModel;
    /** Dialog for distribution */
    private AssetsDistributionDialog distributionDialog;
    LoadingProgressDialog loadingDialog;

    public AccountOverviewAssetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate because onViewCreated and onStart, which both use the view model, run
        // after it in the fragment lifecycle.
        assetsViewModel = new ViewModelProvider(requireActivity()).get(AssetsViewModel.class);
    }

    public static AccountOverviewAssetFragment newInstance() {
        return new AccountOverviewAssetFragment();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the view for
        // AccountOverviewAssetModule and the host activity for DialogModule; presenter is unset
        // until this has run.
        AccountOverviewAssetComponent
                .builder()
                .appComponent(appComponent)
                .dialogModule(new DialogModule(getActivity()))
                .accountOverviewModule(new AccountOverviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shimmer stays until dismissLoading calls hideShimmer; after that the base class
        // refuses to show it again for this fragment instance.
        showShimmerLayout(getBinding().fragmentAccountOverviewAssetsType, R.layout.layout_recycler_view_shimmer);

        // The refresh spinner is not stopped here but in dismissLoading through finishRefresh.
        getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshAssets(refreshLayout);
        });
        presenter.initAdapter();
    }

    /**
     * Reloads presenter assets and view-model data (overview plus today PnL for the TOTAL account
     * type); the refreshLayout argument is not used.
     */
    private void refreshAssets(RefreshLayout refreshLayout) {
        setLoadingFlag(true);
        presenter.loadAssets();
        assetsViewModel.refreshOverview();
        assetsViewModel.refreshTodayPnl(AssetPnlAccountType.TOTAL);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // The adapter passed here comes from the presenter, which creates it in initAdapter.
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(hostActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setItemAnimator(null); // 禁用动画
        getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setLayoutManager(manager);
        getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding().fragmentAccountOverviewAssetsTokenRecyclerView;
    }

    @Override
    public void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> list, int position) {
        // The base class shows the dialog only for a non-empty list while the fragment is resumed.
        showUnitDialog(list, position);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onVisible() {
        // Called from the base onResume on every resume, so each return to the foreground reloads
        // both the overview and the asset list.
        if (presenter != null) {
            presenter.loadOverview();
            presenter.loadAssets();
        }
    }

    @Override
    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeated on every start; results come back through the LiveData observers registered in
        // onViewCreated.
        assetsViewModel.refreshOverview();
        assetsViewModel.refreshTodayPnl(AssetPnlAccountType.TOTAL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so observers stop with the view and a recreated view
        // registers fresh ones instead of adding duplicates.
        assetsViewModel.getEarnProfitLiveData().observe(getViewLifecycleOwner(),
                this::showPersonalProfit);
        assetsViewModel.getRecentDepositWithdrawLiveData().observe(getViewLifecycleOwner(),
                this::showAssetList);
        assetsViewModel.getSpotPnlLiveData().observe(getViewLifecycleOwner(),
                this::showPnlAnalysis);
    }

    private void showPersonalProfit(AssetEarnPersonalProfit personalProfit) {
        presenter.updateEarnProfit(personalProfit);
    }

    private void showAssetList(List assetList) {
        presenter.updateRecentRecords(assetList);
    }

    private void showPnlAnalysis(SpotPnlAnalysisTodayEntity personalProfit) {
        presenter.updateTodayPnl(personalProfit);
    }

    @Override
    public void showOverviewItems(List<OverViewAssetItemEntity> itemEntities) {
        // A null or empty list shows nothing; otherwise a new dialog is created each call.
        if (!ListUtils.isEmpty(itemEntities)) {
            distributionDialog = AssetsDistributionDialog.newInstance(itemEntities, true);
            distributionDialog.setShareListener(bitmap -> showSharePreview(bitmap));
            distributionDialog.setOnSelectListener(hascode ->onDistributionItemSelected(hascode));
            distributionDialog.show(getChildFragmentManager(), "distributionDialog");
        }
    }

    /**
     * The preview's callback dismisses the popup first, then passes the confirmed bitmap to the
     * presenter's share.
     */
    private void showSharePreview(Bitmap bitmap) {
        ShareImagePreviewPopup previewPopup = new ShareImagePreviewPopup();
        previewPopup.setBitmap(bitmap);
        previewPopup.setCallback(bitmap1 -> shareDistributionImage(previewPopup, bitmap1));
        previewPopup.show(getChildFragmentManager(), "ShareImagePreviewPopup");
    }

    private void shareDistributionImage(ShareImagePreviewPopup previewPopup, Bitmap bitmap) {
        previewPopup.dismiss();
        presenter.shareImage(getContext(), bitmap);
    }

    private static void onDistributionItemSelected(String hashCode) {
    }

    @Override
    public void showError(String message) {
        // The message text is ignored; the presenter decides how to react.
        presenter.handleError();
    }

    @Override
    public void killMyself() {
        requireActivity().finish();
    }

    /**
     * Besides the base behaviour, ends pull-to-refresh and hides the shimmer for good.
     */
    @Override
    public void dismissLoading(String tag) {
        super.dismissLoading(tag);
        getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.finishRefresh();
        hideShimmer();
    }

    @Override
    public void showEmptyView() {
        // Uses the last earn-profit value the view model holds; until one has arrived nothing
        // happens.
        AssetEarnPersonalProfit profit = assetsViewModel.getEarnProfitLiveData().getValue();
        if (profit == null) {
            return;
        }

        // Without auto-earn the finance hold page opens; with it the view model is asked to show
        // the disable-earn dialog.
        if (!profit.enableAutoEarn()) {
            FlutterNavigator.openFinanceHold();
        } else {
            assetsViewModel.showDisableEarnDialog(true);
        }
    }

    @Override
    public void onEventReceived(Object event) {

    }
}
