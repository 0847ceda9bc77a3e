/*
 * Shows and edits notification preferences for spot trading (type 1) or contract trading (type 2),
 * picked by the "key_notification_type" intent extra. initData finds the views, sets their texts
 * and local threshold defaults, wires the listeners, and then asks the presenter to load the
 * settings for that type. The view methods showUserPref, onUserPrefSaved, showNotifySwitchConfig,
 * showAlertSettings and setTradeSuccessSwitch apply values passed to them. Toggle changes go to
 * the presenter as key/value pairs, and threshold edits come back from MarginRatioDialog and
 * FundingRateDialog as fragment results. For type 2 a stub section is also inflated, and its
 * switches are kept in NotifySwitchStore instead of going to the presenter.
 */
package com.ixlatix.app.usercenter.preference;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.ixlatix.mvp.ui.widget.item.ToggleSettingsView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.utilslib.NumberFormatter;


import module.ActivityModule;

import app.callback3.ClickDebounceListener;

import q4.SpotOrFuturesNotifyModule;
import q4.SpotOrFuturesNotifyPresenter;
import q4.SpotOrFuturesNotifyView;

import t8.FundingRateDialog;
import t8.MarginRatioDialog;

import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import z3.NotifySwitchStore;

public class SpotOrFuturesNotifySettingActivity extends BaseActivity<SpotOrFuturesNotifyPresenter> implements SpotOrFuturesNotifyView {
    ActivityHelper activityHelper;

    private ObToolbar toolbar;
    private ToggleSettingsView liquidateToggle;
    private ToggleSettingsView planOrderToggle;
    private ToggleSettingsView stopOrderToggle;
    private ToggleSettingsView trackOrderToggle;
    private ToggleSettingsView tradeSuccessToggle;
    private TextView marginRatioLabel;
    private TextView marginRatioText;
    private AppCompatImageView marginRatioHelpIcon;
    private ToggleSettingsView fundingToggle;
    private TextView fundingRateLabel;
    private TextView fundingRateText;
    private AppCompatImageView fundingRateHelpIcon;

