/*
 * Maps the login and register screens to their activity classes and builds explicit intents for
 * them; the intent builders resolve the class through the getters rather than naming the
 * activities directly.
 */
package com.ixlatix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.login.RegisterActivity;

public final class AuthNavigator {

    public static Class<? extends Activity> getLoginActivityClass() {
        return LoginActivity.class;
    }

    public static Class<? extends Activity> getRegisterActivityClass() {
        return RegisterActivity.class;
    }

    /**
     * Only builds the intent; the caller starts it and adds any flags it needs.
     */
    public static Intent createLoginIntent(Context context) {
        return new Intent(context, getLoginActivityClass());
    }

    public static Intent createRegisterIntent(Context context) {
        return new Intent(context, getRegisterActivityClass());
    }
}
