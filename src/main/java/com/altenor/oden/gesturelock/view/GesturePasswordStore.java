package com.altenor.oden.gesturelock.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the gesture password: the indexes of the connected points as digits, e.g. "048". The
 * literal text "null" stands for no password.
 */
public class GesturePasswordStore {

    private final SharedPreferences preferences;

    /**
     * @param mode each mode keeps its own password
     */
    public GesturePasswordStore(Context context, int mode) {
        preferences = context.getSharedPreferences("gesture_lock_" + mode, Context.MODE_PRIVATE);
    }

    /**
     * 读取手势密码，没有时为 "null"
     */
    public String getPassword() {
        return preferences.getString("password", "null");
    }

    /**
     * 保存手势密码
     */
    public void savePassword(String password) {
        preferences.edit().putString("password", password).apply();
    }
}
