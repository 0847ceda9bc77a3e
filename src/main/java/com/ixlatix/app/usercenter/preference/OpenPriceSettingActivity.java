/*
 * Lets the user choose how the K-line open price is taken, from two fixed options. initData builds
 * the option list and marks the one returned by KLineChartHelper.getOpenPriceType. A tap stores
 * the chosen value under "sf_k_line_open_price_settings" in PreferenceStore, updates the check
 * mark and closes the screen.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.di5.AppComponent;
import app.util.PreferenceStore;

public class OpenPriceSettingActivity extends BaseActivity {


    private void onBackClick(View v) {
        finish();
    }

    /**
     * The adapter is passed in separately because the listener lambda in initData captures it.
     */
    private void onItemClick(ListAdapter adapter, BaseQuickAdapter q, View itemView, int position) {
        ListItem item = (ListItem) q.getItem(position);

        if (item == null) {
            return;
        }

        // Stored with the application context so the write does not depend on this activity.
        PreferenceStore.putString(AppSession.getAppContext(), "sf_k_line_open_price_settings", item.getValue());
        // Moves the check mark before the activity is closed.
        adapter.setSelectedValue(item.getValue());

        this.finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.page_open_price;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ObToolbar toolbar = findViewById(R.id.obToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        toolbar.setTitle(ResourceStrings.getString("ob_k_line_open_price_settings"));

        RecyclerView list = findViewById(R.id.recyclerview);

        // Each label is paired with the value stored on selection; the check mark is matched on
        // that value, not on the label.
        List<ListItem> items = new ArrayList<>();
        items.add(new ListItem(ResourceStrings.getString("ob_k_line_first_trading_price"),
                AppConfig.KLineOpenPriceType.FIRST_TRADING_PRICE.getValue()));
        items.add(new ListItem(ResourceStrings.getString("ob_k_line_last_closing_price"),
                AppConfig.KLineOpenPriceType.LAST_CLOSING_PRICE.getValue()));

        // The initial selection must be a value from the list, or no row shows a check mark.
        ListAdapter adapter = new ListAdapter(items,
                KLineChartHelper.getOpenPriceType());

        list.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(adapter, baseQuickAdapter, view, i));


    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Holds a display label and the value written to preferences.
     */
    private static class ListItem {
        private final String label;
        private final String value;

        public ListItem(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
    /**
     * Draws each option with a check icon on the row whose value equals selectedValue.
     */
    public static class ListAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

        /**
         * Must not be null, because convert calls equals on it.
         */
        private String selectedValue;

        public ListAdapter(@NotNull List<ListItem> items,
                           @NotNull String selectedValue) {
            super(R.layout.item_open_price, items);
            this.selectedValue = selectedValue;
        }

        @Override
        protected void convert(BaseViewHolder holder, ListItem item) {
            holder.setText(R.id.item_text, item.getLabel());
            holder.setVisible(R.id.item_ic_checked, selectedValue.equals(item.getValue()));
        }

        /**
         * Redraws every row, since both the old and the new checked rows can change.
         */
        public void setSelectedValue(@NotNull String selectedValue) {
            this.selectedValue = selectedValue;

            notifyItemRangeChanged(0, getItemCount());
        }
    }

}
