/*
 * Screen listing three entries (spot orders, futures orders, deposits and withdrawals) under a
 * toolbar. initData finds the views, sets their labels from ResourceStrings keys and attaches
 * debounced click handlers that open screens through FlutterNavigator. On every resume it reads an
 * OrderCountEntity from the application component's shared extras map and shows or hides a dot on
 * the spot entry. Both the badge refresh and the label binding depend on bindViews having already
 * filled the view fields.
 */
package com.ixlatix.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.account.OrderCountEntity;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

import app.context.HasAppComponent;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;

import app.navigation.FlutterNavigator;

import java.util.Map;

public class TransactionsActivity extends BaseActivity {
    ObToolbar toolbar;
    SettingItemView spotOrdersItem;
    SettingItemView futuresOrdersItem;
    SettingItemView depositItem;

    /**
     * Casts the Application to HasAppComponent, so an application that does not implement it
     * throws ClassCastException here; the returned extras map is shared across the app.
     */
    private Map<String, Object> getAppComponentMap() {
        HasAppComponent application = (HasAppComponent) getActivity().getApplication();
        return application.getAppComponent().extras();
    }

    /**
     * Left empty: this screen injects no dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent a_spec) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout returned here must contain the four ids that bindViews looks up.
        return R.layout.activity_transactions;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: bindText and bindListeners dereference the fields bindViews assigns, so
        // calling them first would throw NullPointerException.
        bindViews();
        bindText();
        bindListeners();
    }

    private void bindViews(){
        toolbar           = (ObToolbar)    findViewById(R.id.toolbar);
        spotOrdersItem    = (SettingItemView) findViewById(R.id.spot_orders_item);
        futuresOrdersItem = (SettingItemView) findViewById(R.id.futures_orders_item);
        depositItem       = (SettingItemView) findViewById(R.id.deposit_item);
    }

    private void bindText(){
        toolbar.setTitle(ResourceStrings.getString("ob_user_transactions"));
        spotOrdersItem.setLabel(ResourceStrings.getString("ob_user_spot_orders"));
        futuresOrdersItem.setLabel(ResourceStrings.getString("ob_user_futures_orders"));
        depositItem.setLabel(ResourceStrings.getString("ob_user_deposit_withdrawals"));
    }

    private void bindListeners(){
        // The toolbar's back arrow closes the screen through killMyself, which finishes the
        // activity.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        spotOrdersItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens spot trading with no preset arguments and the flag false.
                FlutterNavigator.INSTANCE.openSpotTrading(null, null, false);
            }
        });
        futuresOrdersItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FlutterNavigator.INSTANCE.openContractRecord(TransactionsActivity.this, null, false);
            }
        });
        depositItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the spot record screen on tab index 0 with an empty string argument.
                FlutterNavigator.openSpotRecordByTab(0, "");
            }
        });
    }

    private void onNavigationClick(View v) {
        killMyself();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TransactionsActivity.class);
    }

    private void refreshSpotBadge(){
        // A null extras map leaves the dot as it was; the map is fetched again on the next line.
        if(getAppComponentMap()==null){
            return;
        }
        OrderCountEntity spotOrderCount = (OrderCountEntity) getAppComponentMap().get("SPOT_ORDER_ENTITY");
        // The dot shows only for a present entity with a positive total; a missing key gives null
        // and hides it, a count of 0 hides it, and a count of 3 shows it.
        boolean showBadge = spotOrderCount != null && spotOrderCount.getTotleCount() > 0;
        spotOrdersItem.setDotVisible(showBadge);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so counts stored in the extras map while another screen was
        // open show on return.
        refreshSpotBadge();
    }
}
