/* Stand-in for AutoLayout (com.zhy.autolayout, refused by the registry): no design-size scaling here, so views keep the sizes their layouts give. */
package com.zhy.autolayout.utils;

import android.view.View;

public final class AutoUtils {
    private AutoUtils() {
    }

    public static void autoSize(View view) {
    }
}
