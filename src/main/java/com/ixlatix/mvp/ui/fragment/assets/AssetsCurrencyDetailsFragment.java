/*
 * Shows one currency's balances (total, available, frozen, approximate value) with deposit,
 * withdraw and transfer actions. initData reads the currency from the arguments, sets labels and
 * asks the presenter for the currency detail. When the detail arrives through showCurrencyInfo,
 * refreshDetailsView wires the buttons, loads PoS configs and embeds a record list, then
 * bindCurrencyInfo fills the icon, title and button states. Withdraw first checks internal
 * transfer: if allowed, a method dialog is shown and its choice returns through the fragment
 * result listener registered in onCreate; otherwise the withdraw page or a disabled-reason dialog
 * opens directly.
 */
package com.ixlatix.mvp.ui.fragment.assets;

import app.assets.presenter.RechargeWithdrawPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.FragmentAssetsCurrencyDetailsBinding;
import com.ixlatix.flutter.route.FlutterNativeRouter;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;
import com.ixlatix.mvp.ui.fragment.transaction.SimpleListFragment;
import com.ixlatix.mvp.ui.widget.dialog.assets.SelectWithdrawalMethodDialog;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.utilslib.DecimalUtils;

import app.di5.AppComponent;

import java.util.Map;

import app.util.UiUtils;

import app.mvp.asset.CurrencyInfoView;

import app.callback3.ValueListener;
import app.callback3.ClickDebounceListener;

import app.di3.DialogModule;

import app.assets.di.AssetsCurrencyDetailsComponent;

import app.assets.module.AssetsCurrencyDetailsModule;

import app.navigation.FlutterNavigator;

import com.bumptech.glide.Glide;

