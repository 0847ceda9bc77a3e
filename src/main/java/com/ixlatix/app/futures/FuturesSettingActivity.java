/*
 * Builds the futures preferences screen, where each row shows a value read from local storage or
 * app state and opens a picker, another screen or a dialog when tapped. tradeViewType holds the
 * chosen trade-panel side: initData loads it from PreferenceStore, and the bottom-sheet picker
 * rewrites it and posts an EventBus event. EventBus subscribers and a fragment result listener
 * relabel the leverage, position-mode and K-line position rows when other screens or dialogs
 * report changes. Two switches persist only user-pressed changes to CacheManager. onResume and
 * onPause stamp and sum the time the screen is resumed.
 */
package com.ixlatix.app.futures;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentResultListener;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityFuturesSettingBinding;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;

import defaults.SettingDefaults;

import component.AppComponentHolder;
import app.di5.AppComponent;
import module.ActivityModule;
import presentermodule.PresenterModule;

import java.util.ArrayList;
import java.util.List;

import contract.ContractView;
import com.ixlatix.app.kline.mini.BelbeNexSettingsDialog;
import app.callback3.ClickDebounceListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import navigation.NotificationNavigator;

import app.common.util.ContractDataCache;

import app.util.PreferenceStore;

import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog.SimpleItem;

import presenter.FuturesPresenter;

import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import builder.MessageDialogBuilder;

/**
 * FuturesPresenter is used here only for page resume and pause, and both preference callbacks from
 * ContractView are left empty.
 */
public class FuturesSettingActivity extends BasePasskeyActivity<FuturesPresenter, ActivityFuturesSettingBinding> implements ContractView {

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AppComponentHolder.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * No preference keys are applied on this screen, because the confirmation switches live in
     * FuturesConfirmationPopActivity.
     */
    @Override
    public void applyPrefValue(String key, String value) {

    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 0 means the right side and any other value the left side, as read by updateTradeViewLabel
     * and showTradeViewTypeDialog.
     */
    private int tradeViewType;
    /**
     * Wall-clock time of the last onResume, used as the start of the interval that onPause adds.
     */
    private long prevTimeInMillis;
    /**
     * Total milliseconds spent resumed, summed over each resume-pause pair. For example, 3000 ms
     * and then 2000 ms give 5000.
     */
    private int stayTimeMs;

    ActivityHelper dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_common_preferences"));
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationBack(view));

