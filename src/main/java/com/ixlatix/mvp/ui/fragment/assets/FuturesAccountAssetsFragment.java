/*
 * Shows the futures account's asset list and controls entry to it. On each visibility a
 * contract-account check runs: if it passes, assets and task coupons load; if not, totals are
 * reset and a trade-rule dialog is offered. A FutureAccountAssetsViewModel scoped to this fragment
 * emits today's PnL text, asset bundles and toasts, which are forwarded to FuturesAssetsPresenter
 * or the UI. Parent fragment results, a global refresh signal and the pause-time sync check
 * (updateTradeState) also trigger reloads or stop syncing.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import app.assets.presenter.FuturesAssetsPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.assets.FutureAccountAssetsViewModel;
import com.ixlatix.app.futures.ShowContentDetailActivity;
import com.ixlatix.app.futures.dialog.TaskCouponDetailDialog;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.databinding.FragmentAccountOverviewAssetsBinding;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.mvvm.future.FuturesAccountAssetsBundle;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import app.di5.AppComponent;

import app.assets.di.FuturesAccountAssetsComponent;

import app.mvp.asset.AssetListView;

import decoration.CheckedItemDecoration;

import app.di3.DialogModule;

import app.assets.module.FuturesAccountAssetsModule;

import app.navigation.FlutterNavigator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.urls.SupportUrls;

import app.util.UiUtils;
import com.ixlatix.client.R;

import java.util.ArrayList;

public class FuturesAccountAssetsFragment extends AssetsChildBaseFragment<FuturesAssetsPresenter, FragmentAccountOverviewAssetsBinding> implements AssetListView {
   /**
    * Holds the trade-rule dialog last built by showTradeRuleDialog; it is dismissed in onDestroy.
    */
   SimpleConfirmDialog confirmDialog;
   /**
    * Scoped to this fragment in onCreate, not shared with the host activity.
    */
   FutureAccountAssetsViewModel viewModel;
   /**
    * Package-private so FuturesAccountAssetsFragmentInjector.setDialog can assign it;
    * getLoadingDialog returns it.
    */
   LoadingProgressDialog dialog;

   /**
    * Handles "ImportantCenterDialog" results and acts only when the action code is 1. A missing
    * bonus type defaults to 1, and only type 3 picks the deduction guide. For example, type 2 or
    * an absent type opens the experience-gold introduction.
    */
   private void onBonusResult(String requestKey, Bundle result) {
      if (1 == result.getInt("result_action_code")) {
         String title;
         String url;
         if (result.getInt("key_bonus_type", 1) == 3) {
            title = ResourceStrings.getString("ob_contract_fee_deduction_bonus");
            url = UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.deductionBonusGuideUrl());
         } else {
            title = ResourceStrings.getString("ob_experience_gold");
            url = UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.contractBonusIntroduceUrl());
         }

         WebActivity.start(this.getActivity(), title, url);
      }
   }

   /**
    * Reloads only when the currency map already has entries; with an empty map the result is
    * ignored.
    */
   private void onCodeListLoadSuccess(String requestKey, Bundle result) {
      if (!CurrencyCache.getCurrencyMap().isEmpty()) {
         this.presenter.onRefreshRequested();
      }
   }

   /**
    * Observer of the view model's todayPnlText; it passes the text to the presenter.
    */
   private void onCodeListLoaded(String todayPnl) {
      this.presenter.setTodayPnl(todayPnl);
   }

   /**
    * Each emitted bundle updates the presenter and also closes the pull-to-refresh animation and
    * the skeleton, as dismissLoading does.
    */
   private void onFuturesEvent(FuturesAccountAssetsBundle assets) {
      this.presenter.onAssetsUpdated(assets);
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.finishRefresh();
      this.hideShimmer();
   }

   /**
    * Uses the view lifecycle owner, so it must run after the view exists; it is called from
    * initData.
    */
   private void observeGlobalEvent() {
      // Uses the view lifecycle, so it must run after the view exists; it is called from
      // initData.
      GlobalEvent.getRefreshLiveData().observe(this.getViewLifecycleOwner(), unit -> this.onGlobalStateChanged(true));
   }

   /**
    * The flag is ignored. A global refresh reloads only when the fragment is added, marked
    * foreground and resumed, so hidden instances skip it.
    */
   private void onGlobalStateChanged(Boolean changed) {
      if (this.isAdded() && this.isForeground && this.isResumed()) {
         this.onVisible();
      }

   }

   /**
    * Result of the contract-account check started by requestPermission. If granted, it opens the
    * contract record page; otherwise it offers the trade-rule dialog.
    */
   private void onPermissionResult(Boolean granted) {
      if (granted) {
         FlutterNavigator.INSTANCE.openContractRecord(this.getActivity(), null, false);
      } else {
         this.showTradeRuleDialog();
      }
   }

   /**
    * Pull-to-refresh reloads assets and resyncs today's PnL; the animation stops in onFuturesEvent
    * or dismissLoading.
    */
   private void onRefreshFutures(RefreshLayout refreshLayout) {
      this.setLoadingFlag(true);
      this.presenter.loadAssets();
      this.viewModel.syncTodayPnl();
   }

   /**
    * Result of the check started in onVisible. On failure the skeleton is cleared and totals
    * reset, and the rule dialog opens only if the fragment is in the foreground.
    */
   private void onRiskCheckResult(Boolean passed) {
      if (passed) {
         this.presenter.loadAssets();
         this.presenter.loadTaskCoupons();
      } else {
         this.hideShimmer();
         this.presenter.resetTotal();
         if (this.isForeground) {
            this.showTradeRuleDialog();
         }
      }
   }

   /**
    * Positive button of the rule dialog; the presenter receives the dialog so it can handle it
    * while opening the account.
    */
   private void onRuleAgreed(SimpleConfirmDialog confirm) {
      this.presenter.openContractAccount(confirm);
   }

   /**
    * Action link of the rule dialog. It opens ShowContentDetailActivity with BUNDLE_KEY_RULE_TYPE
    * set to 1.
    */
   private void openRuleDetail(SimpleConfirmDialog confirm) {
      Intent intent = new Intent(this.getActivity(), ShowContentDetailActivity.class);
      Bundle extras = new Bundle();
      extras.putInt("BUNDLE_KEY_RULE_TYPE", 1);
      intent.putExtras(extras);
      this.startActivity(intent);
   }

   /**
    * Run as the login callback in showEmptyPosition, so the account check happens only after
    * login.
    */
   private void requestPermission() {
      AppSession.checkContractAccount(this.getActivity(), this, true, this::onPermissionResult);
   }

   private void setSearchVisible(boolean visible) {
      Activity activity = this.getActivity();
      if (activity == null) {
         return;
      }

      View focused = this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.findFocus();
      if (!visible && focused != null) {
         UiUtils.hideKeyboard(activity, focused);
      }

      this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * The coupon dialog is attempted only while resumed, visible and added; both onResume and
    * hideLoading call this.
    */
   private void showCouponDialog() {
      if (this.isResumed() && this.isVisible() && this.isAdded()) {
         TaskCouponDetailDialog.showIfEligible(this.getChildFragmentManager(), true);
      }

   }

   private void showTradeRuleDialog() {
      SimpleConfirmDialog previous = this.confirmDialog;
      // Any earlier rule dialog still attached is removed before a new one is built, so this
      // fragment keeps at most one. Allowing state loss avoids an exception after state is saved.
      if (previous != null && previous.isAdded()) {
         this.getChildFragmentManager().beginTransaction().remove(this.confirmDialog).commitAllowingStateLoss();
      }

      // The positive button starts disabled; the action link opens the rule details through
      // openRuleDetail.
      this.confirmDialog = (new SimpleConfirmDialog.Builder()).setTitle(ResourceStrings.getString("ob_contract_trade_rule_title_hint")).setContentText(ResourceStrings.getString("ob_contract_rule_brief_introduction")).setPositiveText(ResourceStrings.getString("ob_common_confirm")).setNegativeText(ResourceStrings.getString("ob_common_cancel")).setMessage(ResourceStrings.getString("ob_contract_have_read_rule_register")).setPositiveDisabled(true).setPositiveListener(this::onRuleAgreed).setActionText(ResourceStrings.getString("ob_contract_show_trade_rule_detail")).setActionListener(this::openRuleDetail).build();
      this.confirmDialog.show(this.getChildFragmentManager(), SimpleConfirmDialog.class.getSimpleName());
   }

   public static FuturesAccountAssetsFragment newInstance() {
      return new FuturesAccountAssetsFragment();
   }

   public void onAssetsEmpty() {
   }

   @Override
   public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Result listeners are registered in onCreate, before any view exists. The observers below
      // use the fragment's own lifecycle, so they survive view recreation.
      this.registerResultListeners();
      FutureAccountAssetsViewModel assetsViewModel = new ViewModelProvider(this).get(FutureAccountAssetsViewModel.class);
      this.viewModel = assetsViewModel;
      assetsViewModel.todayPnlText.observe(this, this::onCodeListLoaded);
      this.viewModel.assetsLiveData.observe(this, this::onFuturesEvent);
      this.viewModel.toast.observe(this, this::showToast);
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      // shimmer placeholder layout
      this.showShimmerLayout(this.getBinding().fragmentAccountOverviewAssetsType, R.layout.layout_skeleton_assets_futures);
      this.presenter.setupAdapter();
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.setOnRefreshListener(this::onRefreshFutures);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.addItemDecoration(new CheckedItemDecoration(this::setSearchVisible, 2));
      this.observeGlobalEvent();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Re-evaluates on each pause whether the view model keeps syncing.
      this.updateTradeState();
   }

   @Override
   public void onDestroy() {
      SimpleConfirmDialog current = this.confirmDialog;
      if (current != null) {
         // Allows state loss, so destroying never throws if state has already been saved.
         current.dismissAllowingStateLoss();
      }

      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Each resume re-attempts the coupon dialog under the checks in showCouponDialog.
      this.showCouponDialog();
   }

   @Override
   public void setAdapter(BaseQuickAdapter adapter) {
      WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.hostActivity);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setItemAnimator(null);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setLayoutManager(layoutManager);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setAdapter(adapter);
   }

   @Override
   public void injectComponent(AppComponent appComponent) {
      FuturesAccountAssetsComponent.builder().appComponent(appComponent).dialogModule(new DialogModule(this.getActivity())).futuresAccountAssetsModule(new FuturesAccountAssetsModule(this)).build().inject(this);
   }

   @Override
   public void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> items, int index) {
      this.showUnitDialog(items, index);
   }

   /**
    * Both listeners sit on the parent fragment manager, tied to this fragment's lifecycle. They
    * receive results only while it is at least started and are cleared when it is destroyed.
    */
   public void registerResultListeners() {
      this.getParentFragmentManager().setFragmentResultListener("code_asset_list_load_success", this, this::onCodeListLoadSuccess);
      this.getParentFragmentManager().setFragmentResultListener("ImportantCenterDialog", this, this::onBonusResult);
   }

   @Override
   public void launchActivity(@NonNull Intent intent) {
      this.startActivity(intent);
   }

   @Override
   public void onRefreshComplete() {
      // Runs login first; the contract page opens only through the login callback.
      LoginHelper.newInstance().loginWithCallback(this.requireContext(), FlutterNavigator::openContractPage);
   }

   /**
    * Syncing continues only when multi-asset mode is on and the fragment is foreground and
    * resumed; every other case stops it.
    */
   public void updateTradeState() {
      if (GlobalEvent.isMultiAssetModeEnabled() && this.isForeground && this.isResumed()) {
         this.viewModel.refresh();
      } else {
         this.viewModel.stopSync();
      }

   }

   @Override
   public Dialog getLoadingDialog() {
      return this.dialog;
   }

   @Override
   public void showEmptyPosition() {
      // Requires login before the contract-account check in requestPermission.
      LoginHelper.newInstance().loginWithCallback(this.hostActivity, this::requestPermission);
   }

   @Override
   public void dismissLoading(String message) {
      super.dismissLoading(message);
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
   public void hideLoading() {
      // Hides nothing here; it only tries to show the coupon dialog.
      this.showCouponDialog();
   }

   @Override
   public AssetsSearchViewItem getSearchView() {
      return this.getBinding().fragmentAccountOverviewAssetsSearchViewItem;
   }

   @Override
   public void onVisible() {
      // Without an activity, only the skeleton is cleared. Otherwise the header and PnL are
      // refreshed and the account check runs with its flag false, reporting back to
      // onRiskCheckResult.
      if (this.getActivity() == null) {
         this.hideShimmer();
      } else {
         this.presenter.refreshAll();
         this.viewModel.syncTodayPnl();
         AppSession.checkContractAccount(this.getActivity(), this, false, this::onRiskCheckResult);
      }
   }

   @Override
   public void showError(String message) {
      // Shows no error message; the presenter is told the total changed.
      this.presenter.notifyTotalChanged();
   }
}
