/*
 * Bottom-sheet filter dialog that lets the user pick a time span and, in some modes, an order
 * type, an entrust type and a trading pair, then returns the choices in a Bundle.
 * createContentView inflates the layout and binds every view, onCreate finds the result listener
 * on the host activity or parent fragment, and onViewCreated reads the arguments to fill one to
 * three FlowLayouts through TagAdapters. Each adapter keeps the selected flag on its list items
 * and writes the chosen item into the shared fields selectedTime, selectedType or selectedEntrust.
 * Confirm runs submitResult, which checks custom dates, packs the result and hands it to the
 * listener. Reset restores the defaults and rebuilds the adapters, and protected hooks let
 * subclasses change labels, picker setup and dismissal.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlatix.R;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.mvp.model.entity.TimeEntity;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import p1.ResourceHelper;

import toast.ToastHelper;

import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.BaseBottomDialog;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import adapter.TagAdapter;

public class FilterTimeBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Filter mode values are read from the arguments under BUNDLE_KEY_FILTER_TYPE. onViewCreated
     * turns any other value, null included, into TYPE_NORMAL_TIME.
     */
    public final static  String TYPE_ORDER_CENTER = "TYPE_ORDER_CENTER";
    public final static  String TYPE_NORMAL_TIME = "TYPE_NORMAL_TIME";
    public final static  String TYPE_WITH_ENTRUST_TYPE = "TYPE_WITH_ENTRUST_TYPE";  //有委托类型
    /**
     * Argument keys. The list values must be stored as Serializable, because the loaders cast
     * getSerializable results straight to List.
     */
    private static final String BUNDLE_KEY_DATE_LIST = "BUNDLE_KEY_DATE_LIST";
    private static final String BUNDLE_KEY_TYPE_LIST = "BUNDLE_KEY_TYPE_LIST";
    private static final String BUNDLE_KEY_ORDER_TYPE_LIST = "BUNDLE_KEY_ORDER_TYPE_LIST";
    private static final String BUNDLE_KEY_DEFAULT_INDEX = "BUNDLE_KEY_DEFAULT_INDEX";
    private static final String BUNDLE_KEY_SYMBOL = "BUNDLE_KEY_SYMBOL";
    private static final String BUNDLE_KEY_FILTER_TYPE = "BUNDLE_KEY_FILTER_TYPE";
    /**
     * The same pattern formats bounds in showTimeRange and parses the field text in
     * applyCustomTime. Picked dates are written in the same dot-separated year, month, day order.
     */
    protected final String dateFormat = "yyyy.MM.dd";
    /**
     * Text shown in the start and end fields when the entry's bound is 0 or less. Both are empty
     * by default, and subclasses may set other values.
     */
    protected String startDefault = "";
    protected String endDefault = "";
    /**
     * Result key for the chosen TimeEntity. It is public so listeners can read it back; the other
     * result keys are private.
     */
    public static final String RESULT_BUNDLE_KEY_TIME_BEAN = "RESULT_BUNDLE_KEY_TIME_BEAN";
    private static final String RESULT_BUNDLE_KEY_TYPE_BEAN = "RESULT_BUNDLE_KEY_TYPE_BEAN";
    private static final String RESULT_BUNDLE_KEY_ENTRUST_BEAN = "RESULT_BUNDLE_KEY_ENTRUST_BEAN";
    private static final String RESULT_BUNDLE_KEY_TYPE_SYMBOL = "RESULT_BUNDLE_KEY_TYPE_SYMBOL";
    private final String dateSeparator = ".";
    private ObButton mResetBtn;
    private ObButton mConfirmBtn;
    private TextView mTo;
    private FlowLayout mDateFlowLayout;
    private FlowLayout mTypeFlowLayout;
    private FlowLayout mEntrustTypeFlowLayout;
    private TextView mStartTime;
    //特殊项，自定义时间
    private Group groupDateSelected, groupTypeSelected;
    private TextView mEndTime;
    private FilterSymbolListener symbolListener;
    private FilterResultListener resultListener;
    private List<TimeEntity> timeList;
    private List<SimpleBottomTypeListItem> typeList;
    private List<SimpleBottomTypeListItem> entrustTypeList;
    /**
     * The value in place before any adapter marks an item selected. submitResult uses it as is
     * when no list item replaced it.
     */
    private TimeEntity selectedTime = new TimeEntity(ResourceStrings.getString("ob_order_leatest_month"), 0);
    private SimpleBottomTypeListItem selectedType;
    private SimpleBottomTypeListItem selectedEntrust;
    /**
     * Public and overwritten in onViewCreated from the arguments. submitResult and resetState
     * branch on it.
     */
    public String filterType = TYPE_NORMAL_TIME;
    /**
     * Position in timeList that resetState marks as selected. It is also compared with 3 to decide
     * whether type-3 entries get a prefilled range.
     */
    private int defaultIndex = 0;
    /**
     * Trading pair sent back in the order-center and entrust modes. An empty value is shown as the
     * all-pairs label by updateSymbol.
     */
    private String symbol;

    private TextView tvTime, tvHint, tvDirection, tvTradingPair, tvSymbol, tvEntrustType, tvDateRangeTip;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof FilterSymbolListener) {
            this.symbolListener = ((FilterSymbolListener) activity);
        } else if (activity instanceof FilterResultListener) {
            this.resultListener = ((FilterResultListener) activity);
        } else {
            //兼容fragment
            Fragment fragment = getParentFragment();
            if (fragment instanceof FilterSymbolListener) {
                this.symbolListener = ((FilterSymbolListener) fragment);
            } else if (fragment instanceof FilterResultListener) {
                this.resultListener = ((FilterResultListener) fragment);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after createContentView, so the view fields used here are already bound. Without
        // arguments it returns early, leaving every list unset and every adapter absent.
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        defaultIndex = bundle.getInt(BUNDLE_KEY_DEFAULT_INDEX, 0);
        symbol = bundle.getString(BUNDLE_KEY_SYMBOL,"");
        // Called before the mode branch, so the pair label is right in every mode, including modes
        // that hide it.
        updateSymbol(symbol);
        filterType = bundle.getString(BUNDLE_KEY_FILTER_TYPE);
        if (TYPE_NORMAL_TIME.equals(filterType)) {  //普通的
            groupTypeSelected.setVisibility(View.GONE);
            tvHint.setText(ResourceStrings.getString("ob_order_define_time"));
            loadTimeList(bundle);
        } else if (TYPE_ORDER_CENTER.equals(filterType)) { //订单中心类型
            groupTypeSelected.setVisibility(View.VISIBLE);
            tvDateRangeTip.setVisibility(View.VISIBLE);
            tvHint.setText(getDefineTimeHint());
            loadTimeList(bundle);
            loadTypeList(bundle);
        } else if (TYPE_WITH_ENTRUST_TYPE.equals(filterType)) {//与委托类型
            groupTypeSelected.setVisibility(View.VISIBLE);
            tvDateRangeTip.setVisibility(View.VISIBLE);
            tvEntrustType.setVisibility(View.VISIBLE);
            mEntrustTypeFlowLayout.setVisibility(View.VISIBLE);
            tvHint.setText(getDefineTimeHint());
            loadTimeList(bundle);
            loadTypeList(bundle);
            loadEntrustTypes(bundle);
        } else { //没传类型的，传了的是上面三种，纠错
            filterType = TYPE_NORMAL_TIME;
            groupTypeSelected.setVisibility(View.GONE);
            tvHint.setText(ResourceStrings.getString("ob_order_define_time"));
            loadTimeList(bundle);
        }
    }

    protected CharSequence getDateRangeTip() {
        return ResourceStrings.getString("ob_order_date_range_tip_new");
    }

    protected String getTimeLabel() {
        return ResourceStrings.getString("ob_common_time");
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_filter, null);
        mResetBtn = (ObButton) view.findViewById(R.id.tv_cancel);
        mConfirmBtn = (ObButton) view.findViewById(R.id.btn_confirm);
        mTo = view.findViewById(R.id.tv_to);
        mDateFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout_date);
        mTypeFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout_type);
        mEntrustTypeFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout_entrustType);
        groupDateSelected = (Group) view.findViewById(R.id.group_selected_date_type);
        groupTypeSelected = (Group) view.findViewById(R.id.group_selected_type);
        mStartTime = (TextView) view.findViewById(R.id.tv_startTime);
        mEndTime = (TextView) view.findViewById(R.id.tv_endtime);
        tvTime = view.findViewById(R.id.tv_time);
        tvDirection = view.findViewById(R.id.tv_direction);
        tvHint = view.findViewById(R.id.tvHint);
        tvTradingPair = view.findViewById(R.id.tv_trading_pair);
        tvSymbol = view.findViewById(R.id.tv_symbol);
        tvEntrustType = view.findViewById(R.id.tv_entrustType);
        tvDateRangeTip = view.findViewById(R.id.tv_dateRangeTip);
        initViews();
        return view;
    }

    /**
     * Subclass hook; it works only after createContentView has bound mResetBtn.
     */
    protected void hideResetButton() {
        mResetBtn.setVisibility(View.GONE);
    }

    /**
     * 提交数据后是否关闭dialog
     * 重写该方法可防止dialog消失
     */
    protected boolean shouldDismiss() {
        return true;
    }

    /**
     * Fills every label from string resources or the overridable label getters, then wires clicks
     * through lambdas to the private handlers below.
     */
    protected void initViews() {
        setTitle(getFilterTitle());
        mTo.setText(ResourceStrings.getString("ob_common_to"));
        tvTime.setText(getTimeLabel());
        tvDirection.setText(getDirectionLabel());
        tvTradingPair.setText(getTradingPairLabel());
        tvSymbol.setText(ResourceStrings.getString("ob_order_all_trade_pair"));
        tvEntrustType.setText(ResourceStrings.getString("ob_spot_entrust_type"));
        tvDateRangeTip.setText(getDateRangeTip());
        mStartTime.setHint(ResourceStrings.getString("ob_order_start_time"));
        mEndTime.setHint(ResourceStrings.getString("ob_order_end_time"));
        mResetBtn.setText(ResourceStrings.getString("ob_user_reset"));
        mConfirmBtn.setText(ResourceStrings.getString("ob_common_confirm"));
        tvSymbol.setOnClickListener((View view) -> onSymbolClick(view));
        mStartTime.setOnClickListener(view -> onStartTimeClick(view));
        mEndTime.setOnClickListener(view -> onEndTimeClick(view));
        mResetBtn.setOnClickListener(view -> onResetClick(view));
        mConfirmBtn.setOnClickListener(view -> onConfirmClick(view));
    }

    protected String getTradingPairLabel() {
        return ResourceStrings.getString("ob_common_trading_pair");
    }

    protected String getFilterTitle() {
        return ResourceStrings.getString("ob_filter");
    }

    protected String getDirectionLabel() {
        return ResourceStrings.getString("ob_spot_entrust_direction");
    }

    protected String getDefineTimeHint() {
        return ResourceStrings.getString("ob_customize_time_limit_hint_new");
    }

    /**
     * Empty hook called just before the picker is shown, e.g. to set minimum or maximum dates.
     * isStartTime tells which field the picker will fill.
     */
    protected void configurePicker(DatePickerDialog picker, boolean isStartTime) {

    }

    // ====== 按键监听 开始 ======
    private void onSymbolClick(View view) {
        // Only a FilterSymbolListener host can open the pair selector. The chosen pair is expected
        // to come back through updateSymbol.
        if (symbolListener != null) {
            symbolListener.openSymbolSelector();
        }
    }

    private void onStartTimeClick(View view) {
        showDatePicker(mStartTime, true);
    }

    private void onEndTimeClick(View view) {
        showDatePicker(mEndTime, false);
    }

    private void onResetClick(View view) {
        resetState();
    }

    private void onConfirmClick(View view) {
        submitResult();
    }
    // ====== 按键监听 结束 ======

    public String getSymbol() {
        return symbol;
    }

    /**
     * 返回选中对象
     */
    private void submitResult() {
        // A time entry of type 3 goes through applyCustomTime, which may show a toast and return
        // false. The method then stops: nothing is sent and the dialog stays open. Other entries
        // pass through onTimeSelected unchanged.
        Bundle bundle = new Bundle();
        if (3 == selectedTime.getType()) {
            if (!applyCustomTime(bundle)) return;
        } else {
            onTimeSelected(selectedTime);
            bundle.putSerializable(RESULT_BUNDLE_KEY_TIME_BEAN, selectedTime);
        }
        // The pair and the selected type are added only in the two richer modes; normal mode
        // returns the time entry alone.
        if (TYPE_ORDER_CENTER.equals(filterType) || TYPE_WITH_ENTRUST_TYPE.equals(filterType)) {
            bundle.putString(RESULT_BUNDLE_KEY_TYPE_SYMBOL, symbol);
            bundle.putSerializable(RESULT_BUNDLE_KEY_TYPE_BEAN, selectedType);
            if (TYPE_WITH_ENTRUST_TYPE.equals(filterType)) {
                // An entrust item of type 0 is sent as a null string, any other as its number in
                // text, e.g. type 2 becomes "2".
                String type = selectedEntrust.getType() == 0 ? null : String.valueOf(selectedEntrust.getType());
                bundle.putString(RESULT_BUNDLE_KEY_ENTRUST_BEAN, type);
            }
        }
        // resultListener takes precedence. Since onCreate sets at most one of the two listeners,
        // at most one receives the Bundle.
        if (resultListener != null) {
            resultListener.onResult(bundle);
        } else if (symbolListener != null) symbolListener.onResult(bundle);
        // shouldDismiss defaults to true; a subclass returning false keeps the dialog open after
        // each confirm.
        if (shouldDismiss()) {
            dismissAllowingStateLoss();
        }
    }

    private void showTimeRange(TimeEntity data) {
        // Each bound is formatted only if it is above 0. Otherwise startDefault or endDefault is
        // shown, which happens after resetState zeroes a custom entry.
        String startDate = startDefault;
        String endDate = endDefault;
        if (data.getStartTime() > 0) {
            startDate = DateUtils.formatDateWithPattern(data.getStartTime(), dateFormat);
        }
        if (data.getEndTime() > 0) {
            endDate = DateUtils.formatDateWithPattern(data.getEndTime(), dateFormat);
        }
        mStartTime.setText(startDate);
        mEndTime.setText(endDate);
    }

    private void showPickedDate(TextView textView, DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1: a picked month 0 is written as 1. Month
        // and day are not zero-padded.
        textView.setText(String.valueOf(year) + dateSeparator +
                String.valueOf(month + 1) + dateSeparator +
                String.valueOf(dayOfMonth));
    }

    /**
     * The custom start and end are parsed from the two fields and written into selectedTime.
     * selectedTime is the list entry itself, so these bounds stay in timeList and reappear through
     * showTimeRange when the adapter rebuilds.
     */
    private boolean applyCustomTime(Bundle bundle) {
        long startTime;
        long endTime;
        // Guards against a call before the views were bound. It returns false, so submitResult
        // sends nothing.
        if (mStartTime == null || mEndTime == null) return false;
        String startTimeStr = mStartTime.getText().toString().trim();
        String endTimeStr = mEndTime.getText().toString().trim();
        // The start field is checked first, so with both fields empty only the start-time toast
        // appears.
        if (TextUtils.isEmpty(startTimeStr)) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_order_start_time_tip"));
            return false;
        } else if (TextUtils.isEmpty(endTimeStr)) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_order_end_time_tip"));
            return false;
        }
        startTime = DateUtils.parseDateMillis(mStartTime.getText().toString().trim(), dateFormat);
        // The end is pushed to the last millisecond of its day by adding one day minus 1 ms
        // (86,399,999 ms), so the range covers the whole end day.
        endTime = DateUtils.parseDateMillis(mEndTime.getText().toString().trim(), dateFormat)
                + (TimeUnit.DAYS.toMillis(1) - 1);
        // Picking the same day for both still passes, because the end is then start + 86,399,999.
        // A start day after the end day gives start >= end and is rejected with a toast.
        if (startTime >= endTime) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_order_time_error_tip"));
            return false;
        } else {
            selectedTime.setStartTime(startTime);
            selectedTime.setEndTime(endTime);
        }
        onTimeSelected(selectedTime);
        bundle.putSerializable(RESULT_BUNDLE_KEY_TIME_BEAN, selectedTime);
        return true;
    }

    /**
     * 时间被选中
     */
    protected void onTimeSelected(TimeEntity selectedTime) {

    }

    private void loadTimeList(Bundle bundle) {
        // Each call installs a fresh adapter with its own selectedLabel, so the views are rebuilt
        // from the item flags. A missing list gives a count of 0 and an empty layout.
        timeList = (List<TimeEntity>) bundle.getSerializable(BUNDLE_KEY_DATE_LIST);
        mDateFlowLayout.setAdapter(new TagAdapter() {
            private TextView selectedLabel;

            @Override
            public int getCount() {
                return timeList != null ? timeList.size() : 0;
            }

            @Override
            public View getView(int position, ViewGroup parent) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.widget_flowlayout_label, parent, false);
                TimeEntity data = timeList.get(position);
                tv.setText(data.getTimeStr());
                // Items already flagged as selected (from the arguments or resetState) go through
                // selectItem while being built. Building the views is what sets selectedTime and
                // the visibility of the custom range group.
                if (data.isSelected()) {
                    selectedLabel = tv;
                    applySelectedStyle(tv, parent.getContext());
                    selectItem(tv, parent.getContext(), position);
                } else {
                    applyNormalStyle(tv, parent.getContext());//恢复TextView初始状态
                }
                // position is captured per label, so each click selects the entry that label was
                // built for.
                tv.setOnClickListener((View v) -> onItemClick(tv, position, v));
                return tv;
            }

            private void applySelectedStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.txtBlack4));
                v.setBackgroundResource(R.drawable.selector_tv_white_yellow_bg_white_txt_yellow);
            }

            private void applyNormalStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.text_color_title));
                v.setBackgroundResource(ResourceHelper.getResourceId(context, R.attr.bg_checkable));
                v.getBackground().setAlpha(255);
            }

            private void onItemClick(TextView v, int position, View clicked) {
                // Only the previously selected label is restyled back to normal. The other items
                // only have their flags cleared in selectItem.
                if (selectedLabel != null) {
                    applyNormalStyle(selectedLabel, clicked.getContext());//恢复之前点击项的初始样式
                }
                selectItem(v, clicked.getContext(), position);
            }

            // Shared by initial building and clicks. It styles the label, records it, makes the
            // entry at position the only flagged one and copies it into selectedTime.
            private void selectItem(TextView v, Context context, int position) {
                applySelectedStyle(v, context);
                selectedLabel = v;
                // Every other entry is cleared and the entry at position is flagged.
                for (int i = 0; i < timeList.size(); i++) {
                    if (position == i) {
                        continue;
                    }
                    timeList.get(i).setSelected(false);
                }
                timeList.get(position).setSelected(true);
                selectedTime = timeList.get(position);
                // A type-3 entry reveals the start and end fields and fills them from its stored
                // bounds. Any other entry hides them.
                if (3 == selectedTime.getType()) {//如果是自定义，显示时间区间
                    groupDateSelected.setVisibility(View.VISIBLE);
                    showTimeRange(selectedTime);
                } else {
                    groupDateSelected.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadTypeList(Bundle bundle) {
        // Same selection scheme as the time list, writing into selectedType. If no item is
        // flagged, selectedType keeps its previous value, which is null after resetState.
        typeList = (List<SimpleBottomTypeListItem>) bundle.getSerializable(BUNDLE_KEY_TYPE_LIST);
        mTypeFlowLayout.setAdapter(new TagAdapter() {
            private TextView selectedLabel;

            @Override
            public int getCount() {
                return typeList != null ? typeList.size() : 0;
            }

            @Override
            public View getView(int position, ViewGroup parent) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.widget_flowlayout_label, parent, false);
                SimpleBottomTypeListItem data = typeList.get(position);
                tv.setText(data.getDisplayField());
                if (data.isSelected()) {
                    selectedLabel = tv;
                    applySelectedStyle(tv, parent.getContext());
                    selectItem(tv, parent.getContext(), position);
                } else {
                    applyNormalStyle(tv, parent.getContext());
                }
                tv.setOnClickListener((View v) -> onItemClick(tv, position, v));
                return tv;
            }

            private void applySelectedStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.txtBlack4));
                v.setBackgroundResource(R.drawable.selector_tv_white_yellow_bg_white_txt_yellow);
            }

            private void applyNormalStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.text_color_title));
                v.setBackgroundResource(ResourceHelper.getResourceId(context, R.attr.bg_checkable));
                v.getBackground().setAlpha(255);
            }

            private void onItemClick(TextView v, int position, View clicked) {
                if (selectedLabel != null) {
                    applyNormalStyle(selectedLabel, clicked.getContext());//恢复之前点击项的初始样式
                }
                selectItem(v, clicked.getContext(), position);
            }

            private void selectItem(TextView v, Context context, int position) {
                applySelectedStyle(v, context);
                selectedLabel = v;
                for (int i = 0; i < typeList.size(); i++) {
                    if (position == i) {
                        continue;
                    }
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                // This is the object submitResult serializes under the type key; the dialog keeps
                // it by reference.
                selectedType = typeList.get(position);
            }
        });
    }

    private void loadEntrustTypes(Bundle bundle) {
        // Same scheme again for entrust types, loaded only in TYPE_WITH_ENTRUST_TYPE mode. It
        // writes into selectedEntrust, which submitResult reads in that mode.
        entrustTypeList = (List<SimpleBottomTypeListItem>) bundle.getSerializable(BUNDLE_KEY_ORDER_TYPE_LIST);
        mEntrustTypeFlowLayout.setAdapter(new TagAdapter() {
            private TextView selectedLabel;

            @Override
            public int getCount() {
                return entrustTypeList != null ? entrustTypeList.size() : 0;
            }

            @Override
            public View getView(int position, ViewGroup parent) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.widget_flowlayout_label, parent, false);
                SimpleBottomTypeListItem data = entrustTypeList.get(position);
                tv.setText(data.getDisplayField());
                if (data.isSelected()) {
                    selectedLabel = tv;
                    applySelectedStyle(tv, parent.getContext());
                    selectItem(tv, parent.getContext(), position);
                } else {
                    applyNormalStyle(tv, parent.getContext());
                }
                tv.setOnClickListener((View v) -> onItemClick(tv, position, v));
                return tv;
            }

            private void applySelectedStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.txtBlack4));
                v.setBackgroundResource(R.drawable.selector_tv_white_yellow_bg_white_txt_yellow);
            }

            private void applyNormalStyle(TextView v, Context context) {
                v.setTextColor(ResourceHelper.getColor(getActivity(), R.attr.text_color_title));
                v.setBackgroundResource(ResourceHelper.getResourceId(context, R.attr.bg_checkable));
                v.getBackground().setAlpha(255);
            }

            private void onItemClick(TextView v, int position, View clicked) {
                if (selectedLabel != null) {
                    applyNormalStyle(selectedLabel, clicked.getContext());//恢复之前点击项的初始样式
                }
                selectItem(v, clicked.getContext(), position);
            }

            private void selectItem(TextView v, Context context, int position) {
                applySelectedStyle(v, context);
                selectedLabel = v;
                for (int i = 0; i < entrustTypeList.size(); i++) {
                    if (position == i) {
                        continue;
                    }
                    entrustTypeList.get(i).setSelected(false);
                }
                entrustTypeList.get(position).setSelected(true);
                // submitResult reads getType() from this item, so in entrust mode one item should
                // be flagged before confirm.
                selectedEntrust = entrustTypeList.get(position);
            }
        });
    }

    public void showDatePicker(TextView textView, boolean isStartTime) {
        // The picker opens on today's date. "Today" is the device clock plus MyApplication's
        // timestamp offset, read through a Calendar in the default time zone.
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + MyApplication.getApp().getTimestamp());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                (view, year1, month1, dayOfMonth) ->
                        showPickedDate(textView, view, year1, month1, dayOfMonth),
                year, month, day
        );
        configurePicker(datePickerDialog, isStartTime);
        datePickerDialog.show();
    }

    /**
     * Gives subclasses the raw field text, unparsed and untrimmed.
     */
    protected CharSequence getStartTimeText() {
        return mStartTime.getText();
    }

    protected CharSequence getEndTimeText() {
        return mEndTime.getText();
    }

    @Override
    public void onClick(View v) {

    }

    private void resetState() {
        // Marks only the entry at defaultIndex. Type-3 entries lose their bounds unless
        // defaultIndex is 3, in which case they get a prefilled range.
        if (timeList != null) {
            for (int i = 0; i < timeList.size(); i++) {
                TimeEntity data = timeList.get(i);
                data.setSelected(i == defaultIndex);
                if (3 == data.getType()) {
                    if (defaultIndex == 3) {
                        //默认项为自定义时间时，预填时间区间
                        data.setStartTime(Calendar.getInstance().getTimeInMillis() - TimeUnit.DAYS.toMillis(179));
                        data.setEndTime(Calendar.getInstance().getTimeInMillis());
                    } else {
                        data.setStartTime(0);
                        data.setEndTime(0);
                    }

                }
            }
        }
        if (typeList != null) {
            for (int i = 0; i < typeList.size(); i++) {
                SimpleBottomTypeListItem data = typeList.get(i);
                // Every item whose type is 0 becomes selected and all others are cleared. The type
                // and entrust lists return to their type-0 entry.
                data.setSelected(data.type == 0);
            }
        }
        if (entrustTypeList != null) {
            for (int i = 0; i < entrustTypeList.size(); i++) {
                SimpleBottomTypeListItem data = entrustTypeList.get(i);
                data.setSelected(data.type == 0);
            }
        }
        tvSymbol.setText(ResourceStrings.getString("ob_order_all_trade_pair"));
        // Cleared here, then set again by selectItem when the reloaded adapters build a flagged
        // item.
        selectedType = null;
        selectedEntrust = null;
        // Only the field is cleared; tvSymbol was already reset to the all-pairs label above.
        symbol = "";
        // Only a FilterSymbolListener host is told about the reset; a plain FilterResultListener
        // host gets no onReset call from here.
        if (symbolListener != null) {
            symbolListener.onReset();
        }
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // The adapters are rebuilt from the argument lists so the new flags are drawn and the
        // selected fields are restored. Without arguments, the flags change but the views are not
        // refreshed.
        loadTimeList(bundle);
        if (TYPE_ORDER_CENTER.equals(filterType) || TYPE_WITH_ENTRUST_TYPE.equals(filterType)) {
            loadTypeList(bundle);
            if (TYPE_WITH_ENTRUST_TYPE.equals(filterType)) {
                loadEntrustTypes(bundle);
            }
        }
    }

    public void updateSymbol(String symbol) {
        // Null or empty shows the all-pairs label. It touches tvSymbol, so it must be called after
        // createContentView.
        this.symbol = symbol;
        if (TextUtils.isEmpty(symbol)) {
            tvSymbol.setText(ResourceStrings.getString("ob_order_all_trade_pair"));
        } else {
            tvSymbol.setText(symbol);
        }
    }

    /**
     * Receives the result Bundle from submitResult. Values are stored under
     * RESULT_BUNDLE_KEY_TIME_BEAN and, depending on the mode, the private type, entrust and pair
     * keys.
     */
    public interface FilterResultListener {
        void onResult(Bundle bundle);

        /**
         * 重置
         */
        void onReset();
    }

    /**
     * Adds pair selection; onCreate stores hosts of this type in symbolListener, which also
     * receives results and resets.
     */
    public interface FilterSymbolListener extends FilterResultListener {
        /**
         * 选择交易对
         */
        void openSymbolSelector();
    }

    /**
     * Item for the type and entrust lists. It is Serializable so lists can travel in the argument
     * Bundle. The adapters and resetState rewrite its isSelected flag, and type 0 is both the
     * reset default and the value sent back as a null entrust type.
     */
    public static class SimpleBottomTypeListItem implements DisplayItem, Serializable {
        public String name;
        public int type;
        private boolean isSelected;

        public SimpleBottomTypeListItem(String name, int type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String getDisplayField() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String getFormatText() {
            return DisplayFormatKt.formatDisplay(this);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
