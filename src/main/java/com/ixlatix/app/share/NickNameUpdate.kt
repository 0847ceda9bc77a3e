/*
 * Writes the nickname into the first text view and hides its layout when the name is null or
 * empty.
 */
package com.ixlatix.app.share

import android.text.TextUtils
import views.ViewVisibility

/**
 * 更新用户昵称和Logo
 */
internal fun BaseShareFragment.updateNickName(nickName: String?) {
    baseBinding.textFirst.text = nickName
    // A non-empty name does not show the layout again here.
    if (TextUtils.isEmpty(nickName)) {
        ViewVisibility.hide(baseBinding.layoutFirst)
    }
}
