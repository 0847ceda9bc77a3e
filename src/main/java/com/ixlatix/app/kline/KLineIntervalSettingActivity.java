/*
 * Lets the user choose which K-line intervals are shown, up to six, for a symbol that may be spot
 * or contract. loadIntervals builds a flat list of group title rows and interval rows. It marks
 * each interval as enabled or selected from the stored settings and counts the selected ones in
 * selectedCount. Taps toggle a row within the six-item cap, and confirm is enabled only once at
 * least six are selected. Confirm saves the comma-joined values under one of two preference keys,
 * depending on whether second-level intervals are supported; reset removes both keys and rebuilds
 * the list.
 */
package com.ixlatix.app.kline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.market.KLineInterval;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.widget.ObToolbar;

import java.util.ArrayList;
import java.util.List;

import app.di5.AppComponent;

import app.util.PreferenceStore;

import app.util.UiUtils;

import app.log.AppLog;

public class KLineIntervalSettingActivity extends BaseActivity {

    /**
     * One row of the list. Type 0 is a group title and uses only title; type 1 is an interval and
     * uses only interval, leaving the other field null.
     */
    public static class IntervalItem implements MultiItemEntity {

        int type;
        KLineInterval interval;
        String title;

        /**
         * 标题类型
         */
        public IntervalItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        /**
         * kline类型
         */
        public IntervalItem(int type, KLineInterval interval) {
            this.type = type;
            this.interval = interval;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    public static class ListAdapter extends BaseMultiItemQuickAdapter<IntervalItem, BaseViewHolder> {
        /**
         * Starts with no data. Type ids 0 and 1 must match the IntervalItem types that
         * loadIntervals creates.
         */
        public ListAdapter() {
            super(null);
            addItemType(0, R.layout.item_kline_interval_title);
            addItemType(1, R.layout.item_kline_interval);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IntervalItem item) {
            if (item.type == 0) {
                helper.setText(R.id.tv_title, item.title);
            } else {
                KLineInterval klineInterval = item.interval;

                int color = UiUtils.getThemeAttrData(helper.itemView.getContext(),
                        klineInterval.isEnable() ? R.attr.ob_text_primary : R.attr.ob_text_muted);
                helper.setText(R.id.tv_name, klineInterval.getName());
                helper.setTextColor(R.id.tv_name, color);
                helper.setBackgroundRes(R.id.tv_name, klineInterval.isSelected()?R.drawable.shape_item_selected:R.drawable.shape_item_unselected);
                helper.setVisible(R.id.iv_mark, klineInterval.isSelected());
            }
        }

        /**
         * Walks the rows in display order, skipping titles. The saved list therefore follows list
         * order, not the order in which rows were tapped.
         */
        public List<KLineInterval> getSelectedIntervals() {
            List<KLineInterval> intervals = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                IntervalItem item = getData().get(i);
                if (item.type == 0) {
                    continue;
                }
                if (item.interval.isSelected()) {
                    intervals.add(item.interval);
                }
            }
            return intervals;
        }
    }

    private ListAdapter adapter;
    private TextView countText;
    private Button resetButton;
    private Button confirmButton;

    /**
     * Kept in step with the intervals' selected flags by loadIntervals and onItemClick; it is
     * never recounted from the adapter.
     */
    private int selectedCount;
    private String symbol;
    private boolean isContract;

    private void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        resetButton.setOnClickListener(v -> onResetClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Title rows, disabled intervals and positions without an item are ignored. Selecting a row
     * when six are already selected shows the limit dialog and keeps the row unselected;
     * deselecting always decrements. For example, with six selected, a tap on an unselected row
     * leaves the count at six and only shows the tips.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IntervalItem item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.type == 0) {
            return;
        }
        KLineInterval interval = item.interval;
        if (!interval.isEnable()) {
            return;
        }
        boolean nextDiseableValue = !interval.isSelected();
        if (nextDiseableValue) {
            if (selectedCount < 6) {
                selectedCount += 1;
            } else {
                showLimitTips();
                nextDiseableValue = false;
            }
        } else {
            selectedCount -= 1;
        }
        interval.setSelected(nextDiseableValue);
        // Redraws only the tapped row; the count text and confirm state are refreshed separately
        // below.
        adapter.notifyItemChanged(position);

        updateCountText();
        updateConfirmState();
    }

    private void onResetClick(View v) {
        // Both stored lists are removed, whichever key applies to this symbol, so loadIntervals
        // then rebuilds from KLineIntervals with no saved selection.
        PreferenceStore.remove(AppSession.getAppContext(), "sf_kline_interval_settings");
        PreferenceStore.remove(AppSession.getAppContext(), "sf_kline_interval_settings_support_second1");
        loadIntervals();
    }

    private void onConfirmClick(View v) {
        // Joins the interval values with commas and no trailing separator: values a, b and c give
        // "a,b,c". The key is chosen with the same isSecondSupported check that loadIntervals uses
        // for this symbol and contract flag.
        List<KLineInterval> selectedIntervals = adapter.getSelectedIntervals();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedIntervals.size(); i += 1) {
            builder.append(selectedIntervals.get(i).getValue());
            if (i != selectedIntervals.size()-1) {
                builder.append(",");
            }
        }

        AppLog.forTag(getClass().getSimpleName()).info("selectedInterval:"+builder);

        boolean supported = KLineIntervals.isSecondSupported(isContract, symbol);

