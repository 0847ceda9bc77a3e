package com.ixlatix.app.usercenter.preference;

import settings.NotificationSettingView;

/**
 * Hands the notification settings page to its presenter as the view.
 */
public class NotificationSettingModule {
    private final NotificationSettingView view;

    public NotificationSettingModule(NotificationSettingView view) {
        this.view = view;
    }

    public NotificationSettingView provideView() {
        return view;
    }
}
