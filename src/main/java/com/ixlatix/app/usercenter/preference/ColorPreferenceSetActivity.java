/*
 * Lets the user choose between two rise/fall colour schemes and broadcasts the choice. initData
 * labels the two rows, tags them "1" and "2", and marks the saved scheme. A tap passes the row's
 * tag to applyColorScheme, which moves the check mark, schedules the close, stores the value
 * through ThemeSettings, reapplies the app theme, and notifies both an EventBus subscriber and
 * Flutter. The toolbar is set up in onCreate after the base class has run.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.ThemeSettings;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityColorPreferenceSettingBinding;
import app.di5.AppComponent;
import app.flutter.boost.FlutterBoostInit;
import locale.LocaleHelper;
import p1.ResourceHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ColorPreferenceSetActivity extends BasePasskeyActivity<Object, ActivityColorPreferenceSettingBinding> {

    /**
     * One listener serves both rows, which are told apart only by the view tag set in initData.
     */
    private final View.OnClickListener colorClickListener = this::onColorOptionClicked;

    public ColorPreferenceSetActivity() {
    }

    /**
     * finish() only schedules the close, so saving, the theme refresh and both events still run.
     * The colour value goes to the EventBus receiver and, as "colorType", to the FlutterBoostInit
     * listeners.
     */
    private void applyColorScheme(String colorType) {
        updateCheckMarks(colorType);
        finish();
        ThemeSettings.setTheme(colorType);
        MyApplication.getInstance().applyTheme();
        EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_CHANGE_THEME");
        Map<String, String> map = new HashMap<>();
        map.put("colorType", colorType);
        FlutterBoostInit.sendEvent("ntfUpDownColorChanged", map);
    }

    private void onColorOptionClicked(View view) {
        // The tag is a String set in initData, so this yields "1" or "2".
        applyColorScheme(String.valueOf(view.getTag()));
    }

    private void onBackClicked(View view) {
        killMyself();
    }

    private void hideColorChecks() {
        ResourceHelper.setVisibility(binding.secondIcon, View.INVISIBLE);
        ResourceHelper.setVisibility(binding.firstIcon, View.INVISIBLE);
    }

    /**
     * A stored "0" means the locale default: it is swapped for LocaleHelper's colour type for the
     * current default locale, so a mark still appears for whichever scheme that gives. Any value
     * other than "1" or "2" after that leaves both marks hidden.
     */
    private void updateCheckMarks(String colorType) {
        String type = colorType;
        if ("0".equals(type)) {
            type = LocaleHelper.getDefaultColorType(Locale.getDefault());
        }
        // Both marks are hidden first so that at most one is visible afterwards.
        hideColorChecks();
        switch (type) {
            case "1":
                ResourceHelper.setVisibility(binding.firstIcon, View.VISIBLE);
                break;
            case "2":
                ResourceHelper.setVisibility(binding.secondIcon, View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle extras) {
        binding.firstLabel.setText(ResourceStrings.getString("ob_green_rise_red_drop"));
        binding.secondLabel.setText(ResourceStrings.getString("ob_red_rise_green_drop"));
        // The initial mark comes from the stored theme value, which may be "0".
        updateCheckMarks(ThemeSettings.getTheme());
        binding.firstItemLayout.setTag("1");
        binding.firstItemLayout.setOnClickListener(colorClickListener);
        binding.secondItemLayout.setTag("2");
        binding.secondItemLayout.setOnClickListener(colorClickListener);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent spec) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar becomes the action bar only after the base onCreate returns, and then gets
        // back navigation and a title.
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_rise_drop_color"));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }
}
