/*
 * Computes an average entry price from editable price/quantity rows kept in a RecyclerView. Each
 * row is a PriceEntry whose strings are written by text watchers attached only while that row's
 * field has focus. Every edit, add, removal or setPriceAt calls PriceQtyChangeListener.onChanged,
 * and the host uses that to decide when to call refreshTotal. refreshTotal picks one of four
 * formulas from symbol.isReverseContract() and entryType, then truncates the result to the
 * symbol's price scale. Quantity titles, input scales and totals stay as placeholders until
 * setSymbol gets a non-null symbol.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Objects;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.common.util.FuturesAmountUtils;
import app.util.UiUtils;

/**
 * 开仓均价计算视图：多行价格/数量输入，计算开仓均价。
 */
public class CalculateEntryPriceView extends LinearLayout {

    /** 最大可添加的仓位数 */
    private static final int MAX_POSITIONS = 20;
    /**
     * Defaults to 0. For linear contracts, 0 multiplies quantities by contractSize and 2 selects
     * computeInverseAvgPrice. For reverse contracts, 0 selects computeAvgPrice.
     */
    private int entryType;
    /**
     * Null until setSymbol receives a non-null value; refreshQtyText, refreshTotal and the "--"
     * resets skip work while it is null.
     */
    private FuturesMarketSymbolEntity symbol;
    private final TextView openPriceView;
    private final TextView qtyView;
    private final TextView totalView;
    /**
     * Icon beside the add-position text (id iv_add); updateAddButtonState tints it with the
     * warning colour once MAX_POSITIONS rows exist.
     */
    private final AppCompatImageView deleteIcon;
    private final TextView addPositionView;
    /**
     * Its data list is the only store of rows; every compute method, clear method and isAllFilled
     * reads it.
     */
    private EntryPriceAdapter adapter;
    /**
     * Called by onAddClick, onItemChildClick and setPriceAt; the same listener is also handed to
     * the adapter for per-row edits and end-text clicks.
     */
    private PriceQtyChangeListener changeListener;

