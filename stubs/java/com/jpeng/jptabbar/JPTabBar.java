/* Stand-in for JPTabBar (com.jpeng.jptabbar, refused by the registry): only the members the app calls. */
package com.jpeng.jptabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A horizontal row of tabs; the selected tab's view is marked selected. */
public class JPTabBar extends LinearLayout {
    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
