/*
 * Shows the spot preferences screen with three entries: order confirmation, trading-section side
 * and K-line position. The order-confirmation entry opens SpotOrderConfirmationActivity and
 * forwards the KEY_SHOW_LARGE_ORDER flag. The other two open dialogs whose results come back
 * through fragment result listeners registered in onCreate. The chosen side lives in
 * tradeViewType, is recomputed by refreshTradeViewText, and is persisted and broadcast only when
 * the ARGS_TYPE extra equals the NORMAL trade type.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.app.R;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.kline.mini.BelbeNexSettingsDialog;
import com.ixlatix.app.spot.trade.SpotTradeAnalytics;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

import app.di5.AppComponent;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import app.util.PreferenceStore;

import app.device.IntFlags;

import builder.BottomDialogBuilder;

public class SpotPreferencesActivity extends BaseActivity {
    private SettingItemView klineItem;
    private SettingItemView positionItem;
    /**
     * Current side, where 0 shows the right label and 1 the left; showTradeViewTypeDialog uses it
     * to pre-select an item.
     */
    private int tradeViewType;
    /**
     * Value of the ARGS_TYPE extra; only the NORMAL type stores or reads a saved side.
     */
    private String tradeType;
    
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_spot_preferences;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets results posted under these keys reach this activity. The
        // second key matches the tag that showTradeViewTypeDialog passes when it shows the list.
        getSupportFragmentManager().setFragmentResultListener("request_key_position_changed", this, this::onPositionChangedResult);
        getSupportFragmentManager().setFragmentResultListener("showTradeViewTypeSelectDialog", this, this::onTradeViewTypeResult);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        ObToolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_common_preferences"));
        toolbar.setNavigationOnClickListener(this::onBackClick);
        SettingItemView stOrderConfirmation = findViewById(R.id.stOrderConfirmation);
        stOrderConfirmation.setLabel(ResourceStrings.getString("ob_common_order_confirmation"));
        stOrderConfirmation.setOnClickListener(this::onOrderConfirmationClick);
        positionItem = findViewById(R.id.stTradingSectionPosition);
        positionItem.setLabel(ResourceStrings.getString("ob_common_trading_section_position"));
        // Cleared first because refreshTradeViewText sets text only for types 0 and 1, so any
        // other value leaves the entry empty.
        positionItem.setValue("");
        positionItem.setOnClickListener(this::onTradeViewClick);
        klineItem = findViewById(R.id.stTradingKLinePosition);
        klineItem.setLabel(ResourceStrings.getString("ob_common_trading_kline_position"));
        // Must be read before refreshTradeViewText, which compares it with the NORMAL type.
        tradeType = getIntent().getStringExtra("ARGS_TYPE");
        refreshTradeViewText();
        klineItem.setOnClickListener(this::onKlineSettingsClick);
        refreshKlinePositionText();
        refreshKlineSwitch();
    }
    
    public void initData() {
    
    }
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    
    }
    
    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }
    
    @Override
    public void launchActivity(Intent intent) {
        // Unlike the confirmation screen's empty override, this one starts the given intent.
        startActivity(intent);
    }
    
    private void onOrderConfirmationClick(View view) {
        Intent intent = new Intent(this, SpotOrderConfirmationActivity.class);
        // Forwards this screen's own flag, false when the intent or extra is missing, so the
        // large-order section appears only if the caller asked for it here.
        intent.putExtra("KEY_SHOW_LARGE_ORDER", getIntent() != null && getIntent().getBooleanExtra("KEY_SHOW_LARGE_ORDER", false));
        launchActivity(intent);
    }

    private void onTradeViewClick(View view) {
        showTradeViewTypeDialog();
    }

    private void onKlineSettingsClick(View view) {
        // The red point is marked clicked and the dot refreshed before the dialog opens, so the
        // entry shows the updated dot state at once.
        KLineChartHelper.markRedPointClicked("spot_preferences");
        refreshKlineSwitch();
        BelbeNexSettingsDialog.newInstance(false).show(getSupportFragmentManager(), "BelbeNexSettingsDialog");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPositionChangedResult(String requestKey, Bundle bundle) {
        // Acts only when the bundle has the key. Analytics needs a non-null value, but the
        // position text is refreshed either way.
        if (bundle.containsKey("result_key_position_changed")) {
            String string = bundle.getString("result_key_position_changed");
            if (string != null) {
                SpotTradeAnalytics.trackPreferencesSwitch("交易页K线", string);
            }
            refreshKlinePositionText();
        }
    }

    private void onTradeViewTypeResult(String requestKey, Bundle bundle) {
        // A result action code of -2 ends handling with nothing changed.
        if (-2 == bundle.getInt("result_action_code")) {
            return;
        }
        SimpleBottomListDialogV2.Item item = bundle.getParcelable("result_item");
        // The chosen item's data must be a Bundle like the ones createTradeViewArgs builds;
        // otherwise the result is dropped without a refresh.
        if (item != null && item.getData() instanceof Bundle) {
            Bundle args = (Bundle) item.getData();
            int tradeViewType = args.getInt("key_trade_view_type");
            // Only the NORMAL type stores the choice, posts the EventBus tag and sends analytics;
            // for example, choosing the left item stores 1 and reports the left-side label. For
            // other types the refresh below recomputes the default, so the choice does not stick.
            if (AppConfig.CurrencyTradeType.NORMAL.getType().equals(tradeType)) {
                PreferenceStore.putInt(AppSession.getAppContext(), "SF_SPOT_TRADE_VIEW_TYPE", tradeViewType);
                EventBus.getDefault().post("", "com.ixlatix.mvp.ui.fragment.transaction.CoinExchangeFragment_SPOT_PREFERENCES_TRADE_VIEW_TYPE_CHANGE");
                SpotTradeAnalytics.trackPreferencesSwitch("交易区仓位", tradeViewType == 1 ? "左侧" : "右侧");
            }
            refreshTradeViewText();
        }
    }

    private void showTradeViewTypeDialog() {
        ArrayList<SimpleBottomListDialogV2.Item> items = new ArrayList<>();
        // Each item carries its side in a Bundle and starts selected when that side equals
        // tradeViewType.
        items.add(new SimpleBottomListDialogV2.Item(ResourceStrings.getString("ob_common_right_side"), tradeViewType == 0, createTradeViewArgs(0)));
        items.add(new SimpleBottomListDialogV2.Item(ResourceStrings.getString("ob_common_left_side"), tradeViewType == 1, createTradeViewArgs(1)));
        BottomDialogBuilder builder = new BottomDialogBuilder();
        builder.setTitle(ResourceStrings.getString("ob_common_trading_section_position"));
        builder.getArgs().putParcelableArrayList("arg_items", items);
        SimpleBottomListDialogV2.showWithArguments(getSupportFragmentManager(), builder, "showTradeViewTypeSelectDialog");
    }

    private static Bundle createTradeViewArgs(int position) {
        Bundle args = new Bundle();
        args.putInt("key_trade_view_type", position);
        return args;
    }

    private void refreshKlinePositionText() {
        // Any value other than "top", null included, shows the bottom label.
        if ("top".equals(KLineChartHelper.getBelbeNexPosition())) {
            klineItem.setValue(ResourceStrings.getString("ob_common_top_side"));
        } else {
            klineItem.setValue(ResourceStrings.getString("ob_common_bottom_side"));
        }
    }

    private void refreshKlineSwitch() {
        boolean showRedPoint = KLineChartHelper.shouldShowRedPoint("spot_preferences");
        klineItem.setDotVisible(showRedPoint);
    }

    private void refreshTradeViewText() {
        // Starts from IntFlags.toIntEnabled() as the default and overrides it from PreferenceStore
        // only for the NORMAL type. A value other than 0 or 1 leaves the label as it was.
        tradeViewType = IntFlags.toIntEnabled();
        if (AppConfig.CurrencyTradeType.NORMAL.getType().equals(tradeType)) {
            tradeViewType = PreferenceStore.getInt(this, "SF_SPOT_TRADE_VIEW_TYPE", tradeViewType);
        }
        if (tradeViewType == 0) {
            positionItem.setValue(ResourceStrings.getString("ob_common_right_side"));
        } else if (1 == tradeViewType) {
            positionItem.setValue(ResourceStrings.getString("ob_common_left_side"));
        }
    }
}