    public CalculateEntryPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculateEntryPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_caculate_entry_price, this, true);

        openPriceView = layout.findViewById(R.id.openPriceView);
        qtyView = layout.findViewById(R.id.qtyView);
        totalView = layout.findViewById(R.id.totalView);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        View addView = layout.findViewById(R.id.addView);
        TextView avgPriceView = layout.findViewById(R.id.avgPriceView);
        // 声明变量并赋值给全局的成员变量
        deleteIcon = layout.findViewById(R.id.iv_add);
        addPositionView = layout.findViewById(R.id.addPositionView);
        TextView calculateResultTitle = layout.findViewById(R.id.calculateResultTitle);
        TextView calculateResultTips = layout.findViewById(R.id.calculateResultTips);
        addPositionView.setText(ResourceStrings.getString("ob_contract_entry_price_add_position"));
        avgPriceView.setText(ResourceStrings.getString("ob_contract_entry_price_avg_price"));
        calculateResultTitle.setText(ResourceStrings.getString("ob_contarct_calculte_result"));
        calculateResultTips.setText(ResourceStrings.getString("ob_contract_calculation_results_tips"));
        addView.setOnClickListener(this::onAddClick);

        // The view starts with one empty row, and onItemChildClick never removes the last one, so
        // the list is never empty.
        List<PriceEntry> positionList = new ArrayList<>();
        positionList.add(new PriceEntry());
        adapter = new EntryPriceAdapter(positionList);

        recyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls rebind rows in place without
        // change animations.
        recyclerView.setItemAnimator(null);
        // Clicks on each row's ic_delete icon arrive here, wired by holder.addOnClickListener in
        // convert.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Watchers read the adapter's listener field at edit time, so rows bound before this call
     * still report to the new listener.
     */
    public void setPriceQtyTextChangeListener(PriceQtyChangeListener listener) {
        this.changeListener = listener;
        adapter.setListener(listener);
    }

    /**
     * onChanged follows any edit, add, removal or setPriceAt. onItemRemove receives the index
     * tagged on a row's price end text, and the view itself removes nothing on that path.
     */
    public interface PriceQtyChangeListener {
        void onChanged();

        void onItemRemove(int position);
    }

    /**
     * 点击“数量”标题时的监听
     */
    public void setQtyClickListener(OnClickListener listener) {
        qtyView.setOnClickListener(listener);
    }

    /**
     * Binds one PriceEntry per row to a price input and a quantity input. Hints and scales come
     * from setScales and are applied on every bind.
     */
    private class EntryPriceAdapter extends BaseQuickAdapter<PriceEntry, BaseViewHolder> {
        private PriceQtyChangeListener listener;
        /**
         * Both scales are 0 and both hints null until refreshQtyText calls setScales after a
         * symbol is set.
         */
        private int priceScale;
        private int qtyScale;
        private String priceHint;
        private String qtyHint;


        public EntryPriceAdapter(List<PriceEntry> data) {
            super(R.layout.item_input_one_text, data);
        }

        // 获得焦点时挂载输入监听，失去焦点时移除
        private static void handlePriceFocus(
                NumberInputView priceView, NumberInputView.TextChangeAdapter priceChangeWatcher,
                PriceEntry entry,
                View view, boolean hasFocus) {
            // Watchers are attached only while a field is focused, so setText calls made while it
            // is unfocused do not write into the entry or fire onChanged.
            if (hasFocus) {
                priceView.addWatcher(priceChangeWatcher);
            } else {
                priceView.removeWatcher(priceChangeWatcher);
            }
            // The focused flag lets onItemChildClick find the row being edited before a removal.
            PriceEntry.setFocused(entry, hasFocus);
        }

        /**
         * Same as handlePriceFocus for the quantity field. Both fields write the same per-entry
         * flag, so it holds whichever focus change was reported last.
         */
        private static void handleQtyFocus(
                NumberInputView numberInputView, NumberInputView.TextChangeAdapter textWatcher,
                PriceEntry entry,
                View editText, boolean hasFocus) {
            if (hasFocus) {
                numberInputView.addWatcher(textWatcher);
            } else {
                numberInputView.removeWatcher(textWatcher);
            }
            PriceEntry.setFocused(entry, hasFocus);
        }

        public void setListener(PriceQtyChangeListener listener) {
            this.listener = listener;
        }

        /**
         * Example: priceScale 2 gives the hint "0.00" and qtyScale 0 gives "0". Rebinding every
         * row lets convert apply the new hints and scales.
         */
        public void setScales(int priceScale, int qtyScale) {
            this.priceScale = priceScale;
            this.qtyScale = qtyScale;
            priceHint = scaleText(CalculateEntryPriceView.this, priceScale);
            qtyHint = scaleText(CalculateEntryPriceView.this, qtyScale);
            notifyItemRangeChanged(0, getItemCount());
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The end-text click handler is set once per holder; the row index is read from the
            // tag that convert refreshes on each bind.
            BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
            View endTextView = ((NumberInputView) viewHolder.getView(R.id.headInputView)).getEndTextView();
            Objects.requireNonNull(endTextView).setOnClickListener((View v) -> onDeleteClick(v));
            return viewHolder;
        }

        private void onDeleteClick(View v) {
            if (listener != null) {
                // Only forwards the index; any removal is left to the host's onItemRemove.
                listener.onItemRemove(((Integer) v.getTag()));
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PriceEntry entry) {
            NumberInputView priceInput = holder.getView(R.id.headInputView);
            NumberInputView qtyInput = holder.getView(R.id.tailInputView);
            // The field shows the formatted amount, while the entry keeps its raw string until the
            // user edits the field again.
            priceInput.setText(AmountFormatter.formatForDisplay(PriceEntry.getPrice(entry)));
            // Puts the cursor at the end of the rebound price text.
            priceInput.getEditText().setSelection(priceInput.getTextValue().length());
            priceInput.setTag(entry);
            FontTextView endTextView = priceInput.getEndTextView();
            endTextView.setText(ResourceStrings.getString("ob_contract_tp_sl_trigger_last"));
            // PriceEntry does not override equals, so indexOf finds this entry's own position in
            // the data list.
            endTextView.setTag(getData().indexOf(entry));
            qtyInput.setText(AmountFormatter.formatForDisplay(PriceEntry.getQuantity(entry)));
            // Focus is dropped on each rebind; a field's watcher is attached again only when it
            // next gains focus.
            priceInput.clearFocus();
            qtyInput.clearFocus();

            // A new watcher is created per bind and captures this entry. A null text is stored as
            // an empty string, which isAllFilled treats as unfilled.
            NumberInputView.TextChangeAdapter priceChangeWatcher = new NumberInputView.TextChangeAdapter() {
                @Override
                public void afterTextChanged(CharSequence ns) {
                    if (ns == null) {
                        PriceEntry.setPrice(entry, "");
                    } else {
                        PriceEntry.setPrice(entry, ns.toString());
                    }
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            };

            priceInput.setOnFocusListener((View editText, boolean hasFocus) ->
                    handlePriceFocus(priceInput, priceChangeWatcher, entry, editText, hasFocus));

            // Quantity counterpart of priceChangeWatcher, writing PriceEntry.quantity.
            NumberInputView.TextChangeAdapter textWatcher = new NumberInputView.TextChangeAdapter() {
                @Override
                public void afterTextChanged(CharSequence ns) {
                    if (ns == null) {
                        PriceEntry.setQuantity(entry, "");
                    } else {
                        PriceEntry.setQuantity(entry, ns.toString());
                    }
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            };

            qtyInput.setOnFocusListener((View editText, boolean hasFocus) ->
                    handleQtyFocus(qtyInput, textWatcher, entry, editText, hasFocus));

            holder.addOnClickListener(R.id.ic_delete);
            priceInput.setHint(priceHint);
            qtyInput.setHint(qtyHint);
            priceInput.applyScale(priceScale, 60);
            // Integer quantity units (scale zero or below) use applyScale(0, 30); other scales use
            // the quantity scale with 60.
            if (qtyScale <= 0) {
                qtyInput.applyScale(0, 30);
            } else {
                qtyInput.applyScale(qtyScale, 60);
            }
            // The delete icon appears only when more than one row exists, which is why onAddClick
            // rebinds row 0 after the second row is added.
            holder.setVisible(R.id.ic_delete, getItemCount() > 1);
        }
    }

    /**
     * Static bridge so the adapter can build hint text through the outer view's buildScaleText.
     */
    static String scaleText(CalculateEntryPriceView inputView, int i) {
        return inputView.buildScaleText(i);
    }

    /**
     * 均价 = Σ(数量 × 开仓价格) / Σ(数量)
     *
     * @return 原始值字符串；调用方负责格式化
     */
    private String computeTotalAmount() {
        // Example with entryType 0 and contractSize 0.01: rows (price 100, qty 2) and (200, 3)
        // give amounts 0.02 and 0.03 and costs 2 and 6, so 8 / 0.05 = 160.
        List<PriceEntry> data = adapter.getData();
        String totalSum = DecimalUtils.zeroValue, amountSum = DecimalUtils.zeroValue;
        for (PriceEntry entry : data) {
            String amount = PriceEntry.getQuantity(entry);
            // entryType 为 0 时数量先乘以 contractSize
            if (entryType == 0) {
                amount = DecimalUtils.multiplyStripped(amount, symbol.getContractSize());
            }
            // The cost uses the amount after any contractSize scaling, so the weights match the
            // divisor.
            String cost = DecimalUtils.multiplyStripped(amount, PriceEntry.getPrice(entry));
            totalSum = DecimalUtils.addTwo(totalSum, cost);
            amountSum = DecimalUtils.addTwo(amountSum, amount);
        }
        return DecimalUtils.divide(totalSum, amountSum);
    }

    /**
     * 均价 = (Σ数量) / (Σ(数量 / 开仓价))
     */
    private String computeAvgPrice() {
        // Quantity-weighted harmonic mean. Example: qty 100 at 50 and qty 100 at 25 give 200 / (2
        // + 4) = 33.33…
        String totalSum = DecimalUtils.zeroValue, amountSum = DecimalUtils.zeroValue;
        for (PriceEntry entry : adapter.getData()) {
            amountSum = DecimalUtils.addTwo(amountSum, PriceEntry.getQuantity(entry));
            totalSum = DecimalUtils.addTwo(totalSum, DecimalUtils.divide(PriceEntry.getQuantity(entry), PriceEntry.getPrice(entry)));
        }
        return DecimalUtils.divide(amountSum, totalSum);
    }

    /**
     * 均价 = Σ（价格×数量） / Σ数量
     */
    private String computeInverseAmount() {
        // Quantity-weighted arithmetic mean without contractSize. Example: qty 1 at 100 and qty 3
        // at 200 give (100 + 600) / 4 = 175.
        String totalSum = DecimalUtils.zeroValue, amountSum = DecimalUtils.zeroValue;
        for (PriceEntry entry : adapter.getData()) {
            amountSum = DecimalUtils.addTwo(amountSum, PriceEntry.getQuantity(entry));
            totalSum = DecimalUtils.addTwo(totalSum, DecimalUtils.multiplyStripped(PriceEntry.getQuantity(entry), PriceEntry.getPrice(entry)));
        }
        return DecimalUtils.divide(totalSum, amountSum);
    }

    /**
     * 均价 = (Σ数量) / (Σ(数量 / 开仓价))
     */
    private String computeInverseAvgPrice() {
        // Same harmonic mean as computeAvgPrice; refreshTotal uses it for linear contracts with
        // entryType 2.
        List<PriceEntry> data = adapter.getData();
        String totalSum = DecimalUtils.zeroValue, amountSum = DecimalUtils.zeroValue;
        for (PriceEntry entry : data) {
            amountSum = DecimalUtils.addTwo(amountSum, PriceEntry.getQuantity(entry));
            totalSum = DecimalUtils.addTwo(totalSum, DecimalUtils.divide(PriceEntry.getQuantity(entry), PriceEntry.getPrice(entry)));
        }
        return DecimalUtils.divide(amountSum, totalSum);
    }

    /**
     * Empties only each row's quantity and keeps its price, because the quantity unit depends on
     * entryType while the price unit does not.
     */
    private void clearAllPrices() {
        List<PriceEntry> data = adapter.getData();
        for (PriceEntry entry : data) {
            PriceEntry.setQuantity(entry, "");
        }
        adapter.notifyItemRangeChanged(0, data.size());
    }

    /**
     * 根据精度重建输入提示
     */
    private String buildScaleText(int scale) {
        // scale 3 gives "0.000". A negative scale gives "0." because the loop runs zero times.
        if (scale == 0) {
            return "0";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("0.");
        for (int i = 0; i < scale; i++) {
            stringBuilder.append("0");
        }
        return stringBuilder.toString();
    }

    /**
     * Mutable row state; all three fields start as null/false and change only through the static
     * accessors below.
     */
    private static class PriceEntry {
        private String price;
        private String quantity;
        private boolean focused;

        static boolean isFocused(PriceEntry entry) {
            return entry.focused;
        }

        static String getPrice(PriceEntry entry) {
            return entry.price;
        }

        static String getQuantity(PriceEntry entry) {
            return entry.quantity;
        }

        static void setFocused(PriceEntry entry, boolean focused) {
            entry.focused = focused;
        }

        static void setPrice(PriceEntry entry, String price) {
            entry.price = price;
        }

        static void setQuantity(PriceEntry entry, String quantity) {
            entry.quantity = quantity;
        }
    }

    /**
     * New rows are added only below MAX_POSITIONS (20); at the limit a click just refreshes the
     * colours and notifies the listener.
     */
    private void onAddClick(View view) {
        if (adapter.getItemCount() < MAX_POSITIONS) {
            PriceEntry entry = new PriceEntry();
            adapter.addData(entry);
            // Rebinds row 0 so its delete icon appears once a second row exists.
            if (adapter.getItemCount() > 1) {
                adapter.notifyItemChanged(0);
            }
        }
        updateAddButtonState();
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    /**
     * The first focused row is rebound so convert drops its focus before the list changes. The
     * loop stops at the first match.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<PriceEntry> data = this.adapter.getData();
        for (int index = 0; index < data.size(); index++) {
            PriceEntry item = data.get(index);
            if (PriceEntry.isFocused(item)) {
                this.adapter.notifyItemChanged(index);
                break;
            }
        }
        // Removal happens only when more than one row exists. replaceData refreshes the list, so
        // rows after the removed one rebind with new index tags.
        if (this.adapter.getItemCount() > 1) {
            data.remove(position);
            this.adapter.replaceData(data);
        }
        updateAddButtonState();
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    /**
     * The warning colour marks that no more rows can be added; below the limit both views use the
     * title colour.
     */
    private void updateAddButtonState() {
        if (adapter.getItemCount() >= MAX_POSITIONS) {
            deleteIcon.getDrawable().setTint(UiUtils.getThemeAttrData(deleteIcon.getContext(), R.attr.warrantyColor));
            addPositionView.setTextColor(UiUtils.getThemeAttrData(deleteIcon.getContext(), R.attr.warrantyColor));
        } else {
            deleteIcon.getDrawable().setTint(UiUtils.getThemeAttrData(deleteIcon.getContext(), R.attr.titleColor));
            addPositionView.setTextColor(UiUtils.getThemeAttrData(deleteIcon.getContext(), R.attr.titleColor));
        }
    }

    /**
     * 按当前开仓类型刷新“数量”标题和输入精度
     */
    private void refreshQtyText() {
        // Without a symbol there is no unit or scale to show.
        if (symbol == null) return;
        String qtyUnit = FuturesAmountUtils.getAmountUnit(entryType, symbol);
        qtyView.setText(ResourceStrings.formatString("ob_contract_entry_price_quantity", qtyUnit));
        // 同步输入精度提示
        int qtyScale = FuturesAmountUtils.getDisplayScale(entryType, symbol);
        // Hints and input scales for all rows follow the symbol's price scale and the entryType
        // quantity scale.
        adapter.setScales(symbol.getPriceScale(), qtyScale);
    }

    /**
     * 计算开仓均价并显示在 totalView
     */
    public void refreshTotal() {
        // Formula choice: reverse with entryType 0 uses computeAvgPrice and reverse otherwise uses
        // computeInverseAmount. Linear with entryType 2 uses computeInverseAvgPrice, and every
        // other case uses computeTotalAmount.
        if (symbol == null) return;
        String totalAmount;
        if (symbol.isReverseContract()) {
            if (entryType == 0) {
                totalAmount = computeAvgPrice();
            } else {
                totalAmount = computeInverseAmount();
            }
        } else if (entryType == 2) {
            totalAmount = computeInverseAvgPrice();
        } else {
            totalAmount = computeTotalAmount();
        }
        // Truncated toward zero to the price scale; with scale 2, 160.678 becomes 160.67, followed
        // by a space and the quote coin.
        totalView.setText(TextUtil.concat(AmountFormatter.formatPlain(DecimalUtils.roundPlain(totalAmount, symbol.getPriceScale(), RoundingMode.DOWN)), " ", symbol.getQuoteCoin()));
    }

    /** 清空所有仓位输入 */
    public void clearInputs() {
        // Clears prices and quantities without notifying changeListener and without touching
        // totalView; resetAll also resets the total.
        List<PriceEntry> data = adapter.getData();
        for (PriceEntry entry : data) {
            PriceEntry.setPrice(entry, "");
            PriceEntry.setQuantity(entry, "");
        }
        adapter.notifyItemRangeChanged(0, data.size());
    }

    /**
     * 是否所有 行的价格 + 数量 都已填写（用于按钮启用判断）
     */
    public boolean isAllFilled() {
        // Any row with an empty or null price or quantity makes the result false.
        for (PriceEntry entry : adapter.getData()) {
            if (TextUtils.isEmpty(PriceEntry.getPrice(entry)) || TextUtils.isEmpty(PriceEntry.getQuantity(entry))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 清空输入并重置合计
     */
    public void resetAll() {
        clearInputs();
        if (symbol != null) {
            // The placeholder is joined to the coin with no separator, while refreshTotal inserts
            // a space.
            totalView.setText(TextUtil.concat("--", symbol.getQuoteCoin()));
        }
    }

    /**
     * 把价格写入指定行
     */
    public void setPriceAt(int index, String price) {
        // An index past the end changes no row, but the button state is still refreshed and the
        // listener still notified.
        List<PriceEntry> data = adapter.getData();
        if (data.size() > index) {
            PriceEntry.setPrice(data.get(index), price);
            adapter.notifyItemChanged(index);
        }
        updateAddButtonState();
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    /**
     * 设置币对并更新标题文案
     */
    public void setSymbol(FuturesMarketSymbolEntity symbol) {
        // A null symbol is ignored, so the previous symbol and its titles remain.
        if (symbol == null) return;
        this.symbol = symbol;
        openPriceView.setText(ResourceStrings.formatString("ob_contract_entry_price_open_price", symbol.getQuoteCoin()));
        totalView.setText(TextUtil.concat("--", symbol.getQuoteCoin()));
        refreshQtyText();
    }

    /**
     * 切换 entryType 后：清空数量、刷新数量标题和精度、重置合计。
     */
    public void setEntryType(int type) {
        // entryType is stored first so refreshQtyText reads the new unit. Quantities are cleared
        // because their unit may change.
        this.entryType = type;
        clearAllPrices();
        refreshQtyText();
        if (symbol != null) {
            totalView.setText(TextUtil.concat("--", symbol.getQuoteCoin()));
        }
    }














}
