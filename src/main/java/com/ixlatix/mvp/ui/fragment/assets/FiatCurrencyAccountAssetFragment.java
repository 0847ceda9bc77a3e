/*
 * Shows the fiat account's asset list, with OtcAssetsPresenter loading the data and supplying the
 * adapter through setAdapter. Unlike the spot and futures screens, it has no view model, skeleton
 * or injected loading dialog. Loads start from onVisible or pull-to-refresh, and dismissLoading
 * stops the refresh animation. The search bar is shown or hidden through a callback given to the
 * list's decoration.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import app.assets.presenter.OtcAssetsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.client.databinding.FragmentAccountOverviewAssetsBinding;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import app.di5.AppComponent;

import app.assets.di.FiatCurrencyAccountAssetComponent;

import app.mvp.asset.AssetSearchView;

import decoration.CheckedItemDecoration;

import app.assets.module.FiatCurrencyAccountModule;

import app.util.UiUtils;

import java.util.ArrayList;

public class FiatCurrencyAccountAssetFragment extends AssetsChildBaseFragment<OtcAssetsPresenter, FragmentAccountOverviewAssetsBinding> implements AssetSearchView {
   /**
    * Pull-to-refresh handler. It sets the loading flag, then reloads, and dismissLoading later
    * stops the animation.
    */
   private void onFiatRefresh(RefreshLayout refreshLayout) {
      this.setLoadingFlag(true);
      this.presenter.loadData();
   }

   /**
    * Callback given to CheckedItemDecoration. It does nothing when detached, because hiding the
    * keyboard needs the activity.
    */
   private void setSearchVisible(boolean visible) {
      if (this.getActivity() == null) {
         return;
      }

      View focused = this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.findFocus();
      if (!visible && focused != null) {
         // Hides the keyboard only when the bar is being hidden while something inside it holds
         // focus. The search item itself is passed as the view.
         UiUtils.hideKeyboard(this.getActivity(), this.getBinding().fragmentAccountOverviewAssetsSearchViewItem);
      }

      this.getBinding().fragmentAccountOverviewAssetsSearchViewItem.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public static FiatCurrencyAccountAssetFragment newInstance() {
      return new FiatCurrencyAccountAssetFragment();
   }

   public void onAssetsEmpty() {
   }

   @Override
   public void onEventReceived(Object event) {
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.setOnRefreshListener(this::onFiatRefresh);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.addItemDecoration(new CheckedItemDecoration(this::setSearchVisible, 2));
      // Called after the refresh listener and decoration are attached. The adapter then reaches
      // the list through setAdapter.
      this.presenter.initAdapter();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void setAdapter(BaseQuickAdapter adapter) {
      // Uses the base class's hostActivity as the layout manager's context. With no item animator,
      // row updates are redrawn without animation.
      WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.hostActivity);
      // With no item animator, row updates redraw without animation.
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setItemAnimator(null);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setLayoutManager(layoutManager);
      this.getBinding().fragmentAccountOverviewAssetsTokenRecyclerView.setAdapter(adapter);
   }

   @Override
   public void injectComponent(AppComponent appComponent) {
      // This component gets no DialogModule, matching the absence of a loading dialog field here.
      FiatCurrencyAccountAssetComponent.builder().appComponent(appComponent).fiatCurrencyAccountModule(new FiatCurrencyAccountModule(this)).build().inject(this);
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
      // Only the refresh animation is stopped; this screen has no skeleton to hide.
      this.getBinding().fragmentAccountOverviewAssetsTokenSmartRefreshLayout.finishRefresh();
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
      // On each visibility, the header is refreshed first and then the list data.
      this.presenter.refreshAll();
      this.presenter.loadData();
   }

   @Override
   public void showError(String message) {
      // Shows no error message; the presenter is asked to update the header.
      this.presenter.requestHeadUpdate();
   }
}
