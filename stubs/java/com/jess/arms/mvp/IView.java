/* Stand-in for the MVP framework's view interface (com.jess.arms), which no served artifact provides: only what this app calls. */
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }
}