public class AssetsCurrencyDetailsFragment extends BaseMvpBindingFragmentV2<RechargeWithdrawPresenter, FragmentAssetsCurrencyDetailsBinding>
        implements CurrencyInfoView {

    LoadingProgressDialog dialog;
    private FrameLayout pnlSection;
    private View positionSection;
    /**
     * Read from the arguments and returned by getCurrencyName; it also keys the market lookup in
     * loadRecordList.
     */
    private String currency;
    private String viewType;
    /**
     * Null until showCurrencyInfo; the button listeners that read it are attached in
     * refreshDetailsView, which runs only after this assignment.
     */
    private CurrencyInfoDetailEntity currencyInfo;
    /**
     * Replaced by a new list fragment each time loadRecordList shows the record section.
     */
    private SimpleListFragment listFragment;

    /**
     * Only toggles the summary layout's visibility.
     */
    @Override public void setFavorite(boolean favorite) {
        if (favorite) {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.summaryLayout.setVisibility(View.VISIBLE);
        }
        else {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.summaryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTransferEnabled(boolean enable) {
        if (enable) {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.topButton.setVisibility(View.VISIBLE);
        }
        else {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.topButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the adapter before UiUtils installs the layout manager.
     */
    @Override
    public void setCurrencyAdapter(BaseQuickAdapter adapter) {
        getBinding().fragmentAssetsCurrencyDetailsInclude1.summaryList.setAdapter(adapter);
        UiUtils.setupRecyclerView(getBinding().fragmentAssetsCurrencyDetailsInclude1.summaryList, new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * Placeholders shown from initData until currency data replaces them.
     */
    public void resetValues() {
        getBinding().fragmentAssetsCurrencyDetailsInclude.totalText.setText("--");
        getBinding().fragmentAssetsCurrencyDetailsInclude.changeText.setText("--");
        getBinding().fragmentAssetsCurrencyDetailsInclude.valueText.setValue("--");
        getBinding().fragmentAssetsCurrencyDetailsInclude.amountText.setValue("--");
    }

    /**
     * Debounced and dispatched on view id; ids other than the three checked are ignored. A
     * disabled deposit shows the server-given reason through the presenter instead of opening the
     * deposit page.
     */
    private View.OnClickListener onClickListener = new ClickDebounceListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.recharge_bt_currency_details_Activity) {

                // Deposit
                if (currencyInfo.isEnableDeposit()) {
                    FlutterNavigator.openDepositHome(currencyInfo.getCurrency());
                }
                else {
                    presenter.showConfirmDialog(currencyInfo.getDisableDepositReason());
                }

                return;
            }

            if (v.getId() == R.id.withdraw_bt_currency_details_Activity) {
                // withdraw
                checkWithdrawMethods();
                return;
            }

            if (v.getId() == R.id.tv_route) {
                presenter.trackPageView();
            }

        }
    };

    @Override public void injectComponent(AppComponent appComponent) {
        AssetsCurrencyDetailsComponent
                .builder()
                .appComponent(appComponent)
                .dialogModule(new DialogModule(getActivity()))
                .currencyDetailsModule(new AssetsCurrencyDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens on the child fragment manager, the same one handleWithdrawCheck uses to show the
        // method dialog. It is registered in onCreate so the result is delivered to this fragment.
        getChildFragmentManager().setFragmentResultListener("request_key_select_withdraw_method", this,
                (key, result) -> onWithdrawTypeSelected(key, result));
    }

    @Override public void initData(Bundle savedInstanceState) {
        this.positionSection = getBinding().fragmentAssetsCurrencyDetailsInclude1.divider;
        this.pnlSection = getBinding().fragmentAssetsCurrencyDetailsInclude1.contentFrame;

        getBinding().fragmentAssetsCurrencyDetailsInclude.labelText.setText(ResourceStrings.getString("ob_assets_total_assets"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.submitButton.setText(ResourceStrings.getString("ob_common_recharge"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.webButton.setText(ResourceStrings.getString("ob_common_withdraw"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.summaryText.setText(ResourceStrings.getString("ob_pos_type"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.statusText.setText(ResourceStrings.getString("ob_go_pos"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.bottomText.setText(ResourceStrings.getString("ob_contarct_winorloss_rate"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.headerText.setText(ResourceStrings.getString("ob_pos_do"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.topButton.setText(ResourceStrings.getString("ob_transfer"));
        getBinding().fragmentAssetsCurrencyDetailsInclude1.tipText.setText(ResourceStrings.getString("ob_common_gotrade"));

        getBinding().fragmentAssetsCurrencyDetailsInclude.subtitleText.setText(ResourceStrings.getString("ob_assets_available"));
        getBinding().fragmentAssetsCurrencyDetailsInclude.titleText.setText(ResourceStrings.getString("ob_assets_freeze"));

        resetValues();

        // Without arguments no detail or futures load starts and the balance texts keep their "--"
        // placeholders.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewType = bundle.getString("view_type");
            currency = bundle.getString("EXTRA_ASSETS_CURRENCY");

            presenter.getCurrencyInfoDetail(currency);

            presenter.loadFuturesAssets();
        }
        getBinding().fragmentAssetsCurrencyDetailsToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        getBinding().fragmentAssetsCurrencyDetailsToolbar.setOnMenuItemClickListener(item -> onMenuClick(item));

        // Called without a callback here; the withdraw path calls it again with one to decide
        // between the method dialog and direct withdraw.
        presenter.checkTransferEnable(null);
    }

    /**
     * When the internal transfer feature is off, the callback gets false immediately, which skips
     * the method dialog.
     */
    private void checkWithdrawMethods() {
        ValueListener<Boolean> menuCallback = isInternalTransferAuthorized -> handleWithdrawCheck(isInternalTransferAuthorized);

        if (FlutterNavigator.isInternalTransferEnabled()) {
            presenter.checkTransferEnable(menuCallback);
        }
        else {
            menuCallback.onValue(false);
        }
    }

    /**
     * Listeners are reattached on every call, replacing earlier ones. The approximate value is
     * originUsdtTotal times the selected rate, truncated to 2 decimals: "0.1234" at rate 7 gives
     * 0.8638, shown as 0.86. bindCurrencyInfo runs next and sets changeText again from the
     * USDT-scaled amount, so its text is the one left on screen.
     */
    private void refreshDetailsView() {
        getBinding().fragmentAssetsCurrencyDetailsInclude.changeText.setVisibility(View.VISIBLE);
        getBinding().fragmentAssetsCurrencyDetailsInclude1.contentLayout.setVisibility(View.VISIBLE);
        getBinding().fragmentAssetsCurrencyDetailsInclude.titleText.setText(ResourceStrings.getString("ob_assets_freeze"));

        // 按钮
        getBinding().fragmentAssetsCurrencyDetailsInclude1.submitButton.setOnClickListener(onClickListener);
        getBinding().fragmentAssetsCurrencyDetailsInclude1.webButton.setOnClickListener(onClickListener);
        getBinding().fragmentAssetsCurrencyDetailsInclude1.topButton.setOnClickListener(onClickListener);

        // 更新数据
        if (null != currencyInfo) {
            //查询POS信息
            presenter.loadPosConfigs(currencyInfo.getCurrency());

            getBinding().fragmentAssetsCurrencyDetailsInclude.valueText.setValueWithMode(currencyInfo.getFrozen(), true);
            /* 总资产 */
            if (!TextUtils.isEmpty(currencyInfo.getOriginUsdtTotal())) {
                getBinding().fragmentAssetsCurrencyDetailsInclude.changeText.setFormatAndValueWithMode(
                        ValuationHelper.getInstance().getApproxIsoFormat(),
                        DecimalUtils.multiplyTruncated(currencyInfo.getOriginUsdtTotal(),
                                ValuationHelper.getInstance().getSelectedRate(), 2),
                        true);
            }
            // 总资产币种
            getBinding().fragmentAssetsCurrencyDetailsInclude.totalText.setValueWithMode(currencyInfo.getTotal(), true);
            // 查询列表数据
            loadRecordList(currencyInfo);
        }
    }

    private void onNavigationClick(View v) {
        killMyself();
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    /**
     * Opens spot records with KEY_FROM_MAIN_TYPE 0; returns false in every case, so the click is
     * reported as not consumed.
     */
    private boolean onMenuClick(MenuItem item) {
        if (item.getItemId() == R.id.action_currency_record) {
            if (getActivity() == null) return false;

            Intent intent = new Intent();
            intent.putExtra("KEY_FROM_MAIN_TYPE", 0);
            FlutterNavigator.openSpotRecordFromIntent(intent);
        }
        return false;
    }

    @Override
    public String getCurrencyName() {
        return currency;
    }

    @Override public void onEventReceived(Object event) {

    }

    @Override
    public void showCurrencyInfo(CurrencyInfoDetailEntity currencyInfo) {
        this.currencyInfo = currencyInfo;
        refreshDetailsView();
        bindCurrencyInfo();
    }

    /**
     * @param message Web page address
     */
    @Override
    public void showMessage(String message) {
        // An empty address is ignored; otherwise it is resolved and opened in a web page titled
        // "PoS".
        if (TextUtils.isEmpty(message)) return;
        message = UrlUtils.resolveUrl(message);// 解析
        WebActivity.start(getActivity(), "PoS", message);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override public Dialog getLoadingDialog() {
        return dialog;
    }

    /**
     * Visibility depends on cached market items for the currency field, not the entity's currency.
     * With none, the tip, divider and PnL frame are hidden and no list is added. Otherwise a list
     * fragment of type 4 is placed with replace, so repeated calls don't stack.
     * commitAllowingStateLoss lets the commit proceed after state was saved, at the cost that it
     * may not survive a restore.
     */
    private void loadRecordList(@NonNull CurrencyInfoDetailEntity currencyInfoEntity) {
        //  显示隐藏模块
        if (CollectionCheckUtils.isEmpty(CurrencyCache.getMarketItems(currency))) {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.tipText.setVisibility(View.GONE);
            positionSection.setVisibility(View.GONE);
            pnlSection.setVisibility(View.GONE);
        } else {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.tipText.setVisibility(View.VISIBLE);
            positionSection.setVisibility(View.VISIBLE);
            pnlSection.setVisibility(View.VISIBLE);


            this.listFragment = new SimpleListFragment();
            Bundle args = new Bundle();
            args.putInt("list_type", 4);
            args.putString("currency", currencyInfoEntity.getCurrency());
            listFragment.setArguments(args);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.recycler_list_currency_details_Activity, listFragment, "assetsCurrencyDetailListFrag")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Null is treated like true, so an unknown answer still shows the method dialog; only false
     * goes straight to withdraw or the disabled reason.
     */
    private void handleWithdrawCheck(Boolean isInternalTransferAuthorized) {
        if (Boolean.TRUE.equals(isInternalTransferAuthorized)
                || isInternalTransferAuthorized == null) {
            SelectWithdrawalMethodDialog.showDialog(getChildFragmentManager(), getCurrencyName());
        }
        else {
            if (currencyInfo.isEnableWithdraw()) {
                FlutterNavigator.openWithdrawHome(currencyInfo);
            }
            else {
                presenter.showConfirmDialog(currencyInfo.getDisableWithdrawReason());
            }
        }
    }

    /**
     * Type 0 follows the withdraw path, and any other value opens the inner transfer route with
     * the currency from the result bundle. With type 0 and no currency info loaded yet, nothing
     * happens.
     */
    private void onWithdrawTypeSelected(String key, Bundle result) {
        int selectedType = result.getInt("bundle_key_select_withdraw_type");
        String currency1 = result.getString("bundle_key_currency");

        if (selectedType != 0) {
            Map<String, Object> args = new RequestMap();
            args.put("currency", currency1);
            FlutterNativeRouter.INSTANCE.openRouteWithArguments("/assets/transfer/inner", args);
        }
        else if (currencyInfo != null) {
            if (currencyInfo.isEnableWithdraw()) {
                FlutterNavigator.openWithdrawHome(currencyInfo);
            }
            else {
                presenter.showConfirmDialog(currencyInfo.getDisableWithdrawReason());
            }
        }
    }

    /**
     * Returns when no currency info has been loaded.
     */
    private void bindCurrencyInfo() {
        if (currencyInfo == null) return;

        // Total estimate (USDT)
        if (!TextUtils.isEmpty(currencyInfo.getOriginUsdtTotal())) {
            String formattedValue = ValuationHelper.getInstance().convertAmountScale("USDT", currencyInfo.getOriginUsdtTotal());
            String symbol = ValuationHelper.getInstance().getApproxSymbolFormat();
            getBinding().fragmentAssetsCurrencyDetailsInclude.changeText.setFormatAndValue(symbol, formattedValue);
        }

        // Icon + title
        Glide.with(getActivity())
                .load(currencyInfo.getIcon())
                .placeholder(R.drawable.ic_placeholder_market)
                .into(getBinding().fragmentAssetsCurrencyDetailsIcon);
        getBinding().fragmentAssetsCurrencyDetailsIconTitle.setText(currencyInfo.getCurrencyDisplay());

        // Balances
        getBinding().fragmentAssetsCurrencyDetailsInclude.amountText.setValueWithMode(currencyInfo.getAvailable(), true);
        // Buttons are disabled only when the action is off and no reason is given; with a reason
        // they stay enabled so a tap can show it.
        if (!currencyInfo.isEnableDeposit() && TextUtils.isEmpty(currencyInfo.getDisableDepositReason())) {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.submitButton.setEnabled(false);
        }
        if (!currencyInfo.isEnableWithdraw() && TextUtils.isEmpty(currencyInfo.getDisableWithdrawReason())) {
            getBinding().fragmentAssetsCurrencyDetailsInclude1.webButton.setEnabled(false);
        }
    }
}
