/*
 * Click span placed over the link at the end of the tips text; a tap calls toggleTips on the
 * owning activity, which flips the tips between folded and expanded.
 */
package com.ixlatix.app.assets;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 文末链接的点击处理，触发折叠/展开切换。
 */
class FoldToggleSpan extends ClickableSpan {

    final LittleAssetsExchangeActivity activity;

    FoldToggleSpan(LittleAssetsExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.toggleTips();
    }
}
