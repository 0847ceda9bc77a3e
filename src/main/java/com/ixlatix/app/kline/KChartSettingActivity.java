/*
 * Lets the user choose how the K-chart selection popup appears: "POPUP", "TOP_POPUP" or
 * "NO_POPUP". The choice is stored as a string under the preference key
 * "SF_KCHART_SELECTOR_STYLE". A radio group change writes that preference and switches the two
 * preview images. initData attaches the listener first and then selects the radio item that
 * matches the stored value.
 */
package com.ixlatix.app.kline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

import app.di5.AppComponent;

import app.util.PreferenceStore;

public class KChartSettingActivity extends BaseActivity {

    /**
     * Shown only for the "POPUP" style. It is assigned in initData, so updatePopupVisibility must
     * not run before initData has looked up the views.
     */
    private ImageView popupPreview;
    private ImageView topPopupPreview;

    /**
     * Maps the selected radio id to a style string, saving it before the preview is updated. Any
     * id other than the top-popup and popup ids, including rgv_no_popup, falls through to
     * "NO_POPUP".
     */
    private void onPopupStyleSelected(RadioGroupView radioGroupView, int selectItem) {
        if (selectItem == R.id.rgv_top_popup) {
            // 开启顶部弹窗
            PreferenceStore.putString(this, "SF_KCHART_SELECTOR_STYLE", "TOP_POPUP");
            updatePopupVisibility("TOP_POPUP");
        } else if (selectItem == R.id.rgv_popup) {
            // 开启弹窗
            PreferenceStore.putString(this, "SF_KCHART_SELECTOR_STYLE", "POPUP");
            updatePopupVisibility("POPUP");
        } else {
            // 关闭弹窗
            PreferenceStore.putString(this, "SF_KCHART_SELECTOR_STYLE", "NO_POPUP");
            updatePopupVisibility("NO_POPUP");
        }
    }

    private void onNavigationClick(View v) {
        killMyself();
    }

    //更新预览图显示
    private void updatePopupVisibility(String style) {
        // Putting the literal first means a null style cannot throw. An unknown style matches no
        // branch and leaves both previews as they were.
        if ("POPUP".equals(style)) {
            popupPreview.setVisibility(View.VISIBLE);
            topPopupPreview.setVisibility(View.GONE);
        } else if ("TOP_POPUP".equals(style)) {
            popupPreview.setVisibility(View.GONE);
            topPopupPreview.setVisibility(View.VISIBLE);
        } else if ("NO_POPUP".equals(style)) {
            popupPreview.setVisibility(View.GONE);
            topPopupPreview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getThemeRes() {
        // Uses the same K-line theme resource as the other K-line screens, so this screen matches
        // the chart's theme.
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
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RadioGroupView rgvPopupStyle = findViewById(R.id.rgv_popup_style);
        TextView tvPopupTitle = findViewById(R.id.tv_popup_title);
        TextView tvTopPopupTitle = findViewById(R.id.tv_top_popup_title);
        TextView tvNoPopupTitle = findViewById(R.id.tv_no_popup_title);
        TextView tvPreviewTitle = findViewById(R.id.tv_preview_title);
        popupPreview = findViewById(R.id.iv_popup_preview);
        topPopupPreview = findViewById(R.id.iv_top_popup_preview);

        tvPopupTitle.setText(ResourceStrings.getString("ob_common_popup_window"));
        tvTopPopupTitle.setText(ResourceStrings.getString("ob_common_top_popup_window"));
        tvNoPopupTitle.setText(ResourceStrings.getString("ob_common_no_popup_window"));
        tvPreviewTitle.setText(ResourceStrings.getString("ob_common_preview"));

        rgvPopupStyle.setOnSelectedChangeListener((radioGroupView, selectItem) -> {
            onPopupStyleSelected(radioGroupView, selectItem);
        });

        // Defaults to "POPUP" when nothing is stored. A stored value outside the three known
        // styles selects no radio item.
        String kchartStyle = PreferenceStore.getString(this, "SF_KCHART_SELECTOR_STYLE", "POPUP");
        if ("POPUP".equals(kchartStyle)) {
            rgvPopupStyle.setSelectItem(R.id.rgv_popup);
        } else if ("TOP_POPUP".equals(kchartStyle)) {
            rgvPopupStyle.setSelectItem(R.id.rgv_top_popup);
        } else if ("NO_POPUP".equals(kchartStyle)) {
            rgvPopupStyle.setSelectItem(R.id.rgv_no_popup);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObToolbar tbTitle = findViewById(R.id.tb_title);
        setSupportActionBar(tbTitle);
        tbTitle.setTitle(ResourceStrings.getString("ob_settings"));
        // The toolbar back arrow closes the screen through killMyself, which calls finish.
        tbTitle.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kline_setting;
    }
}
