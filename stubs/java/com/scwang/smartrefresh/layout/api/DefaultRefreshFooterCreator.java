/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, refused by the registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createFooter(Context context, RefreshLayout layout);
}
