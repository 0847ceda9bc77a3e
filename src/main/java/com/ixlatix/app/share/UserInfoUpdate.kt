/*
 * Loads the avatar into a circular image, then updates the customer level.
 */
package com.ixlatix.app.share

import com.ixlatix.client.R
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.bumptech.glide.Glide

/**
 * 更新用户头像，VIP等级
 */
internal fun BaseShareFragment.updateUserInfo(info: UserInfoEntity?) {
    Glide.with(this)
        .load(Api.getImageUrl(info?.avatar))
        .placeholder(R.drawable.ic_oval_avatar_placeholder)
        .circleCrop()
        .into(baseBinding.imgAvatarFirst)

    // Null info or a null level falls back to level 0.
    updateCustomerLevel(info?.bigCustomerLevel ?: 0)
}
