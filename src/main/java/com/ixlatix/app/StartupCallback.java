/*
 * Callback given to the ad jump; when onServiceOpen fires, it sends the held InitActivity to the
 * main screen.
 */
package com.ixlatix.app;

import app.callback.DefaultCallbackAdapter;

class StartupCallback extends DefaultCallbackAdapter {

    final InitActivity activity;

    StartupCallback(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceOpen() {
        InitActivity.navigateHome(activity);
    }
}
