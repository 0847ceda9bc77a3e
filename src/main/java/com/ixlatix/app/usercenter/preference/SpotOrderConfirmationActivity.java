/*
 * Shows a settings screen of on/off switches for order confirmations and cancel prompts, plus a
 * large-order threshold line and a partial-fill help label. initData reads each switch's stored
 * state, which defaults to on, sets it on the switch, and then attaches a listener that writes any
 * change back to the same key. The six per-order-type switches are kept in PreferenceStore. The
 * edit, large-order, partial-deal and cancel switches are kept in CacheManager's key-value cache.
 * The large-order summary is rebuilt when its switch or the threshold changes, and threshold edits
 * come back through a fragment result listener.
 */
package com.ixlatix.app.usercenter.preference;

import android.text.Spanned;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.R;
import com.ixlatix.app.spot.trade.SpotTradeAnalytics;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotLargeOrderThresholdDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.di5.AppComponent;

import app.util.PreferenceStore;

import app.theme.ThemeColors;

public class SpotOrderConfirmationActivity extends BaseActivity {
    
    /**
     * Returns the layout resource that the base activity uses for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_spot_order_confirmation;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup needs the content view to be set by the time super.onCreate returns;
        // otherwise findViewById yields null and setTitle throws.
        ObToolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_common_order_confirmation"));
        // The back arrow only finishes the activity through onNavigationClick.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }
    
    @Override
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public void initData(Bundle savedInstanceState) {
        // 获取页面文字设置文字
        TextView mTvTips = findViewById(R.id.mTvTips);
        TextView mTvLimitOrderTitle = findViewById(R.id.mTvLimitOrderTitle);
        TextView mTvMarketOrderTitle = findViewById(R.id.mTvMarketOrderTitle);
        TextView mTvTriggerOrderTitle = findViewById(R.id.mTvTriggerOrderTitle);
        TextView mTvPostOnlyOrderTitle = findViewById(R.id.mTvPostOnlyOrderTitle);
        TextView mTvIocOrderTitle = findViewById(R.id.mTvIocOrderTitle);
        TextView mTvFokOrderTitle = findViewById(R.id.mTvFokOrderTitle);
        TextView mTvConfirmationSetting = findViewById(R.id.mTvConfirmationSetting);
        TextView mTvADUserPromise = findViewById(R.id.mTvADUserPromise);
        mTvTips.setText(ResourceStrings.getString("ob_common_order_confirmation_tips"));
        mTvLimitOrderTitle.setText(ResourceStrings.getString("ob_order_limit_price_of_delegate"));
        mTvMarketOrderTitle.setText(ResourceStrings.getString("ob_order_market_price_of_delegate"));
        mTvTriggerOrderTitle.setText(ResourceStrings.getString("ob_sopt_stop_limit"));
        mTvPostOnlyOrderTitle.setText(ResourceStrings.getString("ob_order_post_only_of_delegate"));
        mTvIocOrderTitle.setText(ResourceStrings.getString("ob_order_ioc_of_delegate"));
        mTvFokOrderTitle.setText(ResourceStrings.getString("ob_order_fok_of_delegate"));
        mTvConfirmationSetting.setText(ResourceStrings.getString("ob_order_Confirmation_setting"));
        mTvADUserPromise.setText(ResourceStrings.getString("ob_order_large_of_delegate"));
        // 获取配置
        ObSwitchView mSwLimitOrderConfirmation = findViewById(R.id.mSwLimitOrderConfirmation);
        ObSwitchView mSwMarketOrderConfirmation = findViewById(R.id.mSwMarketOrderConfirmation);
        ObSwitchView mSwTriggerOrderConfirmation = findViewById(R.id.mSwTriggerOrderConfirmation);
        ObSwitchView mSwPostOnlyOrderConfirmation = findViewById(R.id.mSwPostOnlyOrderConfirmation);
        ObSwitchView mSwIocOrderConfirmation = findViewById(R.id.mSwIocOrderConfirmation);
        ObSwitchView mSwFokOrderConfirmation = findViewById(R.id.mSwFokOrderConfirmation);
        ObSwitchView mSwOrderEditConfirmation = findViewById(R.id.mSwOrderEditConfirmation);
        ObSwitchView mSwADConfirmation = findViewById(R.id.mSwADConfirmation);
        ObSwitchView mSwMarketPart = findViewById(R.id.mSwMarketPart);
        // The six per-order-type flags live in PreferenceStore under SF_SPOT_MARGIN_* keys and
        // default to true, so every confirmation starts on. Each handler below writes to the
        // identical key, so renaming a key on one side only would make the switch reset to on.
        boolean limitOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH", true);
        boolean marketOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", true);
        boolean triggerOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH", true);
        boolean postOnlyOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH", true);
        boolean iocOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH", true);
        boolean fokOrderConfirmationSwitch = PreferenceStore.getBoolean(this, "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH", true);
        // These three flags come from CacheManager's key-value cache, not PreferenceStore, and
        // also default to true; any code reading these keys must use the same store as this
        // screen.
        boolean orderEditConfirmSwitch = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH", true);
        boolean adConfirmationSwitch = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_LARGE_ORDER_CONFIRM_SWITCH", true);
        boolean marketPartiallyDealSwitch = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_MARKET_PARTIALLY_DEAL", true);
        mSwLimitOrderConfirmation.setChecked(limitOrderConfirmationSwitch);
        mSwMarketOrderConfirmation.setChecked(marketOrderConfirmationSwitch);
        mSwTriggerOrderConfirmation.setChecked(triggerOrderConfirmationSwitch);
        mSwPostOnlyOrderConfirmation.setChecked(postOnlyOrderConfirmationSwitch);
        mSwIocOrderConfirmation.setChecked(iocOrderConfirmationSwitch);
        mSwFokOrderConfirmation.setChecked(fokOrderConfirmationSwitch);
        mSwOrderEditConfirmation.setChecked(orderEditConfirmSwitch);
        mSwADConfirmation.setChecked(adConfirmationSwitch);
        mSwMarketPart.setChecked(marketPartiallyDealSwitch);
        // 注册监听
        mSwLimitOrderConfirmation.setOnCheckedChangeListener(this::onLimitOrderConfirmChanged);
        mSwMarketOrderConfirmation.setOnCheckedChangeListener(this::onMarketOrderConfirmChanged);
        mSwTriggerOrderConfirmation.setOnCheckedChangeListener(this::onTriggerOrderConfirmChanged);
        mSwPostOnlyOrderConfirmation.setOnCheckedChangeListener(this::onPostOnlyOrderConfirmChanged);
        mSwIocOrderConfirmation.setOnCheckedChangeListener(this::onIocOrderConfirmChanged);
        mSwFokOrderConfirmation.setOnCheckedChangeListener(this::onFokOrderConfirmChanged);
        // Static method references capture no activity instance; these handlers only write to the
        // cache.
        mSwOrderEditConfirmation.setOnCheckedChangeListener(SpotOrderConfirmationActivity::onOrderEditConfirmChanged);
        mSwADConfirmation.setOnCheckedChangeListener(this::onLargeOrderConfirmChanged);
        mSwMarketPart.setOnCheckedChangeListener(SpotOrderConfirmationActivity::onMarketPartialDealChanged);
        // Each helper finds and fills its own views; initLargeOrderSection also registers the
        // threshold result listener and draws the summary once.
        initSingleOrderCancelSwitch();
        initRevokeAllSwitch();
        initLargeOrderSection();
        initPartFillAlert();
    }
    
    public void initData() {
    
    }
    
    /**
     * No dependency-injection component is used by this screen, so the hook stays empty.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    
    }
    
    /**
     * Persists the limit-order flag and reports the change with a fixed analytics label; the five
     * handlers after it repeat this pattern, each with its own key and label.
     */
    private void onLimitOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("限价委托", isChecked);
    }
    
    private void onMarketOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("市价委托", isChecked);
    }
    
    private void onTriggerOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("止盈止损委托", isChecked);
    }
    
    private void onPostOnlyOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("只做Maker委托", isChecked);
    }
    
    private void onIocOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("IOC委托", isChecked);
    }
    
    private void onFokOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.putBoolean(this, "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("FOK委托", isChecked);
    }
    
    /**
     * Unlike the order-type handlers, the edit-confirm switch is only stored and sends no
     * analytics event.
     */
    private static void onOrderEditConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheManager.getKeyValueCache().putBoolean("SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH", isChecked);
    }
    
    /**
     * After storing and tracking the flag, redraws the large-order summary so the line is rebuilt
     * on every toggle.
     */
    private void onLargeOrderConfirmChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheManager.getKeyValueCache().putBoolean("SF_SPOT_LARGE_ORDER_CONFIRM_SWITCH", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("大额订单确认开关", isChecked);
        refreshLargeOrderSummary();
    }
    
    /**
     * Stores the market partial-deal flag that the label built in initPartFillAlert explains, and
     * tracks the toggle.
     */
    private static void onMarketPartialDealChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheManager.getKeyValueCache().putBoolean("SF_SPOT_MARKET_PARTIALLY_DEAL", isChecked);
        SpotTradeAnalytics.trackConfirmSettingSwitch("市价单未完全成交开关", isChecked);
    }
    
    /**
     * Stored without analytics, like the single-cancel handler further down.
     */
    private static void onAllOrderCancelChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheManager.getKeyValueCache().putBoolean("SF_SPOT_ALL_ORDER_CANCEL", isChecked);
    }
    
    /**
     * Answers true to the base class's screenshot-share query for this screen.
     */
    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }
    
    /**
     * Empty here, so calling launchActivity on this screen starts nothing.
     */
    @Override
    public void launchActivity(Intent intent) {
    
    }

    private void onNavigationClick(android.view.View view) {
        finish();
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private void initRevokeAllSwitch() {
        TextView mTvCancelAllOrder = findViewById(R.id.mTvCancelAllOrder);
        mTvCancelAllOrder.setText(ResourceStrings.getString("ob_contract_revoke_all_confirm"));
        ObSwitchView mSwAllOrderCancel = findViewById(R.id.mSwAllOrderCancel);
        boolean allOrderCancel = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ALL_ORDER_CANCEL", true);
        mSwAllOrderCancel.setChecked(allOrderCancel);
        mSwAllOrderCancel.setOnCheckedChangeListener(SpotOrderConfirmationActivity::onAllOrderCancelChanged);
    }

    private void initLargeOrderSection() {
        // The section is shown only when the launching intent sets KEY_SHOW_LARGE_ORDER to true. A
        // missing intent or extra leaves the layout's own visibility untouched, since nothing here
        // hides it.
        boolean showLargeOrder = getIntent() != null && getIntent().getBooleanExtra("KEY_SHOW_LARGE_ORDER", false);
        View largeOrderLayout = findViewById(R.id.largeOrderLayout);
        if (showLargeOrder) {
            largeOrderLayout.setVisibility(View.VISIBLE);
        }
        // With this activity as lifecycle owner, threshold results posted under
        // RESULT_THRESHOLD_SETTING reach onThresholdResult only while the activity is at least
        // started.
        getSupportFragmentManager().setFragmentResultListener("RESULT_THRESHOLD_SETTING", this, this::onThresholdResult);
        // The summary is drawn here even when the section stays hidden.
        refreshLargeOrderSummary();
    }

    /**
     * Builds the summary from localized text holding the formatted threshold plus a trailing
     * placeholder. It then colors the amount and turns the last two characters into a tappable
     * edit icon.
     */
    private void refreshLargeOrderSummary() {
        // The threshold is kept as a string, defaults to "10000" when nothing is stored, and is
        // handed unformatted to the dialog.
        String usdtThreshold = CacheManager.getKeyValueCache().getString("SF_SPOT_LARGE_ORDER_CONFIRM_THRESHOLD", "10000");
        String amount = AmountFormatter.formatDefault(usdtThreshold);
        // The appended " xx" supplies two spare characters for the icon. For example, a
        // 30-character summary becomes 33 characters, and the icon and click spans cover indexes
        // 31 to 33, which replaces the "xx".
        String value = ResourceStrings.formatString("ob_spot_large_order_confirmation_summary", amount) + " xx";
        SpannableString spannableString = new SpannableString(value);
        // Only the first occurrence of the formatted amount in the text gets the primary text
        // color.
        int indexOf = value.indexOf(amount);
        spannableString.setSpan(new ForegroundColorSpan(ThemeColors.getAttrColor(this, R.attr.ObProTextPrimaryColor)), indexOf, amount.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Centring is used only above API 29.
        spannableString.setSpan(new ImageSpan(this, R.drawable.ic_large_amount_edit, Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE), value.length() - 2, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click span covers the same two characters as the icon and captures usdtThreshold
        // when the text is built, which is why every threshold change has to rebuild the whole
        // summary.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                showLargeOrderThresholdDialog(usdtThreshold);
            }
        }, value.length() - 2, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView largeOrderSummary = findViewById(R.id.largeOrderSummary);
        largeOrderSummary.setText(spannableString);
        // LinkMovementMethod is what lets a ClickableSpan inside a TextView receive taps.
        largeOrderSummary.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Labels the partial-fill switch with its title and a question icon, using the same
     * two-character placeholder. Tapping the icon opens a centered message with the title, an
     * explanation and one button.
     */
    private void initPartFillAlert() {
        String title = ResourceStrings.getString("ob_contract_order_part_filled_alert_switch") + " xx";
        SpannableString spannableString = new SpannableString(title);
        // The alignment follows the same API check as the summary icon: centered only above Q, and
        // baseline otherwise.
        spannableString.setSpan(new ImageSpan(this, R.drawable.ic_contract_order_part_filled_alert_question, Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE), title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                SimpleCenterDialog.showMessage(getSupportFragmentManager(), ResourceStrings.getString("ob_contract_order_part_filled_alert_switch"), ResourceStrings.getString("ob_spot_market_part_fill_alert_content"), ResourceStrings.getString("ob_common_iknow"));
            }
        }, title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView label = findViewById(R.id.mTvMarketPartially);
        label.setText(spannableString);
        label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Logs a threshold-dialog impression, then shows the dialog with the stored threshold string
     * and USDT as the unit.
     */
    private void showLargeOrderThresholdDialog(String str) {
        SpotTradeAnalytics.trackThresholdShow();
        SpotLargeOrderThresholdDialog.show(getSupportFragmentManager(), str, "USDT");
    }

    /**
     * A null or empty KEY_RESULT is ignored and keeps the old threshold. Any other string is
     * stored as it is, without parsing, and the summary is redrawn so the icon's click captures
     * the new value.
     */
    private void onThresholdResult(String str, Bundle bundle) {
        String string = bundle.getString("KEY_RESULT");
        if (!TextUtils.isEmpty(string)) {
            CacheManager.getKeyValueCache().putString("SF_SPOT_LARGE_ORDER_CONFIRM_THRESHOLD", string);
            refreshLargeOrderSummary();
        }
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private void initSingleOrderCancelSwitch() {
        TextView mTvSingleRevoke = findViewById(R.id.mTvSingleRevoke);
        mTvSingleRevoke.setText(ResourceStrings.getString("ob_contract_revoke_order_confirm"));
        ObSwitchView mSwSingleOrderCancel = findViewById(R.id.mSwSingleOrderCancel);
        boolean singleOrderCancel = CacheManager.getKeyValueCache().getBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", true);
        mSwSingleOrderCancel.setChecked(singleOrderCancel);
        mSwSingleOrderCancel.setOnCheckedChangeListener(SpotOrderConfirmationActivity::onSingleOrderCancelChanged);
    }

    /**
     * Only stores the flag; no analytics event is sent.
     */
    private static void onSingleOrderCancelChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheManager.getKeyValueCache().putBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", isChecked);
    }
}
