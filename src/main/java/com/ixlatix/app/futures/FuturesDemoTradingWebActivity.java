/*
 * Web screen for demo trading that asks before leaving. startWithConf packs title, URL, query
 * params and a config bundle into extras for the WebActivity base. The toolbar arrow first walks
 * back through the WebView history and shows the exit dialog only once there is no page to go back
 * to, while system back and closeActivity go straight to the dialog. The dialog posts its result
 * through the fragment manager under SimpleCenterDialog.TAG, and onExitResult finishes the
 * activity only for the exit button's code 3.
 */
package com.ixlatix.app.futures;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import builder.MessageDialogBuilder;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import java.util.HashMap;

public class FuturesDemoTradingWebActivity extends WebActivity {

    public static void startWithConf(Context context, String title, String urlString, HashMap<String, String> params, Bundle confParams) {
        Intent intent = new Intent(context, FuturesDemoTradingWebActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", urlString);
        intent.putExtra("extra_params", params);
        intent.putExtra("extra_conf_params", confParams);
        context.startActivity(intent);
    }

    private void onNavigationBack(View v) {
        WebView currentWebView = contentWebView;
        if (currentWebView != null && currentWebView.canGoBack()) {
            contentWebView.goBack();
            return;
        }

        // 当前web 不可回退，弹出提示
        showExitDialog();
    }

    private void onExitResult(String requestKey, Bundle params) {
        // A result bundle without this key reads as 0, so the close button or any other code than
        // 3 leaves the screen open.
        int actionCode = params.getInt("result_action_code");
        if (actionCode == 3) {
            // 点击退出
            finish();
        }
    }

    private void showExitDialog() {
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_demo_trading_when_exit_order_continue_tips"))
                .setPositiveWithCode(ResourceStrings.getString("ob_demo_trading_exit"), 3)
                .setNegative(ResourceStrings.getString("ob_close"))
                .setCancelable(false)
                .getArgs();
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
    }

    @Override
    public int onSaveState(Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Set after super.onRestoreState, so this listener replaces any navigation listener the
        // base class put on the toolbar.
        toolbar.setNavigationOnClickListener(this::onNavigationBack);
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        TextView secondTipTv = (TextView) findViewById(R.id.web_base_second_tip);
        secondTipTv.setText(ResourceStrings.getString("ob_demo_trading_bottom_tip"));

        TextView domainTv = (TextView) findViewById(R.id.web_base_domain);
        String domainUrl = AppConfigs.getOriginalConfig().getGlobalShareBaseUrl();
        Uri uri = Uri.parse(domainUrl);
        // Only the host part of the global share base URL is shown; a URL without a host yields
        // null and an empty text.
        domainTv.setText(uri.getHost());

        showPageTitle(ResourceStrings.getString("ob_demo_trading"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this activity as lifecycle owner, so results sent under
        // SimpleCenterDialog.TAG reach onExitResult while it is active.
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, this::onExitResult);
    }

    @Override
    protected void closeActivity() {
        showExitDialog();
    }

    @Override
    protected boolean handleBackPressed() {
        showExitDialog();
        return true;
    }
}