    /**
     * 1 means spot and 2 means contract. It is set once in initData and read by
     * showNotifySwitchConfig, setTradeSuccessPush and setupTradingAlertSection.
     */
    private int notificationType;
    /**
     * Kept as the raw string that was received, such as "60". The display formats it with
     * NumberFormatter, and the info popups append "%" to the raw value.
     */
    private String marginRatioThreshold;
    /**
     * Fills the plan, stop and trailing order descriptions, both the cached ones and the ones
     * built on click.
     */
    private String triggerDelay;
    /**
     * Used only in the cached and on-click forced liquidation descriptions. The trading alert
     * popup takes its frequency from AppConfigs.
     */
    private String liquidationFrequency;
    /**
     * Seeds FundingRateDialog and the funding info popup, and is replaced when
     * showFundingRateThreshold gets a non-empty value.
     */
    private String fundingRateThreshold;
    /**
     * Holds dialog text per toggle view id. showAlertSettings and showMarginRatioThreshold fill it
     * and the show*Info click handlers read it; SparseArray.get returns null for an id that was
     * never put.
     */
    private final SparseArray<String> descriptions = new SparseArray<>();

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_web_customer_service;
    }

    /**
     * Order matters here. Views must be found before anything writes to them, and the defaults must
     * be set before showAlertSettings because showAlertSettings keeps a field when its argument is
     * empty. The trading alert section also needs notificationType to be set first.
     */
    @Override
    public void initData(Bundle bundle) {
        initViews();
        // Same id that initViews stores as tradeSuccessToggle, so this local and the field are one
        // view. Its title, and on spot its description, depend on the type chosen below.
        ToggleSettingsView toggleSettingsView = (ToggleSettingsView) findViewById(R.id.skipped);
        ((TextView) findViewById(2131427475)).setText(ResourceStrings.getString("ob_notification_push_title"));
        ((TextView) findViewById(2131427455)).setText(ResourceStrings.getString("ob_notification_all_title"));
        liquidateToggle.setTitle(ResourceStrings.getString("ob_contract_forced_liquidation_alert"));
        marginRatioLabel.setText(ResourceStrings.getString("ob_contract_margin_ratio_prefix"));
        planOrderToggle.setTitle(ResourceStrings.getString("ob_contract_trigger_order_triggered"));
        stopOrderToggle.setTitle(ResourceStrings.getString("ob_contract_stop_limit_order_triggered"));
        trackOrderToggle.setTitle(ResourceStrings.getString("ob_contract_trailing_stop_order_triggered"));
        fundingToggle.setTitle(ResourceStrings.getString("ob_contract_setting_funding_rate_alert"));
        fundingRateLabel.setText(ResourceStrings.getString("ob_contract_setting_funding_absolute_rate"));
        // These are local defaults shown until showAlertSettings is called again with non-empty
        // values.
        this.marginRatioThreshold = "60";
        this.liquidationFrequency = "30";
        this.triggerDelay = "20";
        this.fundingRateThreshold = "0.1";
        bindClickListeners();
        // Sends the defaults through the normal path so that the description cache and both
        // threshold labels are filled before any server value arrives. With these values,
        // marginRatioText shows the ob_greater_than_or_equal label joined with the formatted "60",
        // and fundingRateText does the same with "0.1".
        showAlertSettings(this.triggerDelay, "30", "60", this.fundingRateThreshold);
        // A missing extra defaults to 1, which is spot. Any value other than 1 or 2 runs neither
        // branch, so the toolbar title stays unset, the presenter loads nothing, and the trading
        // alert section is not inflated.
        int intExtra = getIntent().getIntExtra("key_notification_type", 1);
        this.notificationType = intExtra;
        if (intExtra == 1) {
            this.toolbar.setTitle(ResourceStrings.getString("ob_order_spot"));
            toggleSettingsView.setTitle(ResourceStrings.getString("ob_notification_spot_transaction"));
            toggleSettingsView.setDesc(ResourceStrings.getString("ob_notification_spot_detail"));
            // This view is hidden on the spot screen only.
            findViewById(2131427885).setVisibility(View.GONE);
            // Only the spot branch asks for spot settings. The contract branch below asks for
            // contract settings and leaves the hidden view visible.
            presenter.initSpotSettings();
        } else if (intExtra == 2) {
            this.toolbar.setTitle(ResourceStrings.getString("ob_contract"));
            toggleSettingsView.setTitle(ResourceStrings.getString("ob_notification_contract_transaction"));
            presenter.initContractSettings();
        }
        // This runs after notificationType is stored, because the section is inflated only when
        // the type is 2.
        setupTradingAlertSection();
    }

    @Override
    public void showUserPref(UserPrefEntity userPref) {
        // A null preference leaves every switch as it was.
        if (userPref == null) {
            return;
        }
        // isNotifyEnabled counts a null value as on, so a preference missing from the entity shows
        // as enabled on these four toggles.
        boolean liquidateOn = isNotifyEnabled(userPref.getLiquidateNotify());
        liquidateToggle.setSwitchStatus(liquidateOn);
        boolean planOrderOn = isNotifyEnabled(userPref.getPlanOrderNotify());
        planOrderToggle.setSwitchStatus(planOrderOn);
        boolean stopOrderOn = isNotifyEnabled(userPref.getStopOrderNotify());
        stopOrderToggle.setSwitchStatus(stopOrderOn);
        boolean trackOrderOn = isNotifyEnabled(userPref.getTrackOrderNotify());
        trackOrderToggle.setSwitchStatus(trackOrderOn);
        // Unlike the four toggles above, the funding toggle uses a plain "1" check, so a null
        // value turns it off.
        boolean notifyState = "1".equals(userPref.getPositionFundingNotify());
        fundingToggle.setSwitchStatus(notifyState);
    }

    /**
     * Applies one changed preference by key. Toggle keys treat "1" as on and anything else as off,
     * while the two threshold keys pass the raw value to showFundingRateThreshold or
     * showMarginRatioThreshold, which ignore empty strings. Unknown keys are ignored, and a null
     * key throws, as any String switch does.
     */
    @Override
    public void onUserPrefSaved(String key, String value) {
        // Computed for every key, even the threshold keys that ignore it. "0", null or any other
        // text gives false.
        boolean newState = "1".equals(value);
        switch (key) {
            case "liquidateNotify":
                // This is the only case that leaves the switch instead of returning, so it reaches
                // the liquidateToggle update after the switch.
                break;
            case "positionFundingNotifyRatio":
                showFundingRateThreshold(value);
                return;
            case "trackOrderNotify":
                trackOrderToggle.setSwitchStatus(newState);
                return;
            case "planOrderNotify":
                planOrderToggle.setSwitchStatus(newState);
                return;
            case "stopOrderNotify":
                stopOrderToggle.setSwitchStatus(newState);
                return;
            case "liquidateWarnNotifyThreshold":
                showMarginRatioThreshold(value);
                return;
            case "positionFundingNotify":
                fundingToggle.setSwitchStatus(newState);
                return;
            default:
                return;
        }
        liquidateToggle.setSwitchStatus(newState);
    }

    @Override
    public void showNotifySwitchConfig(SpotOrFuturesNotifyConfigEntity spotOrFuturesNotifyConfigEntity) {
        // Type 1 reads the spot flag and type 2 reads the swap flag. Any other type leaves the
        // toggle unchanged.
        int i = this.notificationType;
        if (i != 1) {
            if (i == 2) {
                tradeSuccessToggle.setSwitchStatus(spotOrFuturesNotifyConfigEntity.getSwapTradeSuccessPush());
                return;
            }
            return;
        }
        tradeSuccessToggle.setSwitchStatus(spotOrFuturesNotifyConfigEntity.getSpotTradeSuccessPush());
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Each listener receives only results posted under that dialog's canonical class name.
        // Because it is tied to this activity's lifecycle, AndroidX delivers results only while
        // the activity is started and drops the listener when the activity is destroyed.
        getSupportFragmentManager().setFragmentResultListener(MarginRatioDialog.class.getCanonicalName(), this, (key, bundle2) -> onMarginRatioResult(key, bundle2));
        getSupportFragmentManager().setFragmentResultListener(FundingRateDialog.class.getCanonicalName(), this, (key, bundle2) -> onFundingFeeResult(key, bundle2));
    }

    @Override
    public void setupActivityComponent(app.di5.AppComponent activityComponentSpec) {
        // Builds the injection graph from the given component plus the activity and notify
        // modules, then injects this activity.
        AppComponent.builder().activityComponentSpec(activityComponentSpec).activityModule(new ActivityModule(this)).spotOrFuturesNotifyModule(new SpotOrFuturesNotifyModule(this)).build().inject(this);
    }

    @Override
    public Dialog getActivityHelper() {
        return this.activityHelper;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Sends the chosen margin ratio to the presenter, and an empty or missing value sends nothing.
     * The label is not updated here; it changes only when showMarginRatioThreshold runs.
     */
    private void onMarginRatioResult(String key, Bundle result) {
        // Bundle.getString returns null when the key is absent, and TextUtils.isEmpty treats null
        // like "".
        String ratio = result.getString("key_margin_ratio");
        if (TextUtils.isEmpty(ratio)) {
            return;
        }
        presenter.putString("liquidateWarnNotifyThreshold", ratio);
    }

    /**
     * Sends the rate only when key_operator is 1 and the rate is non-empty. Bundle.getInt returns
     * 0 for an absent key, so a result without key_operator sends nothing. For example,
     * {key_operator: 1, key_funding_fee: "0.2"} sends "0.2", but {key_operator: 2,
     * key_funding_fee: "0.2"} does not.
     */
    private void onFundingFeeResult(String key, Bundle result) {
        String fundingRate = result.getString("key_funding_fee");
        if (1 == result.getInt("key_operator") && !TextUtils.isEmpty(fundingRate)) {
            presenter.putString("positionFundingNotifyRatio", fundingRate);
        }
    }

    private void initViews() {
        // The toolbar becomes the support action bar, and its navigation button finishes the
        // activity through killMyself.
        ObToolbar obToolbar = (ObToolbar) findViewById(R.id.memo_hint_txt);
        this.toolbar = obToolbar;
        setSupportActionBar(obToolbar);
        this.toolbar.setNavigationOnClickListener((v) -> onNavigateUpClicked(v));
        this.marginRatioLabel = (TextView) findViewById(2131429124);
        this.marginRatioText = (TextView) findViewById(2131429125);
        this.marginRatioHelpIcon = (AppCompatImageView) findViewById(2131428705);
        this.tradeSuccessToggle = (ToggleSettingsView) findViewById(R.id.skipped);
        this.liquidateToggle = (ToggleSettingsView) findViewById(2131428253);
        // bindClickListeners runs after this method in initData, and it sets another click
        // listener on this toggle and on the plan, stop and trailing toggles below.
        this.liquidateToggle.setOnClickListener((v) -> showForcedLiquidationInfo(v));

        this.planOrderToggle = (ToggleSettingsView) findViewById(R.id.tab_fade_start);
        this.planOrderToggle.setOnClickListener((v) -> showTriggerTriggeredInfo(v));

        this.stopOrderToggle = (ToggleSettingsView) findViewById(R.id.sns_checkbox);
        this.stopOrderToggle.setOnClickListener((v) -> showStopLimitTriggeredInfo(v));

        this.trackOrderToggle = (ToggleSettingsView) findViewById(R.id.sv_recent_login_records);
        this.trackOrderToggle.setOnClickListener((v) -> showTrailingStopTriggeredInfo(v));

        this.fundingToggle = (ToggleSettingsView) findViewById(2131428284);
        this.fundingToggle.setOnClickListener((v) -> showFundingRateInfo(v));
        // The funding toggle starts off until showUserPref applies the server value.
        this.fundingToggle.setSwitchStatus(false);
        this.fundingRateLabel = (TextView) findViewById(2131427360);
        this.fundingRateText = (TextView) findViewById(2131427361);
        this.fundingRateHelpIcon = (AppCompatImageView) findViewById(2131428703);
    }

    /**
     * Updates the local settings and rebuilds the description cache. An empty argument keeps the
     * current field; for example, showAlertSettings("15", "", "", "") changes only the triggerDelay
     * field.
     */
    @Override
    public void showAlertSettings(String triggerDelay, String liquidationFrequency, String marginRatioThreshold, String fundingRateThreshold) {
        // The frequency must be stored before showMarginRatioThreshold runs, because
        // showMarginRatioThreshold puts it into the liquidation description.
        if (!TextUtils.isEmpty(liquidationFrequency)) {
            this.liquidationFrequency = liquidationFrequency;
        }
        if (!TextUtils.isEmpty(triggerDelay)) {
            this.triggerDelay = triggerDelay;
        }
        if (!TextUtils.isEmpty(fundingRateThreshold)) {
            this.fundingRateThreshold = fundingRateThreshold;
        }
        // An empty threshold makes showMarginRatioThreshold return early, so the cached
        // liquidation description is not rebuilt. For example, showAlertSettings("", "45", "", "")
        // stores "45" as the frequency, but the cached text keeps the old frequency until a
        // non-empty threshold arrives.
        showMarginRatioThreshold(marginRatioThreshold);

        // These three descriptions use the stored triggerDelay field.
        int planId = this.planOrderToggle.getId();
        String str = ResourceStrings.getFormattedString("ob_contract_trigger_order_triggered_desc", this.triggerDelay);
        this.descriptions.put(planId, str);
        int stopId = this.stopOrderToggle.getId();
        String stopStr = ResourceStrings.getFormattedString("ob_contract_stop_limit_order_triggered_desc", this.triggerDelay);
        this.descriptions.put(stopId, stopStr);
        int trackId = this.trackOrderToggle.getId();
        String trackStr = ResourceStrings.getFormattedString("ob_contract_trailing_stop_order_triggered_desc", this.triggerDelay);
        this.descriptions.put(trackId, trackStr);
        // The field was already set above; showFundingRateThreshold sets it again and also
        // refreshes the funding label.
        showFundingRateThreshold(fundingRateThreshold);
    }

    private void bindClickListeners() {
        // The margin help icon opens MarginRatioDialog with the current threshold, and the funding
        // help icon below opens FundingRateDialog. Their results come back through
        // onMarginRatioResult and onFundingFeeResult.
        this.marginRatioHelpIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                SpotOrFuturesNotifySettingActivity.this.showMarginRatioDialog();
            }
        });
        this.fundingRateHelpIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                SpotOrFuturesNotifySettingActivity.this.showFundingRateDialog();
            }
        });
        // These two header rows show fixed info popups and do not change any setting.
        findViewById(2131427474).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                SpotOrFuturesNotifySettingActivity.this.showPushInfo();
            }
        });
        findViewById(2131427454).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                SpotOrFuturesNotifySettingActivity.this.showAllNotifyInfo();
            }
        });
         // Toggle changes are sent as "1"/"0" strings, the same encoding that onUserPrefSaved and
         // showUserPref read back.
         this.liquidateToggle.setOnToggledChangeListener((state) -> setLiquidateNotify(state));
         this.liquidateToggle.setOnClickListener((v) -> showLiquidateInfo(v));
         this.planOrderToggle.setOnToggledChangeListener((state) -> setPlanOrderNotify(state));
         this.planOrderToggle.setOnClickListener((v) -> showPlanOrderInfo(v));
         this.stopOrderToggle.setOnToggledChangeListener((state) -> setStopOrderNotify(state));
         this.stopOrderToggle.setOnClickListener((v) -> showStopOrderInfo(v));
         this.trackOrderToggle.setOnToggledChangeListener((state) -> setTrackOrderNotify(state));
         this.trackOrderToggle.setOnClickListener((v) -> showTrackOrderInfo(v));
         this.fundingToggle.setOnToggledChangeListener((state) -> setPositionFundingNotify(state));
         // The trade success toggle is the only one here that sends a boolean. setTradeSuccessPush
         // picks the spot or swap key from notificationType.
         this.tradeSuccessToggle.setOnToggledChangeListener((state) -> setTradeSuccessPush(state));
    }

    private boolean isNotifyEnabled(String value) {
        // null gives true, "1" gives true, and "0" or "" gives false.
        return value == null || "1".equals(value);
    }

    private void showInfoDialog(String title, String content) {
        // Every popup in this class goes through here: a centered message with one button whose
        // text comes from ob_common_iknow. A null content is passed on unchanged.
        SimpleCenterDialog.showMessage(getSupportFragmentManager(), title, content, ResourceStrings.getString("ob_common_iknow"));
    }

    /**
     * Empty input keeps both the label and the field. Otherwise the label gets the
     * ob_greater_than_or_equal text joined with the number formatted by NumberFormatter, and the
     * raw rate is stored. It is used by showAlertSettings and by onUserPrefSaved for
     * "positionFundingNotifyRatio".
     */
    public void showFundingRateThreshold(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return;
        }
        String label = ResourceStrings.getString("ob_greater_than_or_equal");
        String formatted = NumberFormatter.format(rate);
        String displayText = TextFormatter.joinWithLabel(label, formatted);
        this.fundingRateText.setText(displayText);
        this.fundingRateThreshold = rate;
    }

    /**
     * Empty input changes nothing. A value is stored and then used twice: formatted and turned
     * into percent text for the cached liquidation description, together with the current
     * liquidationFrequency, and formatted only, without percent text, for the on-screen label.
     */
    public void showMarginRatioThreshold(String threshold) {
        if (TextUtils.isEmpty(threshold)) {
            return;
        }
        this.marginRatioThreshold = threshold;
        int liquidateId = this.liquidateToggle.getId();
        String formattedPercent = NumberFormatter.format(this.marginRatioThreshold);
        String percentText = TextFormatter.toPercentText(formattedPercent);
        String freq = this.liquidationFrequency;
        String desc = ResourceStrings.getFormattedString("ob_contract_forced_liquidation_desc", percentText, freq);
        this.descriptions.put(liquidateId, desc);
        String label = ResourceStrings.getString("ob_greater_than_or_equal");
        String formattedRatio = NumberFormatter.format(threshold);
        String displayText = TextFormatter.joinWithLabel(label, formattedRatio);
        this.marginRatioText.setText(displayText);
    }

    private void setLiquidateNotify(boolean enabled) {
        // Writes go straight to the presenter. The switch is moved back only if onUserPrefSaved or
        // showUserPref later receives a value.
        presenter.putString("liquidateNotify", enabled ? "1" : "0");
    }

    private void setPlanOrderNotify(boolean enabled) {
        presenter.putString("planOrderNotify", enabled ? "1" : "0");
    }

    private void setStopOrderNotify(boolean enabled) {
        presenter.putString("stopOrderNotify", enabled ? "1" : "0");
    }

    private void setTrackOrderNotify(boolean enabled) {
        presenter.putString("trackOrderNotify", enabled ? "1" : "0");
    }

    private void setPositionFundingNotify(boolean enabled) {
        presenter.putString("positionFundingNotify", enabled ? "1" : "0");
    }

    /**
     * Type 1 writes "spotTradeSuccessPush" and type 2 writes "swapTradeSuccessPush". For any other
     * type the change is not sent anywhere.
     */
    private void setTradeSuccessPush(boolean enabled) {
        switch (this.notificationType) {
            case 1:
                presenter.putBoolean("spotTradeSuccessPush", enabled);
                break;
            case 2:
                presenter.putBoolean("swapTradeSuccessPush", enabled);
                break;
        }
    }

    /**
     * Reads the cached description. Until showAlertSettings or showMarginRatioThreshold has stored
     * one for this id, the dialog gets null content.
     */
    private void showLiquidateInfo(View v) {
        String title = this.liquidateToggle.getTitle();
        String desc = this.descriptions.get(this.liquidateToggle.getId());
        showInfoDialog(title, desc);
    }

    private void showPlanOrderInfo(View v) {
        String title = this.planOrderToggle.getTitle();
        String desc = this.descriptions.get(this.planOrderToggle.getId());
        showInfoDialog(title, desc);
    }

    private void showStopOrderInfo(View v) {
        String title = this.stopOrderToggle.getTitle();
        String desc = this.descriptions.get(this.stopOrderToggle.getId());
        showInfoDialog(title, desc);
    }

    private void showTrackOrderInfo(View v) {
        String title = this.trackOrderToggle.getTitle();
        String desc = this.descriptions.get(this.trackOrderToggle.getId());
        showInfoDialog(title, desc);
    }

    private void showFundingRateInfo(View v) {
        // The threshold text is built on each click from fundingRateThreshold with "%" appended,
        // so the default "0.1" goes to toPercentText as "0.1%".
        String title = ResourceStrings.getString("ob_contract_setting_funding_rate_alert");
        String percentText = TextFormatter.toPercentText(this.fundingRateThreshold + "%");
        String desc = ResourceStrings.getFormattedString("ob_contract_setting_funding_rate_alert_desc", percentText);
        showInfoDialog(title, desc);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void showAllNotifyInfo() {
        String contractAllTitle = ResourceStrings.getString("ob_notification_all_title");
        String desc = ResourceStrings.getString("ob_contract_notification_description");
        showInfoDialog(contractAllTitle, desc);
    }

    private void showPushInfo() {
        showInfoDialog(ResourceStrings.getString("ob_notification_push_title"), ResourceStrings.getString("ob_notification_push_desc"));
    }

    /**
     * The text is built from the fields on each click, not from the cache. The threshold gets "%"
     * appended first, so "60" becomes "60%" before toPercentText, whereas showMarginRatioThreshold
     * passes the formatted number without it.
     */
    private void showForcedLiquidationInfo(View v) {
        String title = ResourceStrings.getString("ob_contract_forced_liquidation_alert");
        String percentText = TextFormatter.toPercentText(this.marginRatioThreshold + "%");
        String freq = this.liquidationFrequency;
        String desc = ResourceStrings.getFormattedString("ob_contract_forced_liquidation_desc", percentText, freq);
        showInfoDialog(title, desc);
    }

    private void showTriggerTriggeredInfo(View v) {
        // Built from triggerDelay on each click, with the same string key and argument that
        // showAlertSettings caches for planOrderToggle. The stop and trailing handlers below
        // follow the same pattern.
        String title = ResourceStrings.getString("ob_contract_trigger_order_triggered");
        String delay = this.triggerDelay;
        String desc = ResourceStrings.getFormattedString("ob_contract_trigger_order_triggered_desc", delay);
        showInfoDialog(title, desc);
    }

    private void showStopLimitTriggeredInfo(View v) {
        String title = ResourceStrings.getString("ob_contract_stop_limit_order_triggered");
        String delay = this.triggerDelay;
        String desc = ResourceStrings.getFormattedString("ob_contract_stop_limit_order_triggered_desc", delay);
        showInfoDialog(title, desc);
    }

    private void showTrailingStopTriggeredInfo(View v) {
        String title = ResourceStrings.getString("ob_contract_trailing_stop_order_triggered");
        String delay = this.triggerDelay;
        String desc = ResourceStrings.getFormattedString("ob_contract_trailing_stop_order_triggered_desc", delay);
        showInfoDialog(title, desc);
    }

    private void onNavigateUpClicked(View v) {
        // Navigation up closes the screen without saving anything, because every change is sent
        // when it is made.
        killMyself();
    }

    private void showFundingRateDialog() {
        // The dialog opens with the current threshold. It is added under the class's simple name
        // as its fragment tag, while its result listener uses the canonical name.
        String threshold = this.fundingRateThreshold;
        FundingRateDialog dialog = FundingRateDialog.newInstance(threshold);
        String tag = FundingRateDialog.class.getSimpleName();
        dialog.show(getSupportFragmentManager(), tag);
    }

    private void showMarginRatioDialog() {
        // Opens with marginRatioThreshold, which is the default "60" until a non-empty value
        // arrives.
        String threshold = this.marginRatioThreshold;
        MarginRatioDialog dialog = MarginRatioDialog.newInstance(threshold);
        String tag = MarginRatioDialog.class.getSimpleName();
        dialog.show(getSupportFragmentManager(), tag);
    }

    private void setupTradingAlertSection() {
        // Only contract screens get this section. ViewStub.inflate can run only once, because the
        // stub replaces itself in the layout, so this method is meant to run once, from initData.
        if (this.notificationType != 2) {
            return;
        }
        View tradingSection = ((ViewStub) findViewById(R.id.sv_long_short)).inflate();

        TextView title = tradingSection.findViewById(R.id.sv_login_password_item);
        ToggleSettingsView alertSound = tradingSection.findViewById(R.id.skeleton_overview_row2_right_top);
        ToggleSettingsView liquidationAlert = tradingSection.findViewById(2131429073);
        ToggleSettingsView liquidationNotice = tradingSection.findViewById(2131429074);
        ToggleSettingsView orderCanceled = tradingSection.findViewById(R.id.middle_space);
        ToggleSettingsView orderFilled = tradingSection.findViewById(R.id.minWidth);
        ToggleSettingsView tpSlOrder = tradingSection.findViewById(R.id.sv_change_gesture);
        ToggleSettingsView trailingStop = tradingSection.findViewById(R.id.sv_selected_position);
        ToggleSettingsView triggerOrder = tradingSection.findViewById(R.id.tab_frameLayout);

        title.setText(ResourceStrings.getString("ob_contract_settings_trading_alert_title"));
        alertSound.setTitle(ResourceStrings.getString("ob_contract_settings_alert_sound_title"));
        liquidationAlert.setTitle(ResourceStrings.getString("ob_contract_settings_liquidation_alert_title"));
        liquidationNotice.setTitle(ResourceStrings.getString("ob_contract_settings_liquidation_notice_title"));
        orderCanceled.setTitle(ResourceStrings.getString("ob_contract_settings_order_canceled_title"));
        orderFilled.setTitle(ResourceStrings.getString("ob_contract_settings_order_filled_title"));
        tpSlOrder.setTitle(ResourceStrings.getString("ob_contract_settings_tp_sl_order_title"));
        trailingStop.setTitle(ResourceStrings.getString("ob_contract_settings_trailing_stop_title"));
        triggerOrder.setTitle(ResourceStrings.getString("ob_contract_settings_trigger_order_title"));

        // These switch states come from the shared NotifySwitchStore instance, not from the
        // presenter, so they do not change when showUserPref or onUserPrefSaved run.
        NotifySwitchStore store = NotifySwitchStore.instance;
        alertSound.setSwitchStatus(store.getAlertSound());
        liquidationAlert.setSwitchStatus(store.getLiquidationAlert());
        liquidationNotice.setSwitchStatus(store.getLiquidationNotice());
        orderCanceled.setSwitchStatus(store.getOrderCanceled());
        orderFilled.setSwitchStatus(store.getOrderFilled());
        tpSlOrder.setSwitchStatus(store.getTpSl());
        trailingStop.setSwitchStatus(store.getTrailingStop());
        triggerOrder.setSwitchStatus(store.getTriggerOrder());

        // Each change is written to the store and then mirrored on the toggle that fired it. The
        // toggle is captured by the lambda because the static setters have no access to the
        // activity.
        alertSound.setOnToggledChangeListener(state -> setAlertSoundEnabled(alertSound, state));
        liquidationAlert.setOnToggledChangeListener(state -> setLiquidationAlertEnabled(liquidationAlert, state));
        liquidationNotice.setOnToggledChangeListener(state -> setLiquidationNoticeEnabled(liquidationNotice, state));
        orderCanceled.setOnToggledChangeListener(state -> setOrderCanceledNotify(orderCanceled, state));
        orderFilled.setOnToggledChangeListener(state -> setOrderFilledNotify(orderFilled, state));
        tpSlOrder.setOnToggledChangeListener(state -> setTpSlOrderNotify(tpSlOrder, state));
        trailingStop.setOnToggledChangeListener(state -> setTrailingStopNotify(trailingStop, state));
        triggerOrder.setOnToggledChangeListener(state -> setTriggerOrderNotify(triggerOrder, state));

        // The section header row only shows the trading alert info popup.
        tradingSection.findViewById(R.id.sv_liquidation_data).setOnClickListener(this::showTradingAlertInfo);
        alertSound.setOnClickListener(this::showAlertSoundInfo);
        liquidationAlert.setOnClickListener(this::showLiquidationAlertInfo);
        liquidationNotice.setOnClickListener(this::showLiquidationNoticeInfo);
        orderCanceled.setOnClickListener(this::showOrderCanceledInfo);
        orderFilled.setOnClickListener(this::showOrderFilledInfo);
        tpSlOrder.setOnClickListener(this::showTpSlOrderInfo);
        trailingStop.setOnClickListener(this::showTrailingStopInfo);
        triggerOrder.setOnClickListener(this::showTriggerOrderInfo);
    }

    private void showTradingAlertInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_trading_alert_title"),
                ResourceStrings.getString("ob_contract_settings_trading_alert_desc"));
    }

    private void showAlertSoundInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_alert_sound_title"),
                ResourceStrings.getString("ob_contract_settings_alert_sound_desc"));
    }

    /**
     * The frequency here comes from AppConfigs, not from liquidationFrequency. The threshold is
     * marginRatioThreshold with "%" appended.
     */
    private void showLiquidationAlertInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_liquidation_alert_title"),
                ResourceStrings.getFormattedString("ob_contract_settings_liquidation_alert_desc", TextFormatter.toPercentText(marginRatioThreshold + "%"), AppConfigs.getCommonConfig().getLiquidationAlertFrequency()));
    }

    private void showLiquidationNoticeInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_liquidation_notice_title"),
                ResourceStrings.getString("ob_contract_settings_liquidation_notice_desc"));
    }

    private void showOrderCanceledInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_order_canceled_title"),
                ResourceStrings.getString("ob_contract_settings_order_canceled_desc"));
    }

    private void showOrderFilledInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_order_filled_title"),
                ResourceStrings.getString("ob_contract_settings_order_filled_desc"));
    }

    private void showTpSlOrderInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_tp_sl_order_title"),
                ResourceStrings.getString("ob_contract_settings_tp_sl_order_desc"));
    }

    private void showTrailingStopInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_trailing_stop_title"),
                ResourceStrings.getString("ob_contract_settings_trailing_stop_desc"));
    }

    private void showTriggerOrderInfo(View v) {
        showInfoDialog(ResourceStrings.getString("ob_contract_settings_trigger_order_title"),
                ResourceStrings.getString("ob_contract_settings_trigger_order_desc"));
    }

    /**
     * The store is written first, then the toggle is set, so the store and the switch agree after
     * every change. The seven setters below follow the same order for their own store field.
     */
    private static void setAlertSoundEnabled(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setAlertSound(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setLiquidationAlertEnabled(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setLiquidationAlert(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setLiquidationNoticeEnabled(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setLiquidationNotice(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setOrderCanceledNotify(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setOrderCanceled(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setOrderFilledNotify(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setOrderFilled(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setTpSlOrderNotify(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setTpSl(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setTrailingStopNotify(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setTrailingStop(enabled);
        view.setSwitchStatus(enabled);
    }

    private static void setTriggerOrderNotify(ToggleSettingsView view, boolean enabled) {
        NotifySwitchStore.instance.setTriggerOrder(enabled);
        view.setSwitchStatus(enabled);
    }

    @Override
    public void setTradeSuccessSwitch(boolean isChecked) {
        this.tradeSuccessToggle.setSwitchStatus(isChecked);
    }
}
