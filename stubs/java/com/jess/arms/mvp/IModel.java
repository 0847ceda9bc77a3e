/* Stand-in for the MVP framework's model interface (com.jess.arms), which no served artifact provides: only what this app calls. */
package com.jess.arms.mvp;

public interface IModel {
    default void onDestroy() {
    }
}
