/*
 * Describes one card on the home screen: which module it shows, the region that holds it, its size
 * and an optional tip bubble. It is Parcelable and exposes a hashed itemId for stable list
 * identity, while its width is derived from size and fullWidthWhenSmall.
 */
package com.ixlatix.app.home.editable.model

import android.os.Parcelable
import app.fragment.StableItem
import app.home2.fnv1aHash
import kotlinx.parcelize.Parcelize

/**
 * 首页模块数据类。
 */
@Parcelize
data class HomeModule(
    val id: String,
    val region: Region,
    val size: CardSize = CardSize.LARGE,
    val fullWidthWhenSmall: Boolean = false,
    val tipVariant: HomeBubble? = null,

    /** `true`：模块只有单一尺寸。 */
    val isSingleSize: Boolean,

) : StableItem, Parcelable {
    /**
     * 由 id、尺寸与气泡变体拼接后哈希得到的稳定 long id。
     */
    override val itemId: Long = buildString {
            append(id)
            append('#')
            // Size and bubble are part of the key, so a resized copy gets a new itemId.
            append(size.name)
            append('#')
            // A null tipVariant adds nothing here, so it produces "X#LARGE#", which differs from
            // "X#LARGE#NONE".
            append(tipVariant?.name ?: "")
        }.fnv1aHash()

    val isEditable get() = region == Region.EDITABLE

    /** 非可编辑区域的模块。 */
    val isNotEditable get() = region != Region.EDITABLE

    /** 有效跨度：小卡且不要求整行宽时占 1，否则占 2。 */
    val span: Int get() {
        // For example, SMALL with fullWidthWhenSmall=true gives LARGE, so the span is 2.
        val effective = if (size == CardSize.SMALL && !fullWidthWhenSmall) CardSize.SMALL else CardSize.LARGE
        return effective.span
    }

    /** 是否占整行。*/
    val isLarge get() = size == CardSize.LARGE
}
