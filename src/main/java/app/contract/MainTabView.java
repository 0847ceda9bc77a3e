/*
 * View contract exposing the pager, tab bar and permission helper so a presenter can build tabs,
 * attach an adapter and check whether tabs are selectable.
 */
package app.contract;

import androidx.viewpager2.widget.ViewPager2;

import app.kline.adapter.HomeTabsAdapter;

import com.jess.arms.mvp.IView;
import com.jpeng.jptabbar.JPTabBar;

public interface MainTabView extends IView {

    com.tbruyelle.rxpermissions2.RxPermissions getPermissions();

    void initTabs();

    ViewPager2 getViewPager();

    JPTabBar getTabBar();

    void setTabAdapter(HomeTabsAdapter tabsAdapter);

    boolean isTabSelectable();
}
