/*
 * Shows five confirmation and warning toggles for futures orders and keeps them in step with local
 * caches and the user's stored preferences. initData sets the label texts and click handlers and
 * sets each switch from its local cache. For a logged-in user it then asks the presenter for
 * stored preferences. onUserPrefLoaded routes each field of the returned entity through
 * applyPrefValue, which moves the switch and refreshes the caches. A tap on the order-again,
 * trigger-protect or tips row sends the flipped value to the presenter without moving the switch,
 * while the two cancel rows save locally and flip at once. A logged-out tap only starts login;
 * once login completes, the tips row is refreshed and preferences are reloaded.
 */
package com.ixlatix.app.futures;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityConformationPopBinding;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;

import component.AppComponentHolder;
import app.di5.AppComponent;
import module.ActivityModule;
import presentermodule.PresenterModule;
import contract.ContractView;
import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import presenter.FuturesPresenter;
import tips.TipDialogHelper;
import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

/**
 * The presenter, used by every row handler below, is supplied by setupActivityComponent, and
 * binding holds the views of the confirmation layout.
 */
public class FuturesConfirmationPopActivity extends BasePasskeyActivity<FuturesPresenter, ActivityConformationPopBinding> implements ContractView {

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void setupActivityComponent(AppComponent spec) {
        // The component is built with this activity as both the activity module and the
        // presenter-module view and then injects fields such as presenter, so presenter calls
        // depend on this having run first.
        AppComponentHolder.builder().appComponent(spec)
                .activityModule(new ActivityModule(this))
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void applyPrefValue(String key, String value) {
        // Only the exact string "1" turns a switch on, while "0", null or any other text turns it
        // off. For example, value "1" for triggerProtect checks switchOne and stores "1" in
        // ContractDataCache.
        boolean isOn = "1".equals(value);
        // Keys not listed here are ignored. Only the first two keys also persist the raw value to
        // ContractDataCache. The cancel keys only move their switch.
        switch (key) {
            case "orderConfirmAgain":
                binding.switchFive.setChecked(isOn);
                ContractDataCache.setConfirmEnabled(value);
                break;
            case "triggerProtect":
                binding.switchOne.setChecked(isOn);
                ContractDataCache.setTriggerProtect(value);
                break;
            case "sf_contract_cancel_all_order":
                binding.switchTwo.setChecked(isOn);
                break;
            case "sf_contract_cancel_order":
                binding.switchThree.setChecked(isOn);
                break;
            case "unfinishedMarketOrderTips":
                binding.switchFour.setChecked(isOn);
                // The tips state goes to CacheManager as a boolean under the same key that
                // refreshTipVisibility reads, so a later refresh keeps this value.
                CacheManager.getInstance().putBoolean("unfinishedMarketOrderTips", isOn);
                break;
        }
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    ActivityHelper dialog;

    /**
     * Builds an explicit intent for this screen and leaves starting it to the caller, as
     * FuturesSettingActivity does through startPage.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FuturesConfirmationPopActivity.class);
        return intent;
    }

    @Override
    public void onUserPrefLoaded(UserPrefEntity pref) {
        // A null entity leaves every switch and cache as it was.
        if (pref == null) return;
        // Each field is passed as its raw string, so a null field turns its switch off and, for
        // the first two keys, passes null on to ContractDataCache.
        applyPrefValue("orderConfirmAgain", pref.getOrderConfirmAgain());
        applyPrefValue("triggerProtect", pref.getTriggerProtect());
        applyPrefValue("sf_contract_cancel_all_order", pref.getCancelAllOrderWarning());
        applyPrefValue("sf_contract_cancel_order", pref.getCancelOrderWarning());
        applyPrefValue("unfinishedMarketOrderTips", pref.getUnfinishedMarketOrderTips());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_contract_confirm_popup"));
        // The toolbar back arrow only finishes the activity, through killMyself.
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        killMyself();
    }

    @Override
    protected void onResume(){
        super.onResume();
        presenter.onPageResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
        presenter.onPagePause();
    }

    /**
     * Each bind method sets a switch from its locally stored value and attaches the click handler
     * to a divider row rather than to the switch itself.
     */
    private void initSwitches() {
        bindOrderAgainSwitch();
        bindTriggerProtectSwitch();
        bindCancelAllOrderSwitch();
        bindCancelOrderSwitch();
        bindUnfinishedTipsSwitch();
    }

    private void bindOrderAgainSwitch() {
        binding.labelThree.setText(ResourceStrings.getString("ob_contract_second_confirm"));
        // Starts from the cached value so the switch shows something before stored preferences
        // arrive.
        binding.switchFive.setChecked(ContractDataCache.isConfirmEnabled());
        binding.dividerThree.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (AppSession.hasUserToken()) {
                    // The requested value is the opposite of what the switch shows, so checked
                    // sends "0" and unchecked sends "1". The switch is not moved here; it moves
                    // only when applyPrefValue receives this key.
                    String status = binding.switchFive.isChecked() ? "0" : "1";
                    presenter.updateUserPref("orderConfirmAgain", status);
                } else {
                    // For a logged-out user the tap only starts login and leaves the setting
                    // unchanged. After login, the tips row visibility is refreshed and preferences
                    // are loaded.
                    LoginHelper.newInstance().loginWithCallback(getActivity(), () -> {
                        onSettingUpdated();
                        presenter.loadUserPref();
                    });
                }
            }
        });
    }

    private void bindTriggerProtectSwitch() {
        binding.switchOne.setChecked(ContractDataCache.isTriggerProtectEnabled());
        binding.dividerFour.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (AppSession.hasUserToken()) {
                    // Same inversion as the order-again row: a checked switch sends "0".
                    String status = binding.switchOne.isChecked() ? "0" : "1";
                    presenter.updateUserPref("triggerProtect", status);
                } else {
                    LoginHelper.newInstance().loginWithCallback(getActivity(), () -> {
                        onSettingUpdated();
                        presenter.loadUserPref();
                    });
                }
            }
        });
    }

    private void bindCancelAllOrderSwitch() {
        binding.switchTwo.setChecked(ContractDataCache.isCancelAllOrderEnabled());
        binding.dividerOne.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The state is read once so that the logged-in branch and the post-login runnable
                // use the same value. For example, a checked switch gives value "0" and is then
                // set unchecked.
                boolean isChecked = binding.switchTwo.isChecked();
                String value = isChecked ? "0" : "1";
                Runnable applyChange = () -> {
                    onSettingUpdated();
                    ContractDataCache.saveLocalSetting("sf_contract_cancel_all_order", value);
                    presenter.loadUserPref();
                };
                // When logged in, the value is saved only to ContractDataCache and the switch is
                // flipped locally, with no presenter update for this key.
                if (AppSession.hasUserToken()) {
                    ContractDataCache.saveLocalSetting("sf_contract_cancel_all_order", value);
                    binding.switchTwo.setChecked(!isChecked);
                } else {
                    // After login, applyChange refreshes the tips row, saves the flipped value
                    // locally and reloads preferences, without moving switchTwo directly.
                    LoginHelper.newInstance().loginWithCallback(getActivity(), applyChange::run);
                }
            }
        });
    }

    private void bindCancelOrderSwitch() {
        binding.switchThree.setChecked(ContractDataCache.isCancelOrderTipsOpen());
        binding.dividerTwo.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The pre-tap state is passed as the closed flag: a checked switch means the tips
                // were open, so true closes them. For example, checked leads to
                // setCancelOrderTipsClosed(true) and the switch becomes unchecked.
                boolean isChecked = binding.switchThree.isChecked();
                Runnable applyChange = () -> {
                    onSettingUpdated();
                    ContractDataCache.setCancelOrderTipsClosed(isChecked);
                    presenter.loadUserPref();
                };
                if (AppSession.hasUserToken()) {
                    ContractDataCache.setCancelOrderTipsClosed(isChecked);
                    binding.switchThree.setChecked(!isChecked);
                } else {
                    LoginHelper.newInstance().loginWithCallback(getActivity(), applyChange::run);
                }
            }
        });
    }

    private void bindUnfinishedTipsSwitch() {
        binding.divider.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Status is worked out before the login check, but only the logged-in branch uses
                // it.
                String status = binding.switchFour.isChecked() ? "0" : "1";
                if (AppSession.hasUserToken()) {
                    presenter.updateUserPref("unfinishedMarketOrderTips", status);
                } else {
                    LoginHelper.newInstance().loginWithCallback(getActivity(), () -> {
                        onSettingUpdated();
                        presenter.loadUserPref();
                    });
                }
            }
        });
        // Runs after the listener is attached, so the row ends up hidden for logged-out users and
        // switchFour takes its value from CacheManager.
        refreshTipVisibility();
    }

    /**
     * secondTitleText opens the price-protection tip dialog and titleText opens the partly-filled
     * alert explanation, independently of the switch rows.
     */
    private void bindPriceAndAlertClicks() {
        binding.secondTitleText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showTipDialog();
            }
        });
        binding.titleText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showPartFilledDialog();
            }
        });
    }

    /**
     * Runs as the first step of each post-login callback, so rows that depend on login appear
     * before preferences reload.
     */
    private void onSettingUpdated() {
        refreshTipVisibility();
    }

    private void showPartFilledDialog() {
        SimpleCenterDialog.showMessage(
                getSupportFragmentManager(),
                ResourceStrings.getString("ob_common_tip"),
                ResourceStrings.getString("ob_contract_order_part_filled_alert_desc"),
                ResourceStrings.getString("ob_common_iknow")
        );
    }

    private void showTipDialog() {
        TipDialogHelper.show(getSupportFragmentManager());
    }

    private void refreshTipVisibility() {
        // The tips option, its switch and its divider are shown only when a user token exists. The
        // switch defaults to checked when CacheManager has no stored value.
        int visibility = AppSession.hasUserToken() ? View.VISIBLE : View.GONE;
        binding.optionsLayout.setVisibility(visibility);
        binding.switchFour.setVisibility(visibility);
        binding.divider.setVisibility(visibility);
        binding.switchFour.setChecked(CacheManager.getInstance().getBoolean("unfinishedMarketOrderTips", true));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Local defaults are shown first. Stored preferences are fetched only for a logged-in
        // user, because logged-out taps go through LoginHelper instead.
        bindTexts();
        bindPriceAndAlertClicks();
        initSwitches();
        if (AppSession.hasUserToken()) {
            presenter.loadUserPref();
        }
    }

    private void bindTexts() {
        binding.labelThree.setText(ResourceStrings.getString("ob_contract_second_confirm"));
        binding.labelOne.setText(ResourceStrings.getString("ob_contract_revoke_all_confirm"));
        binding.labelTwo.setText(ResourceStrings.getString("ob_contract_revoke_order_confirm"));
        binding.secondTitleText.setText(ResourceStrings.getString("ob_contract_price_protection"));
        binding.titleText.setText(ResourceStrings.getString("ob_contract_order_part_filled_alert_switch"));
    }

    @Override
    public void startPage(Intent intent) {
        startActivity(intent);
    }
}