        if(supported){
            PreferenceStore.putString(AppSession.getAppContext(), "sf_kline_interval_settings_support_second1", builder.toString());
        }else {
            PreferenceStore.putString(AppSession.getAppContext(), "sf_kline_interval_settings", builder.toString());
        }

        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getThemeRes() {
        return AppSession.getKlineThemeType();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    private void loadIntervals() {
        // The count is reset before the loop, because reset calls this again on a populated list.
        selectedCount = 0;
        List<KLineInterval> intervals = KLineIntervals.getAllKLineIntervals(!isContract);
        List<String> settings = KLineIntervals.getIntervalSettings(isContract, symbol);

        boolean supported = KLineIntervals.isSecondSupported(isContract, symbol);

        List<IntervalItem> multiItems = new ArrayList<>();
        for (KLineInterval interval : intervals) {

            // Only the SECOND1 interval depends on second-level support; every other interval is
            // enabled. Selection below is applied whatever this flag is.
            if(TimeQuantum.SECOND1.getInterval().equals(interval.getValue())){
                if(supported){
                    interval.setEnable(true);
                }else {
                    interval.setEnable(false);
                }
            }else {
                interval.setEnable(true);
            }


            // An interval counts as selected when its value appears in the stored settings list
            // for this symbol.
            boolean fitSetting = settings.contains(interval.getValue());
            interval.setSelected(fitSetting);
            if (fitSetting) {
                selectedCount += 1;
            }

            // A title row is inserted just before the MIN1, HOUR1 and DAY1 entries, so the headers
            // group whatever follows each of them in the order returned by getAllKLineIntervals.
            if(TimeQuantum.MIN1.getInterval().equals(interval.getValue())){
                String title = ResourceStrings.getString("ob_common_minute");
                multiItems.add(new IntervalItem(0, title));
            }else if(TimeQuantum.HOUR1.getInterval().equals(interval.getValue())){
                String title = ResourceStrings.getString("ob_common_group_hour");
                multiItems.add(new IntervalItem(0, title));
            }else if(TimeQuantum.DAY1.getInterval().equals(interval.getValue())){
                String title = ResourceStrings.getString("ob_common_day");
                multiItems.add(new IntervalItem(0, title));
            }

            multiItems.add(new IntervalItem(1, interval));
        }

        // The whole list is swapped at once, then the count text and confirm state are
        // recalculated from the fresh selectedCount.
        adapter.replaceData(multiItems);

        updateCountText();
        updateConfirmState();
    }

    public static Intent createIntent(Context context, String symbol,boolean isContract) {
        Intent intent = new Intent(context, KLineIntervalSettingActivity.class);
        intent.putExtra("symbol",symbol);
        intent.putExtra("isContract",isContract);
        return intent;
    }

    private void showLimitTips() {
        String title = ResourceStrings.getString("ob_common_tips");
        // The limit is passed as text into the formatted message.
        String content = ResourceStrings.formatString("ob_k_line_interval_selected_limit_tips_new", String.valueOf(6));
        String confirm = ResourceStrings.getString("ob_kyc_continue");
        SimpleCenterDialog.showMessage(getSupportFragmentManager(), title, content, confirm);
    }

    private void updateConfirmState() {
        // Clicks cannot push the count above six, so in practice confirm is enabled when exactly
        // six are selected, or when the stored settings loaded more.
        confirmButton.setEnabled(selectedCount >= 6);
    }

    private void updateCountText() {
        String selectedCountString = String.valueOf(selectedCount);
        // Builds text such as the label followed by "(4/6)". The span styles the first occurrence
        // of the count digits. If indexOf returns -1, setSpan throws; the exception is caught and
        // the text is shown unstyled.
        String text = TextUtil.concat(ResourceStrings.getString("ob_k_line_displayed_intervals"), "(", String.valueOf(selectedCount), "/", String.valueOf(6), ")");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(selectedCountString);
        int end = start+selectedCountString.length();
        try {
            builder.setSpan(new TextAppearanceSpan(KLineIntervalSettingActivity.this, R.style.kline_interval_selected_text_style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countText.setText(builder);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObToolbar tbTitle = findViewById(R.id.tb_title);
        setSupportActionBar(tbTitle);
        tbTitle.setTitle(ResourceStrings.getString("ob_k_line_intervals"));
        tbTitle.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kline_interval;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These extras must be read before loadIntervals uses them; a missing isContract defaults
        // to false (spot).
        symbol = getIntent().getStringExtra("symbol");
        isContract = getIntent().getBooleanExtra("isContract",false);

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        countText = findViewById(R.id.tv_count);
        resetButton = findViewById(R.id.btn_reset);
        confirmButton = findViewById(R.id.btn_confirm);

        countText.setText(ResourceStrings.getString("ob_k_line_displayed_intervals"));
        resetButton.setText(ResourceStrings.getString("ob_user_reset"));
        confirmButton.setText(ResourceStrings.getString("ob_common_confirm"));

        // A three-column grid. Title rows span all three columns and intervals take one, so each
        // group header starts its own row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                IntervalItem item = KLineIntervalSettingActivity.this.adapter.getItem(position);
                return item.type == 0?3:1;
            }
        });

        // loadIntervals runs last because it calls updateCountText and updateConfirmState, which
        // need the views and adapter set above.
        bindListeners();
        loadIntervals();
    }

}
