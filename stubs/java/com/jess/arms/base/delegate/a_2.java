/*
 * Stand-in for the MVP framework's activity contract (com.jess.arms.base.delegate), under the short
 * name the app's code uses: whether a screen needs a logged-in user, and, for a screen that builds
 * its content from a view binding, the binding it creates.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public interface a_2 {
    boolean O2();

    interface a_3 {
        ViewBinding y5(Bundle savedInstanceState);
    }
}
