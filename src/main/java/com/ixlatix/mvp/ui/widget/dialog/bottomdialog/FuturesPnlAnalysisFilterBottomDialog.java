/*
 * Bottom filter dialog for choosing a start and end date, read in either the Asia/Shanghai zone or
 * the device zone. newInstance packs the period, range limit, subtract-one flag and zone flag into
 * the builder's arguments. onViewCreated unpacks them, pre-fills the date fields and sets a 6- or
 * 12-month title. Tapping a date field opens a DatePickerDialog bounded by the allowed range and
 * by the other field, and a pick writes the date into that field and the period. Tapping the view
 * from getTitleView validates both fields, posts the re-parsed period under
 * "FilterTimeBottomDialog" to the parent fragment manager, and dismisses.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.ixlatix.R;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.TimeEntity;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;



import java.util.Calendar;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import builder.BottomDialogBuilder;

public class FuturesPnlAnalysisFilterBottomDialog extends BaseBottomDialogV2 {

    /**
     * Used both to parse field text and to parse the strings built in onDateSet, where month and
     * day are not zero-padded (month index 2, day 5 become "<year>.3.5").
     */
    private final String dateFormatPattern = "yyyy.MM.dd";

    private final String dateSeparator = ".";

    private TextView titleView;

    private TextView startTimeView;

    private TextView toLabel;

    private TextView endTimeView;

    private TimeEntity selectedPeriod;

    /**
     * Assigned in onViewCreated and used by every parse and format, so the date logic depends on
     * onViewCreated having run with arguments.
     */
    String timeZoneId;

    /**
     * Days added to today to get the earliest pickable date, so a negative value reaches back:
     * -180 puts the minimum 180 days ago.
     */
    int maxRangeDays;

    /**
     * When true, the latest date is yesterday rather than today, and start and end must be at
     * least one day apart.
     */
    boolean maxSubtractOne = true;

    private void bindClickListeners() {
        startTimeView.setOnClickListener(this::onStartDateClick);
        endTimeView.setOnClickListener(this::onEndDateClick);
    }

    // Difference between the device zone offset and the selected zone offset
    private long getZoneOffsetDiff() {
        // ZONE_OFFSET is the raw offset and leaves out daylight saving, so the difference ignores
        // DST on either side.
        int selectedOffset = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).get(Calendar.ZONE_OFFSET);
        int localOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET);

        // Example: device at UTC+0 and selected zone Asia/Shanghai (+8h) give 0 - 8h = -8h;
        // subtracting that moves Shanghai midnight (16:00 UTC the day before) to 00:00 UTC, so the
        // picker, which works in the device zone, lands on the same calendar day.
        return localOffset - selectedOffset;
    }

    private void setupHints() {
        startTimeView.setHint(ResourceStrings.getString("ob_order_start_time"));
        toLabel.setText(ResourceStrings.getString("ob_common_to"));
        endTimeView.setHint(ResourceStrings.getString("ob_order_end_time"));
    }

    private void setupRootClick() {
        View positiveView = getTitleView();
        if (positiveView != null) {
            positiveView.setOnClickListener(this::onRootClick);
        }
    }

    private void onStartDateClick(View view) {
        showDatePicker(startTimeView, true);
    }

    private void onEndDateClick(View view) {
        showDatePicker(endTimeView, false);
    }

    private void onRootClick(View view) {
        submitResult();
    }

    private void onDateSet(TextView targetView, boolean isStart, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based, hence the +1.
        String formattedDate = year + dateSeparator + (monthOfYear + 1) + dateSeparator + dayOfMonth;
        long selectedTime = DateUtils.parseDateMillisInZone(formattedDate, dateFormatPattern, timeZoneId);
        // Parsing then formatting means the field shows formatDotDateInZone's output rather than
        // the unpadded built string.
        targetView.setText(DateUtils.formatDotDateInZone(selectedTime, timeZoneId));
        if (isStart) {
            // The period is updated right away, but submitResult re-parses both fields anyway, so
            // the field text is what counts.
            selectedPeriod.setStartTime(selectedTime);
        } else {
            selectedPeriod.setEndTime(selectedTime);
        }
    }

    public static FuturesPnlAnalysisFilterBottomDialog newInstance(
            TimeEntity selectedPeriod,
            int maxRangeDays,
            boolean maxSubtractOne,
            boolean isZoneUTC8
    ) {
        FuturesPnlAnalysisFilterBottomDialog dialog = new FuturesPnlAnalysisFilterBottomDialog();
        // The numeric title and bottom-action modes are passed to the builder as is; the extra
        // keys below must match the ones read in onViewCreated.
        Bundle arguments = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_filter"))
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        arguments.putSerializable("BUNDLE_KEY_SELECTED_PERIOD", selectedPeriod);
        arguments.putBoolean("BUNDLE_KEY_IS_MAX_SUBTRACT_ONE", maxSubtractOne);
        arguments.putBoolean("BUNDLE_KEY_IS_ZONE_UTC8", isZoneUTC8);
        arguments.putInt("BUNDLE_KEY_MAX_RANGE_DAY", maxRangeDays);
        dialog.setArguments(arguments);
        return dialog;
    }

    private void submitResult() {
        // validateRange shows its own toast on failure; a null period aborts with no message.
        if (!validateRange() || selectedPeriod == null) {
            return;
        }
        // Pre-filled times from the arguments are replaced by the parsed field values, so the
        // result always matches the dates on screen.
        long startTime = DateUtils.parseDateMillisInZone(startTimeView.getText().toString().trim(), dateFormatPattern, timeZoneId);
        long endTime = DateUtils.parseDateMillisInZone(endTimeView.getText().toString().trim(), dateFormatPattern, timeZoneId);
        selectedPeriod.setStartTime(startTime);
        selectedPeriod.setEndTime(endTime);
        Bundle result = new Bundle();
        result.putBoolean("key_result_confirm", true);
        result.putSerializable("key_result_time_entity", selectedPeriod);
        // This key must equal getResultKey's value for listeners registered under that key to
        // receive the result.
        getParentFragmentManager().setFragmentResult("FilterTimeBottomDialog", result);
        // Does not throw if the host state is already saved, unlike a plain dismiss.
        dismissAllowingStateLoss();
    }

    private void showDatePicker(TextView targetView, boolean isStart) {
        // Opens on the field's current date as seen in the selected zone, or on today in that zone
        // when the field is blank.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        String existingText = targetView.getText().toString().trim();
        if (!TextUtil.isBlankOrNull(existingText)) {
            calendar.setTimeInMillis(DateUtils.parseDateMillisInZone(existingText, dateFormatPattern, timeZoneId));
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireContext(),
                (datePicker, year, monthOfYear, dayOfMonth) ->
                        onDateSet(targetView, isStart, datePicker, year, monthOfYear, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Day arithmetic uses the device zone; only the final start-of-day is taken in the
        // selected zone. With -180 the minimum is the start of the day 180 days ago.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DAY_OF_MONTH, maxRangeDays);
        long minDate = DateUtils.getStartOfDayMillis(maxCalendar.getTimeInMillis(), timeZoneId);

        Calendar todayCalendar = Calendar.getInstance();
        // With maxSubtractOne the latest date is the start of yesterday, otherwise the start of
        // today.
        todayCalendar.add(Calendar.DAY_OF_MONTH, maxSubtractOne ? -1 : 0);
        long maxDate = DateUtils.getStartOfDayMillis(todayCalendar.getTimeInMillis(), timeZoneId);

        String startText = startTimeView.getText().toString().trim();
        String endText = endTimeView.getText().toString().trim();

        // Picking the start with an end set caps it at the end date, one day earlier when
        // maxSubtractOne holds: end on the 10th allows a start up to the 9th.
        if (isStart && !TextUtil.isBlankOrNull(endText)) {
            maxDate = DateUtils.parseDateMillisInZone(endText, dateFormatPattern, timeZoneId);
            if (maxSubtractOne) {
                // 86400000 ms is 24 × 60 × 60 × 1000, one day.
                maxDate -= 86400000L;
            }
        }
        // Mirror rule for the end: it cannot precede the start, and with maxSubtractOne it must be
        // at least one day later.
        if (!isStart && !TextUtil.isBlankOrNull(startText)) {
            minDate = DateUtils.parseDateMillisInZone(startText, dateFormatPattern, timeZoneId);
            if (maxSubtractOne) {
                minDate += 86400000L;
            }
        }

        long offsetDiff = getZoneOffsetDiff();
        // Both bounds are shifted by the zone offset difference so they fall on the intended
        // calendar days in the device-zone picker.
        datePicker.setMinDate(minDate - offsetDiff);
        datePicker.setMaxDate(maxDate - offsetDiff);
        datePickerDialog.show();
    }

    private boolean validateRange() {
        // Both fields are null until getContentView runs; this returns false with no toast then.
        if (startTimeView == null || endTimeView == null) {
            return false;
        }
        if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
            ToastUtils.showShort(ResourceStrings.getString("ob_order_start_time_tip"));
            return false;
        }
        if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
            ToastUtils.showShort(ResourceStrings.getString("ob_order_end_time_tip"));
            return false;
        }
        long startMillis = DateUtils.parseDateMillisInZone(startTimeView.getText().toString().trim(), dateFormatPattern, timeZoneId);
        long endMillis = DateUtils.parseDateMillisInZone(endTimeView.getText().toString().trim(), dateFormatPattern, timeZoneId);
        // Equal dates pass here; any one-day gap comes only from the picker bounds.
        if (startMillis > endMillis) {
            ToastUtils.showShort(ResourceStrings.getString("ob_order_time_error_tip"));
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public View getContentView() {
        // onViewCreated uses titleView and both date fields, so this must run before it.
        View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_futures_pnl_analysis_filter, null, false);
        titleView = rootView.findViewById(R.id.tv_title);
        startTimeView = rootView.findViewById(R.id.b_start_time);
        toLabel = rootView.findViewById(R.id.tv_to);
        endTimeView = rootView.findViewById(R.id.b_end_time);
        setupHints();
        bindClickListeners();
        return rootView;
    }

    @Override
    @NonNull
    public String getResultKey() {
        // Same literal that submitResult posts under.
        return "FilterTimeBottomDialog";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        selectedPeriod = (TimeEntity) arguments.getSerializable("BUNDLE_KEY_SELECTED_PERIOD");
        maxSubtractOne = arguments.getBoolean("BUNDLE_KEY_IS_MAX_SUBTRACT_ONE", true);
        boolean isUTC8 = arguments.getBoolean("BUNDLE_KEY_IS_ZONE_UTC8", false);
        // When the zone flag is true the zone is Asia/Shanghai; otherwise it is the device default
        // zone, captured once when the view is created.
        timeZoneId = isUTC8 ? "Asia/Shanghai" : TimeZone.getDefault().getID();

        // A time of 0 or less counts as unset and leaves the field blank, showing its hint.
        if (selectedPeriod != null && selectedPeriod.getStartTime() > 0L) {
            startTimeView.setText(DateUtils.formatDotDateInZone(selectedPeriod.getStartTime(), timeZoneId));
        }
        if (selectedPeriod != null && selectedPeriod.getEndTime() > 0L) {
            endTimeView.setText(DateUtils.formatDotDateInZone(selectedPeriod.getEndTime(), timeZoneId));
        }

        // Defaults to -180 when the argument is absent.
        maxRangeDays = arguments.getInt("BUNDLE_KEY_MAX_RANGE_DAY", -180);
        // Only exactly -180 gives 6; any other value, such as -90 or -365, shows 12.
        int maxMonth = maxRangeDays == -180 ? 6 : 12;
        titleView.setText(ResourceStrings.formatString("ob_common_filter_support", maxMonth));
        // Wired last, after the fields and range are loaded, because the click submits using them.
        setupRootClick();
    }
}
