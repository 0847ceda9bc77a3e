/*
 * Shows the random share text, or defaultContent when data or any link is null, then forwards the
 * data.
 */
package com.ixlatix.app.share

import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData

/**
 * 更新分享内容
 */
internal fun BaseShareFragment.updateShareData(data: BaseShareData?) {
    baseBinding.textThird.text = data?.shareProfitInfo?.randomContent ?: defaultContent
    // Null data also reaches updateShareDataInfo.
    updateShareDataInfo(data)
}
