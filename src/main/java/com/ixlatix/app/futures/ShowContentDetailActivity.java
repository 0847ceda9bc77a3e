/*
 * Displays a rule title and body chosen by an int extra; both the toolbar arrow and the back
 * action close the screen. Without extras, initData returns before it even finds the toolbar, so
 * no title or navigation listener is set.
 */
package com.ixlatix.app.futures;

import app.di5.AppComponent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**合約信息
 *
 */
public class ShowContentDetailActivity extends BaseActivity {

    /**
     * -1 means no rule was chosen. Any value other than 0 or 1 leaves the title and text as the
     * layout defines them.
     */
    private int selectedRuleType = -1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lever_contract_detail;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Covers both a null intent and an intent with no extras.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras == null) {
            return;
        }

        selectedRuleType = extras.getInt("BUNDLE_KEY_RULE_TYPE", -1);
        TextView textView = findViewById(R.id.content);
        ObToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        // 0: margin trading rules, 1: contract trading rules
        if (selectedRuleType == 0) {
            toolbar.setTitle(ResourceStrings.getString("ob_margin_trade_rule_title"));
            textView.setText(ResourceStrings.getString("ob_lever_account_agreement_content"));
        } else if (selectedRuleType == 1) {
            toolbar.setTitle(ResourceStrings.getString("ob_contract_trade_rule_title"));
            textView.setText(ResourceStrings.getString("ob_contract_open_protocol"));
        }
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackAction() {
        finish();
    }

}
