/*
 * Static shortcuts to the running application: every getter delegates to MyApplication.getApp(),
 * so all five return the same object, and this class keeps no state of its own.
 */
package app.context;

import com.ixlatix.app.MyApplication;

/**
 * Static access to the running application, set when MyApplication is created.
 */
public final class AppContext {

    private AppContext() {
    }

    public static MyApplication getApp() {
        return MyApplication.getApp();
    }

    public static MyApplication getApplication() {
        return getApp();
    }

    public static MyApplication getContext() {
        return getApp();
    }

    public static MyApplication getInstance() {
        return getApp();
    }

    public static MyApplication get() {
        return getApp();
    }
}
