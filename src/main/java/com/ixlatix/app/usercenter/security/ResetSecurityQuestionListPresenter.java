package com.ixlatix.app.usercenter.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAdapter;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAssetsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.cache.ValueHolder;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;
import app.cache.result.ActivityRouter;
import app.theme.ThemeManager;

/**
 * Presenter managing symbol selection, date picking, and asset input for security question reset.
 */
public class ResetSecurityQuestionListPresenter extends BasePresenter<AssetsSymbolApi, ResetSecuritySymbolView> {
    
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder resourceProvider;
    private ActivityRouter settingsStore;
    private final String dateFormat = "yyyy.MM.dd";
    private long selectedDate = -1L;
    private List<SymbolEntity> symbols = new ArrayList<>();
    private List<SymbolEntity> displaySymbols = new ArrayList<>();
    private List<AssetItem> assetItems = new ArrayList<>();
    private ResetSecuritySymbolAdapter symbolAdapter;
    private ResetSecuritySymbolAssetsAdapter assetsAdapter;
    private ArrayList<CharSequence> selectedSymbols = new ArrayList<>();

    /**
     * Dependency injection constructor for the presenter.
     *
     * @param model         the API layer.
     * @param view          the view interface.
     * @param errorHandler  global error handler.
     * @param application   the application context.
     */
    public ResetSecurityQuestionListPresenter(AssetsSymbolApi model, ResetSecuritySymbolView view, RxErrorHandler errorHandler, Application application, ValueHolder resourceProvider, ActivityRouter settingsStore) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.resourceProvider = resourceProvider;
        this.settingsStore = settingsStore;
    }

    /**
     * Checks only the "no assets" entry and unchecks all other symbols.
     */
    private void syncNoAssetsChecked() {
        if(CollectionCheckUtils.isEmpty(symbols))
            return;
        for (SymbolEntity item : symbols) {
            item.setChecked(item.getSymbolType() == SymbolEntity.TYPE_NO_ASSETS);
        }
        symbolAdapter.notifyDataSetChanged();
    }

    /**
     * Checks by equals against the shared selection list; a null or empty selection counts as not
     * selected.
     */
    private boolean isSymbolSelected(String symbol)
    {
        if (CollectionCheckUtils.isEmpty(selectedSymbols)) {
            return false;
        } else {
            return selectedSymbols.contains(symbol);
        }
    }

    /**
     * Filters symbols by keyword.
     *
     * @param key filter keyword.
     * @return filtered symbol list.
     */
    private List<SymbolEntity> filterSymbols(String key) {
        // Matching is a case-insensitive substring test, so "bt" matches "BTC". Null entries and
        // entries without a symbol name are skipped.
        List<SymbolEntity> filteredSymbols = new ArrayList<>();
        if (CollectionCheckUtils.isEmpty(symbols))
            return filteredSymbols;
        // An empty key returns the master list itself, not a copy, so changes made through the
        // result reach symbols.
        if (TextUtils.isEmpty(key))
            return symbols;
        for (SymbolEntity entity : symbols) {
            if (entity != null)
                if(!TextUtils.isEmpty(entity.getSymbol()))
                    if (entity.getSymbol().toLowerCase().contains(key.toLowerCase()))
                        filteredSymbols.add(entity);
        }
        return filteredSymbols;
    }

    /**
     * Handle symbol item click and update selection status.
     *
     * @param symbolEntity clicked symbol entity.
     */
    private boolean onSymbolClicked(SymbolEntity symbolEntity){
        if(symbolEntity == null)
            return false;
        // The "no assets" row only checks and never unchecks. Tapping it while it is already
        // checked changes nothing but still reports the click as handled.
        if(symbolEntity.getSymbolType() == SymbolEntity.TYPE_NO_ASSETS)
        {
            if(!symbolEntity.isChecked())
            {
                syncNoAssetsChecked();
                // Choosing "no assets" drops every symbol selected so far.
                selectedSymbols.clear();
                syncCheckedState();
            }
            return true;
        }
        if(symbolEntity.isChecked())
        {
            if(isSymbolSelected(symbolEntity.getSymbol()))
                selectedSymbols.remove(symbolEntity.getSymbol());
        }
        else {
            // A false return rejects the tap: the row stays unchecked when the limit is reached or
            // the symbol is already selected.
            if(!canAddMoreSymbols())
                return false;
            if(isSymbolSelected(symbolEntity.getSymbol()))
                return false;
            selectedSymbols.add(symbolEntity.getSymbol());
        }
        // The row is toggled only after the selection list has been updated, so both always agree.
        symbolEntity.setChecked(!symbolEntity.isChecked());
        // Index 0 is always the "no assets" row that populateSymbols adds first. It is checked
        // exactly when no symbol is selected.
        symbols.get(0).setChecked(selectedSymbols.isEmpty());
        symbolAdapter.setNewData(displaySymbols);
        return true;
    }

    /**
     * Refresh view display after asset input change.
     */
    private void refreshAssetsView(){
        view.showAssetsEmpty();
    }

    /**
     * Handle date set action from picker.
     *
     * @param timeView the target TextView.
     * @param view     DatePicker view.
     * @param year     selected year.
     * @param month    selected month.
     * @param day      selected day.
     */
    private void onDateSet(TextView timeView,DatePicker view,int year,int month,int day){
        // DatePicker months are zero-based, so picker month 0 is written as 1. Month and day are
        // not zero-padded, so day 5 is written as "5". The text is stored as-is, and
        // showDatePicker splits it back on dots.
        String str = year+"."+(month+1)+"."+day;
            selectedDate = DateUtils.parseDateMillis(str,dateFormat);
         timeView.setText(str);
    }

    /**
     * Syncs checked state of symbol list with current selection.
     */
    private void syncCheckedState() {
        // When selectedSymbols is empty the checked flags are left as they are, and only the
        // adapter is refreshed.
        if (CollectionCheckUtils.isEmpty(displaySymbols)) {
        } else {
            if (!CollectionCheckUtils.isEmpty(selectedSymbols)) {
                for (SymbolEntity item : symbols) {
                    item.setChecked(selectedSymbols.contains(item.getSymbol()));
                }
            }
        }
        symbolAdapter.setNewData(displaySymbols);
    }

    /**
     * Populate symbol list from API result.
     *
     * @param data raw symbol names from API.
     */
    private void populateSymbols(List<String> data) {
        if(symbols == null)
            symbols = new ArrayList<>();
        // The "no assets" row must be first because onSymbolClicked reads it at index 0. It starts
        // checked only when nothing was preselected.
        symbols.add(new SymbolEntity(SymbolEntity.TYPE_NO_ASSETS, ResourceStrings.getString("ob_common_no_assets"),CollectionCheckUtils.isEmpty(selectedSymbols)));
        if (!CollectionCheckUtils.isEmpty(data)) {
          for(String symbol : data)
          {
              symbols.add(new SymbolEntity(symbol,selectedSymbols.contains(symbol)));
          }
        }
        // displaySymbols starts as the same list object as symbols until a filter replaces it.
        displaySymbols = symbols;
    }

    /**
     * Creates the symbol adapter if needed and attaches it to the view.
     */
    public void showSymbolList() {
        // The adapter is created once, with the list current at that moment. Later calls only
        // reattach it to the view.
        if(symbolAdapter == null) {
            symbolAdapter = new ResetSecuritySymbolAdapter(displaySymbols);
            symbolAdapter.setSymbolListener(symbolEntity ->  onSymbolClicked(symbolEntity));
        }
        view.setSymbolAdapter(symbolAdapter);
    }

    /**
     * Check if more symbols can be selected.
     *
     * @return true if not exceeding max limit.
     */
    private boolean canAddMoreSymbols() {
        // At most 10 symbols can be selected. The "no assets" row does not count toward this.
        return selectedSymbols.size() < 10;
    }

    /**
     * Validate if all asset items are filled.
     *
     * @return true if all asset values are non-empty.
     */
    public boolean isAllAssetsFilled() {
        // A missing adapter counts as not filled. An empty item list counts as filled.
        if(assetsAdapter == null )
            return false;
        List<AssetItem> list = assetsAdapter.getData();
        if(CollectionCheckUtils.isEmpty(list))
            return true;
        for(AssetItem assetItem : list)
            if(TextUtils.isEmpty(assetItem.value))
                return false;
        return true;
    }

    /**
     * Get selected date in milliseconds.
     *
     * @return timestamp of selected date, or -1 if unset.
     */
    public long getSelectedDate() {
        return selectedDate;
    }

    /**
     * Get currently selected symbols.
     *
     * @return list of symbols.
     */
    public ArrayList<CharSequence> getSelectedSymbols() {
        return selectedSymbols;
    }

    /**
     * Creates the asset input adapter if needed and attaches it to the view.
     */
    public void showAssetList() {
        if(assetsAdapter == null) {
            assetsAdapter = new ResetSecuritySymbolAssetsAdapter(assetItems);
            assetsAdapter.setAmountListener(() -> refreshAssetsView());
        }
        view.setAssetsAdapter(assetsAdapter);
    }

    /**
     * Check if date was selected.
     *
     * @return true if not set.
     */
    public boolean isDateUnset() {
        // -1 is the "no date chosen" marker that selectedDate starts with.
        return selectedDate == -1L;
    }

    /**
     * Apply symbol filtering based on keyword.
     *
     * @param keyword filter keyword.
     */
    public void applySymbolFilter(String keyword) {
        // This does nothing until the symbol list has loaded and showSymbolList has run.
        if (symbolAdapter == null)
            return;
        if (TextUtils.isEmpty(keyword)) {
            displaySymbols = symbols;
        } else {
            displaySymbols = filterSymbols(keyword);
        }
        // With no matches the empty state is shown, and the adapter keeps its previous rows.
        if(CollectionCheckUtils.isEmpty(displaySymbols))
            view.showEmptyState();
        else {
            view.hideLoadingState();
            symbolAdapter.setNewData(displaySymbols);
        }
    }

    /**
     * Query server for available reset security symbols.
     *
     * @param symbols preselected symbols list.
     */
    public void requestSymbols(ArrayList<CharSequence> symbols) {
        // The caller's list is stored by reference. Later selection changes modify it, and
        // getSelectedSymbols returns the same object.
        this.selectedSymbols = symbols;
        model.queryResetSecurityAssetsSymbols(AppSession.getTokenTag())
                .compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(new DataListener<List<String>>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code,msg);
                    }

                    @Override
                    public void onNext(List<String> dataList) {
                        populateSymbols(dataList);
                        showSymbolList();
                    }
                }));
    }

    /**
     * Set asset input data and update layout.
     *
     * @param assetList list of selected asset symbols.
     */
    public void setAssetItems(ArrayList<CharSequence> assetList) {
        // This is ignored until showAssetList has created the adapter.
        if(assetsAdapter == null)
            return;
        List<AssetItem> assets = new ArrayList<>();
        if(!CollectionCheckUtils.isEmpty(assetList))
        for(CharSequence symbol : assetList){
            // Each selected symbol becomes an item keyed by its text, with no value yet.
            assets.add(new AssetItem(symbol.toString()));
        }
        assetItems = assets;
        assetsAdapter.setNewData(assets);
        view.showAssetsEmpty();
    }

    /**
     * Show DatePickerDialog.
     *
     * @param dateTextView the TextView linked to selected date.
     */
    public void showDatePicker(TextView dateTextView) {
        Activity activity = view.getActivity();
        // A dialog cannot be shown on a finishing or destroyed activity's window, so the picker is
        // skipped in that case.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        int themeId = ThemeManager.isContextDarkMode(activity) ?
                AlertDialog.THEME_HOLO_DARK :
                AlertDialog.THEME_HOLO_LIGHT;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String currentText = dateTextView.getText().toString().trim();
            // Text already in the field is expected in the "y.m.d" form written by onDateSet. It
            // reopens the picker on that date, with the month converted back to zero-based.
            if(!TextUtils.isEmpty(currentText))
            {
                String[] dateParts = currentText.split("\\.");
                year = Integer.parseInt(dateParts[0]);
                month = Integer.parseInt(dateParts[1])-1;
                day = Integer.parseInt(dateParts[2]);
            }
            DatePickerDialog datePicker = new DatePickerDialog(
                    activity,
                    themeId,
                    (view, y, m, d) -> onDateSet(dateTextView,view,y,m,d),
                    year, month, day
            );
            datePicker.show();
    }

    /**
     * Get map of inputted asset key-value pairs.
     *
     * @return map of asset key to value.
     */
    public Map<String, Object> getAssetMap() {
        Map<String, Object> assetMap = new HashMap<>();
        // This returns an empty map when there is no adapter or no items.
        if (assetsAdapter == null || CollectionCheckUtils.isEmpty(assetsAdapter.getData()))
            return assetMap;
        for (AssetItem item : assetsAdapter.getData()) {
            // Keys are symbol texts. A duplicated symbol keeps only its last value, and an
            // unfilled item maps to a null value.
            assetMap.put(item.key, item.value);
        }
        return assetMap;
    }

    /**
     * Symbol entity model with selection state and optional type.
     */
    public static final class SymbolEntity implements Serializable {

        public final static int TYPE_NO_ASSETS = 0;

        public final static int TYPE_SYMBOL = 1;

        private int SymbolType;

        private String symbol;

        private boolean isChecked;

        public SymbolEntity(String symbol) {
            this(symbol, false);
        }

        public String getSymbol() {
            return symbol;
        }

        public int getSymbolType() {
            return SymbolType;
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolType(int symbolType) {
            this.SymbolType = symbolType;
        }

        public SymbolEntity(int symbolType, String symbol, boolean isChecked) {
            this.SymbolType = symbolType;
            this.symbol = symbol;
            this.isChecked = isChecked;
        }

        public SymbolEntity(String symbol, boolean isChecked) {
            this(TYPE_SYMBOL, symbol, isChecked);
        }
    }


    /**
     * UI model for asset input with key-value mapping.
     */
    public static final class AssetItem {
        private String value;
        private String key;

        public AssetItem(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
