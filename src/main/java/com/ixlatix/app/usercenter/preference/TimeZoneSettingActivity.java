/*
 * Lets the user choose how price change start times are based, either a fixed 24h mode (1) or a
 * chosen UTC time zone (0). initData loads the stored mode and zone id from TimeZoneSettings,
 * shows them, and only then binds the listeners. Later changes come from the radio group or from a
 * fragment result posted under "SelectTimeZoneBottomDialog". Both paths update the fields and call
 * saveTimeZoneSetting, which writes only when the mode or the zone id differs from the stored
 * values.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;

import r8.TimeZoneDialog;

/**
 * Chooses the time zone mode: mode 1 hides the time zone picker and mode 0 shows it. Every change
 * is written to TimeZoneSettings at once.
 */
public class TimeZoneSettingActivity extends BaseActivity {
    private ObToolbar toolbar;
    private RadioGroupView radioGroup;
    private TextView hour24Text;
    private TextView utcModeText;
    private LinearLayout timeZoneContainer;
    private TextView timeZoneLabel;
    private TextView timeZoneValue;

    /**
     * Starts as the stored zone id and is replaced by each dialog result. The label shows it, and
     * saveTimeZoneSetting compares it with the stored id.
     */
    private String timeZoneId;
    /**
     * 1 hides the zone row and 0 shows it. initData may load any stored value, but the radio
     * listener sets only 0 or 1.
     */
    private int timeZoneMode;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_time_zone_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        initViews();
        this.timeZoneMode = TimeZoneSettings.getTimeZoneMode();
        this.timeZoneId = TimeZoneSettings.getUtcTimeZone();
        // Any stored mode other than 1 shows the zone row. The field keeps the loaded value, so a
        // stored 2 stays 2 until the user changes the radio selection.
        if (this.timeZoneMode == 1) {
            this.radioGroup.setSelectItem(R.id.one);
            this.timeZoneContainer.setVisibility(View.GONE);
        } else {
            this.radioGroup.setSelectItem(R.id.open_price_radio_group);
            this.timeZoneContainer.setVisibility(View.VISIBLE);
        }
        refreshTexts();
        // Listeners are bound after the initial selection is set, so setting it in initData does
        // not call onTimeZoneModeChanged or save anything.
        bindListeners();
    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Tied to this activity's lifecycle, so results are delivered only while it is started.
        getSupportFragmentManager()
            .setFragmentResultListener("SelectTimeZoneBottomDialog",
                this, (key, bundle2) -> {
                    this.onTimeZoneResult(key, bundle2);
                });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    private void onTimeZoneResult(String requestKey, Bundle bundle) {
        // The chosen id is shown right away and then saved when it differs from the stored id.
        this.timeZoneId = bundle.getString("key_sel_timezone");
        timeZoneValue.setText(this.timeZoneId);
        saveTimeZoneSetting();
    }

    private void onNavigateUpClicked(View view) {
        killMyself();
    }

    private void onTimeZoneModeChanged(RadioGroupView radioGroupView, int checkedId) {
        // Any checked id other than R.id.one counts as mode 0.
        if (checkedId == R.id.one) {
            timeZoneContainer.setVisibility(View.GONE);
            timeZoneMode = 1;
        } else {
            timeZoneContainer.setVisibility(View.VISIBLE);
            timeZoneMode = 0;
        }
        saveTimeZoneSetting();
    }

    private void initViews() {
        toolbar = (ObToolbar) findViewById(R.id.mToolbar);
        radioGroup = (RadioGroupView) findViewById(R.id.rgTimeZoneSetting);
        hour24Text = (TextView) findViewById(R.id.tvZoneSetting24h);
        utcModeText = (TextView) findViewById(R.id.tvZoneSettingUtc);
        timeZoneContainer = (LinearLayout) findViewById(2131429017);
        timeZoneLabel = (TextView) findViewById(2131431321);
        timeZoneValue = (TextView) findViewById(2131431322);
    }

    private void bindListeners() {
        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        timeZoneContainer.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the zone picker using this activity's fragment manager.
                TimeZoneDialog.show(TimeZoneSettingActivity.this.getSupportFragmentManager());
            }
        });
        radioGroup.setOnSelectedChangeListener(this::onTimeZoneModeChanged);
    }

    private void refreshTexts() {
        toolbar.setTitle(ResourceStrings.getString("ob_timezone_price_change_start_time"));
        hour24Text.setText(ResourceStrings.getString("ob_timezone_24h"));
        utcModeText.setText(ResourceStrings.getString("ob_timezone_utc_time"));
        timeZoneLabel.setText(ResourceStrings.getString("ob_timezone_select_utc_time_zone"));
        timeZoneValue.setText(this.timeZoneId);
    }

    private void saveTimeZoneSetting() {
        // Re-reads the stored values and writes both together when either differs. For example,
        // with stored mode 0 and zone "UTC+8", choosing mode 1 writes ("UTC+8", 1), while choosing
        // mode 0 again writes nothing.
        int currentMode = TimeZoneSettings.getTimeZoneMode();
        String currentId = TimeZoneSettings.getUtcTimeZone();
        if (!this.timeZoneId.equals(currentId) || currentMode != this.timeZoneMode) {
            TimeZoneSettings.updateTimeZone(this.timeZoneId, this.timeZoneMode);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
