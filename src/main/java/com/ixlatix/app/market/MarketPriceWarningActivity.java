/*
 * Lets the user create, list and delete price alerts for a trading pair. loadSymbol looks the pair
 * up in MarketListManager, and applySymbol stores symbol, closePrice and market, fills the form
 * and re-evaluates the create button. Edits to the price input recompute the valuation text and
 * the button state through a watcher. Choices from the alert-type, pair-switch and clear-all
 * dialogs come back through fragment result listeners registered in onCreate. The presenter loads,
 * creates and deletes alerts and calls updateList, which caches the full list and filters it by
 * the current pair unless the "show all" preference is on.
 */
package com.ixlatix.app.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.NumberFormatUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityMarketPriceWarningBinding;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.widget.dialog.SwitchSymbolBottomDialog;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import builder.MessageDialogBuilder;
import app.market.di.MarketPriceWarningComponent;
import contract.MarketPriceWarningView;
import app.di5.AppComponent;
import app.di3.DialogModule;
import di.market.MarketPriceWarningModule;
import app.market.PriceWarningPresenter;
import app.util.PreferenceStore;
import app.util.UiUtils;

public class MarketPriceWarningActivity extends LegacyBindingActivity<PriceWarningPresenter, ActivityMarketPriceWarningBinding> implements MarketPriceWarningView {
    /**
     * These type codes are sent to the presenter on create and read back from each alert row.
     * Dialog rows 0, 1 and 2 map to codes 1, 2 and 3.
     */
    private static final int ALERT_TYPE_REACH = 1;
    private static final int ALERT_TYPE_RISE = 2;
    private static final int ALERT_TYPE_DROP = 3;
    /**
     * Preference key; when nothing has been saved, reads return true, so all alerts are shown by
     * default.
     */
    private static final String SHOW_ALL_KEY = "PRICE_NOTIFY_SHOW_ALL";
    /**
     * Code attached to the confirm button. onClearConfirmResult checks it to tell a confirmation
     * apart from other results under the same request key.
     */
    private static final int ACTION_CLEAR_ALL = 2203;

    private String market;
    private String symbol;
    private String closePrice;
    /**
     * Holds the rate returned by getRateToCny for the pair's market; formatValuation uses it as
     * the multiplier.
     */
    private String quoteCurrency;
    private List<MarketPriceNotifyEntity> notifyList;
    private NotifyAdapter adapter;
    /**
     * Starts as REACH, matching the label that bindTexts puts into tvAlertType.
     */
    private int alertType = ALERT_TYPE_REACH;
    LoadingProgressDialog dialog;

    private void bindTexts() {
        binding.settingLayout.tvCurrentPriceLabel.setText(ResourceStrings.getString("ob_common_current_price"));
        binding.settingLayout.tvSetPriceLabel.setText(ResourceStrings.getString("ob_set_price"));
        binding.settingLayout.tvAlertTypeLabel.setText(ResourceStrings.getString("ob_market_alert_type"));
        binding.settingLayout.tvAlertType.setText(ResourceStrings.getString("ob_common_price_reach"));
        binding.settingLayout.btnCreate.setText(ResourceStrings.getString("ob_create_reminders"));
        binding.settingLayout.tvTips.setText(ResourceStrings.getString("ob_market_add_price_alert_tips"));
        binding.settingLayout.priceInput.setHint(ResourceStrings.getString("ob_input_alert_price"));
        binding.summaryText.setText(ResourceStrings.getString("ob_common_show_all"));
        binding.headerText.setText(ResourceStrings.getString("ob_clear_all"));
        binding.valueTextThree.setText(ResourceStrings.getString("ob_common_trading_pair"));
        binding.valueTextTwo.setText(ResourceStrings.getString("ob_price_alert_rule"));
        binding.valueTextOne.setText(ResourceStrings.getString("ob_pos_do"));
        binding.statusView.setStatusText(ResourceStrings.getString("ob_now_no_alert"));
    }

    private boolean isShowAll() {
        return PreferenceStore.getBoolean(this, SHOW_ALL_KEY, true);
    }

    private void saveShowAll(boolean value) {
        PreferenceStore.putBoolean(getActivity(), SHOW_ALL_KEY, value);
    }

