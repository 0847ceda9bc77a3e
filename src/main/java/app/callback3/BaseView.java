/*
 * Marks an MVP IView that can also hand back its root View.
 */
package app.callback3;

import android.view.View;

public interface BaseView extends com.jess.arms.mvp.IView {
    View getRootView();
}
