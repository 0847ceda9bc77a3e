package com.ixlatix.app.webview;

import android.os.Bundle;

public class VipWebActivity extends WebActivity {

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public int onSaveState(Bundle outState) {
        return 2131624064;
    }

    @Override
    public int getContainerBackgroundRes() {
        return 2131100842;
    }

    /**
     * Intentionally empty: intercepted back navigation does nothing on this page.
     */
    @Override
    public void goBackWhenIntercepted(String method) {

    }
}
