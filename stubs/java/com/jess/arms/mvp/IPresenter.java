/* Stand-in for the MVP framework's presenter interface (com.jess.arms), which no served artifact provides: only what this app calls. */
package com.jess.arms.mvp;

public interface IPresenter {
    default void onStart() {
    }

    default void onDestroy() {
    }
}
