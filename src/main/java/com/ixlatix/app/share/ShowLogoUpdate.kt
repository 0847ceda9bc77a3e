/*
 * Shows or hides the first layout and image from the flag, reading the model's current nickname.
 */
package com.ixlatix.app.share

import android.text.TextUtils
import views.ViewVisibility

/**
 * 更新Logo是否可见
 */
internal fun BaseShareFragment.updateLogoVisibility(model: ShareViewModel, show: Boolean) {
    val nickName = model.nickName.value
    if (TextUtils.isEmpty(nickName)) {
        ViewVisibility.hide(baseBinding.layoutFirst)
        ViewVisibility.hide(baseBinding.imageFirst)
    } else {
        ViewVisibility.setVisible(baseBinding.layoutFirst, show)
        // The image also needs a non-null tag, so show true with a null tag stays hidden.
        ViewVisibility.setVisible(baseBinding.imageFirst, show && baseBinding.imageFirst.tag != null)
    }
}
