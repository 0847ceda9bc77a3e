/*
 * View contract letting a presenter set the refresh interval, show a config item with its image,
 * and keep the splash visible.
 */
package app.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.home.HomeFunctionItemBean;

public interface HomeFunctionView extends IView {
    void setRefreshInterval(long duration);

    void showConfigItem(HomeFunctionItemBean.ConfigItemBean configItemBean, Bitmap imageResource);

    void keepSplashOnScreen();
}
