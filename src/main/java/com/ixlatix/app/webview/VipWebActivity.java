/*
 * WebActivity variant that returns its own layout from onSaveState and a fixed container
 * background, and ignores intercepted back calls with an empty goBackWhenIntercepted.
 */
package com.ixlatix.app.webview;

import android.os.Bundle;
import com.ixlatix.client.R;

public class VipWebActivity extends WebActivity {

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public int onSaveState(Bundle outState) {
        return R.layout.activity_web_big_customer;
    }

    @Override
    public int getContainerBackgroundRes() {
        return 2131100842;
    }

    @Override
    public void goBackWhenIntercepted(String method) {

    }
}
