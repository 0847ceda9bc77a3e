/*
 * Stand-in for the MVP framework's activity contract (com.jess.arms.base.delegate): whether a
 * screen needs a logged-in user, and, for a screen that builds its content from a view binding,
 * the binding it creates.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public interface IActivity {
    boolean needCheckLogin();

    interface ViewBindingContent {
        ViewBinding initViewBinding(Bundle savedInstanceState);
    }
}