    /**
     * Converts a dialog row index into a type code. Any index other than 1 or 2, including -1,
     * yields REACH.
     */
    private int mapIndexToAlertType(int index) {
        if (index == 1) {
            return ALERT_TYPE_RISE;
        }
        if (index == 2) {
            return ALERT_TYPE_DROP;
        }
        return ALERT_TYPE_REACH;
    }

    /**
     * Any type that is neither REACH nor RISE, including unexpected values, is labelled as a drop.
     */
    private static String getAlertTypeName(int type) {
        if (ALERT_TYPE_REACH == type) {
            return ResourceStrings.getString("ob_common_price_reach");
        }
        return (ALERT_TYPE_RISE == type)
                ? ResourceStrings.getString("ob_common_price_rise")
                : ResourceStrings.getString("ob_common_price_drop");
    }

    /**
     * The price is multiplied by the rate and formatted to 2 decimals inside the approximate-value
     * format. For example, price "2" at rate "7.1" gives "14.2", which is shown as 14.20.
     */
    private String formatValuation(String price, String rate) {
        String format = ValuationHelper.getInstance().getApproxSymbolFormat();
        String value = DecimalUtils.multiplyStripped(price, rate);
        return String.format(format, NumberFormatUtils.getFormatter(2, true).format(DecimalUtils.toBigDecimal(value)));
    }

    private void updateTotal() {
        String price = binding.settingLayout.priceInput.getTextValueTrim();
        // Empty input is treated as 0, so the valuation shows zero instead of multiplying an empty
        // string.
        if (android.text.TextUtils.isEmpty(price)) {
            price = "0";
        }
        binding.settingLayout.tvInputValuation.setText(formatValuation(price, quoteCurrency));
    }

    private void fillClosePrice() {
        // Does nothing until a pair has been loaded and a close price is known.
        if (android.text.TextUtils.isEmpty(closePrice)) {
            return;
        }
        binding.settingLayout.priceInput.setTextWithSelection(AmountFormatter.formatForDisplay(closePrice));
    }

    /**
     * In show-all mode the list is returned as is, possibly null. Otherwise only alerts whose
     * symbol matches the current pair, ignoring case, are kept; while no pair is loaded, none
     * match.
     */
    private List<MarketPriceNotifyEntity> filterBySymbol(List<MarketPriceNotifyEntity> models) {
        if (isShowAll()) {
            return models;
        }
        List<MarketPriceNotifyEntity> result = new ArrayList<>();
        if (models == null || models.isEmpty()) {
            return result;
        }
        for (int i = 0; i < models.size(); i++) {
            MarketPriceNotifyEntity model = models.get(i);
            if (model.getSymbol().equalsIgnoreCase(symbol)) {
                result.add(model);
            }
        }
        return result;
    }