        // Registered with this activity as the lifecycle owner, and only a result bundle
        // containing the changed-position key triggers a relabel.
        getSupportFragmentManager().setFragmentResultListener("request_key_position_changed", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (result.containsKey("result_key_position_changed")) {
                    refreshTopBottomLabel();
                }
            }
        });
    }

    private void onNavigationBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restamped on every resume so that time spent paused is not counted.
        prevTimeInMillis = System.currentTimeMillis();
        presenter.onPageResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stayTimeMs += (System.currentTimeMillis() - prevTimeInMillis);
        presenter.onPagePause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to SettingDefaults when nothing is stored under this key.
        tradeViewType = PreferenceStore.getInt(this, "SF_CONTRACT_TRADE_VIEW_TYPE", SettingDefaults.defaultTradeViewType());
        updateTradeViewLabel();

        binding.klinePositionItem.setLabel(ResourceStrings.getString("ob_common_trading_kline_position"));
        binding.klinePositionItem.setOnClickListener(view -> openBelbeNexSettings(view));
        // The label and the red dot are set before any tap so that the row reflects stored state
        // when first shown.
        refreshTopBottomLabel();
        refreshHedgeSwitch();

        binding.positionModeItem.setLabel(ResourceStrings.getString("ob_contract_position_mode"));
        // The first value comes from the app-wide hedge flag, with hedge off showing one-way and
        // hedge on showing two-way. Later changes arrive through tradeViewTypeChange.
        String positionModeKey = !MyApplication.getInstance().isHedgeModeEnabled() ? "ob_contract_one_way_position" : "ob_contract_two_way_position";
        binding.positionModeItem.setValue(ResourceStrings.getString(positionModeKey));
        binding.positionModeItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(getActivity(), PositionModeSettingActivity.class);
                startActivity(intent);
            }
        });
        binding.leverageModeItem.setLabel(ResourceStrings.getString("ob_contract_leverage_settings"));
        binding.leverageModeItem.setOnClickListener(view -> openLeverageSettings(view));

        binding.tradeViewItem.setLabel(ResourceStrings.getString("ob_common_trading_section_position"));
        binding.tradeViewItem.setOnClickListener(view -> onTradeViewClicked(view));

        binding.notificationItem.setLabel(ResourceStrings.getString("ob_contract_notification"));
        binding.notificationItem.setOnClickListener(view -> checkNotificationPermission(view));

        binding.confirmPopupItem.setLabel(ResourceStrings.getString("ob_contract_confirm_popup"));
        binding.confirmPopupItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startPage(FuturesConfirmationPopActivity.createIntent(getActivity()));
            }
        });

        // Switches are set before their listeners are attached, and the listeners also ignore
        // changes that were not pressed, so loading a value never writes it back.
        binding.belbeNexPriceSwitch.setChecked(CacheManager.getInstance().getBoolean("sf_futures_input_mini_kine_price", true));
        binding.klinePriceApplyItem.setLabel(ResourceStrings.getString("ob_futures_setting_kline_price_apply"));
        binding.belbeNexPriceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> saveBelbeNexPriceSwitch(buttonView, isChecked));
        // Only the label of the K-line price row opens the explanation dialog, while the switch
        // handles its own toggling.
        binding.klinePriceApplyItem.getLabel().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Bundle bundle = new MessageDialogBuilder()
                        .setTitle(ResourceStrings.getString("ob_common_prompt"))
                        .setMessage(ResourceStrings.getString("ob_futures_setting_kline_price_apply_desc"))
                        .setPositive(ResourceStrings.getString("ob_common_confirm")).build();
                SimpleCenterDialog.showBundle(getSupportFragmentManager(), bundle);
            }
        });
        // The estimated liquidation price row is shown only when a user token exists.
        int visibility = AppSession.hasUserToken() ? View.VISIBLE : View.GONE;
        binding.liqPriceShowItem.setVisibility(visibility);
        binding.estLiqSwitch.setChecked(CacheManager.getInstance().getBoolean("sf_contract_est_liq_price_status", true));
        binding.liqPriceShowItem.setLabel(ResourceStrings.getString("ob_contract_order_liquidation_price_show_switch"));
        binding.estLiqSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEstLiqSwitchChanged(buttonView, isChecked));
        // Runs last, applying the same token and hedge checks that later events use.
        refreshLeverageMode();
    }

    private void onEstLiqSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits persistence to user taps, so a programmatic setChecked neither stores
        // nor broadcasts anything.
        if (buttonView.isPressed()) {
            // Turning the option on also shows an explanatory prompt, while turning it off stores
            // and broadcasts without a dialog.
            if (isChecked) {
                Bundle bundle = new MessageDialogBuilder()
                        .setTitle(ResourceStrings.getString("ob_common_prompt"))
                        .setMessage(ResourceStrings.getString("ob_contract_order_liquidation_price_show_desc"))
                        .setPositive(ResourceStrings.getString("ob_common_confirm")).build();
                SimpleCenterDialog.showBundle(getSupportFragmentManager(), bundle);
            }
            CacheManager.getInstance().putBoolean("sf_contract_est_liq_price_status", isChecked);
            // The payload is an empty string, so the new state is carried only by the CacheManager
            // entry written above.
            EventBus.getDefault().post("", "futures_est_liq_switch_status_changed");
        }
    }

    /**
     * Static because it touches only CacheManager, and it uses the same isPressed guard as the
     * liquidation switch.
     */
    private static void saveBelbeNexPriceSwitch(CompoundButton compoundButton, boolean isChecked) {
        if (!compoundButton.isPressed()) {
            return;
        }
        CacheManager.getInstance().putBoolean("sf_futures_input_mini_kine_price", isChecked);
    }

    private void checkNotificationPermission(View view) {
        // Notification settings open only from LoginHelper's callback, so a logged-out user goes
        // through login first.
        LoginHelper.newInstance().loginWithCallback(getActivity(), () -> openNotificationSettings());
    }

    private void openNotificationSettings() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getActivity());
        // With notifications enabled the app's notification settings are opened, and otherwise
        // AppSession.checkNotificationPermission handles the disabled case.
        if (notificationManager.areNotificationsEnabled()) {
            NotificationNavigator.NotificationSettingsOpener.openSettings(getActivity());
        } else {
            AppSession.checkNotificationPermission(getActivity(), getSupportFragmentManager());
        }
    }

    /**
     * Mode 2 shows the simple leverage label, and every other mode shows the advanced one.
     */
    @Subscriber(tag = "CONTRACT_LEVERAGE_MODE_CHANGED")
    public void leverageModeChanged(int mode) {
        updateLeverageLabel(mode == 2);
    }

    /**
     * After login the leverage row may become visible, so its visibility and label are worked out
     * again.
     */
    @Subscriber(tag = "login_event_tag")
    public void loginEvent(String anyStr) {
        refreshLeverageMode();
    }

    @Subscriber(tag = "CONTRACT_POSITION_MODE_CHANGED")
    public void tradeViewTypeChange(int mode) {
        // Mode 2 shows one-way and any other value shows two-way. The leverage row is then
        // recomputed because its visibility depends on the hedge flag.
        if (mode == 2) {
            binding.positionModeItem.setValue(ResourceStrings.getString("ob_contract_one_way_position"));
        } else {
            binding.positionModeItem.setValue(ResourceStrings.getString("ob_contract_two_way_position"));
        }

        refreshLeverageMode();
    }

    private void openLeverageSettings(View view) {
        Intent i05FuturesLeveragePageIntent = new Intent(getActivity(), LeverageModeSettingsActivity.class);
        startActivity(i05FuturesLeveragePageIntent);
    }

    private void refreshLeverageMode() {
        // The row stays hidden unless a user token exists and hedge mode is on, and the label is
        // read from ContractDataCache only when the row is shown.
        if (!AppSession.hasUserToken() || !MyApplication.getInstance().isHedgeModeEnabled()) {
            binding.leverageModeItem.setVisibility(View.GONE);
        } else {
            binding.leverageModeItem.setVisibility(View.VISIBLE);
            updateLeverageLabel(ContractDataCache.isSimpleLeverageMode());
        }
    }

    private void updateLeverageLabel(boolean isSimple) {
        if (isSimple) {
            binding.leverageModeItem.setValue(ResourceStrings.getString("ob_contract_leverage_mode_simple"));
        } else {
            binding.leverageModeItem.setValue(ResourceStrings.getString("ob_contract_leverage_mode_advance"));
        }
    }

    private void openBelbeNexSettings(View view) {
        // The badge is marked before it is recomputed so that the dot goes away as the dialog
        // opens. A position change made in the dialog comes back through the fragment result
        // listener set in onCreate.
        KLineChartHelper.markRedPointClicked("futures_preferences");
        refreshHedgeSwitch();
        BelbeNexSettingsDialog.newInstance(true).show(getSupportFragmentManager(), "BelbeNexSettingsDialog");
    }

    private void onTradeViewClicked(View view) {
        showTradeViewTypeDialog();
    }

    private void showTradeViewTypeDialog() {
        List<DisplayItem> selectableItemList = new ArrayList();
        SimpleItem option1 = new SimpleItem();
        option1.setDisplayField(ResourceStrings.getString("ob_common_right_side"));
        option1.setValue(0);
        SimpleItem option2 = new SimpleItem();
        option2.setDisplayField(ResourceStrings.getString("ob_common_left_side"));
        option2.setValue(1);
        selectableItemList.add(option1);
        selectableItemList.add(option2);
        // Any nonzero tradeViewType preselects the second row, which is left. For example, a
        // stored 1 gives index 1 and a stored 0 gives index 0.
        int selectedIndex = tradeViewType != 0 ? 1 : 0;
        new SimpleBottomListDialog.Builder()
                .setItems(selectableItemList)
                .setSelectedIndex(selectedIndex)
                .setItemSelectListener(item -> onTradeViewTypeSelected(item))
                .setCancelText(ResourceStrings.getString("ob_common_cancel"))
                .build()
                .show(getSupportFragmentManager(), "TradeViewTypeSelectDialog");
    }

    private void onTradeViewTypeSelected(DisplayItem item) {
        // Safe cast only because every item in this picker is a SimpleItem built in
        // showTradeViewTypeDialog.
        SimpleItem selectedOption = (SimpleItem) item;
        // The field, the stored preference and the label change together, and the event is posted
        // after the write, so a listener reading PreferenceStore gets the new side.
        tradeViewType = selectedOption.getValue();
        // Written through the application context under the same key that initData reads.
        PreferenceStore.putInt(AppSession.getAppContext(), "SF_CONTRACT_TRADE_VIEW_TYPE", selectedOption.getValue());
        EventBus.getDefault().post("", "CONTRACT_TRADE_VIEW_LAYOUT_CHANGED");
        updateTradeViewLabel();
    }

    private void updateTradeViewLabel() {
        // Only 0 maps to the right side and any other value shows left, matching the picker's
        // preselection.
        if (tradeViewType == 0) {
            binding.tradeViewItem.setValue(ResourceStrings.getString("ob_common_right_side"));
        } else {
            binding.tradeViewItem.setValue(ResourceStrings.getString("ob_common_left_side"));
        }
    }

    private void refreshHedgeSwitch() {
        // The badge stays visible until markRedPointClicked is called for the same key.
        boolean showBelbeNex = KLineChartHelper.shouldShowRedPoint("futures_preferences");
        binding.klinePositionItem.setDotVisible(showBelbeNex);
    }

    private void refreshTopBottomLabel() {
        // Any value other than "top", null included, is shown as bottom.
        String layout = KLineChartHelper.getBelbeNexPosition();
        if ("top".equals(layout)) {
            binding.klinePositionItem.setValue(ResourceStrings.getString("ob_common_top_side"));
        } else {
            binding.klinePositionItem.setValue(ResourceStrings.getString("ob_common_bottom_side"));
        }
    }

    @Override
    public void startPage(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * No stored preference is shown on this screen.
     */
    @Override
    public void onUserPrefLoaded(UserPrefEntity pref) {
    }

}
