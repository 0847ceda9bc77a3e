/*
 * Shows the price alerts for one symbol as a list of three kinds of row: header rows, alert rows
 * and a tips row. The presenter is asked to load alerts in initData and delivers them back through
 * onAlertsLoaded, which fills the adapter and switches between the empty state and the content.
 * The hide-other-pairs checkbox flips hideOtherPairs, which decides whether getSymbol reports the
 * symbol or an empty string, and then asks the presenter to refresh. Ticker events trigger
 * refreshes at most about once per second. Deleting and adding go through a confirm dialog's
 * fragment result and a started activity's result, each of which calls back into the presenter.
 */
package com.ixlatix.app.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di5.AppComponent;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityPriceAlertBinding;
import com.ixlatix.mvp.model.entity.market.MarketPriceAlertEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import app.di3.DialogModule;
import app.market.di.PriceAlertComponent;
import builder.MessageDialogBuilder;
import di.market.PriceAlertModule;
import app.market.PriceAlertPresenter;
import app.util.UiUtils;

import contract.PriceAlertView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class PriceNotificationActivity extends LegacyBindingActivity<PriceAlertPresenter, ActivityPriceAlertBinding> implements PriceAlertView {

    /**
     * Package-visible so PriceNotificationActivityDialogs.setDialog can assign it; getDialog hands
     * it out unchanged.
     */
    LoadingProgressDialog dialog;
    private String symbol;
    /**
     * Starts true, and initData copies it onto the checkbox, so the list first shows only this
     * symbol's alerts.
     */
    private boolean hideOtherPairs = true;

    private PriceAlertListAdapter adapter;
    /**
     * Wall-clock millis of the last ticker that was let through; the initial 0 lets the first
     * ticker pass because any current time is far more than 1000 past it.
     */
    private long lastTickerTime = 0;

    private void onHideOtherPairsChanged(View buttonView, boolean isChecked) {
        hideOtherPairs = isChecked;
        presenter.refreshView();
    }

    private void onAddAlertClick(View view) {
        // Request code 100 is the one onActivityResult checks before reloading.
        Intent intent = AddPriceNotificationActivity.createIntent(this, symbol);
        getActivity().startActivityForResult(intent, 100);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * Registered in onCreate for SimpleCenterDialog.TAG, so any dialog result under that tag lands
     * here. Only code 300, the code showDeleteDialog gives the delete button, acts; cancel or
     * other codes are ignored.
     */
    private void onDeleteResult(String requestKey, Bundle result) {
        int code = result.getInt("result_action_code");
        if (300 == code) {
            // The alert id comes from the "arg_object" key that showDeleteDialog writes into the
            // dialog bundle.
            String id = result.getString("arg_object");
            presenter.deleteAlert(id);
        }
    }

    public static Intent createIntent(Context context, String symbol) {
        Intent intent = new Intent(context, PriceNotificationActivity.class);
        intent.putExtra("symbol", symbol);
        return intent;
    }

    /**
     * Builds a confirm dialog whose positive button carries code 300, the code onDeleteResult
     * waits for.
     */
    private void showDeleteDialog(String id) {
        MessageDialogBuilder builder = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_market_delete_price_alert_tips"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_delete"), 300);

        Bundle bundle = builder.build();
        // Adds the alert id to the built bundle under the same key onDeleteResult reads.
        bundle.putString("arg_object", id);
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), bundle);
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers")
    private void receiveEventBusTicker(String ticker) {
        // Refresh at most once per second
        long now = System.currentTimeMillis();
        // Drops tickers 1000 ms or less after the last accepted one; e.g. last at 10000, a ticker
        // at 10900 is ignored, and one at 11001 is accepted and becomes the new mark.
        if (now - lastTickerTime <= 1000) {
            return;
        }
        lastTickerTime = now;
        // With an empty list there is nothing to update, so no refresh is requested.
        if (adapter.getItemCount() > 0) {
            presenter.refreshView();
        }
    }

    @Override
    public String getSymbol() {
        // With hideOtherPairs off this returns an empty string instead of the symbol, so all
        // pairs' alerts are meant to be listed.
        return hideOtherPairs ? symbol : "";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the price-alert component from the app component and two modules wrapping this
        // activity, then injects this activity's fields.
        PriceAlertComponent.builder()
                .appComponent(appComponent)
                .activityModule(new DialogModule(this))
                .module(new PriceAlertModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Filled by createIntent under the "symbol" key; it stays null if the activity is started
        // without that extra.
        symbol = getIntent().getStringExtra("symbol");

        binding.checkBoxView.setText(ResourceStrings.getString("ob_common_hide_other_pairs"));
        binding.checkBoxView.setChecked(hideOtherPairs);
        binding.checkBoxView.setOnCheckedChangeListener(this::onHideOtherPairsChanged);

        adapter = new PriceAlertListAdapter();
        // Reacts only to taps on R.id.imageView, which convertAlert registers for alert rows. The
        // outer adapter field is used because the parameter of the same name is the raw base type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.imageView) {
                    PriceAlertItem item = PriceNotificationActivity.this.adapter.getItem(position);
                    MarketPriceAlertEntity alert = item.getAlert();
                    // Rows without an alert, such as headers or the tips row built without one,
                    // open no dialog.
                    if (alert != null) {
                        showDeleteDialog(alert.getId());
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        binding.button.setText(ResourceStrings.getString("ob_market_price_add_alert"));
        binding.button.setOnClickListener(this::onAddAlertClick);

        // Results arrive asynchronously through onAlertsLoaded rather than from this call.
        presenter.loadAlerts();
    }

    @Override
    public void onAlertsLoaded(List<PriceAlertItem> list) {
        // The list is replaced even when empty, so stale rows are cleared before the empty state
        // is shown.
        adapter.replaceData(list);

        if (CollectionCheckUtils.isEmpty(list)) {
            showEmptyState();
        } else {
            hideLoading();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen opened by onAddAlertClick (request 100) finishes with
        // result code 200.
        if (requestCode == 100 && resultCode == 200) {
            presenter.loadAlerts();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.toolbar.setTitle(ResourceStrings.getString("ob_market_price_alert"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Passing this as lifecycle owner means dialog results are delivered only while the
        // activity is at least started.
        getSupportFragmentManager().setFragmentResultListener(
                SimpleCenterDialog.TAG,
                this,
                this::onDeleteResult);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the presenter can stop and restart its work with the
        // screen.
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Data for a header row, read by convertHeader: title, left value, right value and subtitle
     * fill four text views, highlighted picks the subtitle colour, and compact picks a 12dp
     * instead of 35dp top spacer.
     */
    public static class PriceAlertHeader {
        private String title;
        private String leftValue;
        private String rightValue;
        private String subtitle;
        private boolean highlighted;
        private boolean compact;

        public String getTitle() {
            return title;
        }

        public String getRightValue() {
            return rightValue;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLeftValue() {
            return leftValue;
        }

        public boolean isCompact() {
            return compact;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRightValue(String rightValue) {
            this.rightValue = rightValue;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setCompact(boolean compact) {
            this.compact = compact;
        }

        public void setLeftValue(String leftValue) {
            this.leftValue = leftValue;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }
    }

    /**
     * One list row; itemType must be 0 (header), 1 (alert) or 2 (tips) to match the layouts
     * registered in PriceAlertListAdapter, and only the field matching that type is read.
     */
    public static class PriceAlertItem implements MultiItemEntity {

        private int itemType;
        private PriceAlertHeader header;
        private MarketPriceAlertEntity alert;

        public MarketPriceAlertEntity getAlert() {
            return alert;
        }

        public PriceAlertHeader getHeader() {
            return header;
        }

        public void setAlert(MarketPriceAlertEntity alert) {
            this.alert = alert;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setHeader(PriceAlertHeader header) {
            this.header = header;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }


    @Override
    public LoadingProgressDialog getDialog() {
        return dialog;
    }

    /**
     * Inner rather than static because binding needs the outer activity as context for theme
     * colours and text styles.
     */
    public class PriceAlertListAdapter extends BaseMultiItemQuickAdapter<PriceAlertItem, BaseViewHolder> {

        public PriceAlertListAdapter() {
            super(new ArrayList<>());
            // These type ids are the values convert dispatches on and PriceAlertItem.setItemType
            // must use.
            addItemType(0, R.layout.item_layout_price_alert_header);
            addItemType(1, R.layout.item_layout_price_alert_item);
            addItemType(2, R.layout.item_layout_price_alert_info);
        }

        private void convertAlert(BaseViewHolder helper, PriceAlertItem item) {

            MarketPriceAlertEntity alert = item.getAlert();

            String title = "";
            String value = "";
            // Rules 0 and 1 are price rise or drop with an absolute price; 2 to 5 are 24h or 5min
            // change over or down given as a fraction; any other rule leaves title and value
            // empty.
            int localRule = alert.getLocalRule();
            // Side "0" shows the rising clock icon; any other side, null included, shows the
            // falling one.
            int side = "0".equals(alert.getSide()) ? R.drawable.ic_alarm_clock_up : R.drawable.ic_alarm_clock_down;
            if (localRule == 0) {
                title = ResourceStrings.getString("ob_common_price_rise");
                value = AmountFormatter.formatDefault(alert.getValue());
            } else if (1 == localRule) {
                title = ResourceStrings.getString("ob_common_price_drop");
                value = AmountFormatter.formatDefault(alert.getValue());
            } else if (2 == localRule) {
                title = ResourceStrings.getString("ob_market_price_alert_type_24h_change_is_over");
            } else if (3 == localRule) {
                title = ResourceStrings.getString("ob_market_price_alert_type_24h_change_is_down");
            } else if (4 == localRule) {
                title = ResourceStrings.getString("ob_market_price_alert_type_5min_change_is_over");
            } else if (5 == localRule) {
                title = ResourceStrings.getString("ob_market_price_alert_type_5min_change_is_down");
            }

            if (2 == localRule || 3 == localRule || 4 == localRule || 5 == localRule) {
                // Fractions are turned into percentages, e.g. a stored 0.05 becomes 5 before
                // percent formatting, and the result is wrapped left-to-right so it keeps its
                // order in right-to-left layouts.
                value = AmountFormatter.formatDefault(DecimalUtils.multiplyStripped(alert.getValue(), "100"));
                value = PercentUtils.formatPercent(value);
                value = TextUtil.wrapLtr(value);
            }

            String text = title + " " + value;
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Finds where the value sits in the combined text so only that part gets the content
            // style; with an empty value the span covers nothing.
            int i1 = text.indexOf(value);
            int i2 = i1 + value.length();

            // If the style cannot be built or attached, the error is printed and the text is still
            // set without styling.
            try {
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(PriceNotificationActivity.this, R.style.PriceAlertItemContent);
                ssb.setSpan(textAppearanceSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            helper.setText(R.id.textView4, ssb);

            ImageView imageView = helper.getView(R.id.imageView);
            ImageView imageView2 = helper.getView(R.id.imageView2);

            // mutate gives this view its own drawable state, so the tint does not spill over to
            // other views sharing the same drawable.
            Drawable drawableImageView = imageView.getDrawable().mutate();
            int themeAttrColor = UiUtils.getThemeAttrData(PriceNotificationActivity.this, R.attr.loyang);
            drawableImageView.setTint(themeAttrColor);

            imageView2.setImageResource(side);
            // Makes taps on the icon reach the child-click listener set in initData, which opens
            // the delete dialog.
            helper.addOnClickListener(R.id.imageView);
        }

        private void convertHeader(BaseViewHolder helper, PriceAlertItem item) {

            PriceAlertHeader header = item.getHeader();

            View view = helper.getView(R.id.viewTop);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((ConstraintLayout.LayoutParams) layoutParams).height = UiUtils.dpToPx(view.getContext(), header.isCompact() ? 12f : 35f);
            // Highlighted headers colour the subtitle with one theme attribute, others with a
            // different one.
            int themeAttrColor = header.isHighlighted() ? UiUtils.getThemeAttrData(PriceNotificationActivity.this, R.attr.yanjin)
                    : UiUtils.getThemeAttrData(PriceNotificationActivity.this, R.attr.guangyun_white_100);


            helper.setText(R.id.textLabel, header.getTitle());
            helper.setText(R.id.subjectTo, header.getLeftValue());
            helper.setText(R.id.textValue, header.getRightValue());
            helper.setText(R.id.triggerSetting, header.getSubtitle());
            helper.setTextColor(R.id.triggerSetting, themeAttrColor);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PriceAlertItem item) {

            // Item types other than 0, 1 and 2 bind nothing, leaving the holder's views as they
            // were.
            if (item.getItemType() == 0) {
                convertHeader(helper, item);
            } else if (item.getItemType() == 1) {
                convertAlert(helper, item);
            } else if (item.getItemType() == 2) {
                // The tips row always shows the same two strings, regardless of the item's data.
                helper.setText(R.id.title, ResourceStrings.getString("ob_common_tips"));
                helper.setText(R.id.description, ResourceStrings.getString("ob_market_price_alert_tips"));
            }
        }
    }


}