    private int indexOfAlertTypeName(String name) {
        // These titles must match showAlertTypeDialog in order and text, because the dialog
        // reports back only the title and this turns it back into an index.
        String[] items = {
                ResourceStrings.getString("ob_common_price_reach"),
                ResourceStrings.getString("ob_common_price_rise"),
                ResourceStrings.getString("ob_common_price_drop")
        };
        for (int i = 0; i < items.length; i++) {
            if (android.text.TextUtils.equals(name, items[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inverse of mapIndexToAlertType. A result of -1 means no dialog row is preselected.
     */
    private int getAlertTypeIndex() {
        if (alertType == ALERT_TYPE_RISE) {
            return 1;
        }
        if (alertType == ALERT_TYPE_DROP) {
            return 2;
        }
        if (alertType == ALERT_TYPE_REACH) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns an empty string when there is no error. REACH accepts any value. With closePrice
     * 100, a RISE alert at 95 gives err1, a DROP alert at 105 gives err3, and either type at
     * exactly 100 gives err2.
     */
    private String validatePrice(String value) {
        if (android.text.TextUtils.isEmpty(value)) {
            return "";
        }
        if (alertType == ALERT_TYPE_REACH) {
            return "";
        }
        if (DecimalUtils.compare(value, closePrice) == 0) {
            return ResourceStrings.getString("ob_market_price_alert_input_value_err2");
        }
        if (alertType == ALERT_TYPE_RISE && DecimalUtils.compare(value, closePrice) < 0) {
            return ResourceStrings.getString("ob_market_price_alert_input_value_err1");
        }
        if (alertType == ALERT_TYPE_DROP && DecimalUtils.compare(value, closePrice) > 0) {
            return ResourceStrings.getString("ob_market_price_alert_input_value_err3");
        }
        return "";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindTexts();

        binding.toolbar.setTitle(ResourceStrings.getString("ob_set_price_alert"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

        View.OnClickListener onClickListener = v -> onClick(v);
        binding.settingLayout.tvSymbol.setOnClickListener(onClickListener);
        binding.settingLayout.tvAlertType.setOnClickListener(onClickListener);
        binding.settingLayout.btnCreate.setOnClickListener(onClickListener);
        binding.headerText.setOnClickListener(onClickListener);
        binding.summaryText.setOnClickListener(onClickListener);

        View.OnClickListener closePriceListener = v -> onClosePriceClicked(v);
        binding.settingLayout.tvClosePrice.setOnClickListener(closePriceListener);

        binding.switchView.setChecked(isShowAll());
        binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onShowAllChanged(buttonView, isChecked));

        // Scale 4 applies only until applySymbol replaces it with the pair's own price scale.
        binding.settingLayout.priceInput.setScale(4);
        binding.settingLayout.priceInput.setCheckErrCallback(value -> validatePrice(value));

        adapter = new NotifyAdapter();
        // The lambda parameter hides the adapter field, which is why onItemChildClick reads
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // The button stays disabled until updateConfirmEnabled finds a nonzero price that fits the
        // chosen type.
        binding.settingLayout.btnCreate.setEnabled(false);
        binding.settingLayout.priceInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                // The valuation and the button state are recomputed on every edit. The static
                // helpers reach the private methods through the activity instance.
                refreshInputFromActivity(MarketPriceWarningActivity.this);
                updateConfirmFromActivity(MarketPriceWarningActivity.this);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // The pair is loaded first, with the price prefilled from its close price, so that
        // updateTotal and updateConfirmEnabled see the pair's rate and price before the alerts are
        // requested.
        loadSymbol(getIntent().getStringExtra("symbol"), true);
        updateTotal();
        updateConfirmEnabled();
        presenter.loadPriceWarnings();
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tran_pair_tv:
                showSymbolSwitcher();
                break;
            case R.id.headerText:
                onClearAllClick();
                break;
            case R.id.summaryText:
                // Toggling the switch fires onShowAllChanged through its listener, so the tap on
                // the summary text saves the preference and refilters the list.
                binding.switchView.setChecked(!binding.switchView.isChecked());
                break;
            case R.id.select_reminder_type:
                showAlertTypeDialog();
                break;
            case R.id.btn_create:
                // Sends the trimmed input with the current type code; the button is only enabled
                // when the input passed updateConfirmEnabled.
                presenter.createPriceWarning(symbol, binding.settingLayout.priceInput.getTextValueTrim(), alertType);
                break;
            default:
                break;
        }
    }

    private void onClosePriceClicked(View view) {
        fillClosePrice();
    }

    private void onShowAllChanged(CompoundButton buttonView, boolean isChecked) {
        saveShowAll(isChecked);
        // Refilters the cached full list without asking the presenter again.
        updateList(notifyList);
    }

    private void onClearAllClick() {
        // With no alerts cached, only a warning is logged and no dialog is shown.
        if (CollectionCheckUtils.isEmpty(notifyList)) {
            logWarning(ResourceStrings.getString("ob_common_no_data"));
            return;
        }
        SimpleCenterDialog.showBundle(getSupportFragmentManager(),
                new MessageDialogBuilder().setTitle(ResourceStrings.getString("ob_common_tips"))
                        .setMessage(ResourceStrings.getString("ob_confirm_clear_all"))
                        .setNegative(ResourceStrings.getString("ob_common_cancel"))
                        .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), ACTION_CLEAR_ALL)
                        .getArgs());
    }

    private void onClearConfirmResult(String requestKey, Bundle bundle) {
        // Only the ACTION_CLEAR_ALL code triggers the delete; any other code, such as from the
        // cancel button, is ignored.
        if (ACTION_CLEAR_ALL == bundle.getInt("result_action_code")) {
            presenter.deleteAllPriceWarnings();
        }
    }

    private void onAlertTypeDialogResult(String requestKey, Bundle bundle) {
        SpotReminderTypeListDialog.Item item = bundle.getParcelable("result_item");
        if (item == null) {
            return;
        }
        // The type is recovered from the title text, because the dialog item carries only a title
        // and a selected flag.
        int index = indexOfAlertTypeName(item.getTitle());
        if (index < 0) {
            return;
        }
        int type = mapIndexToAlertType(index);
        // Picking the type that is already selected leaves the current input untouched.
        if (type == alertType) {
            return;
        }
        alertType = type;
        binding.settingLayout.tvAlertType.setText(item.getTitle());
        // The old price may break the new type's rules, so it is cleared and the button is
        // re-evaluated.
        binding.settingLayout.priceInput.setText("");
        updateConfirmEnabled();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.remove_button1) {
            // Uses the field, not the parameter; a null item means no delete request is sent.
            MarketPriceNotifyEntity model = this.adapter.getItem(position);
            if (model != null) {
                presenter.deletePriceWarning(model.getId(), model.getSymbol());
            }
        }
    }

    private void onSymbolSwitched(String requestKey, Bundle bundle) {
        // Defaults to an empty string. If no entity is found for it, loadSymbol changes nothing
        // and the previous pair stays.
        String symbol = bundle.getString("update_symbol_result_key", "");
        binding.settingLayout.priceInput.setText("");
        // No close-price prefill on a switch; the alert list is then refiltered against the new
        // pair.
        loadSymbol(symbol, false);
        updateList(notifyList);
    }

    private void showAlertTypeDialog() {
        String[] rawItems = {
                ResourceStrings.getString("ob_common_price_reach"),
                ResourceStrings.getString("ob_common_price_rise"),
                ResourceStrings.getString("ob_common_price_drop")
        };
        int selectedIndex = getAlertTypeIndex();
        ArrayList<SpotReminderTypeListDialog.Item> items = new ArrayList<>();
        for (int i = 0; i < rawItems.length; i++) {
            // Marks the row that matches the current alertType.
            items.add(new SpotReminderTypeListDialog.Item(rawItems[i], i == selectedIndex));
        }
        // This request key matches the listener registered in onCreate for
        // onAlertTypeDialogResult.
        SpotReminderTypeListDialog.show(getSupportFragmentManager(), ResourceStrings.getString("ob_market_alert_type"), items, "showReminderTypeListDialog");
    }

    private void showSymbolSwitcher() {
        String title = ResourceStrings.getString("ob_spot_currency_switch");
        SwitchSymbolBottomDialog.showWithTitle(getSupportFragmentManager(),
                AppConfig.CurrencyTradeType.NORMAL.getType(), "", title, "price_tip_page_key");
    }

    private void updateConfirmEnabled() {
        String txt = binding.settingLayout.priceInput.getTextValueTrim();
        // With closePrice 100: a RISE alert is enabled at 101 but not at 99, a DROP alert the
        // reverse, and REACH at any nonzero value. Empty input or "0" disables the button.
        if (!android.text.TextUtils.isEmpty(txt) && DecimalUtils.compare(txt, "0") != 0) {
            boolean enabled = true;
            if (alertType == ALERT_TYPE_RISE) {
                enabled = DecimalUtils.compare(txt, closePrice) > 0;
            } else if (alertType == ALERT_TYPE_DROP) {
                enabled = DecimalUtils.compare(txt, closePrice) < 0;
            }
            binding.settingLayout.btnCreate.setEnabled(enabled);
            return;
        }
        binding.settingLayout.btnCreate.setEnabled(false);
    }

    /**
     * Replaces the pair state that validation, filtering and button enabling read, so it must run
     * before those checks are meaningful.
     */
    private void applySymbol(MarketSymbolEntity model, boolean fillClosePrice) {
        symbol = model.getSymbol();
        closePrice = model.getClosePrice();
        market = model.getMarket();

        binding.settingLayout.tvSymbol.setText(MarketListManager.getInstance().getSlashName(symbol));
        binding.settingLayout.tvClosePrice.setText(AmountFormatter.formatWithFlag(closePrice, true));
        binding.settingLayout.priceInput.setScale(model.getPriceScale());
        binding.settingLayout.priceInput.setUnitText(market);
        if (fillClosePrice) {
            fillClosePrice();
        }
        // A non-negative rate uses the rise colour; a negative rate keeps the primary foreground
        // colour.
        int fg = UiUtils.getThemeAttrData(this, R.attr.su_fg_primary);
        if (TextUtil.parseDoubleSafe(model.getRate()) >= 0.0) {
            fg = UiUtils.getThemeAttrData(this, R.attr.market_rise_color);
        }
        binding.settingLayout.tvRate.setText(MarketUtils.formatUpDownRate(model.getRate()));
        binding.settingLayout.tvRate.setTextColor(fg);

        quoteCurrency = ValuationHelper.getInstance().getRateToCny(model.getMarket());
        // The close-price valuation is only written when a rate exists; otherwise the previous
        // text stays.
        if (!android.text.TextUtils.isEmpty(quoteCurrency)) {
            binding.settingLayout.tvCloseValuation.setText(formatValuation(closePrice, quoteCurrency));
        }
        // Re-evaluated because the new close price can make the current input invalid, for example
        // a RISE target that the price has since passed.
        updateConfirmEnabled();
    }

    private void loadSymbol(String symbol, boolean fillClosePrice) {
        MarketSymbolEntity model = MarketListManager.getInstance().getSymbolEntity(symbol);
        if (model != null) {
            applySymbol(model, fillClosePrice);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with the activity as lifecycle owner, so dialog results are
        // delivered to the current instance.
        getSupportFragmentManager()
                .setFragmentResultListener("switch_contract_symbol", this, (requestKey, result) -> onSymbolSwitched(requestKey, result));
        getSupportFragmentManager()
                .setFragmentResultListener(SimpleCenterDialog.REQUEST_KEY, this, (requestKey, result) -> onClearConfirmResult(requestKey, result));
        getSupportFragmentManager()
                .setFragmentResultListener("showReminderTypeListDialog", this, (requestKey, result) -> onAlertTypeDialogResult(requestKey, result));
    }

    /**
     * The payload is ignored; the current pair is looked up again to refresh its close price and
     * rate without overwriting the user's input.
     */
    @Subscriber(tag = "event_update_symbol")
    public void updateSymbols(String s) {
        loadSymbol(symbol, false);
    }

    @Subscriber(tag = "event_update_all_symbol")
    public void marketUpdate(String s) {
        loadSymbol(symbol, false);
    }

    @Override
    public void updateList(List<MarketPriceNotifyEntity> models){
        // The unfiltered list is cached so that the show-all toggle and pair switches can refilter
        // without a reload.
        this.notifyList = models;
        List<MarketPriceNotifyEntity> displayList = filterBySymbol(models);
        // When nothing matches, the recycler view is hidden and scrollView is shown instead. The
        // adapter keeps its old rows because it is not updated in this branch.
        if (displayList == null || displayList.isEmpty()) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceData(displayList);
        }
    }

    @Override
    public void clearInput(){
        // Resets the input and the create button together.
        binding.settingLayout.priceInput.setText("");
        updateConfirmEnabled();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MarketPriceWarningComponent.builder()
                .appComponent(appComponent)
                .activityModule(new DialogModule(this.getActivity()))
                .module(new MarketPriceWarningModule(this))
                .build()
                .inject(this);
    }

    @Override
    public LoadingProgressDialog getDialog() {
        return dialog;
    }

    @Override
    public void navigateTo(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Each row shows the pair's slash name and the type label followed by the alert's display
     * value. The remove button is routed to onItemChildClick.
     */
    private class NotifyAdapter extends BaseQuickAdapter<MarketPriceNotifyEntity, BaseViewHolder> {
        public NotifyAdapter() {
            super(R.layout.item_price_notify);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MarketPriceNotifyEntity item) {
            helper.setText(R.id.set_name, MarketListManager.getInstance().getSlashName(item.getSymbol()));
            helper.setText(com.appsflyer.R.id.text2, getAlertTypeText(item.getType()) + " " + item.getDisplayValue());
            // Registers the remove button so its taps reach the item-child click listener instead
            // of the row.
            helper.addOnClickListener(R.id.remove_button1);
        }
    }

    /**
     * Static forwarders that let the anonymous watcher call private instance methods.
     */
    static void refreshInputFromActivity(MarketPriceWarningActivity activity) {
        activity.updateTotal();
    }

    static void updateConfirmFromActivity(MarketPriceWarningActivity activity) {
        activity.updateConfirmEnabled();
    }

    /**
     * Gives the adapter static access to the label lookup used for each row's type.
     */
    static String getAlertTypeText(int type) {
        return getAlertTypeName(type);
    }
}
