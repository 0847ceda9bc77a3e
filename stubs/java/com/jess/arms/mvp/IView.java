/* Stand-in for the MVP framework's view interface (com.jess.arms), which no served artifact provides: only what this app calls. */
package com.jess.arms.mvp;

import android.app.Activity;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** The loading type names which indicator shows. */
    default void showLoading(String type) {
    }

    default void hideLoading(String type) {
    }

    default void showMessage(String message) {
    }

    Activity getActivity();
}
