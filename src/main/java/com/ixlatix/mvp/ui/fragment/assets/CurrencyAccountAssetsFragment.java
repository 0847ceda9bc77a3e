/*
 * Shows the spot asset list and its share and distribution dialogs, with AssetsPresenter doing the
 * loading and formatting. An AssetsViewModel scoped to the host activity supplies today's spot
 * PnL: onViewCreated observes it and forwards each value to the presenter. Loads start from
 * onVisible or pull-to-refresh, and dismissLoading closes both the refresh animation and the
 * skeleton shown in initData. The presenter's countdown runs only between onResume and onPause. A
 * fragment result turns on the simple-list mode.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import app.assets.presenter.AssetsPresenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.assets.AssetsViewModel;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.client.databinding.FragmentAccountOverviewAssetsBinding;
import com.ixlatix.mvp.ui.widget.dialog.ShareImagePreviewPopup;
import com.ixlatix.mvp.ui.widget.dialog.assets.AssetsDistributionDialog;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.context.BaseListAdapter;

import app.di5.AppComponent;

import app.assets.di.CurrencyAccountAssetsComponent;

import app.mvp.asset.AssetFragmentView;

import decoration.CheckedItemDecoration;

import app.di3.DialogModule;

import app.log.AppLog;

import app.assets.module.CurrencyAccountModule;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.UiUtils;
import com.ixlatix.client.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrencyAccountAssetsFragment extends AssetsChildBaseFragment<AssetsPresenter, FragmentAccountOverviewAssetsBinding> implements AssetFragmentView {
   /**
    * Obtained from the activity's ViewModelProvider in onCreate, so it is shared with any other
    * fragment that asks the same activity for AssetsViewModel.
    */
   private AssetsViewModel viewModel;
   /**
    * Package-private so CurrencyAccountAssetsFragmentInjector.setDialog can assign it;
    * getLoadingDialog returns it.
    */
   LoadingProgressDialog dialog;
   private RxPermissions rxPermissions;
   /**
    * Holds the dialog most recently built by refreshData; each call replaces it.
    */
   private AssetsDistributionDialog distributionDialog;

   /**
    * Pull-to-refresh handler. It sets the loading flag before reloading and then requests today's
    * PnL, whose result comes back through the live data observed in onViewCreated. The refresh
    * animation stops only when dismissLoading runs.
    */
   private void onSpotRefresh(RefreshLayout refreshLayout) {
      this.setLoadingFlag(true);
      this.presenter.loadAssets();
      this.viewModel.refreshTodayPnl(AssetPnlAccountType.SPOT);
   }

   /**
    * Callback handed to the list's CheckedItemDecoration. It returns early when the fragment is
    * detached, because hiding the keyboard needs the activity.
    */
   private void setSearchVisible(boolean visible) {
      Activity activity = this.getActivity();
      if (activity == null) {
         return;
      }

      // findFocus returns the focused view inside the search item, or null. The keyboard is
      // therefore hidden only when the bar is being hidden while one of its fields holds focus.
      View focused = this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.findFocus();
      if (!visible && focused != null) {
         UiUtils.hideKeyboard(activity, focused);
      }

      // A hidden search bar takes no layout space.
      this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * Receives results posted to the child fragment manager under "request_key_enable_result". The
    * "no more reminders" flag only removes the checkbox interceptor and stores the tips switch as
    * false. Every result stores the simple-list switch as true, ticks the box and reruns the
    * search.
    */
   private void onEnableResult(String requestKey, Bundle result) {
      if (result.getBoolean("bundle_key_no_more_reminders")) {
         this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.removeCheckInterceptor();
         CacheManager.getKeyValueCache().put("ASSET_SIMPLE_LIST_TIPS_SWITCH", false);
      }

      CacheManager.getKeyValueCache().put("ASSET_SIMPLE_LIST_SWITCH", true);
      this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.setSimpleListCheckBox(true);
      this.presenter.refreshSearch();
   }

   /**
    * Observer of the activity-scoped total PnL; each emitted entity goes to the presenter.
    */
   private void onPnlEntity(SpotPnlAnalysisTodayEntity entity) {
      this.presenter.updateSpotPnl(entity);
   }

   private void onShareBitmap(Bitmap bitmap) {
      this.showSharePreview(bitmap);
   }

   private static void onDistributionSelected(String value) {
   }

   /**
    * Closes the preview before sharing, so the popup is gone while the presenter hands the bitmap
    * on.
    */
   private void shareImage(ShareImagePreviewPopup popup, Bitmap bitmap) {
      popup.dismiss();
      this.presenter.shareBitmap(this.getContext(), bitmap);
   }

   public static CurrencyAccountAssetsFragment newInstance() {
      return new CurrencyAccountAssetsFragment();
   }

   private void showSharePreview(Bitmap bitmap) {
      ShareImagePreviewPopup popup = new ShareImagePreviewPopup();
      popup.setBitmap(bitmap);
      // The lambda captures the popup so shareImage can dismiss that same instance.
      popup.setCallback(shared -> this.shareImage(popup, shared));
      popup.show(this.getChildFragmentManager(), "ShareImagePreviewPopup");
   }

   @Override
   public LoadingProgressDialog getLoadingDialog() {
      return this.dialog;
   }

   public void onAssetsEmpty() {
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = new ViewModelProvider(this.requireActivity()).get(AssetsViewModel.class);
      // Bound to this fragment's lifecycle, so results are delivered only while it is at least
      // started, and the listener is cleared when it is destroyed.
      this.getChildFragmentManager().setFragmentResultListener("request_key_enable_result", this, this::onEnableResult);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      // shimmer placeholder layout
      this.showShimmerLayout(this.getBinding().fragmentAccountOverviewAssetsType, R.layout.layout_skeleton_assets_spot);
      this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.setVisibleSimpleList(false);
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.setOnRefreshListener(this::onSpotRefresh);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.addItemDecoration(new CheckedItemDecoration(this::setSearchVisible, 2));
      // Runs after the refresh listener and decoration are attached, so anything the presenter
      // starts already finds them in place.
      this.presenter.initView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Paired with startCountdown in onResume, so the countdown runs only while the fragment is
      // resumed.
      this.presenter.stopCountdown();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.presenter.startCountdown();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Today's PnL is refreshed on every start, in addition to each pull-to-refresh.
      this.viewModel.refreshTodayPnl(AssetPnlAccountType.SPOT);
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Tied to the view lifecycle, so the observer is removed with the view and not added twice
      // when the view is recreated.
      this.viewModel.getTotalPnlLiveData().observe(this.getViewLifecycleOwner(), this::onPnlEntity);
   }

   @Override
   public void refreshData() {
      // Nothing is shown when there are no non-zero currencies. Otherwise the list is sorted in
      // its natural order and a new dialog is built on each call.
      List currencies = CurrencyCache.getNonZeroCurrencies();
      if (!CollectionCheckUtils.isEmpty(currencies)) {
         Collections.sort(currencies);
         this.distributionDialog = AssetsDistributionDialog.newInstance(currencies, false);
         this.distributionDialog.setShareListener(this::onShareBitmap);
         this.distributionDialog.setOnSelectListener(CurrencyAccountAssetsFragment::onDistributionSelected);
         this.distributionDialog.show(this.getFragmentManager(), "distributionDialog");
      }

   }

   @Override
   public void setFilterOptions(BaseListAdapter adapter) {
      WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.getActivity());
      // With no item animator, row updates redraw without change animations.
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setItemAnimator(null);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setLayoutManager(layoutManager);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setAdapter(adapter);
   }

   @Override
   public void injectComponent(AppComponent appComponent) {
      this.rxPermissions = new RxPermissions(this.getActivity());
      // Builds a fresh component from the app component, a DialogModule given the host activity,
      // and a module bound to this fragment, then injects this fragment.
      CurrencyAccountAssetsComponent.builder().appComponent(appComponent).dialogModule(new DialogModule(this.getActivity())).currencyAccountModule(new CurrencyAccountModule(this)).build().inject(this);
   }

   @Override
   public void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> items, int index) {
      this.showUnitDialog(items, index);
   }

   @Override
   public void launchActivity(@NonNull Intent intent) {
      this.startActivity(intent);
   }

   @Override
   public void dismissLoading(String message) {
      super.dismissLoading(message);
      // Ends both the pull-to-refresh animation and the skeleton, so an initial load and a manual
      // refresh both finish through this call.
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.finishRefresh();
      this.hideShimmer();
   }

   @Override
   public void onEventReceived(Object event) {
   }

   @Override
   public RecyclerView getRecyclerView() {
      return this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView;
   }

   @Override
   public AssetsSearchViewItem getSearchView() {
      return this.getBinding().fragmentAccountOverviewAssetsSearchViewItem;
   }

   @Override
   public void onVisible() {
      AppLog.withTag("assetsFragment").info("loadData...");
      // Each time the fragment becomes visible, the header is reloaded and then the asset list.
      this.presenter.refreshAll();
      this.presenter.loadAssets();
   }

   @Override
   public void showError(String message) {
      // Shows no error message here; it asks the presenter to refresh the header instead.
      this.presenter.refreshHead();
   }

   @Override
   public Fragment getFragment() {
      return this;
   }
}
