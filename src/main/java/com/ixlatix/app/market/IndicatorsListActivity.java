/*
 * Shows a fixed list of chart indicators in a recycler view, grouped under two localized section
 * headers for the main chart and the sub-chart. Tapping an indicator row builds an intent from the
 * indicator's name and the "trade_type" extra this screen was launched with, then starts it.
 * Header rows do nothing when tapped. The toolbar is set up in onCreate, and the adapter and its
 * click handling are set up in initData. The options menu has an info item that opens a tips
 * dialog.
 */
package com.ixlatix.app.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityIndicatorsListBinding;
import com.ixlatix.mvp.ui.widget.dialog.IndicatorsTipsDialog;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.market.di.IndicatorsListComponent;
import contract.IndicatorsListView;
import app.di5.AppComponent;
import kline.util.IndicatorIntentFactory;
import di.market.IndicatorsListModule;
import app.market.PriceNotifyBasePresenter;
import app.theme.ThemeManager;
import app.util.UiUtils;

public class IndicatorsListActivity extends LegacyBindingActivity<PriceNotifyBasePresenter, ActivityIndicatorsListBinding> implements IndicatorsListView {

    // Item type 0 is a section header, item type 1 an indicator entry.
    private List<IndicatorItem> buildIndicatorList() {
        // Adapter positions equal indices in this list, so each header must come before its
        // entries. The display name also serves as the key handed to IndicatorIntentFactory on
        // tap.
        List<IndicatorItem> models = new ArrayList<>();

        models.add(new IndicatorItem(0, ResourceStrings.getString("ob_kline_main")));
        models.add(new IndicatorItem(1, "MA"));
        models.add(new IndicatorItem(1, "EMA"));
        models.add(new IndicatorItem(1, "BOLL"));
        models.add(new IndicatorItem(1, "SAR"));

        models.add(new IndicatorItem(0, ResourceStrings.getString("ob_kline_sub")));
        models.add(new IndicatorItem(1, "MACD"));
        models.add(new IndicatorItem(1, "KDJ"));
        models.add(new IndicatorItem(1, "RSI"));
        models.add(new IndicatorItem(1, "WR"));
        models.add(new IndicatorItem(1, "OBV"));
        models.add(new IndicatorItem(1, "ROC"));
        models.add(new IndicatorItem(1, "CCI"));
        models.add(new IndicatorItem(1, "StochRSI"));
        models.add(new IndicatorItem(1, "DMI"));
        models.add(new IndicatorItem(1, "TRIX"));

        return models;
    }

    private void onBackClicked(View v) {
        closeActivity();
    }

    /**
     * The intent carries no extras, so a caller that wants a trade type must add "trade_type"
     * itself; otherwise the click handler reads null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IndicatorsListActivity.class);
    }

    @Override
    public int getThemeRes() {
        return AppSession.getKlineThemeType();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        IndicatorsAdapter adapter = new IndicatorsAdapter(buildIndicatorList());
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                // The extra is read again on every click and passed on unchanged, even when it is
                // absent and therefore null.
                String tradeType = getIntent().getStringExtra("trade_type");
                IndicatorItem model = adapter.getItem(position);
                // Header rows (type 0) are filtered out here; without this check, tapping a
                // section title would try to open an indicator named after that title.
                if (1 == model.getItemType()) {
                    Intent it = IndicatorIntentFactory.createIndicatorIntent(getActivity(), model.getName(), tradeType);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected boolean isLightTheme() {
        return ThemeManager.isContextDarkMode(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        IndicatorsListComponent.builder()
                .appComponent(appComponent)
                .module(new IndicatorsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        // The title comes from ResourceStrings, so it follows the localized string table rather
        // than the layout.
        binding.toolbar.setTitle(ResourceStrings.getString("ob_market_indicators_settings"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The super result is returned so that the base class's own menu handling still applies.
        getMenuInflater().inflate(2131755016, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            // Only the info item opens the tips dialog; every selection still falls through to
            // super.
            IndicatorsTipsDialog.show(getSupportFragmentManager());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs a view type with a label. The type must be one of the values registered in
     * IndicatorsAdapter's initializer, or the adapter has no layout for the row.
     */
    private static class IndicatorItem implements MultiItemEntity {
        private int itemType;
        private String name;

        public IndicatorItem(int itemType, String name) {
            this.itemType = itemType;
            this.name = name;
        }

        public String getName() {
            return name;
        }
        @Override
        public int getItemType() {
            return itemType;
        }
    }

    private static class IndicatorsAdapter extends BaseMultiItemQuickAdapter<IndicatorItem, BaseViewHolder>{

        {
            // This instance initializer runs before the constructor body, so both layouts are
            // registered before any row is bound.
            addItemType(0, R.layout.item_indicators_title);
            addItemType(1, R.layout.item_indicators_list);
        }

        public IndicatorsAdapter(@Nullable List<IndicatorItem> data) {
            super(data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndicatorItem item) {
            // Type 0 binds the header title; any other type is treated as an indicator row.
            if (item.getItemType() == 0) {
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item.getName());
            } else {
                TextView textView = helper.getView(R.id.name);
                ImageView imageView = helper.getView(R.id.iv_lock);
                // mutate() gives this row's lock drawable its own state, so tinting it does not
                // change other drawables loaded from the same resource.
                imageView.getDrawable().mutate().setTint(UiUtils.getThemeAttrData(imageView.getContext(), R.attr.on_color_05));
                textView.setText(item.getName());
            }
        }
    }
}
